/*
 * Eks error that, besides its message, holds a cluster name, a node group name and a list of
 * validZones. All four fields are nullable and are set only through the Builder.
 */
package aws.sdk.kotlin.services.eks.model

public class UnsupportedAvailabilityZoneException private constructor(builder: Builder) : EksException() {
    public val clusterName: String? = builder.clusterName
    /**
     * Overrides the Throwable message with the Builder value, which may be null.
     */
    override val message: String? = builder.message
    public val nodegroupName: String? = builder.nodegroupName
    public val validZones: List<String>? = builder.validZones

    public class Builder {
        public var clusterName: String? = null
        public var message: String? = null
        public var nodegroupName: String? = null
        public var validZones: List<String>? = null

        @PublishedApi
        internal fun build(): UnsupportedAvailabilityZoneException = UnsupportedAvailabilityZoneException(this)
    }
}
