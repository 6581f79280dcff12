/*
 * Turns the HTTP response of a Fargate profile listing call into either a
 * ListFargateProfilesResponse or a thrown exception. The deserialize method checks the status
 * first. On failure it hands off to throwListFargateProfilesError, which returns Nothing, so
 * control never reaches the builder. On success the whole body is read, its JSON fields are
 * written into a response builder by deserializeListFargateProfilesOperationBody, and the builder
 * is built. The error path reads the body once and passes those same bytes on through
 * payloadResponse to whichever error deserializer matches the error code.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eks.model.EksException
import aws.sdk.kotlin.services.eks.model.ListFargateProfilesResponse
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

internal class ListFargateProfilesOperationDeserializer : HttpDeserialize<ListFargateProfilesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListFargateProfilesResponse {
        if (!response.status.isSuccess()) throwListFargateProfilesError(context, response)

        val builder = ListFargateProfilesResponse.Builder()
        // readAll can yield null, and then no field is set and build() runs on an untouched
        // builder.
        response.body.readAll()?.let { payload ->
            deserializeListFargateProfilesOperationBody(builder, payload)
        }
        return builder.build()
    }
}

private suspend fun throwListFargateProfilesError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val payloadResponse = response.withPayload(payload)
    // If the error body cannot be parsed as a restJson1 error, a generic EksException is thrown
    // with the parse failure as its cause and null error details as metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val exception = EksException("Failed to parse response as 'restJson1' error", ex)
        exception.setAseErrorMetadata(payloadResponse, null)
        throw exception
    }

    // Unknown codes fall through to a plain EksException. For example, the code
    // "ResourceNotFoundException" is built by ResourceNotFoundExceptionDeserializer from the
    // buffered payload.
    val errorException = when (errorDetails.code) {
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, payloadResponse)
        "ServerException" -> ServerExceptionDeserializer().deserialize(context, payloadResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, payloadResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, payloadResponse)
        else -> EksException(errorDetails.message)
    }
    // Metadata is attached after the dispatch, so both the specific exceptions and the fallback
    // carry the response and the parsed details.
    errorException.setAseErrorMetadata(payloadResponse, errorDetails)
    throw errorException
}

/**
 * The object descriptor registers both field descriptors, which lets findNextFieldIndex map the
 * JSON keys "fargateProfileNames" and "nextToken" to their descriptor indices.
 */
private fun deserializeListFargateProfilesOperationBody(builder: ListFargateProfilesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val FARGATEPROFILENAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("fargateProfileNames"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FARGATEPROFILENAMES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null at the end of the object. Keys
        // it does not match are skipped with skipValue, so extra fields in the response are
        // ignored.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // For example, {"fargateProfileNames":["a",null,"b"],"nextToken":"t"} sets the
                // names to ["a","b"] and nextToken to "t".
                FARGATEPROFILENAMES_DESCRIPTOR.index -> builder.fargateProfileNames =
                    deserializer.deserializeList(FARGATEPROFILENAMES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null list elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // This token can be sent back as the nextToken query parameter that
                // ListFargateProfilesOperationSerializer appends.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

}
