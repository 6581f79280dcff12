/*
 * Turns each typed request into an HTTP exchange and turns the reply back into a typed response.
 * Every public operation pairs its own serializer and deserializer and hands them to one private
 * execute step. That step builds a per-call context carrying the token provider, serializes, sends
 * through the client's single engine to the fixed endpoint, and deserializes. The engine and the
 * token provider are the only state kept between calls.
 */
package aws.sdk.kotlin.services.eks

import aws.sdk.kotlin.services.eks.model.*
import aws.sdk.kotlin.services.eks.transform.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.engine.JavaHttpEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize

/**
 * Runs the service's operations against [endpoint], the service's base URL. Each call throws the
 * operation's typed [EksException] on an error reply.
 */
public class EksClient(
    public val endpoint: String,
    private val idempotencyTokenProvider: IdempotencyTokenProvider = IdempotencyTokenProvider.Default,
) {
    /**
     * The engine is created once with the client and shared by every operation call.
     */
    private val engine = JavaHttpEngine()

    /**
     * Errors from serializing, sending or deserializing are not caught here, so they reach the
     * operation's caller unchanged.
     */
    private suspend fun <I, O> execute(input: I, serializer: HttpSerialize<I>, deserializer: HttpDeserialize<O>): O {
        val context = ExecutionContext()
        // The serializer and the deserializer get the same context object, so the provider is set
        // before either of them runs.
        context.idempotencyTokenProvider = idempotencyTokenProvider
        return deserializer.deserialize(context, engine.send(endpoint, serializer.serialize(context, input)))
    }

    /**
     * Each operation builds a new serializer and deserializer on every call and differs from the
     * others only in which pair it passes.
     */
    public suspend fun createNodegroup(input: CreateNodegroupRequest): CreateNodegroupResponse =
        execute(input, CreateNodegroupOperationSerializer(), CreateNodegroupOperationDeserializer())

    public suspend fun describeIdentityProviderConfig(input: DescribeIdentityProviderConfigRequest): DescribeIdentityProviderConfigResponse =
        execute(input, DescribeIdentityProviderConfigOperationSerializer(), DescribeIdentityProviderConfigOperationDeserializer())

    public suspend fun disassociateIdentityProviderConfig(input: DisassociateIdentityProviderConfigRequest): DisassociateIdentityProviderConfigResponse =
        execute(input, DisassociateIdentityProviderConfigOperationSerializer(), DisassociateIdentityProviderConfigOperationDeserializer())

    public suspend fun listFargateProfiles(input: ListFargateProfilesRequest): ListFargateProfilesResponse =
        execute(input, ListFargateProfilesOperationSerializer(), ListFargateProfilesOperationDeserializer())

    public suspend fun listIdentityProviderConfigs(input: ListIdentityProviderConfigsRequest): ListIdentityProviderConfigsResponse =
        execute(input, ListIdentityProviderConfigsOperationSerializer(), ListIdentityProviderConfigsOperationDeserializer())

    public suspend fun listUpdates(input: ListUpdatesRequest): ListUpdatesResponse =
        execute(input, ListUpdatesOperationSerializer(), ListUpdatesOperationDeserializer())

    public suspend fun registerCluster(input: RegisterClusterRequest): RegisterClusterResponse =
        execute(input, RegisterClusterOperationSerializer(), RegisterClusterOperationDeserializer())

    public suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse =
        execute(input, UntagResourceOperationSerializer(), UntagResourceOperationDeserializer())
}
