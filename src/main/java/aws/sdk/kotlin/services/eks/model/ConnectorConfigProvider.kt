/*
 * Nine known provider strings are singletons, and any other string is preserved as SdkUnknown.
 */
package aws.sdk.kotlin.services.eks.model

public sealed class ConnectorConfigProvider(public val value: String) {
    override fun toString(): String = value

    public object EksAnywhere : ConnectorConfigProvider("EKS_ANYWHERE")
    public object Anthos : ConnectorConfigProvider("ANTHOS")
    public object Gke : ConnectorConfigProvider("GKE")
    public object Aks : ConnectorConfigProvider("AKS")
    public object Openshift : ConnectorConfigProvider("OPENSHIFT")
    public object Tanzu : ConnectorConfigProvider("TANZU")
    public object Rancher : ConnectorConfigProvider("RANCHER")
    public object Ec2 : ConnectorConfigProvider("EC2")
    public object Other : ConnectorConfigProvider("OTHER")
    public class SdkUnknown(value: String) : ConnectorConfigProvider(value)

    public companion object {
        /**
         * The listed values are distinct, so search order does not change the result: "OTHER"
         * gives Other, which main passes when registering a cluster.
         */
        public fun fromValue(str: String): ConnectorConfigProvider = listOf(EksAnywhere, Anthos, Gke, Aks, Openshift, Tanzu, Rancher, Ec2, Other).find { it.value == str } ?: SdkUnknown(str)
    }
}
