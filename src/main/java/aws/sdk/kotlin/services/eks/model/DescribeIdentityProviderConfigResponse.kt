/*
 * Wraps the described config; the caller must check both it and its oidc part for null.
 */
package aws.sdk.kotlin.services.eks.model

public class DescribeIdentityProviderConfigResponse private constructor(builder: Builder) {
    public val identityProviderConfig: IdentityProviderConfigResponse? = builder.identityProviderConfig

    public class Builder {
        public var identityProviderConfig: IdentityProviderConfigResponse? = null

        @PublishedApi
        internal fun build(): DescribeIdentityProviderConfigResponse = DescribeIdentityProviderConfigResponse(this)
    }
}
