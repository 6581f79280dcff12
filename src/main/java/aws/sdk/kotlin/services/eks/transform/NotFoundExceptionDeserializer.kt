/*
 * Builds a NotFoundException from an error response: the whole body is read and, when readAll
 * returns bytes, deserializeExceptionMessage turns them into the message; otherwise the exception
 * has no message set.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.NotFoundException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class NotFoundExceptionDeserializer : HttpDeserialize<NotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): NotFoundException {
        val builder = NotFoundException.Builder()
        response.body.readAll()?.let { builder.message = deserializeExceptionMessage(it) }
        return builder.build()
    }
}
