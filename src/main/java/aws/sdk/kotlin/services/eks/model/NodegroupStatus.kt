/*
 * Seven known node group states are singletons, and any other string becomes SdkUnknown.
 */
package aws.sdk.kotlin.services.eks.model

public sealed class NodegroupStatus(public val value: String) {
    override fun toString(): String = value

    public object Creating : NodegroupStatus("CREATING")
    public object Active : NodegroupStatus("ACTIVE")
    public object Updating : NodegroupStatus("UPDATING")
    public object Deleting : NodegroupStatus("DELETING")
    public object CreateFailed : NodegroupStatus("CREATE_FAILED")
    public object DeleteFailed : NodegroupStatus("DELETE_FAILED")
    public object Degraded : NodegroupStatus("DEGRADED")
    public class SdkUnknown(value: String) : NodegroupStatus(value)

    public companion object {
        /**
         * "CREATE_FAILED" gives CreateFailed; "CREATE-FAILED" differs by one character and gives a
         * new SdkUnknown.
         */
        public fun fromValue(str: String): NodegroupStatus = listOf(Creating, Active, Updating, Deleting, CreateFailed, DeleteFailed, Degraded).find { it.value == str } ?: SdkUnknown(str)
    }
}
