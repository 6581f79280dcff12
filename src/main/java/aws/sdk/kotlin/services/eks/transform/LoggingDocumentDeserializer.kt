/*
 * Reads a logging object into a Logging value, handling only the clusterLogging array and handing
 * each of its elements to deserializeLogSetupDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.LogSetup
import aws.sdk.kotlin.services.eks.model.Logging
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLoggingDocument(deserializer: Deserializer): Logging {
    val builder = Logging.Builder()
    val CLUSTERLOGGING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("clusterLogging"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLUSTERLOGGING_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Any result other than the described index or null falls to skipValue, which passes over
        // that value, so unknown keys do not stop the read; null ends the loop.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CLUSTERLOGGING_DESCRIPTOR.index -> builder.clusterLogging = deserializer.deserializeList(CLUSTERLOGGING_DESCRIPTOR) {
                    val col0 = mutableListOf<LogSetup>()
                    while (hasNextElement()) {
                        // A null array element is consumed and dropped before add, so the
                        // resulting list can be shorter than the JSON array.
                        val el0 = if (nextHasValue()) { deserializeLogSetupDocument(deserializer) } else { deserializeNull(); continue }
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
