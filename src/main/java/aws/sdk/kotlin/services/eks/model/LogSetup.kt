/*
 * Whether logging is enabled for the listed log types; both fields are null when unset.
 */
package aws.sdk.kotlin.services.eks.model

public class LogSetup private constructor(builder: Builder) {
    public val enabled: Boolean? = builder.enabled
    public val types: List<LogType>? = builder.types

    public class Builder {
        public var enabled: Boolean? = null
        public var types: List<LogType>? = null

        @PublishedApi
        internal fun build(): LogSetup = LogSetup(this)
    }
}
