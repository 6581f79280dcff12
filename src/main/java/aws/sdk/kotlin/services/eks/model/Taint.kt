/*
 * Describes a taint as a key, value and effect; any part left unset in the builder block stays
 * null.
 */
package aws.sdk.kotlin.services.eks.model

public class Taint private constructor(builder: Builder) {
    /**
     * Holds a TaintEffect, which is SdkUnknown when the source string matched none of the three
     * known effects.
     */
    public val effect: TaintEffect? = builder.effect
    public val key: String? = builder.key
    public val value: String? = builder.value

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Taint = Builder().apply(block).build()
    }

    public class Builder {
        public var effect: TaintEffect? = null
        public var key: String? = null
        public var value: String? = null

        @PublishedApi
        internal fun build(): Taint = Taint(this)
    }
}
