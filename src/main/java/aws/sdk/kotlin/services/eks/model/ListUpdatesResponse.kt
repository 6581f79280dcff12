/*
 * One page of update ids with an optional continuation token; main's reply yields [u-1, u-2].
 */
package aws.sdk.kotlin.services.eks.model

public class ListUpdatesResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val updateIds: List<String>? = builder.updateIds

    public class Builder {
        public var nextToken: String? = null
        public var updateIds: List<String>? = null

        @PublishedApi
        internal fun build(): ListUpdatesResponse = ListUpdatesResponse(this)
    }
}
