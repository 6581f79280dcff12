/*
 * Six known cluster status strings map to singletons, and unlisted strings are kept as SdkUnknown.
 */
package aws.sdk.kotlin.services.eks.model

public sealed class ClusterStatus(public val value: String) {
    override fun toString(): String = value

    public object Creating : ClusterStatus("CREATING")
    public object Active : ClusterStatus("ACTIVE")
    public object Deleting : ClusterStatus("DELETING")
    public object Failed : ClusterStatus("FAILED")
    public object Updating : ClusterStatus("UPDATING")
    public object Pending : ClusterStatus("PENDING")
    public class SdkUnknown(value: String) : ClusterStatus(value)

    public companion object {
        /**
         * "PENDING" gives Pending; an unlisted string such as "DELETED" gives a new SdkUnknown
         * that is not == to another one with the same text.
         */
        public fun fromValue(str: String): ClusterStatus = listOf(Creating, Active, Deleting, Failed, Updating, Pending).find { it.value == str } ?: SdkUnknown(str)
    }
}
