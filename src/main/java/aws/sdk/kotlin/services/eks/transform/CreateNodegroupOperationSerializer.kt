/*
 * Builds the HTTP request for creating a node group in a cluster. The serializer class sets the
 * method and path, then fills the body from serializeCreateNodegroupOperationBody. That function
 * writes the request's fields as one JSON object and hands nested structures to separate document
 * serializer functions. The client request token is the one field always written, because a
 * missing token is replaced with a generated one.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.CreateNodegroupRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Implements HttpSerialize, so the operation pipeline calls serialize once per request to get a
 * builder that it can finish later.
 */
internal class CreateNodegroupOperationSerializer : HttpSerialize<CreateNodegroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateNodegroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The cluster name is passed through encodeLabel so that it fills a single path
            // segment between /clusters/ and /node-groups.
            path = "/clusters/${input.clusterName.toString().encodeLabel()}/node-groups"
        }
        // The whole JSON body is built in memory as a byte array before it is attached.
        builder.body = ByteArrayContent(serializeCreateNodegroupOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already set on the builder in place and only adds
            // application/json when none exists.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Creates new field descriptors and a new JSON serializer on every call, so no state is shared
 * between requests. Null properties are skipped, so their keys do not appear in the output.
 */
internal fun serializeCreateNodegroupOperationBody(context: ExecutionContext, input: CreateNodegroupRequest): ByteArray {
    val serializer = JsonSerializer()
    val AMITYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("amiType"))
    val CAPACITYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("capacityType"))
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientRequestToken"))
    val DISKSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("diskSize"))
    val INSTANCETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("instanceTypes"))
    val LABELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("labels"))
    val LAUNCHTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("launchTemplate"))
    val NODEROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nodeRole"))
    val NODEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nodegroupName"))
    val RELEASEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("releaseVersion"))
    val REMOTEACCESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("remoteAccess"))
    val SCALINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("scalingConfig"))
    val SUBNETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("subnets"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TAINTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("taints"))
    val UPDATECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("updateConfig"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))

    // Registers every field descriptor on the object descriptor that serializeStruct uses to write
    // the top-level JSON object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AMITYPE_DESCRIPTOR)
        field(CAPACITYTYPE_DESCRIPTOR)
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(DISKSIZE_DESCRIPTOR)
        field(INSTANCETYPES_DESCRIPTOR)
        field(LABELS_DESCRIPTOR)
        field(LAUNCHTEMPLATE_DESCRIPTOR)
        field(NODEROLE_DESCRIPTOR)
        field(NODEGROUPNAME_DESCRIPTOR)
        field(RELEASEVERSION_DESCRIPTOR)
        field(REMOTEACCESS_DESCRIPTOR)
        field(SCALINGCONFIG_DESCRIPTOR)
        field(SUBNETS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TAINTS_DESCRIPTOR)
        field(UPDATECONFIG_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.amiType?.let { field(AMITYPE_DESCRIPTOR, it.value) }
        input.capacityType?.let { field(CAPACITYTYPE_DESCRIPTOR, it.value) }
        // let returns Unit, which is not null, when a token is present. The elvis branch therefore
        // runs only for a null token and writes a token generated by the context's
        // idempotencyTokenProvider.
        input.clientRequestToken?.let { field(CLIENTREQUESTTOKEN_DESCRIPTOR, it) }
            ?: field(CLIENTREQUESTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        input.diskSize?.let { field(DISKSIZE_DESCRIPTOR, it) }
        // A non-null empty list still produces an empty JSON array. Elements are written in list
        // order.
        input.instanceTypes?.let { listField(INSTANCETYPES_DESCRIPTOR) {
            for (el0 in it)                 { serializeString(el0) }
        } }
        // Entries are written in the map's iteration order, with each string key mapped to its
        // string value.
        input.labels?.let { mapField(LABELS_DESCRIPTOR) {
            for ((key, value) in it) {
                entry(key, value)
            }
        } }
        // Nested structures are written by the named document serializer, which receives the
        // non-null value and fills in the inner object.
        input.launchTemplate?.let { field(LAUNCHTEMPLATE_DESCRIPTOR, it, ::serializeLaunchTemplateSpecificationDocument) }
        input.nodeRole?.let { field(NODEROLE_DESCRIPTOR, it) }
        input.nodegroupName?.let { field(NODEGROUPNAME_DESCRIPTOR, it) }
        input.releaseVersion?.let { field(RELEASEVERSION_DESCRIPTOR, it) }
        input.remoteAccess?.let { field(REMOTEACCESS_DESCRIPTOR, it, ::serializeRemoteAccessConfigDocument) }
        input.scalingConfig?.let { field(SCALINGCONFIG_DESCRIPTOR, it, ::serializeNodegroupScalingConfigDocument) }
        input.subnets?.let { listField(SUBNETS_DESCRIPTOR) {
            for (el0 in it)                 { serializeString(el0) }
        } }
        input.tags?.let { mapField(TAGS_DESCRIPTOR) {
            for ((key, value) in it) {
                entry(key, value)
            }
        } }
        // Each taint is wrapped with asSdkSerializable so that serializeTaintDocument writes it as
        // one object in the array.
        input.taints?.let { listField(TAINTS_DESCRIPTOR) {
            for (el0 in it)                 {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTaintDocument))
                }
        } }
        input.updateConfig?.let { field(UPDATECONFIG_DESCRIPTOR, it, ::serializeNodegroupUpdateConfigDocument) }
        input.version?.let { field(VERSION_DESCRIPTOR, it) }
    }
    // Returns the bytes collected by the serializer after the struct block has closed the
    // top-level object.
    return serializer.toByteArray()
}
