/*
 * Maps a disassociate identity provider config response to a
 * DisassociateIdentityProviderConfigResponse holding an Update, or throws. Success bodies are
 * parsed for the update key, which the Update document reader fills. Failure statuses are read
 * into restJson1 error details, and the code selects one of six typed exceptions, each rebuilt
 * from the buffered payload. The chosen exception gets metadata before it is thrown.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eks.model.DisassociateIdentityProviderConfigResponse
import aws.sdk.kotlin.services.eks.model.EksException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class DisassociateIdentityProviderConfigOperationDeserializer : HttpDeserialize<DisassociateIdentityProviderConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DisassociateIdentityProviderConfigResponse {
        // Throws for every non-success status, so the builder below runs only on success.
        if (!response.status.isSuccess()) throwDisassociateIdentityProviderConfigError(context, response)
        val builder = DisassociateIdentityProviderConfigResponse.Builder()
        // A missing body gives a response whose update is null.
        response.body.readAll()?.let { deserializeDisassociateIdentityProviderConfigOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwDisassociateIdentityProviderConfigError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // Wrapping the already-read bytes lets the typed deserializers below call readAll on the body
    // again.
    val wrappedResponse = response.withPayload(payload)
    // A parse failure is rethrown as a generic EksException with the cause kept, and metadata is
    // set using null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch(ex: Exception) {
        throw EksException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Matching is exact on the code string, and this operation also accepts ResourceInUseException
    // and InvalidRequestException. An unlisted code such as "ServiceUnavailableException" falls to
    // a plain EksException with the parsed message.
    val exception = when (errorDetails.code) {
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServerException" -> ServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EksException(errorDetails.message)
    }

    // Metadata is set on typed and generic errors alike before the throw.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)

    throw exception
}

internal fun deserializeDisassociateIdentityProviderConfigOperationBody(builder: DisassociateIdentityProviderConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val UPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("update"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {

        field(UPDATE_DESCRIPTOR)

    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // The nested Update reader consumes the whole update object from the shared
                // deserializer before the loop continues.
                UPDATE_DESCRIPTOR.index -> builder.update = deserializeUpdateDocument(deserializer)


                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
