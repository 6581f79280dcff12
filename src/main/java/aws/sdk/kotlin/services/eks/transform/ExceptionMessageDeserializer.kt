/*
 * Shared parser that pulls a single message string out of a JSON error body. The exception
 * deserializers that carry nothing else rely on it.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/** Reads the message of the errors whose body holds a message alone. */
internal fun deserializeExceptionMessage(payload: ByteArray): String? {
    // Each call builds a fresh deserializer over the given bytes, so callers pass the complete
    // body.
    val deserializer = JsonDeserializer(payload)
    // Stays null when the object has no message key; if the key repeats, the last value wins.
    var message: String? = null
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Returns null rather than throwing when no message was found.
    return message
}
