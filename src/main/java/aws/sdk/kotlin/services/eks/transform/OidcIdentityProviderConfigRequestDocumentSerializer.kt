/*
 * Writes an OIDC identity provider config request as a JSON object through the runtime Serializer.
 * Each property gets a field descriptor, and all of them are registered on one object descriptor.
 * serializeStruct then emits only the properties that are non-null. requiredClaims is written as a
 * nested object of key/value entries.
 */
package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.OidcIdentityProviderConfigRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeOidcIdentityProviderConfigRequestDocument(serializer: Serializer, input: OidcIdentityProviderConfigRequest) {
    // Each descriptor pairs a serial kind with the JSON key it is written under, and all of them
    // are rebuilt on every call.
    val OidcIdentityProviderConfigRequestClientIdDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientId"))
    val OidcIdentityProviderConfigRequestGroupsClaimDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupsClaim"))
    val OidcIdentityProviderConfigRequestGroupsPrefixDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupsPrefix"))
    val OidcIdentityProviderConfigRequestIdentityProviderConfigNameDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("identityProviderConfigName"))
    val OidcIdentityProviderConfigRequestIssuerUrlDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("issuerUrl"))
    val OidcIdentityProviderConfigRequestRequiredClaimsDesc = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("requiredClaims"))
    val OidcIdentityProviderConfigRequestUsernameClaimDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("usernameClaim"))
    val OidcIdentityProviderConfigRequestUsernamePrefixDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("usernamePrefix"))
    // The writes inside serializeStruct below follow their own order, not the order listed here.
    val objectDescriptor = SdkObjectDescriptor.build {
        field(OidcIdentityProviderConfigRequestClientIdDesc)
        field(OidcIdentityProviderConfigRequestGroupsClaimDesc)
        field(OidcIdentityProviderConfigRequestGroupsPrefixDesc)
        field(OidcIdentityProviderConfigRequestIdentityProviderConfigNameDesc)
        field(OidcIdentityProviderConfigRequestIssuerUrlDesc)
        field(OidcIdentityProviderConfigRequestRequiredClaimsDesc)
        field(OidcIdentityProviderConfigRequestUsernameClaimDesc)
        field(OidcIdentityProviderConfigRequestUsernamePrefixDesc)
    }
    serializer.serializeStruct(objectDescriptor) {
        // A null property is skipped entirely, so an unset value produces no key rather than a
        // JSON null; with only clientId set, the output is {"clientId":"..."}.
        input.identityProviderConfigName?.let { field(OidcIdentityProviderConfigRequestIdentityProviderConfigNameDesc, it) }
        input.issuerUrl?.let { field(OidcIdentityProviderConfigRequestIssuerUrlDesc, it) }
        input.clientId?.let { field(OidcIdentityProviderConfigRequestClientIdDesc, it) }
        input.usernameClaim?.let { field(OidcIdentityProviderConfigRequestUsernameClaimDesc, it) }
        input.usernamePrefix?.let { field(OidcIdentityProviderConfigRequestUsernamePrefixDesc, it) }
        input.groupsClaim?.let { field(OidcIdentityProviderConfigRequestGroupsClaimDesc, it) }
        input.groupsPrefix?.let { field(OidcIdentityProviderConfigRequestGroupsPrefixDesc, it) }
        // An explicit null check is used because mapField takes a block; an empty map still passes
        // this check and is written as "requiredClaims": {}.
        if (input.requiredClaims != null) {
            mapField(OidcIdentityProviderConfigRequestRequiredClaimsDesc) {
                // Each map entry becomes one key/value pair of the nested object, in the map's
                // iteration order.
                input.requiredClaims.forEach { (key, value) ->
                    entry(key, value)
                }
            }
        }
    }
}
