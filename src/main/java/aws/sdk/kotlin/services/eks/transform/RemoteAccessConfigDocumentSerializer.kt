/*
 * Writes remote access settings as a struct with an optional ec2SshKey string and an optional
 * sourceSecurityGroups array of strings.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.RemoteAccessConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRemoteAccessConfigDocument(serializer: Serializer, input: RemoteAccessConfig) {
    val EC2SSHKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ec2SshKey"))
    val SOURCESECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sourceSecurityGroups"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EC2SSHKEY_DESCRIPTOR)
        field(SOURCESECURITYGROUPS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.ec2SshKey?.let { field(EC2SSHKEY_DESCRIPTOR, it) }
        // The list is written as an array with one string per element, in list order, and only a
        // null list is left out; ["sg-1"] gives "sourceSecurityGroups":["sg-1"].
        input.sourceSecurityGroups?.let { listField(SOURCESECURITYGROUPS_DESCRIPTOR) {
            for (el0 in it) { serializeString(el0) }
        } }
    }
}
