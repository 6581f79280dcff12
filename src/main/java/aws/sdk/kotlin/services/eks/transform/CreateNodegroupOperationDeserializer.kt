/*
 * Converts a create node group HTTP response into a CreateNodegroupResponse or throws an
 * EksException subtype. Success statuses parse the body for the nodegroup key. Other statuses go
 * to the error function, which decodes the restJson1 error code, rebuilds the matching typed
 * exception from the buffered payload, attaches metadata and throws.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eks.model.CreateNodegroupResponse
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

internal class CreateNodegroupOperationDeserializer : HttpDeserialize<CreateNodegroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateNodegroupResponse {
        // The error function's return type is Nothing, so the code below runs only on a success
        // status.
        if (!response.status.isSuccess()) throwCreateNodegroupError(context, response)
        val builder = CreateNodegroupResponse.Builder()
        // A null body returns a response with nodegroup left null.
        response.body.readAll()?.let { deserializeCreateNodegroupOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateNodegroupError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body was consumed by readAll, so the payload is rewrapped for the typed deserializers
    // that read it again.
    val wrappedResponse = response.withPayload(payload)
    // An error body that cannot be parsed becomes a generic EksException with the parse failure as
    // its cause. Metadata is still set, using null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw EksException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedResponse, null) }
    }
    // Codes match exactly: "ServerException" yields a ServerException built from the payload. Any
    // code not listed here gives a generic EksException with only the parsed message.
    val exception = when (errorDetails.code) {
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServerException" -> ServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EksException(errorDetails.message)
    }
    // Runs for typed and generic errors alike, so both carry response metadata.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Success body parser with its own JsonDeserializer over the bytes. The nodegroup key is read by
 * the nested reader on that deserializer, and other keys are skipped.
 */
internal fun deserializeCreateNodegroupOperationBody(builder: CreateNodegroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NODEGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("nodegroup"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NODEGROUP_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NODEGROUP_DESCRIPTOR.index -> builder.nodegroup = deserializeNodegroupDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
