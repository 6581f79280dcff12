/*
 * Closed set of taint effects, plus a fallback SdkUnknown that keeps any unrecognized string as
 * its value.
 */
package aws.sdk.kotlin.services.eks.model

public sealed class TaintEffect(public val value: String) {
    override fun toString(): String = value

    public object NoSchedule : TaintEffect("NO_SCHEDULE")
    public object NoExecute : TaintEffect("NO_EXECUTE")
    public object PreferNoSchedule : TaintEffect("PREFER_NO_SCHEDULE")
    public class SdkUnknown(value: String) : TaintEffect(value)

    public companion object {
        /**
         * Matching is exact and case-sensitive: "NO_EXECUTE" gives NoExecute, while "no_execute"
         * becomes SdkUnknown("no_execute").
         */
        public fun fromValue(str: String): TaintEffect = listOf(NoSchedule, NoExecute, PreferNoSchedule).find { it.value == str } ?: SdkUnknown(str)
    }
}
