/*
 * Builds the HTTP request that disassociates an identity provider config from a cluster. The
 * serializer sets a POST to a path containing the encoded cluster name, then passes the input to
 * the body function. That function writes a JSON object with clientRequestToken and, when present,
 * identityProviderConfig. The token field is written on every call, taken from the input or
 * generated.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.DisassociateIdentityProviderConfigRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class DisassociateIdentityProviderConfigOperationSerializer : HttpSerialize<DisassociateIdentityProviderConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DisassociateIdentityProviderConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // For a clusterName of "prod" this joins to
            // "/clusters/prod/identity-provider-configs/disassociate", with the name passed
            // through encodeLabel first.
            path = listOf("clusters", input.clusterName.toString().encodeLabel(), "identity-provider-configs", "disassociate").joinToString(separator = "/", prefix = "/")
        }

        val payload = serializeDisassociateIdentityProviderConfigOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder as it is.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeDisassociateIdentityProviderConfigOperationBody(context: ExecutionContext, input: DisassociateIdentityProviderConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    // These descriptors give the JSON keys the two fields are written under and are rebuilt on
    // each call.
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientRequestToken"))
    val IDENTITYPROVIDERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("identityProviderConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {

        field(CLIENTREQUESTTOKEN_DESCRIPTOR)

        field(IDENTITYPROVIDERCONFIG_DESCRIPTOR)

    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        val inputVal = input.clientRequestToken
        // A null token is replaced with one from the context's idempotency token provider, and a
        // supplied token is written unchanged.
        if (inputVal == null) {
            field(CLIENTREQUESTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        } else {
            field(CLIENTREQUESTTOKEN_DESCRIPTOR, inputVal)
        }

        // When the config is null its key is left out; otherwise
        // serializeIdentityProviderConfigDocument writes it as a nested object.
        input.identityProviderConfig?.let{field(IDENTITYPROVIDERCONFIG_DESCRIPTOR, it, ::serializeIdentityProviderConfigDocument)}

    }


    // The bytes hold the finished object, such as
    // {"clientRequestToken":"…","identityProviderConfig":{…}}.
    return serializer.toByteArray()
}
