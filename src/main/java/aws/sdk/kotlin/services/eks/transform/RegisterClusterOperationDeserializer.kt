package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.RegisterClusterResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class RegisterClusterOperationDeserializer : HttpDeserialize<RegisterClusterResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RegisterClusterResponse {
        // Any non-success status goes to the error path, and that body is never parsed as a
        // response.
        if (!response.status.isSuccess()) return throwRegisterClusterError(context, response)
        val builder = RegisterClusterResponse.Builder()

        // With no body, readAll yields null and the response is built from an empty builder.
        response.body.readAll()?.let { payload ->
            deserializeRegisterClusterOperationBody(builder, payload)
        }

        return builder.build()
    }
}
