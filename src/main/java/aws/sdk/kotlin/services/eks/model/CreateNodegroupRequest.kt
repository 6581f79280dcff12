/*
 * Holds the inputs of a node group creation as nullable read-only fields, taken from a Builder
 * when it is built. Callers write CreateNodegroupRequest { ... }, which runs the block on a fresh
 * Builder and builds once, so later changes to that Builder never reach the request. Nothing is
 * checked here, so a missing cluster name or a minSize above maxSize reaches the serializer
 * unchanged.
 */
package aws.sdk.kotlin.services.eks.model

public class CreateNodegroupRequest private constructor(builder: Builder) {
    public val amiType: AmiTypes? = builder.amiType
    public val capacityType: CapacityTypes? = builder.capacityType
    public val clientRequestToken: String? = builder.clientRequestToken
    public val clusterName: String? = builder.clusterName
    public val diskSize: Int? = builder.diskSize
    /**
     * Lists and maps are stored by reference, so a mutable list passed to the builder and later
     * changed is seen through the request.
     */
    public val instanceTypes: List<String>? = builder.instanceTypes
    public val labels: Map<String, String>? = builder.labels
    public val launchTemplate: LaunchTemplateSpecification? = builder.launchTemplate
    public val nodeRole: String? = builder.nodeRole
    public val nodegroupName: String? = builder.nodegroupName
    public val releaseVersion: String? = builder.releaseVersion
    public val remoteAccess: RemoteAccessConfig? = builder.remoteAccess
    public val scalingConfig: NodegroupScalingConfig? = builder.scalingConfig
    public val subnets: List<String>? = builder.subnets
    public val tags: Map<String, String>? = builder.tags
    public val taints: List<Taint>? = builder.taints
    public val updateConfig: NodegroupUpdateConfig? = builder.updateConfig
    public val version: String? = builder.version

    public companion object {
        /**
         * The block runs on a Builder that no one else holds, so each invocation yields an
         * independent request.
         */
        public operator fun invoke(block: Builder.() -> Unit): CreateNodegroupRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var amiType: AmiTypes? = null
        public var capacityType: CapacityTypes? = null
        public var clientRequestToken: String? = null
        public var clusterName: String? = null
        public var diskSize: Int? = null
        public var instanceTypes: List<String>? = null
        public var labels: Map<String, String>? = null
        public var launchTemplate: LaunchTemplateSpecification? = null
        public var nodeRole: String? = null
        public var nodegroupName: String? = null
        public var releaseVersion: String? = null
        public var remoteAccess: RemoteAccessConfig? = null
        public var scalingConfig: NodegroupScalingConfig? = null
        public var subnets: List<String>? = null
        public var tags: Map<String, String>? = null
        public var taints: List<Taint>? = null
        public var updateConfig: NodegroupUpdateConfig? = null
        public var version: String? = null

        @PublishedApi
        internal fun build(): CreateNodegroupRequest = CreateNodegroupRequest(this)
    }
}
