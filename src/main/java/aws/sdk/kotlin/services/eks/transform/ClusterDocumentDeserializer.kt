/*
 * Reads one JSON object into a Cluster. It registers four field descriptors, then loops over the
 * fields the deserializer reports and routes each by index to the matching Builder property.
 * Unknown keys are skipped, and keys that are absent leave their properties null.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.Cluster
import aws.sdk.kotlin.services.eks.model.ClusterStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeClusterDocument(deserializer: Deserializer): Cluster {
    val builder = Cluster.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val LOGGING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("logging"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    // A descriptor not registered here never matches in the loop below, so its key would be
    // skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(LOGGING_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Passes the same deserializer, so the nested logging object is read from the
                // current position and fully consumed before the next field.
                LOGGING_DESCRIPTOR.index -> builder.logging = deserializeLoggingDocument(deserializer)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = ClusterStatus.fromValue(deserializeString())
                // Null marks the end of the object. Any other unlisted index has its value skipped
                // so that reading stays aligned with the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
