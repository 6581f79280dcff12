/*
 * Reads a node group object into a Nodegroup, filling a builder field by field as keys arrive in
 * any order. Strings are copied directly, status is mapped through NodegroupStatus.fromValue, and
 * health is read by deserializeNodegroupHealthDocument on the same deserializer, so nested issue
 * lists come out of this one pass.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.Nodegroup
import aws.sdk.kotlin.services.eks.model.NodegroupStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNodegroupDocument(deserializer: Deserializer): Nodegroup {
    val builder = Nodegroup.Builder()
    val CLUSTERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterName"))
    val HEALTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("health"))
    val NODEGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nodegroupArn"))
    val NODEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nodegroupName"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLUSTERNAME_DESCRIPTOR)
        field(HEALTH_DESCRIPTOR)
        field(NODEGROUPARN_DESCRIPTOR)
        field(NODEGROUPNAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CLUSTERNAME_DESCRIPTOR.index -> builder.clusterName = deserializeString()
                HEALTH_DESCRIPTOR.index -> builder.health = deserializeNodegroupHealthDocument(deserializer)
                NODEGROUPARN_DESCRIPTOR.index -> builder.nodegroupArn = deserializeString()
                NODEGROUPNAME_DESCRIPTOR.index -> builder.nodegroupName = deserializeString()
                // fromValue maps the wire text to the enum; the client test expects "DEGRADED" to
                // become NodegroupStatus.Degraded.
                STATUS_DESCRIPTOR.index -> builder.status = NodegroupStatus.fromValue(deserializeString())
                // The loop ends only when no further field is found; a key absent from the input
                // leaves its builder property unassigned, and any key not listed here goes to
                // skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
