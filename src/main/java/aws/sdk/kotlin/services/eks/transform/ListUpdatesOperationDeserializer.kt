/*
 * Turns an HTTP response for the list-updates operation into a ListUpdatesResponse, or throws an
 * exception built from the error body. A success status leads to reading the whole body and
 * streaming its JSON fields into a response builder. Any other status goes to
 * throwListUpdatesError. That function reads the body once, parses the restJson1 error code and
 * message, and dispatches on the code to a per-error deserializer. Error metadata is attached to
 * whichever exception results before it is thrown.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eks.model.EksException
import aws.sdk.kotlin.services.eks.model.ListUpdatesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListUpdatesOperationDeserializer : HttpDeserialize<ListUpdatesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListUpdatesResponse {
        // A non-success status never falls through, because throwListUpdatesError returns Nothing.
        if (!response.status.isSuccess()) throwListUpdatesError(context, response)
        val builder = ListUpdatesResponse.Builder()
        // If readAll yields null, body parsing is skipped and the response is built with no fields
        // set.
        response.body.readAll()?.let { deserializeListUpdatesOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwListUpdatesError(
    context: ExecutionContext,
    response: HttpResponse
): Nothing {
    val payload = response.body.readAll()
    // readAll consumes the body stream, so the per-error deserializers and the metadata call are
    // handed a response carrying the bytes already read.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as a restJson1 error becomes a generic EksException with
        // the parse failure as its cause, and its metadata is set without error details.
        throw EksException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
    }
    // Codes other than the four listed fall back to an EksException carrying only the parsed
    // message.
    val exception = when (errorDetails.code) {
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServerException" -> ServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EksException(errorDetails.message)
    }
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

private fun deserializeListUpdatesOperationBody(builder: ListUpdatesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val UPDATEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("updateIds"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(UPDATEIDS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null, meaning no fields remain. Keys
        // matching neither descriptor go to skipValue, so extra fields do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                UPDATEIDS_DESCRIPTOR.index -> builder.updateIds = deserializer.deserializeList(UPDATEIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A JSON null element is consumed and dropped, so ["a", null, "b"] yields
                        // ["a", "b"].
                        val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
