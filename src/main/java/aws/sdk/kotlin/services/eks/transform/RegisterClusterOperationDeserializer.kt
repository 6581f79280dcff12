/*
 * Turns an HTTP response from the RegisterCluster call into a RegisterClusterResponse or a thrown
 * EKS exception. On a success status, the whole body is read and parsed, which fills the builder's
 * cluster field. On any other status, the error path parses the restJson1 error code and maps it
 * to a specific exception type. It attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eks.model.EksException
import aws.sdk.kotlin.services.eks.model.RegisterClusterResponse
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

public class RegisterClusterOperationDeserializer : HttpDeserialize<RegisterClusterResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RegisterClusterResponse {
        // throwRegisterClusterError returns Nothing, so a non-success status always ends here with
        // an exception.
        if (!response.status.isSuccess()) return throwRegisterClusterError(context, response)
        val builder = RegisterClusterResponse.Builder()

        // If readAll yields null, body parsing is skipped and the response is built with cluster
        // unset.
        response.body.readAll()?.let { payload ->
            deserializeRegisterClusterOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal suspend fun throwRegisterClusterError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here; withPayload gives a response carrying those bytes, so each
    // exception deserializer can read them again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself can't be parsed, a generic EksException wraps the parse
        // failure; its metadata comes from the response, with no error details.
        throw EksException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedResponse, null) }
    }
    // Any code not listed falls back to a generic EksException carrying only the parsed message.
    val exception = when (errorDetails.code) {
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServerException" -> ServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EksException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeRegisterClusterOperationBody(builder: RegisterClusterResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only the top-level "cluster" key is read; its nested object goes to
    // deserializeClusterDocument on the same deserializer.
    val CLUSTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cluster"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLUSTER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CLUSTER_DESCRIPTOR.index -> builder.cluster = deserializeClusterDocument(deserializer)
                // A null index means the object has no more fields, which ends the loop; unknown
                // keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
