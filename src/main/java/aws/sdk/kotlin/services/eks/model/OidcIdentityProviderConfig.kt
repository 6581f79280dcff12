package aws.sdk.kotlin.services.eks.model

/**
 * An object representing the configuration for an OpenID Connect (OIDC) identity provider.
 */
public class OidcIdentityProviderConfig private constructor(builder: Builder) {
    /**
     * This is also known as `audience`. The ID of the client application that makes authentication requests to the OIDC identity provider.
     */
    public val clientId: kotlin.String? = builder.clientId

    /**
     * The cluster that the configuration is associated to.
     */
    public val clusterName: kotlin.String? = builder.clusterName

    /**
     * The JSON Web Token (JWT) claim that the provider uses to return your groups.
     */
    public val groupsClaim: kotlin.String? = builder.groupsClaim

    /**
     * The prefix that is prepended to group claims to prevent clashes with existing names (such as `system:` groups). For example, the value `oidc:` creates group names like `oidc:engineering` and `oidc:infra`.
     */
    public val groupsPrefix: kotlin.String? = builder.groupsPrefix

    /**
     * The ARN of the configuration.
     */
    public val identityProviderConfigArn: kotlin.String? = builder.identityProviderConfigArn

    /**
     * The name of the configuration.
     */
    public val identityProviderConfigName: kotlin.String? = builder.identityProviderConfigName

    /**
     * The URL of the OIDC identity provider that allows the API server to discover public signing keys for verifying tokens.
     */
    public val issuerUrl: kotlin.String? = builder.issuerUrl

    /**
     * The key value pairs that describe required claims in the identity token. If set, each claim is verified to be present in the token with a matching value.
     */
    public val requiredClaims: kotlin.collections.Map<kotlin.String, kotlin.String>? = builder.requiredClaims

    /**
     * The status of the OIDC identity provider.
     */
    public val status: ConfigStatus? = builder.status

    /**
     * The metadata applied to the configuration to assist with categorization and organization. Each tag consists of a key and an optional value.
     */
    public val tags: kotlin.collections.Map<kotlin.String, kotlin.String>? = builder.tags

    /**
     * The JSON Web Token (JWT) claim to use as the username. The default is `sub`, which is expected to be a unique identifier of the end user. You can choose other claims, such as `email`, but the set of claims that qualify is limited.
     */
    public val usernameClaim: kotlin.String? = builder.usernameClaim

    /**
     * The prefix that is prepended to username claims to prevent clashes with existing names. If you do not provide this field, and `username` is a value other than `email`, the prefix defaults to `issuerurl#`. You can use the value `-` to disable all prefixing.
     */
    public val usernamePrefix: kotlin.String? = builder.usernamePrefix

    /**
     * Enables the OidcIdentityProviderConfig { clientId = "..." } construction style. Properties
     * the block does not set stay null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.eks.model.OidcIdentityProviderConfig = Builder().apply(block).build()
    }

    /**
     * Prints every field, including the full contents of requiredClaims and tags. Null fields
     * appear as "null".
     */
    override fun toString(): kotlin.String = buildString {
        append("OidcIdentityProviderConfig(")
        append("clientId=$clientId,")
        append("clusterName=$clusterName,")
        append("groupsClaim=$groupsClaim,")
        append("groupsPrefix=$groupsPrefix,")
        append("identityProviderConfigArn=$identityProviderConfigArn,")
        append("identityProviderConfigName=$identityProviderConfigName,")
        append("issuerUrl=$issuerUrl,")
        append("requiredClaims=$requiredClaims,")
        append("status=$status,")
        append("tags=$tags,")
        append("usernameClaim=$usernameClaim,")
        append("usernamePrefix=$usernamePrefix)")
    }

