/*
 * Known wire strings are held as singletons whose toString returns the string, and any other
 * string is kept as SdkUnknown.
 */
package aws.sdk.kotlin.services.eks.model

public sealed class AmiTypes(public val value: String) {
    override fun toString(): String = value

    public object Al2X8664 : AmiTypes("AL2_x86_64")
    public object Al2X8664Gpu : AmiTypes("AL2_x86_64_GPU")
    public object Al2Arm64 : AmiTypes("AL2_ARM_64")
    public object Custom : AmiTypes("CUSTOM")
    public object BottlerocketArm64 : AmiTypes("BOTTLEROCKET_ARM_64")
    public object BottlerocketX8664 : AmiTypes("BOTTLEROCKET_x86_64")
    public class SdkUnknown(value: String) : AmiTypes(value)

    public companion object {
        /**
         * The match is exact and case-sensitive: "AL2_ARM_64" gives Al2Arm64, but "al2_arm_64"
         * gives a new SdkUnknown.
         */
        public fun fromValue(str: String): AmiTypes = listOf(Al2X8664, Al2X8664Gpu, Al2Arm64, Custom, BottlerocketArm64, BottlerocketX8664).find { it.value == str } ?: SdkUnknown(str)
    }
}
