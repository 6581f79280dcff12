/*
 * Holds the described config's oidc part, which is the only variant this class carries; it may be
 * null.
 */
package aws.sdk.kotlin.services.eks.model

public class IdentityProviderConfigResponse private constructor(builder: Builder) {
    public val oidc: OidcIdentityProviderConfig? = builder.oidc

    public class Builder {
        public var oidc: OidcIdentityProviderConfig? = null

        @PublishedApi
        internal fun build(): IdentityProviderConfigResponse = IdentityProviderConfigResponse(this)
    }
}
