/*
 * Response type with no fields; its Builder exists only so that build() can create it.
 */
package aws.sdk.kotlin.services.eks.model

public class UntagResourceResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): UntagResourceResponse = UntagResourceResponse(this)
    }
}
