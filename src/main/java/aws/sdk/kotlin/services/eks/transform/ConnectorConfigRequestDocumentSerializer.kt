/*
 * Writes a ConnectorConfigRequest as a JSON object with provider and roleArn keys. Only fields
 * that are non-null are emitted.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.ConnectorConfigRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeConnectorConfigRequestDocument(serializer: Serializer, input: ConnectorConfigRequest) {
    val PROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("provider"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROVIDER_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The provider is written through its value string. A null provider omits the key instead
        // of writing JSON null.
        input.provider?.let { field(PROVIDER_DESCRIPTOR, it.value) }
        // Same rule: a null roleArn leaves no roleArn key, so an empty request serializes to an
        // empty object.
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
    }
}
