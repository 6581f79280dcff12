/*
 * Reads an OIDC identity provider config object into OidcIdentityProviderConfig by walking its
 * keys in whatever order they arrive and assigning each matched key to the builder. Plain strings
 * are copied, status goes through ConfigStatus.fromValue, and requiredClaims and tags are each
 * read as a map of string to string. Keys not matched here are skipped, and the builder is built
 * once the object has no more fields.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.ConfigStatus
import aws.sdk.kotlin.services.eks.model.OidcIdentityProviderConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeOidcIdentityProviderConfigDocument(deserializer: Deserializer): OidcIdentityProviderConfig {
    val builder = OidcIdentityProviderConfig.Builder()
    val CLIENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientId"))
    val CLUSTERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clusterName"))
    val GROUPSCLAIM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupsClaim"))
    val GROUPSPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupsPrefix"))
    val IDENTITYPROVIDERCONFIGARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("identityProviderConfigArn"))
    val IDENTITYPROVIDERCONFIGNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("identityProviderConfigName"))
    val ISSUERURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("issuerUrl"))
    // requiredClaims and tags are Map descriptors, which the loop below reads with deserializeMap
    // rather than deserializeString.
    val REQUIREDCLAIMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("requiredClaims"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val USERNAMECLAIM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("usernameClaim"))
    val USERNAMEPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("usernamePrefix"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTID_DESCRIPTOR)
        field(CLUSTERNAME_DESCRIPTOR)
        field(GROUPSCLAIM_DESCRIPTOR)
        field(GROUPSPREFIX_DESCRIPTOR)
        field(IDENTITYPROVIDERCONFIGARN_DESCRIPTOR)
        field(IDENTITYPROVIDERCONFIGNAME_DESCRIPTOR)
        field(ISSUERURL_DESCRIPTOR)
        field(REQUIREDCLAIMS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(USERNAMECLAIM_DESCRIPTOR)
        field(USERNAMEPREFIX_DESCRIPTOR)
    }
    // The loop runs until findNextFieldIndex returns null; any index not matched below goes to
    // skipValue, so extra keys in the response are passed over.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CLIENTID_DESCRIPTOR.index -> builder.clientId = deserializeString()
                CLUSTERNAME_DESCRIPTOR.index -> builder.clusterName = deserializeString()
                GROUPSCLAIM_DESCRIPTOR.index -> builder.groupsClaim = deserializeString()
                GROUPSPREFIX_DESCRIPTOR.index -> builder.groupsPrefix = deserializeString()
                IDENTITYPROVIDERCONFIGARN_DESCRIPTOR.index -> builder.identityProviderConfigArn = deserializeString()
                IDENTITYPROVIDERCONFIGNAME_DESCRIPTOR.index -> builder.identityProviderConfigName = deserializeString()
                ISSUERURL_DESCRIPTOR.index -> builder.issuerUrl = deserializeString()
                REQUIREDCLAIMS_DESCRIPTOR.index -> builder.requiredClaims = deserializer.deserializeMap(REQUIREDCLAIMS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    // Each entry's key is read before its value. A null value is consumed and the
                    // entry is skipped, so {"a":"1","b":null} gives a map holding only "a" to "1".
                    // A repeated key keeps the last value written.
                    while (hasNextEntry()) {
                        val k0 = key()
                        val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        map0[k0] = v0
                    }
                    map0
                }
                // A status such as "ACTIVE" becomes ConfigStatus.Active through fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = ConfigStatus.fromValue(deserializeString())
                // Tags use the same map reading as requiredClaims; an empty JSON object gives an
                // empty map rather than null, which the client test checks with tags = emptyMap().
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        map0[k0] = v0
                    }
                    map0
                }
                USERNAMECLAIM_DESCRIPTOR.index -> builder.usernameClaim = deserializeString()
                USERNAMEPREFIX_DESCRIPTOR.index -> builder.usernamePrefix = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Keys absent from the input leave their builder properties unassigned, so in the client test
    // every property other than issuerUrl, requiredClaims, status and tags must compare equal to
    // an unset value.
    return builder.build()
}
