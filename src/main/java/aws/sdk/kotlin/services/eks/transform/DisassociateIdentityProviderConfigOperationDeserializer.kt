package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.DisassociateIdentityProviderConfigResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DisassociateIdentityProviderConfigOperationDeserializer : HttpDeserialize<DisassociateIdentityProviderConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DisassociateIdentityProviderConfigResponse {
        if (!response.status.isSuccess()) throwDisassociateIdentityProviderConfigError(context, response)
        val builder = DisassociateIdentityProviderConfigResponse.Builder()
        response.body.readAll()?.let { deserializeDisassociateIdentityProviderConfigOperationBody(builder, it) }
        return builder.build()
    }
}
