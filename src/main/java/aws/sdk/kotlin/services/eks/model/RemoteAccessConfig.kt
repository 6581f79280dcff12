/*
 * Settings value pairing an ec2SshKey string with a list of sourceSecurityGroups, built through
 * the invoke block with unset parts left null.
 */
package aws.sdk.kotlin.services.eks.model

public class RemoteAccessConfig private constructor(builder: Builder) {
    public val ec2SshKey: String? = builder.ec2SshKey
    public val sourceSecurityGroups: List<String>? = builder.sourceSecurityGroups

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RemoteAccessConfig = Builder().apply(block).build()
    }

    public class Builder {
        public var ec2SshKey: String? = null
        /**
         * Null means unset, while an empty list is kept as an empty list.
         */
        public var sourceSecurityGroups: List<String>? = null

        @PublishedApi
        internal fun build(): RemoteAccessConfig = RemoteAccessConfig(this)
    }
}
