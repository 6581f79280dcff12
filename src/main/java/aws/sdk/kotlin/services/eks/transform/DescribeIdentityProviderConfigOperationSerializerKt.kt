package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.DescribeIdentityProviderConfigRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeDescribeIdentityProviderConfigOperationBody(context: ExecutionContext, input: DescribeIdentityProviderConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    // The serial name must match the JSON key the service expects.
    val IDENTITYPROVIDERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("identityProviderConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IDENTITYPROVIDERCONFIG_DESCRIPTOR)
    }

    serializer.beginStruct(descriptor = OBJ_DESCRIPTOR).apply {
        // A null config is left out of the body entirely rather than written as JSON null.
        input.identityProviderConfig?.let {
            field(IDENTITYPROVIDERCONFIG_DESCRIPTOR, it, ::serializeIdentityProviderConfigDocument)
        }
    }.endStruct()
    return serializer.toByteArray()
}
