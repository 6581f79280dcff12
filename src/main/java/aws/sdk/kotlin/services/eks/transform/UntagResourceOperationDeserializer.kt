package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.UntagResourceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class UntagResourceOperationDeserializer : HttpDeserialize<UntagResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UntagResourceResponse {
        // throwUntagResourceError returns Nothing, so a non-success status never reaches the
        // builder.
        if (!response.status.isSuccess()) {
            throwUntagResourceError(context, response)
        }
        // A successful reply yields an empty response. No body fields are read.
        val builder = UntagResourceResponse.Builder()
        return builder.build()
    }
}
