/*
 * Wraps a node group's list of issues; an empty list and a null list are distinct states.
 */
package aws.sdk.kotlin.services.eks.model

public class NodegroupHealth private constructor(builder: Builder) {
    public val issues: List<Issue>? = builder.issues

    public class Builder {
        public var issues: List<Issue>? = null

        @PublishedApi
        internal fun build(): NodegroupHealth = NodegroupHealth(this)
    }
}
