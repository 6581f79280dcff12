/*
 * Wraps a cluster's list of log setups, which is null when unset.
 */
package aws.sdk.kotlin.services.eks.model

public class Logging private constructor(builder: Builder) {
    public val clusterLogging: List<LogSetup>? = builder.clusterLogging

    public class Builder {
        public var clusterLogging: List<LogSetup>? = null

        @PublishedApi
        internal fun build(): Logging = Logging(this)
    }
}
