/*
 * Builds the POST request that registers a cluster. serialize sets the method and the fixed path,
 * then calls serializeRegisterClusterOperationBody to write the JSON body and marks it as JSON
 * content. The body function writes clientRequestToken on every call, nests the connector config
 * through serializeConnectorConfigRequestDocument, and adds name and tags only when they are set.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.RegisterClusterRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class RegisterClusterOperationSerializer : HttpSerialize<RegisterClusterRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RegisterClusterRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/cluster-registrations"
        }
        // The body is serialized eagerly into a byte array before the request builder is returned.
        builder.body = ByteArrayContent(serializeRegisterClusterOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Needs the execution context only for its idempotency token provider, which is used when the
 * request carries no token.
 */
internal fun serializeRegisterClusterOperationBody(context: ExecutionContext, input: RegisterClusterRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientRequestToken"))
    val CONNECTORCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("connectorConfig"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(CONNECTORCONFIG_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // clientRequestToken is never left out: a given token is sent unchanged, and a null one is
        // replaced by a token from the context's provider, which in the client test returns
        // "generated-token".
        field(CLIENTREQUESTTOKEN_DESCRIPTOR, input.clientRequestToken ?: context.idempotencyTokenProvider.generateToken())
        input.connectorConfig?.let { field(CONNECTORCONFIG_DESCRIPTOR, it, ::serializeConnectorConfigRequestDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // Each tag map entry is written with its key and string value, so tags = {"team":"x"}
        // produces "tags":{"team":"x"}.
        input.tags?.let { mapField(TAGS_DESCRIPTOR) {
            for ((key, value) in it) {
                entry(key, value)
            }
        } }
    }
    return serializer.toByteArray()
}
