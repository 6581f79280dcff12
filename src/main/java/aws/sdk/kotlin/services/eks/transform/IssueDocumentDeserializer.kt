/*
 * Reads one Issue object from a deserializer the caller supplies, so it can parse an issue nested
 * inside a larger document rather than from raw bytes. It copies "message", maps "code" through
 * NodegroupIssueCode.fromValue and gathers "resourceIds" into a list of strings. Other keys are
 * skipped.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.Issue
import aws.sdk.kotlin.services.eks.model.NodegroupIssueCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeIssueDocument(deserializer: Deserializer): Issue {
    val builder = Issue.Builder()
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val RESOURCEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resourceIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(RESOURCEIDS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when(findNextFieldIndex()) {
                CODE_DESCRIPTOR.index -> builder.code = deserializeString().let { NodegroupIssueCode.fromValue(it) }
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // The list is read through the outer deserializer using the resourceIds
                // descriptor, and the collected list becomes the builder's value.
                RESOURCEIDS_DESCRIPTOR.index -> builder.resourceIds = deserializer.deserializeList(RESOURCEIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null element is consumed with deserializeNull and then dropped by
                        // continue, so ["a", null, "b"] becomes ["a", "b"].
                        val el0 = if (nextHasValue()) deserializeString() else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // Once no fields remain, the loop ends and the builder holds only the fields that
                // were present.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
