/*
 * Turns an HTTP error response body into an InvalidRequestException. The class reads the whole
 * body and passes the bytes to a top-level function. That function walks the JSON object and
 * copies four string fields onto the shared builder, and the class then builds the exception from
 * it.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.InvalidRequestException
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

class InvalidRequestExceptionDeserializer: HttpDeserialize<InvalidRequestException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidRequestException {
        val builder = InvalidRequestException.Builder()
        // If readAll yields null, the let block is skipped and an exception with every field unset
        // is built.
        response.body.readAll()?.let { deserializeInvalidRequestExceptionError(builder, it) }
        return builder.build()
    }
}

internal fun deserializeInvalidRequestExceptionError(builder: InvalidRequestException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ADDONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("addonName"))
    val CLUSTERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterName"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val NODEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nodegroupName"))
    // Registering the four field descriptors lets findNextFieldIndex map each JSON key to the
    // index of its descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDONNAME_DESCRIPTOR)
        field(CLUSTERNAME_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(NODEGROUPNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index means the object has no more fields, which ends the loop. Any key not
            // described here falls to skipValue, which consumes its value so the next lookup
            // starts at the following key. For example, a body with "message" and an extra
            // "detail" sets only message.
            when (findNextFieldIndex()) {
                ADDONNAME_DESCRIPTOR.index -> builder.addonName = deserializeString()
                CLUSTERNAME_DESCRIPTOR.index -> builder.clusterName = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                NODEGROUPNAME_DESCRIPTOR.index -> builder.nodegroupName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
