/*
 * Names one identity provider config of one cluster to describe, with both values nullable and
 * unchecked.
 */
package aws.sdk.kotlin.services.eks.model

public class DescribeIdentityProviderConfigRequest private constructor(builder: Builder) {
    public val clusterName: String? = builder.clusterName
    public val identityProviderConfig: IdentityProviderConfig? = builder.identityProviderConfig

    public companion object {
        /**
         * main builds it as { clusterName = "demo"; identityProviderConfig =
         * IdentityProviderConfig { ... } }, nesting one builder block inside another.
         */
        public operator fun invoke(block: Builder.() -> Unit): DescribeIdentityProviderConfigRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var clusterName: String? = null
        public var identityProviderConfig: IdentityProviderConfig? = null

        @PublishedApi
        internal fun build(): DescribeIdentityProviderConfigRequest = DescribeIdentityProviderConfigRequest(this)
    }
}
