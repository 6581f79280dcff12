/*
 * Reads a JSON object into a Provider by scanning its fields until none remain, keeping keyArn and
 * discarding every other field.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.Provider
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeProviderDocument(deserializer: Deserializer): Provider {
    val builder = Provider.Builder()
    val ProviderKeyArnDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("keyArn"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(ProviderKeyArnDesc)
    }
    deserializer.deserializeStruct(objectDescriptor) {
        while (true) {
            // findNextFieldIndex gives the index of the next known field, or null at the end of
            // the object; keys not in the descriptor take the else branch, where skipValue
            // consumes them so that parsing continues.
            when (findNextFieldIndex()) {
                ProviderKeyArnDesc.index -> builder.keyArn = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
    // If keyArn never appears, the builder leaves it unset in the built Provider.
    return builder.build()
}
