/*
 * Builds a ClientException from an error response. It does not check the status code itself; the
 * operation error functions call it after matching the code "ClientException".
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.ClientException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ClientExceptionDeserializer : HttpDeserialize<ClientException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ClientException {
        val builder = ClientException.Builder()
        // The body is read in full before parsing; JSON without a message key yields a null
        // message.
        response.body.readAll()?.let { builder.message = deserializeExceptionMessage(it) }
        return builder.build()
    }
}
