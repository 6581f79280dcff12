/*
 * Eks error whose only payload is an optional message, set on the Builder before the internal
 * build() creates it.
 */
package aws.sdk.kotlin.services.eks.model

public class ResourceInUseException private constructor(builder: Builder) : EksException() {
    override val message: String? = builder.message

    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): ResourceInUseException = ResourceInUseException(this)
    }
}
