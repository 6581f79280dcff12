/*
 * One page of name and type pairs plus an optional nextToken; the list is null when the reply left
 * it unset.
 */
package aws.sdk.kotlin.services.eks.model

public class ListIdentityProviderConfigsResponse private constructor(builder: Builder) {
    public val identityProviderConfigs: List<IdentityProviderConfig>? = builder.identityProviderConfigs
    public val nextToken: String? = builder.nextToken

    public class Builder {
        public var identityProviderConfigs: List<IdentityProviderConfig>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListIdentityProviderConfigsResponse = ListIdentityProviderConfigsResponse(this)
    }
}
