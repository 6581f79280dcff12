/*
 * Reads one LogSetup JSON object, setting enabled and types on a builder and returning the built
 * value. It takes a Deserializer supplied by the caller rather than raw bytes, so it reads from
 * wherever that deserializer is positioned.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.LogSetup
import aws.sdk.kotlin.services.eks.model.LogType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLogSetupDocument(deserializer: Deserializer): LogSetup {
    val builder = LogSetup.Builder()
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enabled"))
    val TYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("types"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLED_DESCRIPTOR)
        field(TYPES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ENABLED_DESCRIPTOR.index -> builder.enabled = deserializeBoolean()
                // Each string element is mapped through LogType.fromValue. Null elements are
                // consumed and skipped, so the list can be shorter than the JSON array.
                TYPES_DESCRIPTOR.index -> builder.types = deserializer.deserializeList(TYPES_DESCRIPTOR) {
                    val col0 = mutableListOf<LogType>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) { LogType.fromValue(deserializeString()) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }

                // A null from findNextFieldIndex marks the end of the object. Keys other than
                // enabled and types are skipped by the else branch.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
