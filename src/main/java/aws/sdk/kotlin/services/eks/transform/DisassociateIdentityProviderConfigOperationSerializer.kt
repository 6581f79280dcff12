package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.DisassociateIdentityProviderConfigRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class DisassociateIdentityProviderConfigOperationSerializer : HttpSerialize<DisassociateIdentityProviderConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DisassociateIdentityProviderConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // The cluster name is label-encoded so reserved characters stay inside one path
            // segment, giving "/clusters/<name>/identity-provider-configs/disassociate".
            path = listOf("clusters", input.clusterName.toString().encodeLabel(), "identity-provider-configs", "disassociate").joinToString(separator = "/", prefix = "/")
        }

        val payload = serializeDisassociateIdentityProviderConfigOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type that is already present unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
