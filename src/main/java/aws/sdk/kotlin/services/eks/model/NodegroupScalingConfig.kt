/*
 * Holds the minimum, maximum and desired node counts, each nullable and unchecked.
 */
package aws.sdk.kotlin.services.eks.model

public class NodegroupScalingConfig private constructor(builder: Builder) {
    public val desiredSize: Int? = builder.desiredSize
    public val maxSize: Int? = builder.maxSize
    public val minSize: Int? = builder.minSize

    public companion object {
        /**
         * main builds { minSize = 1; maxSize = 3; desiredSize = 2 }; nothing here enforces min ≤
         * desired ≤ max.
         */
        public operator fun invoke(block: Builder.() -> Unit): NodegroupScalingConfig = Builder().apply(block).build()
    }

    public class Builder {
        public var desiredSize: Int? = null
        public var maxSize: Int? = null
        public var minSize: Int? = null

        @PublishedApi
        internal fun build(): NodegroupScalingConfig = NodegroupScalingConfig(this)
    }
}
