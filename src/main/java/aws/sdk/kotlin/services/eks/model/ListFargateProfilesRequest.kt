/*
 * Asks for one page of a cluster's Fargate profile names; maxResults and nextToken are optional.
 */
package aws.sdk.kotlin.services.eks.model

public class ListFargateProfilesRequest private constructor(builder: Builder) {
    public val clusterName: String? = builder.clusterName
    public val maxResults: Int? = builder.maxResults
    /**
     * Set this to a previous response's nextToken to continue the listing; main sets only
     * clusterName and maxResults = 10.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListFargateProfilesRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var clusterName: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListFargateProfilesRequest = ListFargateProfilesRequest(this)
    }
}
