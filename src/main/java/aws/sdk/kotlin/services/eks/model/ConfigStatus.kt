/*
 * Three known config status strings are singletons, and anything else becomes SdkUnknown.
 */
package aws.sdk.kotlin.services.eks.model

public sealed class ConfigStatus(public val value: String) {
    override fun toString(): String = value

    public object Creating : ConfigStatus("CREATING")
    public object Deleting : ConfigStatus("DELETING")
    public object Active : ConfigStatus("ACTIVE")
    public class SdkUnknown(value: String) : ConfigStatus(value)

    public companion object {
        /**
         * A new wire value needs both an object and an entry in this list; otherwise it parses as
         * SdkUnknown.
         */
        public fun fromValue(str: String): ConfigStatus = listOf(Creating, Deleting, Active).find { it.value == str } ?: SdkUnknown(str)
    }
}
