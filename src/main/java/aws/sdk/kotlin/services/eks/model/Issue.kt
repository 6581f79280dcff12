/*
 * One reported node group problem: a parsed code, its text and the affected resource ids, all
 * nullable.
 */
package aws.sdk.kotlin.services.eks.model

public class Issue private constructor(builder: Builder) {
    public val code: NodegroupIssueCode? = builder.code
    public val message: String? = builder.message
    public val resourceIds: List<String>? = builder.resourceIds

    public class Builder {
        public var code: NodegroupIssueCode? = null
        public var message: String? = null
        public var resourceIds: List<String>? = null

        @PublishedApi
        internal fun build(): Issue = Issue(this)
    }
}
