/*
 * One page of profile names, with nextToken for the following request; main's reply prints
 * [default] next.
 */
package aws.sdk.kotlin.services.eks.model

public class ListFargateProfilesResponse private constructor(builder: Builder) {
    public val fargateProfileNames: List<String>? = builder.fargateProfileNames
    public val nextToken: String? = builder.nextToken

    public class Builder {
        public var fargateProfileNames: List<String>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListFargateProfilesResponse = ListFargateProfilesResponse(this)
    }
}
