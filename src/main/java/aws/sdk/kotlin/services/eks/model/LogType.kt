package aws.sdk.kotlin.services.eks.model

/**
 * Five known log type strings are singletons, and others become SdkUnknown.
 */
public sealed class LogType(public val value: String) {
    override fun toString(): String = value

    public object Api : LogType("api")
    public object Audit : LogType("audit")
    public object Authenticator : LogType("authenticator")
    public object ControllerManager : LogType("controllerManager")
    public object Scheduler : LogType("scheduler")
    public class SdkUnknown(value: String) : LogType(value)

    public companion object {
        /**
         * The match is exact, so "controllerManager" gives ControllerManager but
         * "controllermanager" gives SdkUnknown.
         */
        public fun fromValue(str: String): LogType = listOf(Api, Audit, Authenticator, ControllerManager, Scheduler).find { it.value == str } ?: SdkUnknown(str)
    }
}
