// Stand-in for the runtime library: error details and how they are attached to an exception.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

data class ErrorDetails(val code: String?, val message: String?, val requestId: String?)

/** A value of extension type, so callers may write both `setAseErrorMetadata(e, response, details)` and `e.setAseErrorMetadata(response, details)`. */
val setAseErrorMetadata: AwsServiceException.(HttpResponse, ErrorDetails?) -> Unit = { response, details ->
    this.response = response
    errorCode = details?.code
    errorMessage = details?.message
    requestId = details?.requestId
}

fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let(::ByteArrayContent) ?: HttpBody.Empty)
