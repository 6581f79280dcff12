/*
 * Status values of an update, with SdkUnknown preserving any string outside the four known ones.
 */
package aws.sdk.kotlin.services.eks.model

public sealed class UpdateStatus(public val value: String) {
    override fun toString(): String = value

    public object InProgress : UpdateStatus("InProgress")
    public object Failed : UpdateStatus("Failed")
    public object Cancelled : UpdateStatus("Cancelled")
    public object Successful : UpdateStatus("Successful")
    public class SdkUnknown(value: String) : UpdateStatus(value)

    public companion object {
        /**
         * Lookup is exact: "Failed" maps to Failed, but "FAILED" becomes SdkUnknown("FAILED") with
         * that string kept.
         */
        public fun fromValue(str: String): UpdateStatus = listOf(InProgress, Failed, Cancelled, Successful).find { it.value == str } ?: SdkUnknown(str)
    }
}
