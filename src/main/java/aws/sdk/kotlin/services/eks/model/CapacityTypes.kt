/*
 * The two known capacity wire values are singletons, and SdkUnknown keeps any other string intact.
 */
package aws.sdk.kotlin.services.eks.model

public sealed class CapacityTypes(public val value: String) {
    override fun toString(): String = value

    public object OnDemand : CapacityTypes("ON_DEMAND")
    public object Spot : CapacityTypes("SPOT")
    public class SdkUnknown(value: String) : CapacityTypes(value)

    public companion object {
        /**
         * "SPOT" gives Spot, while "spot" gives SdkUnknown("spot") because the match is exact.
         */
        public fun fromValue(str: String): CapacityTypes = listOf(OnDemand, Spot).find { it.value == str } ?: SdkUnknown(str)
    }
}
