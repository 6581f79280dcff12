/*
 * Writes a Provider as a JSON object whose only field is an optional keyArn string, matching the
 * key read by deserializeProviderDocument.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.Provider
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeProviderDocument(serializer: Serializer, input: Provider) {
    val ProviderKeyArnDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("keyArn"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(ProviderKeyArnDesc)
    }
    serializer.serializeStruct(objectDescriptor) {
        // A null keyArn writes nothing, which gives an empty object {}.
        input.keyArn?.let { field(ProviderKeyArnDesc, it) }
    }
}
