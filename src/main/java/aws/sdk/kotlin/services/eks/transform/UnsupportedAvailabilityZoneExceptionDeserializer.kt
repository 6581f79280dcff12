/*
 * Builds an UnsupportedAvailabilityZoneException from the JSON body of an error response. The
 * class reads the whole body and, if there is one, passes the bytes to the internal function. That
 * function walks the JSON object field by field and writes the known fields into the shared
 * builder. The class calls build afterwards even when nothing was parsed.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.UnsupportedAvailabilityZoneException
import aws.smithy.kotlin.runtime.client.ExecutionContext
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

class UnsupportedAvailabilityZoneExceptionDeserializer : HttpDeserialize<UnsupportedAvailabilityZoneException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UnsupportedAvailabilityZoneException {
        val builder = UnsupportedAvailabilityZoneException.Builder()
        val payload = response.body.readAll()
        // With a null payload, parsing is skipped and build returns an exception whose
        // clusterName, message, nodegroupName and validZones stay unset.
        if (payload != null) {
            deserializeUnsupportedAvailabilityZoneExceptionError(builder, payload)
        }
        return builder.build()
    }
}

internal fun deserializeUnsupportedAvailabilityZoneExceptionError(builder: UnsupportedAvailabilityZoneException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CLUSTERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterName"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val NODEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nodegroupName"))
    val VALIDZONES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("validZones"))
    // The when below matches on the index each field descriptor carries once it is registered
    // here, so a field left out of this block could never match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLUSTERNAME_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(NODEGROUPNAME_DESCRIPTOR)
        field(VALIDZONES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass reads one key. Keys whose index matches no descriptor go to skipValue, so
        // unknown fields are stepped over instead of failing the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CLUSTERNAME_DESCRIPTOR.index -> builder.clusterName = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                NODEGROUPNAME_DESCRIPTOR.index -> builder.nodegroupName = deserializeString()
                // A repeated validZones key replaces the earlier list rather than appending to it.
                VALIDZONES_DESCRIPTOR.index -> builder.validZones = deserializer.deserializeList(VALIDZONES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // null elements are consumed but not added
                        val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        // For example, ["a", null, "b"] produces the two-element list ["a", "b"].
                        col0.add(el0)
                    }
                    col0
                }
                // A null index means the object has no more fields, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
