package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.DescribeIdentityProviderConfigResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DescribeIdentityProviderConfigOperationDeserializer : HttpDeserialize<DescribeIdentityProviderConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeIdentityProviderConfigResponse {
        if (!response.status.isSuccess()) throwDescribeIdentityProviderConfigError(context, response)
        val builder = DescribeIdentityProviderConfigResponse.Builder()
        response.body.readAll()?.let { deserializeDescribeIdentityProviderConfigOperationBody(builder, it) }
        return builder.build()
    }
}
