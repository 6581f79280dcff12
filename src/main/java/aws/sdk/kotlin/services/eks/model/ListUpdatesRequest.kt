/*
 * Asks for one page of update ids; every field is nullable and nothing here checks which ones are
 * set.
 */
package aws.sdk.kotlin.services.eks.model

public class ListUpdatesRequest private constructor(builder: Builder) {
    public val addonName: String? = builder.addonName
    public val maxResults: Int? = builder.maxResults
    public val name: String? = builder.name
    public val nextToken: String? = builder.nextToken
    public val nodegroupName: String? = builder.nodegroupName

    public companion object {
        /**
         * main passes only name, for example "demo", and for the 404 case "gone".
         */
        public operator fun invoke(block: Builder.() -> Unit): ListUpdatesRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var addonName: String? = null
        public var maxResults: Int? = null
        public var name: String? = null
        public var nextToken: String? = null
        public var nodegroupName: String? = null

        @PublishedApi
        internal fun build(): ListUpdatesRequest = ListUpdatesRequest(this)
    }
}
