/*
 * An error that carries the message plus the optional addon, cluster, Fargate profile and node
 * group names, all nullable.
 */
package aws.sdk.kotlin.services.eks.model

public class InvalidParameterException private constructor(builder: Builder) : EksException() {
    public val addonName: String? = builder.addonName
    public val clusterName: String? = builder.clusterName
    public val fargateProfileName: String? = builder.fargateProfileName
    /**
     * Overriding message makes e.message return the builder's value instead of the null that
     * EksException() passes up.
     */
    override val message: String? = builder.message
    public val nodegroupName: String? = builder.nodegroupName

    public class Builder {
        public var addonName: String? = null
        public var clusterName: String? = null
        public var fargateProfileName: String? = null
        public var message: String? = null
        public var nodegroupName: String? = null

        @PublishedApi
        internal fun build(): InvalidParameterException = InvalidParameterException(this)
    }
}
