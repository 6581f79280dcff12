/*
 * Builds the GET request for listing updates. The cluster name is encoded into the URL path, and
 * each optional filter or paging field becomes a query parameter only when it is non-null, so
 * unset fields add nothing to the query string.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.ListUpdatesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class ListUpdatesOperationSerializer : HttpSerialize<ListUpdatesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListUpdatesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // encodeLabel escapes the name for use as a single path segment between /clusters/ and
            // /updates.
            path = "/clusters/${input.name.toString().encodeLabel()}/updates"
            parameters {
                input.addonName?.let {
                        value ->
                    append("addonName", value)
                }
                // maxResults is an integer rendered as decimal text, so 10 becomes maxResults=10.
                input.maxResults?.let {
                        value ->
                    append("maxResults", value.toString())
                }
                input.nextToken?.let {
                        value ->
                    append("nextToken", value)
                }
                input.nodegroupName?.let {
                        value ->
                    append("nodegroupName", value)
                }
            }
        }
        return builder
    }
}
