/*
 * Carries the update record returned for a disassociation; update is null if it was never set.
 */
package aws.sdk.kotlin.services.eks.model

public class DisassociateIdentityProviderConfigResponse private constructor(builder: Builder) {
    public val update: Update? = builder.update

    public class Builder {
        public var update: Update? = null

        @PublishedApi
        internal fun build(): DisassociateIdentityProviderConfigResponse = DisassociateIdentityProviderConfigResponse(this)
    }
}