    /**
     * Must stay consistent with equals(): it hashes the same twelve fields, with a null field
     * counting as 0. Changing the field order changes the hash values but not correctness.
     */
    override fun hashCode(): kotlin.Int {
        var result = clientId?.hashCode() ?: 0
        result = 31 * result + (clusterName?.hashCode() ?: 0)
        result = 31 * result + (groupsClaim?.hashCode() ?: 0)
        result = 31 * result + (groupsPrefix?.hashCode() ?: 0)
        result = 31 * result + (identityProviderConfigArn?.hashCode() ?: 0)
        result = 31 * result + (identityProviderConfigName?.hashCode() ?: 0)
        result = 31 * result + (issuerUrl?.hashCode() ?: 0)
        result = 31 * result + (requiredClaims?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (usernameClaim?.hashCode() ?: 0)
        result = 31 * result + (usernamePrefix?.hashCode() ?: 0)
        return result
    }

    /**
     * Value equality over all twelve fields. The two maps compare by content, so maps of different
     * types with the same entries are equal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing exact runtime classes keeps equality symmetric. Because the class is final,
        // this behaves like an is-check.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.eks.model.OidcIdentityProviderConfig

        if (clientId != other.clientId) return false
        if (clusterName != other.clusterName) return false
        if (groupsClaim != other.groupsClaim) return false
        if (groupsPrefix != other.groupsPrefix) return false
        if (identityProviderConfigArn != other.identityProviderConfigArn) return false
        if (identityProviderConfigName != other.identityProviderConfigName) return false
        if (issuerUrl != other.issuerUrl) return false
        if (requiredClaims != other.requiredClaims) return false
        if (status != other.status) return false
        if (tags != other.tags) return false
        if (usernameClaim != other.usernameClaim) return false
        if (usernamePrefix != other.usernamePrefix) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.eks.model.OidcIdentityProviderConfig = Builder(this).apply(block).build()

    public class Builder {
        /**
         * This is also known as `audience`. The ID of the client application that makes authentication requests to the OIDC identity provider.
         */
        public var clientId: kotlin.String? = null

        /**
         * The cluster that the configuration is associated to.
         */
        public var clusterName: kotlin.String? = null

        /**
         * The JSON Web Token (JWT) claim that the provider uses to return your groups.
         */
        public var groupsClaim: kotlin.String? = null

        /**
         * The prefix that is prepended to group claims to prevent clashes with existing names (such as `system:` groups). For example, the value `oidc:` creates group names like `oidc:engineering` and `oidc:infra`.
         */
        public var groupsPrefix: kotlin.String? = null

        /**
         * The ARN of the configuration.
         */
        public var identityProviderConfigArn: kotlin.String? = null

        /**
         * The name of the configuration.
         */
        public var identityProviderConfigName: kotlin.String? = null

        /**
         * The URL of the OIDC identity provider that allows the API server to discover public signing keys for verifying tokens.
         */
        public var issuerUrl: kotlin.String? = null

        /**
         * The key value pairs that describe required claims in the identity token. If set, each claim is verified to be present in the token with a matching value.
         */
        public var requiredClaims: kotlin.collections.Map<kotlin.String, kotlin.String>? = null

        /**
         * The status of the OIDC identity provider.
         */
        public var status: ConfigStatus? = null

        /**
         * The metadata applied to the configuration to assist with categorization and organization. Each tag consists of a key and an optional value.
         */
        public var tags: kotlin.collections.Map<kotlin.String, kotlin.String>? = null

        /**
         * The JSON Web Token (JWT) claim to use as the username. The default is `sub`, which is expected to be a unique identifier of the end user. You can choose other claims, such as `email`, but the set of claims that qualify is limited.
         */
        public var usernameClaim: kotlin.String? = null

        /**
         * The prefix that is prepended to username claims to prevent clashes with existing names. If you do not provide this field, and `username` is a value other than `email`, the prefix defaults to `issuerurl#`. You can use the value `-` to disable all prefixing.
         */
        public var usernamePrefix: kotlin.String? = null

        // Every property starts as null, so an empty builder produces an instance with all fields
        // null.
        public constructor()

        // @PublishedApi lets the public inline copy() reach this internal constructor from other
        // modules while hiding it from direct use.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.eks.model.OidcIdentityProviderConfig) : this() {
            // Plain field-by-field assignment: the builder ends up holding the same Map instances
            // as the source, not copies. A new property must also be added here, or copy() will
            // silently reset it to null.
            this.clientId = x.clientId
            this.clusterName = x.clusterName
            this.groupsClaim = x.groupsClaim
            this.groupsPrefix = x.groupsPrefix
            this.identityProviderConfigArn = x.identityProviderConfigArn
            this.identityProviderConfigName = x.identityProviderConfigName
            this.issuerUrl = x.issuerUrl
            this.requiredClaims = x.requiredClaims
            this.status = x.status
            this.tags = x.tags
            this.usernameClaim = x.usernameClaim
            this.usernamePrefix = x.usernamePrefix
        }

        // Internal with @PublishedApi for the same reason as the copy constructor. It runs no
        // validation, so every field may be null in the result.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.eks.model.OidcIdentityProviderConfig = aws.sdk.kotlin.services.eks.model.OidcIdentityProviderConfig(this)
    }
}
