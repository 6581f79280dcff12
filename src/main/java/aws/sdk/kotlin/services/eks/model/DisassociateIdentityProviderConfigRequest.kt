/*
 * Names the identity provider config to detach from a cluster, plus an optional request token.
 */
package aws.sdk.kotlin.services.eks.model

public class DisassociateIdentityProviderConfigRequest private constructor(builder: Builder) {
    /**
     * Stays null unless the caller sets it; main leaves it unset.
     */
    public val clientRequestToken: String? = builder.clientRequestToken
    public val clusterName: String? = builder.clusterName
    public val identityProviderConfig: IdentityProviderConfig? = builder.identityProviderConfig

    public companion object {
        /**
         * The block runs on a fresh Builder and builds once, so the request cannot be changed
         * afterwards.
         */
        public operator fun invoke(block: Builder.() -> Unit): DisassociateIdentityProviderConfigRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var clientRequestToken: String? = null
        public var clusterName: String? = null
        public var identityProviderConfig: IdentityProviderConfig? = null

        @PublishedApi
        internal fun build(): DisassociateIdentityProviderConfigRequest = DisassociateIdentityProviderConfigRequest(this)
    }
}
