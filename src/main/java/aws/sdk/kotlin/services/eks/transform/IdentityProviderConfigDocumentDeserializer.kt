/*
 * Reads a JSON object with name and type keys into an IdentityProviderConfig. It reads from the
 * caller's deserializer at its current position, so it also serves for nested objects.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.IdentityProviderConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeIdentityProviderConfigDocument(deserializer: Deserializer): IdentityProviderConfig {
    val builder = IdentityProviderConfig.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The type is kept as a plain string, with no check against known provider types.
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                // Ends at the object's close. Unlisted keys are skipped, so extra server fields do
                // not break parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
