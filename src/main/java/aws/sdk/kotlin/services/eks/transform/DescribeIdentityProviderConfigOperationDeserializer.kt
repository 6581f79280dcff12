/*
 * Converts a describe identity provider config response into a
 * DescribeIdentityProviderConfigResponse, or throws. Success bodies go to the body parser, which
 * reads the identityProviderConfig wrapper through the nested response document reader. Other
 * statuses go to the error function, which decodes the restJson1 error, picks one of five typed
 * exceptions by code and throws it with metadata attached.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.eks.model.DescribeIdentityProviderConfigResponse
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

internal class DescribeIdentityProviderConfigOperationDeserializer : HttpDeserialize<DescribeIdentityProviderConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeIdentityProviderConfigResponse {
        // A non-success status never returns from here, since the error function's return type is
        // Nothing.
        if (!response.status.isSuccess()) throwDescribeIdentityProviderConfigError(context, response)
        val builder = DescribeIdentityProviderConfigResponse.Builder()
        // A null body still yields a response, with identityProviderConfig left null.
        response.body.readAll()?.let { deserializeDescribeIdentityProviderConfigOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwDescribeIdentityProviderConfigError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The payload is read once and rewrapped, so each typed deserializer can read it again from
    // the wrapped response.
    val wrappedResponse = response.withPayload(payload)

    // If the error itself cannot be parsed, a generic EksException with the parse failure as cause
    // is thrown, with metadata set using null details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = EksException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // For example, code "ResourceNotFoundException" yields that type with its message.
    // "ResourceInUseException" is not listed for this call and becomes a plain EksException.
    val err: EksException = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "ClientException" -> ClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServerException" -> ServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EksException(errorDetails.message)
    }

    // Set before throwing, so callers see the response and the parsed error details on typed and
    // generic errors alike.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

/**
 * Reads the success body with a fresh JsonDeserializer; identityProviderConfig is the only handled
 * key, and other keys are skipped.
 */
internal fun deserializeDescribeIdentityProviderConfigOperationBody(builder: DescribeIdentityProviderConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val IDENTITYPROVIDERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("identityProviderConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IDENTITYPROVIDERCONFIG_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                IDENTITYPROVIDERCONFIG_DESCRIPTOR.index -> builder.identityProviderConfig = deserializeIdentityProviderConfigResponseDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
