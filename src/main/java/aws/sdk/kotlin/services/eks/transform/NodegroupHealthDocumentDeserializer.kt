/*
 * Reads a node group health object whose only handled key is issues, an array of issue objects
 * that are each read by deserializeIssueDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.Issue
import aws.sdk.kotlin.services.eks.model.NodegroupHealth
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNodegroupHealthDocument(deserializer: Deserializer): NodegroupHealth {
    val builder = NodegroupHealth.Builder()
    val ISSUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("issues"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ISSUES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The list is built fresh and assigned whole, so if the key repeats, the later
                // array replaces the earlier one.
                ISSUES_DESCRIPTOR.index -> builder.issues = deserializer.deserializeList(ISSUES_DESCRIPTOR) {
                    val col0 = mutableListOf<Issue>()
                    while (hasNextElement()) {
                        // Null entries are consumed and skipped before add, so the client test's
                        // issues array [null, {...}] becomes a one-element list.
                        val el0 = if (nextHasValue()) { deserializeIssueDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
