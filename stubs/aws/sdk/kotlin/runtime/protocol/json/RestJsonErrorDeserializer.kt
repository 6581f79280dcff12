// Stand-in for the runtime library: reads a restJson1 error's code, message and request id.
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

object RestJsonErrorDeserializer {
    private val names = listOf("code", "__type", "message", "Message")

    /** Throws when the payload is not a JSON object. */
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = mutableMapOf<String, String>()
        if (payload != null) {
            val descriptors = names.map { SdkFieldDescriptor(SerialKind.String, JsonSerialName(it)) }
            val objectDescriptor = SdkObjectDescriptor.build { descriptors.forEach { field(it) } }
            JsonDeserializer(payload).deserializeStruct(objectDescriptor) {
                while (true) {
                    val index = findNextFieldIndex() ?: break
                    if (index < names.size) body[names[index]] = deserializeString() else skipValue()
                }
            }
        }
        val code = headers["X-Amzn-Errortype"] ?: body["code"] ?: body["__type"]
        return ErrorDetails(code?.substringBefore(':')?.substringAfter('#'), body["message"] ?: body["Message"], headers["X-Amzn-RequestId"])
    }
}
