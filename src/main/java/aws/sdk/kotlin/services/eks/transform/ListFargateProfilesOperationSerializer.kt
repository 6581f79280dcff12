/*
 * Builds the GET request for listing Fargate profiles. The cluster name goes into the URL path,
 * and maxResults and nextToken become query parameters only when they are set.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.ListFargateProfilesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class ListFargateProfilesOperationSerializer : HttpSerialize<ListFargateProfilesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListFargateProfilesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // encodeLabel escapes the cluster name so it stays inside one path segment. For
            // example, "prod" gives the path "/clusters/prod/fargate-profiles".
            val segments = listOf("clusters", input.clusterName.toString().encodeLabel(), "fargate-profiles")
            path = segments.joinToString(prefix = "/", separator = "/")
            // Null inputs add no parameter at all. maxResults is sent in text form, so 10 becomes
            // maxResults=10.
            parameters {
                input.maxResults?.let { append("maxResults", it.toString()) }
                input.nextToken?.let { append("nextToken", it) }
            }
        }
        return builder
    }
}
