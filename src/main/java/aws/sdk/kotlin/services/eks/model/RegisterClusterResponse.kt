/*
 * Response value holding the registered Cluster; it has no invoke companion, so it is created only
 * through the internal build().
 */
package aws.sdk.kotlin.services.eks.model

public class RegisterClusterResponse private constructor(builder: Builder) {
    public val cluster: Cluster? = builder.cluster

    public class Builder {
        public var cluster: Cluster? = null

        @PublishedApi
        internal fun build(): RegisterClusterResponse = RegisterClusterResponse(this)
    }
}
