/*
 * Turns an UntagResource HTTP response into an empty response object, or throws an exception
 * chosen by the error code. On success the body is never read. On failure the body is read once,
 * and the response is wrapped with those bytes so that the per-error deserializers can read the
 * body again. Each error path attaches response metadata before it throws.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eks.model.EksException
import aws.sdk.kotlin.services.eks.model.UntagResourceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class UntagResourceOperationDeserializer : HttpDeserialize<UntagResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UntagResourceResponse {
        // throwUntagResourceError returns Nothing, so the builder is only reached when the status
        // is a success.
        if (!response.status.isSuccess()) {
            throwUntagResourceError(context, response)
        }
        val builder = UntagResourceResponse.Builder()
        return builder.build()
    }
}

internal suspend fun throwUntagResourceError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload: ByteArray? = response.body.readAll()
    // readAll consumes the body, so the wrapped response carrying the bytes is what every later
    // deserializer receives.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails
    try {
        errorDetails = RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch(ex: Exception) {
        val exception = EksException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedResponse, null)
        throw exception
    }
    // Only "BadRequestException" and "NotFoundException" map to typed exceptions. Any other code,
    // including an unrecognized one, falls through to else.
    when (errorDetails.code) {
        "BadRequestException" -> {
            val exception = BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
        "NotFoundException" -> {
            val exception = NotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
        else -> {
            // The fallback keeps only the parsed message; the code is still recorded through the
            // error metadata.
            val exception = EksException(errorDetails.message)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
    }
}
