/*
 * Turns a list request for a cluster's identity provider configs into a GET request: the cluster
 * name goes into the path and the two paging values go into the query string, with no body set.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.ListIdentityProviderConfigsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class ListIdentityProviderConfigsOperationSerializer : HttpSerialize<ListIdentityProviderConfigsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListIdentityProviderConfigsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // encodeLabel escapes the cluster name so that characters such as a slash stay inside
            // this one path segment.
            path = "/clusters/${input.clusterName.toString().encodeLabel()}/identity-provider-configs"
            parameters {
                // Each query parameter is added only when set, so a request with only nextToken =
                // "t1" yields the query "nextToken=t1"; maxResults is sent as its decimal text.
                input.maxResults?.let { append("maxResults", it.toString()) }
                input.nextToken?.let { append("nextToken", it) }
            }
        }
        return builder
    }
}
