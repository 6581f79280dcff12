/*
 * Holds the provider and role for a cluster registration, with both fields nullable and set
 * through a Builder.
 */
package aws.sdk.kotlin.services.eks.model

public class ConnectorConfigRequest private constructor(builder: Builder) {
    public val provider: ConnectorConfigProvider? = builder.provider
    public val roleArn: String? = builder.roleArn

    public companion object {
        /**
         * This lets callers write ConnectorConfigRequest { provider = ...; roleArn = ... }; the
         * block runs on a fresh Builder that is built once.
         */
        public operator fun invoke(block: Builder.() -> Unit): ConnectorConfigRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var provider: ConnectorConfigProvider? = null
        public var roleArn: String? = null

        @PublishedApi
        internal fun build(): ConnectorConfigRequest = ConnectorConfigRequest(this)
    }
}
