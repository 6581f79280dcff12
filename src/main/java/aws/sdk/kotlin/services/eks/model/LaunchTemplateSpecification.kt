/*
 * Picks a launch template by id or name plus a version; the code does not require any field to be
 * set.
 */
package aws.sdk.kotlin.services.eks.model

public class LaunchTemplateSpecification private constructor(builder: Builder) {
    public val id: String? = builder.id
    public val name: String? = builder.name
    public val version: String? = builder.version

    public companion object {
        /**
         * The block configures a fresh Builder, and the result is fixed once built.
         */
        public operator fun invoke(block: Builder.() -> Unit): LaunchTemplateSpecification = Builder().apply(block).build()
    }

    public class Builder {
        public var id: String? = null
        public var name: String? = null
        public var version: String? = null

        @PublishedApi
        internal fun build(): LaunchTemplateSpecification = LaunchTemplateSpecification(this)
    }
}
