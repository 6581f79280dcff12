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

public class DescribeIdentityProviderConfigOperationSerializer : HttpSerialize<DescribeIdentityProviderConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeIdentityProviderConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The cluster name is label-encoded so reserved characters stay inside one path
            // segment.
            path = "/clusters/${input.clusterName.toString().encodeLabel()}/identity-provider-configs/describe"
        }
        val serializedInput = serializeDescribeIdentityProviderConfigOperationBody(context, input)
        builder.body = ByteArrayContent(serializedInput)

        // setMissing keeps any Content-Type already set on the request.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
