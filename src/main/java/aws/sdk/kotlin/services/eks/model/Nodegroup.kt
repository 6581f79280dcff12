/*
 * A read-only node group record; name, status, health, cluster and ARN are each null when the
 * builder left them unset.
 */
package aws.sdk.kotlin.services.eks.model

public class Nodegroup private constructor(builder: Builder) {
    public val clusterName: String? = builder.clusterName
    public val health: NodegroupHealth? = builder.health
    public val nodegroupArn: String? = builder.nodegroupArn
    public val nodegroupName: String? = builder.nodegroupName
    /**
     * Status toString prints the wire value, so main prints CREATING for the create reply.
     */
    public val status: NodegroupStatus? = builder.status

    public class Builder {
        public var clusterName: String? = null
        public var health: NodegroupHealth? = null
        public var nodegroupArn: String? = null
        public var nodegroupName: String? = null
        public var status: NodegroupStatus? = null

        @PublishedApi
        internal fun build(): Nodegroup = Nodegroup(this)
    }
}
