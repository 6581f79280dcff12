/*
 * A name and type pair identifying one identity provider config; type is a plain String, so any
 * text is accepted.
 */
package aws.sdk.kotlin.services.eks.model

public class IdentityProviderConfig private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val type: String? = builder.type

    public companion object {
        /**
         * e.g. IdentityProviderConfig { name = "corp"; type = "oidc" }, which main reuses in
         * describe and disassociate calls.
         */
        public operator fun invoke(block: Builder.() -> Unit): IdentityProviderConfig = Builder().apply(block).build()
    }

    public class Builder {
        public var name: String? = null
        public var type: String? = null

        @PublishedApi
        internal fun build(): IdentityProviderConfig = IdentityProviderConfig(this)
    }
}
