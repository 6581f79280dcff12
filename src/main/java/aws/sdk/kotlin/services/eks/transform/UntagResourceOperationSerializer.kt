/*
 * Builds the DELETE request that removes tags. The resource ARN becomes one path segment after
 * /tags/ and each tag key becomes its own query parameter, with no body.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class UntagResourceOperationSerializer : HttpSerialize<UntagResourceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Encoding keeps the ARN in a single segment, as in the client test, where "arn:x/y"
            // is sent as "arn%3Ax%2Fy".
            path = "/tags/${input.resourceArn.toString().encodeLabel()}"
            parameters {
                // Keys are appended in list order under the same name, so ["a", "b c"] gives
                // "tagKeys=a&tagKeys=b%20c"; a null list adds no query.
                input.tagKeys?.forEach { append("tagKeys", it) }
            }
        }
        return builder
    }
}
