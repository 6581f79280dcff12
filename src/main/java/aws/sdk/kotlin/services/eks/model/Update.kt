/*
 * Response value pairing an update id with its UpdateStatus; both stay null unless they are set on
 * the Builder before build().
 */
package aws.sdk.kotlin.services.eks.model

public class Update private constructor(builder: Builder) {
    public val id: String? = builder.id
    public val status: UpdateStatus? = builder.status

    public class Builder {
        public var id: String? = null
        public var status: UpdateStatus? = null

        @PublishedApi
        internal fun build(): Update = Update(this)
    }
}
