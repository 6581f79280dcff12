/*
 * Turns the HTTP response of an identity provider config listing into a
 * ListIdentityProviderConfigsResponse, or throws an exception built from the error body. Success
 * bodies are parsed into a builder whose list elements are full structures, each read by
 * deserializeIdentityProviderConfigDocument. On failure, throwListIdentityProviderConfigsError
 * reads the body once and wraps it as wrappedResponse for the error deserializers. It maps five
 * error codes to specific exceptions, including ServiceUnavailableException, and attaches metadata
 * before throwing.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eks.model.EksException
import aws.sdk.kotlin.services.eks.model.IdentityProviderConfig
import aws.sdk.kotlin.services.eks.model.ListIdentityProviderConfigsResponse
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

internal class ListIdentityProviderConfigsOperationDeserializer : HttpDeserialize<ListIdentityProviderConfigsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListIdentityProviderConfigsResponse {
        // throwListIdentityProviderConfigsError returns Nothing, so a non-success status never
        // reaches the body parsing below.
        if (!response.status.isSuccess()) throwListIdentityProviderConfigsError(context, response)

        val builder = ListIdentityProviderConfigsResponse.Builder()
        // With a null body no field is set, and the built response keeps the builder's defaults.
        response.body.readAll()?.let { payload ->
            deserializeListIdentityProviderConfigsOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwListIdentityProviderConfigsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as a restJson1 error becomes a generic EksException with
        // the parse failure as its cause. Metadata with null details is attached through also
        // before the throw.
        throw EksException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedResponse, null) }
    }
    // Codes other than the five listed, for example "ThrottlingException", produce EksException
    // carrying only the parsed message.
    val exception = when (errorDetails.code) {
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServerException" -> ServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EksException(errorDetails.message)
    }
    // This runs for every branch of the dispatch, so the fallback exception also carries the
    // response and the error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListIdentityProviderConfigsOperationBody(builder: ListIdentityProviderConfigsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val IDENTITYPROVIDERCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("identityProviderConfigs"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IDENTITYPROVIDERCONFIGS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop exits when findNextFieldIndex returns null at the end of the object. Unmatched
        // keys are passed over with skipValue.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each element is read by deserializeIdentityProviderConfigDocument using the same
                // deserializer, so it continues from the stream's current position inside the
                // array.
                IDENTITYPROVIDERCONFIGS_DESCRIPTOR.index -> builder.identityProviderConfigs = deserializer.deserializeList(IDENTITYPROVIDERCONFIGS_DESCRIPTOR) {
                    val col0 = mutableListOf<IdentityProviderConfig>()
                    while (hasNextElement()) {
                        // A JSON null element is consumed with deserializeNull and left out of the
                        // list. For example, [cfgA, null, cfgB] yields two configs.
                        val el0 = if (nextHasValue()) { deserializeIdentityProviderConfigDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // The nextToken string is stored as-is. Because it is set in a separate when
                // branch, its position relative to the list in the JSON does not matter.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
