/*
 * A read-only cluster record whose fields come from a Builder; any field left unset on the builder
 * stays null, and callers must handle that.
 */
package aws.sdk.kotlin.services.eks.model

public class Cluster private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    public val logging: Logging? = builder.logging
    public val name: String? = builder.name
    public val status: ClusterStatus? = builder.status

    public class Builder {
        public var arn: String? = null
        public var logging: Logging? = null
        public var name: String? = null
        public var status: ClusterStatus? = null

        @PublishedApi
        internal fun build(): Cluster = Cluster(this)
    }
}
