// Stand-in for the runtime library: the per-call context and its idempotency token provider.
package aws.smithy.kotlin.runtime.client

import java.util.UUID

fun interface IdempotencyTokenProvider {
    fun generateToken(): String

    companion object {
        val Default: IdempotencyTokenProvider = IdempotencyTokenProvider { UUID.randomUUID().toString() }
    }
}

class ExecutionContext {
    internal var tokenProvider: IdempotencyTokenProvider = IdempotencyTokenProvider.Default
}

var ExecutionContext.idempotencyTokenProvider: IdempotencyTokenProvider
    get() = tokenProvider
    set(value) { tokenProvider = value }
