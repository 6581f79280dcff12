/*
 * Writes a node group scaling config as a struct of three integer fields, desiredSize, maxSize and
 * minSize, leaving out any that are null.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.NodegroupScalingConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeNodegroupScalingConfigDocument(serializer: Serializer, input: NodegroupScalingConfig) {
    val DESIREDSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("desiredSize"))
    val MAXSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxSize"))
    val MINSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("minSize"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESIREDSIZE_DESCRIPTOR)
        field(MAXSIZE_DESCRIPTOR)
        field(MINSIZE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The field calls run in this fixed order whatever order the caller set the values in, so
        // minSize = 1, maxSize = 3, desiredSize = 2 is written as
        // {"desiredSize":2,"maxSize":3,"minSize":1}; only null is skipped, so a size of 0 is still
        // sent.
        input.desiredSize?.let { field(DESIREDSIZE_DESCRIPTOR, it) }
        input.maxSize?.let { field(MAXSIZE_DESCRIPTOR, it) }
        input.minSize?.let { field(MINSIZE_DESCRIPTOR, it) }
    }
}
