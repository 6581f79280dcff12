/*
 * Holds two independent nullable limits, a count and a percentage; the code does not check that
 * only one is set.
 */
package aws.sdk.kotlin.services.eks.model

public class NodegroupUpdateConfig private constructor(builder: Builder) {
    public val maxUnavailable: Int? = builder.maxUnavailable
    public val maxUnavailablePercentage: Int? = builder.maxUnavailablePercentage

    public companion object {
        /**
         * The block runs on a fresh Builder and builds once, so later Builder changes do not reach
         * the config.
         */
        public operator fun invoke(block: Builder.() -> Unit): NodegroupUpdateConfig = Builder().apply(block).build()
    }

    public class Builder {
        public var maxUnavailable: Int? = null
        public var maxUnavailablePercentage: Int? = null

        @PublishedApi
        internal fun build(): NodegroupUpdateConfig = NodegroupUpdateConfig(this)
    }
}
