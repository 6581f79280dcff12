/*
 * Produces a ServerException from an error response. The body is read in full, and its parsed
 * message is set only when readAll returns a value, so a null read leaves the message unset.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.ServerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ServerExceptionDeserializer : HttpDeserialize<ServerException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ServerException {
        val builder = ServerException.Builder()
        response.body.readAll()?.let { builder.message = deserializeExceptionMessage(it) }
        return builder.build()
    }
}
