/*
 * Calls serializers, deserializers and model classes directly, with no client and no HTTP
 * exchange. Write tests build a model with its builder block, run a serializer into a fresh
 * JsonSerializer and compare the exact JSON text. Read tests pass JSON bytes to a
 * JsonDeserializer, or wrap them in an HttpResponse for an exception deserializer. The last test
 * checks copy, equality, hashing and toString on one model.
 */
package aws.sdk.kotlin.services.eks

import aws.sdk.kotlin.services.eks.model.OidcIdentityProviderConfig
import aws.sdk.kotlin.services.eks.model.OidcIdentityProviderConfigRequest
import aws.sdk.kotlin.services.eks.model.Provider
import aws.sdk.kotlin.services.eks.transform.UnsupportedAvailabilityZoneExceptionDeserializer
import aws.sdk.kotlin.services.eks.transform.deserializeProviderDocument
import aws.sdk.kotlin.services.eks.transform.serializeOidcIdentityProviderConfigRequestDocument
import aws.sdk.kotlin.services.eks.transform.serializeProviderDocument
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class StandAloneCallsTest {
    /**
     * A new JsonSerializer for each call means each document starts from empty output. toByteArray
     * flushes the generator before the bytes are read, so no pending text is lost.
     */
    private fun json(write: (JsonSerializer) -> Unit) = JsonSerializer().also(write).toByteArray().decodeToString()

    @Test
    fun `provider documents write and read keyArn`() {
        assertEquals("""{"keyArn":"k"}""", json { serializeProviderDocument(it, Provider { keyArn = "k" }) })
        // A Provider with no keyArn must give an empty object, which shows that an unset field is
        // left out rather than written as null.
        assertEquals("{}", json { serializeProviderDocument(it, Provider {}) })
        // The unknown key x comes first and holds an array, so the reader must skip that whole
        // value before it reaches keyArn.
        assertEquals("k", deserializeProviderDocument(JsonDeserializer("""{"x":[1],"keyArn":"k"}""".encodeToByteArray())).keyArn)
    }

    @Test
    fun `OIDC config request document writes set fields and the claims map`() {
        val request = OidcIdentityProviderConfigRequest { identityProviderConfigName = "corp"; clientId = "c"; requiredClaims = mapOf("a" to "1") }
        // The match is on exact text, so the serializer's field order is part of what is tested,
        // although JSON itself ignores key order.
        assertEquals("""{"identityProviderConfigName":"corp","clientId":"c","requiredClaims":{"a":"1"}}""",
            json { serializeOidcIdentityProviderConfigRequestDocument(it, request) })
    }

    @Test
    fun `unsupported availability zone exception reads its fields`() = runBlocking {
        // validZones holds a null element, and the assertion below expects it dropped, giving
        // ["z1","z2"]. nodegroupName is absent, so it must read as null.
        val body = """{"message":"m","clusterName":"demo","validZones":["z1",null,"z2"]}""".encodeToByteArray()
        val e = UnsupportedAvailabilityZoneExceptionDeserializer().deserialize(ExecutionContext(), HttpResponse(HttpStatusCode(400), Headers(), ByteArrayContent(body)))
        assertEquals(listOf("m", "demo", null, listOf("z1", "z2")), listOf(e.message, e.clusterName, e.nodegroupName, e.validZones))
    }

    @Test
    fun `OIDC config copies, compares and prints by value`() {
        val config = OidcIdentityProviderConfig { clientId = "c"; tags = mapOf("a" to "1") }
        val copy = config.copy { usernamePrefix = "-" }
        // Setting usernamePrefix back to null on the copy must give a value equal to config with
        // the same hash. The copy that still has "-" must differ.
        assertEquals(config, copy.copy { usernamePrefix = null })
        assertEquals(config.hashCode(), copy.copy { usernamePrefix = null }.hashCode())
        assertNotEquals(config, copy)
        assertTrue(copy.toString().startsWith("OidcIdentityProviderConfig(clientId=c,"))
        // toString lists fields in a fixed order: clientId first, then tags, usernameClaim and
        // usernamePrefix last, with unset fields printed as null.
        assertTrue(copy.toString().endsWith("tags={a=1},usernameClaim=null,usernamePrefix=-)"))
    }
}
