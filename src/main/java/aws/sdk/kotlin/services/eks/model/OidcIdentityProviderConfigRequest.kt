/*
 * Request value holding OIDC identity provider settings. Each property is read from the Builder
 * once, at construction. Reassigning a Builder property after build() therefore does not change an
 * instance already built.
 */
package aws.sdk.kotlin.services.eks.model

public class OidcIdentityProviderConfigRequest private constructor(builder: Builder) {
    public val clientId: String? = builder.clientId
    public val groupsClaim: String? = builder.groupsClaim
    public val groupsPrefix: String? = builder.groupsPrefix
    public val identityProviderConfigName: String? = builder.identityProviderConfigName
    public val issuerUrl: String? = builder.issuerUrl
    public val requiredClaims: Map<String, String>? = builder.requiredClaims
    public val usernameClaim: String? = builder.usernameClaim
    public val usernamePrefix: String? = builder.usernamePrefix

    public companion object {
        /**
         * Lets callers write OidcIdentityProviderConfigRequest { clientId = ... }. Any property
         * not set inside the block stays null.
         */
        public operator fun invoke(block: Builder.() -> Unit): OidcIdentityProviderConfigRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var clientId: String? = null
        public var groupsClaim: String? = null
        public var groupsPrefix: String? = null
        public var identityProviderConfigName: String? = null
        public var issuerUrl: String? = null
        public var requiredClaims: Map<String, String>? = null
        public var usernameClaim: String? = null
        public var usernamePrefix: String? = null

        @PublishedApi
        internal fun build(): OidcIdentityProviderConfigRequest = OidcIdentityProviderConfigRequest(this)
    }
}
