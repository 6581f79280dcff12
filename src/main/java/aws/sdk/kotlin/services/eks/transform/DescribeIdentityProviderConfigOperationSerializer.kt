/*
 * Turns a DescribeIdentityProviderConfigRequest into an HTTP POST request, with the cluster name
 * in the URL path and the identity provider config in a JSON body. serialize builds the request
 * and gets the body bytes from serializeDescribeIdentityProviderConfigOperationBody, which hands
 * the nested struct to serializeIdentityProviderConfigDocument.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.DescribeIdentityProviderConfigRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

public class DescribeIdentityProviderConfigOperationSerializer : HttpSerialize<DescribeIdentityProviderConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeIdentityProviderConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The cluster name is label-encoded so it stays inside one path segment; for example
            // "my cluster" gives "/clusters/my%20cluster/identity-provider-configs/describe".
            path = "/clusters/${input.clusterName.toString().encodeLabel()}/identity-provider-configs/describe"
        }
        val serializedInput = serializeDescribeIdentityProviderConfigOperationBody(context, input)
        builder.body = ByteArrayContent(serializedInput)

        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and adds the JSON type only
            // when none is set.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeDescribeIdentityProviderConfigOperationBody(context: ExecutionContext, input: DescribeIdentityProviderConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    // The serial name fixes the JSON key as "identityProviderConfig"; the descriptors are rebuilt
    // on each call.
    val IDENTITYPROVIDERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("identityProviderConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IDENTITYPROVIDERCONFIG_DESCRIPTOR)
    }

    serializer.beginStruct(descriptor = OBJ_DESCRIPTOR).apply {
        // A null config leaves the field out, but beginStruct and endStruct still write the
        // enclosing object.
        input.identityProviderConfig?.let {
            field(IDENTITYPROVIDERCONFIG_DESCRIPTOR, it, ::serializeIdentityProviderConfigDocument)
        }
    }.endStruct()
    return serializer.toByteArray()
}
