/*
 * Request value for registering a cluster: a client token, connector settings, a name and tags.
 * Each stays null unless it is set in the builder block.
 */
package aws.sdk.kotlin.services.eks.model

public class RegisterClusterRequest private constructor(builder: Builder) {
    public val clientRequestToken: String? = builder.clientRequestToken
    public val connectorConfig: ConnectorConfigRequest? = builder.connectorConfig
    public val name: String? = builder.name
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        /**
         * Runs the block against a new Builder and then builds, so properties set in one call
         * never carry into another call.
         */
        public operator fun invoke(block: Builder.() -> Unit): RegisterClusterRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var clientRequestToken: String? = null
        public var connectorConfig: ConnectorConfigRequest? = null
        public var name: String? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal fun build(): RegisterClusterRequest = RegisterClusterRequest(this)
    }
}
