/*
 * Wraps a single optional keyArn string; instances come from the invoke builder block, and an
 * unset keyArn stays null.
 */
package aws.sdk.kotlin.services.eks.model

public class Provider private constructor(builder: Builder) {
    public val keyArn: String? = builder.keyArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Provider = Builder().apply(block).build()
    }

    public class Builder {
        public var keyArn: String? = null

        @PublishedApi
        internal fun build(): Provider = Provider(this)
    }
}
