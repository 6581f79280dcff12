package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.InvalidRequestException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class InvalidRequestExceptionDeserializer: HttpDeserialize<InvalidRequestException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidRequestException {
        val builder = InvalidRequestException.Builder()
        // With no body, nothing is parsed and the exception is built with every field unset.
        response.body.readAll()?.let { deserializeInvalidRequestExceptionError(builder, it) }
        return builder.build()
    }
}
