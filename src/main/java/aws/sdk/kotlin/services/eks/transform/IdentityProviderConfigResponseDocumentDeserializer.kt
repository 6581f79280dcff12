/*
 * Reads the identity provider config wrapper object, whose only recognized key is oidc. The nested
 * object goes to the OIDC document reader on the same deserializer, and any other key is skipped.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.IdentityProviderConfigResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeIdentityProviderConfigResponseDocument(deserializer: Deserializer): IdentityProviderConfigResponse {
    val builder = IdentityProviderConfigResponse.Builder()
    val OIDC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("oidc"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OIDC_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Passing the shared deserializer keeps the position: the nested reader consumes
                // the whole oidc object before the loop asks for the next field.
                OIDC_DESCRIPTOR.index -> builder.oidc = deserializeOidcIdentityProviderConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
