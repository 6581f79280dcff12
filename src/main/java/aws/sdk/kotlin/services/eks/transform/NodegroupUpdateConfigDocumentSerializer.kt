/*
 * Writes a node group update config as a struct with two optional integers, maxUnavailable and
 * maxUnavailablePercentage. The descriptors are rebuilt on each call and tie each property to its
 * JSON key.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.NodegroupUpdateConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeNodegroupUpdateConfigDocument(serializer: Serializer, input: NodegroupUpdateConfig) {
    val MAXUNAVAILABLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxUnavailable"))
    val MAXUNAVAILABLEPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxUnavailablePercentage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXUNAVAILABLE_DESCRIPTOR)
        field(MAXUNAVAILABLEPERCENTAGE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each value is written only when non-null and nothing here checks one against the other,
        // so both can appear together; with just maxUnavailable = 1 the output is
        // {"maxUnavailable":1}.
        input.maxUnavailable?.let { field(MAXUNAVAILABLE_DESCRIPTOR, it) }
        input.maxUnavailablePercentage?.let { field(MAXUNAVAILABLEPERCENTAGE_DESCRIPTOR, it) }
    }
}
