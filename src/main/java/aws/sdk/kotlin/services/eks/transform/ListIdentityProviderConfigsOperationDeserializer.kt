package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.ListIdentityProviderConfigsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ListIdentityProviderConfigsOperationDeserializer : HttpDeserialize<ListIdentityProviderConfigsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListIdentityProviderConfigsResponse {
        // The error path always throws, so parsing below happens only for a success status.
        if (!response.status.isSuccess()) throwListIdentityProviderConfigsError(context, response)

        val builder = ListIdentityProviderConfigsResponse.Builder()
        // An absent body leaves the builder empty, so the response fields stay null.
        response.body.readAll()?.let { payload ->
            deserializeListIdentityProviderConfigsOperationBody(builder, payload)
        }
        return builder.build()
    }
}
