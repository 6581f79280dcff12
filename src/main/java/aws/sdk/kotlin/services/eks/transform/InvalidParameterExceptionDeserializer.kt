/*
 * Builds an InvalidParameterException from an error response. Unlike message-only errors, it reads
 * five JSON keys into the Builder: the message plus the addon, cluster, Fargate profile and node
 * group names. The HTTP class only buffers the body; parsing happens in the error function, which
 * creates its own JsonDeserializer over those bytes.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.InvalidParameterException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class InvalidParameterExceptionDeserializer : HttpDeserialize<InvalidParameterException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidParameterException {
        val builder = InvalidParameterException.Builder()
        // A null body yields an exception whose five fields are all null.
        response.body.readAll()?.let { deserializeInvalidParameterExceptionError(builder, it) }
        return builder.build()
    }
}

/**
 * Each key is optional. For example, a body holding only message and clusterName fills those two
 * fields and leaves the other three null.
 */
internal fun deserializeInvalidParameterExceptionError(builder: InvalidParameterException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ADDONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("addonName"))
    val CLUSTERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterName"))
    val FARGATEPROFILENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fargateProfileName"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val NODEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nodegroupName"))
    // Every key read below must be registered here, since the loop matches on the indexes these
    // descriptors receive.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDONNAME_DESCRIPTOR)
        field(CLUSTERNAME_DESCRIPTOR)
        field(FARGATEPROFILENAME_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(NODEGROUPNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ADDONNAME_DESCRIPTOR.index -> builder.addonName = deserializeString()
                CLUSTERNAME_DESCRIPTOR.index -> builder.clusterName = deserializeString()
                FARGATEPROFILENAME_DESCRIPTOR.index -> builder.fargateProfileName = deserializeString()
                // Unlike the message-only errors, the message here is read inline rather than
                // through the shared message parser.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                NODEGROUPNAME_DESCRIPTOR.index -> builder.nodegroupName = deserializeString()
                // The loop ends when no field remains. Unknown keys are skipped, so extra server
                // fields are tolerated.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
