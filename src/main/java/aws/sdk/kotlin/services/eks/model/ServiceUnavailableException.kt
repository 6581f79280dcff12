/*
 * Eks error carrying just a nullable message; with no invoke companion, instances come from the
 * Builder's internal build() alone.
 */
package aws.sdk.kotlin.services.eks.model

public class ServiceUnavailableException private constructor(builder: Builder) : EksException() {
    override val message: String? = builder.message

    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): ServiceUnavailableException = ServiceUnavailableException(this)
    }
}
