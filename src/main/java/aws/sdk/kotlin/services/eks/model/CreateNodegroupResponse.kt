/*
 * Wraps the node group from a create call; nodegroup is null when it was never set, so callers use
 * safe calls.
 */
package aws.sdk.kotlin.services.eks.model

public class CreateNodegroupResponse private constructor(builder: Builder) {
    public val nodegroup: Nodegroup? = builder.nodegroup

    public class Builder {
        public var nodegroup: Nodegroup? = null

        @PublishedApi
        internal fun build(): CreateNodegroupResponse = CreateNodegroupResponse(this)
    }
}
