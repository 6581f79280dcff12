/*
 * Turns an error HTTP response into a BadRequestException. It reads the whole body and takes the
 * message field from its JSON.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.BadRequestException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class BadRequestExceptionDeserializer : HttpDeserialize<BadRequestException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): BadRequestException {
        val builder = BadRequestException.Builder()
        // When readAll yields null the message stays null, and the exception is still built and
        // returned.
        response.body.readAll()?.let { builder.message = deserializeExceptionMessage(it) }
        return builder.build()
    }
}
