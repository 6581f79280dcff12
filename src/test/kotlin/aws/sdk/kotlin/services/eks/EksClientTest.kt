/*
 * Exercises the EKS client end to end against a test service that records each request and answers
 * with a reply set up beforehand. Each test sets a reply, makes one call, then checks the method,
 * raw path, query and body that were sent and the values read back. Together they cover path and
 * query encoding, omitted nulls, generated and given tokens, skipped nulls and unknown keys, and
 * the mapping of error codes to typed exceptions.
 */
package aws.sdk.kotlin.services.eks

import aws.sdk.kotlin.services.eks.model.*
import aws.sdk.kotlin.services.eks.standin.StandInService
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class EksClientTest {
    /**
     * A new service and client are made for each test, since JUnit creates a fresh instance per
     * test method by default.
     */
    private val service = StandInService()
    /**
     * The token provider always returns "generated-token", so a body that needs a generated token
     * can be compared as exact text.
     */
    private val eks = EksClient(service.endpoint, IdempotencyTokenProvider { "generated-token" })

    @AfterEach
    fun stop() = service.close()

    /**
     * Checks only the most recent request, comparing method, raw path, query and body as one list
     * so a failure shows all four at once; query is null when the request has none.
     */
    private fun assertSent(method: String, path: String, query: String?, body: String) {
        val request = service.requests.last()
        assertEquals(listOf(method, path, query, body), listOf(request.method, request.rawPath, request.query, request.body))
    }

    @Test
    fun `createNodegroup sends every field kind, a generated token, and reads the nodegroup`() = runBlocking {
        // The reply holds an unknown key with nested content, plus an issues array with a null
        // entry and a null resource id, all of which the client must skip.
        service.reply(200, """{"nodegroup":{"nodegroupName":"ng","status":"DEGRADED","extra":{"a":[1]},"health":{"issues":[null,{"code":"AccessDenied","message":"m","resourceIds":["i-1",null]}]}}}""")
        val nodegroup = eks.createNodegroup(CreateNodegroupRequest {
            clusterName = "demo"
            nodegroupName = "ng"
            amiType = AmiTypes.Al2X8664
            diskSize = 20
            instanceTypes = listOf("t3.small")
            labels = mapOf("tier" to "web")
            launchTemplate = LaunchTemplateSpecification { id = "lt-1"; version = "2" }
            remoteAccess = RemoteAccessConfig { ec2SshKey = "key"; sourceSecurityGroups = listOf("sg-1") }
            scalingConfig = NodegroupScalingConfig { minSize = 1; maxSize = 3; desiredSize = 2 }
            taints = listOf(Taint { effect = TaintEffect.NoSchedule; key = "k"; value = "v" })
            updateConfig = NodegroupUpdateConfig { maxUnavailable = 1 }
        }).nodegroup!!
        // The expected body lists keys in alphabetical order. clusterName is absent because it
        // went into the path. The launch template has no name key since name was unset.
        // clientRequestToken holds the provider's token because none was given.
        assertSent("POST", "/clusters/demo/node-groups", null, """{"amiType":"AL2_x86_64","clientRequestToken":"generated-token","diskSize":20,""" +
            """"instanceTypes":["t3.small"],"labels":{"tier":"web"},"launchTemplate":{"id":"lt-1","version":"2"},"nodegroupName":"ng",""" +
            """"remoteAccess":{"ec2SshKey":"key","sourceSecurityGroups":["sg-1"]},"scalingConfig":{"desiredSize":2,"maxSize":3,"minSize":1},""" +
            """"taints":[{"effect":"NO_SCHEDULE","key":"k","value":"v"}],"updateConfig":{"maxUnavailable":1}}""")
        assertEquals(NodegroupStatus.Degraded, nodegroup.status)
        // single() also asserts that the null issue was dropped, and resourceIds ["i-1", null]
        // must read back as ["i-1"].
        val issue = nodegroup.health!!.issues!!.single()
        assertEquals(listOf(NodegroupIssueCode.AccessDenied, "m", listOf("i-1")), listOf(issue.code, issue.message, issue.resourceIds))
    }

    @Test
    fun `describeIdentityProviderConfig keeps a reserved cluster name in one segment and reads the OIDC config`() = runBlocking {
        // requiredClaims contains a null value that must be dropped, and tags is an empty object
        // that must read as an empty map.
        service.reply(200, """{"identityProviderConfig":{"oidc":{"issuerUrl":"https://i","requiredClaims":{"a":"1","b":null},"status":"ACTIVE","tags":{}}}}""")
        val oidc = eks.describeIdentityProviderConfig(DescribeIdentityProviderConfigRequest {
            clusterName = "a b/c"
            identityProviderConfig = IdentityProviderConfig { name = "corp"; type = "oidc" }
        }).identityProviderConfig!!.oidc!!
        // The space and slash in "a b/c" are percent-encoded, so the name stays one path segment:
        // /clusters/a%20b%2Fc/...
        assertSent("POST", "/clusters/a%20b%2Fc/identity-provider-configs/describe", null, """{"identityProviderConfig":{"name":"corp","type":"oidc"}}""")
        // Whole-object equality also checks that every other property stayed unset.
        assertEquals(OidcIdentityProviderConfig { issuerUrl = "https://i"; requiredClaims = mapOf("a" to "1"); status = ConfigStatus.Active; tags = emptyMap() }, oidc)
    }

    @Test
    fun `disassociateIdentityProviderConfig sends a given token unchanged`() = runBlocking {
        service.reply(200, """{"update":{"id":"u-1","status":"Successful"}}""")
        val update = eks.disassociateIdentityProviderConfig(DisassociateIdentityProviderConfigRequest {
            clusterName = "demo"
            clientRequestToken = "given"
        }).update!!
        // A caller's token is sent as given, in place of the provider's.
        assertSent("POST", "/clusters/demo/identity-provider-configs/disassociate", null, """{"clientRequestToken":"given"}""")
        assertEquals(listOf("u-1", UpdateStatus.Successful), listOf(update.id, update.status))
    }

    @Test
    fun `listFargateProfiles encodes the query and drops null names`() = runBlocking {
        service.reply(200, """{"fargateProfileNames":["a",null,"b"],"nextToken":"t2"}""")
        val response = eks.listFargateProfiles(ListFargateProfilesRequest { clusterName = "demo"; maxResults = 5; nextToken = "t/1 +" })
        // In the query, the slash, space and plus of "t/1 +" are sent as %2F, %20 and %2B; a GET
        // body is the empty string.
        assertSent("GET", "/clusters/demo/fargate-profiles", "maxResults=5&nextToken=t%2F1%20%2B", "")
        // The null name in fargateProfileNames is dropped, leaving ["a", "b"].
        assertEquals(listOf(listOf("a", "b"), "t2"), listOf(response.fargateProfileNames, response.nextToken))
    }

    @Test
    fun `listIdentityProviderConfigs reads the configs`() = runBlocking {
        service.reply(200, """{"identityProviderConfigs":[{"name":"corp","type":"oidc"}],"nextToken":"t2"}""")
        val response = eks.listIdentityProviderConfigs(ListIdentityProviderConfigsRequest { clusterName = "demo"; nextToken = "t1" })
        // maxResults was left unset, so only nextToken appears in the query.
        assertSent("GET", "/clusters/demo/identity-provider-configs", "nextToken=t1", "")
        val config = response.identityProviderConfigs!!.single()
        assertEquals(listOf("corp", "oidc", "t2"), listOf(config.name, config.type, response.nextToken))
    }

    @Test
    fun `listUpdates sends every query parameter and skips unknown keys`() = runBlocking {
        service.reply(200, """{"unknown":[{"x":null}],"updateIds":["u-1"]}""")
        val response = eks.listUpdates(ListUpdatesRequest { name = "demo"; addonName = "cni"; maxResults = 2; nextToken = "t"; nodegroupName = "ng" })
        // The query lists every set parameter in alphabetical order by name, and name fills the
        // path.
        assertSent("GET", "/clusters/demo/updates", "addonName=cni&maxResults=2&nextToken=t&nodegroupName=ng", "")
        assertEquals(listOf("u-1"), response.updateIds)
        assertNull(response.nextToken)
    }

    @Test
    fun `registerCluster sends the connector config with a generated token and reads the cluster`() = runBlocking {
        // The types array includes "new" alongside "api"; the assertions below read both back by
        // their value text.
        service.reply(200, """{"cluster":{"name":"edge","status":"PENDING","logging":{"clusterLogging":[{"enabled":true,"types":["api","new"]}]}}}""")
        val cluster = eks.registerCluster(RegisterClusterRequest {
            name = "edge"
            connectorConfig = ConnectorConfigRequest { provider = ConnectorConfigProvider.EksAnywhere; roleArn = "r" }
            tags = mapOf("team" to "x")
        }).cluster!!
        assertSent("POST", "/cluster-registrations", null,
            """{"clientRequestToken":"generated-token","connectorConfig":{"provider":"EKS_ANYWHERE","roleArn":"r"},"name":"edge","tags":{"team":"x"}}""")
        val setup = cluster.logging!!.clusterLogging!!.single()
        // Each log type's value text is compared, so "new" must read back unchanged while "api"
        // maps to LogType.Api.
        assertEquals(listOf(ClusterStatus.Pending, true, "api", "new"), listOf(cluster.status, setup.enabled) + setup.types!!.map { it.value })
        assertEquals(LogType.Api, setup.types!!.first())
    }

    @Test
    fun `untagResource sends one tagKeys per key and accepts an empty body`() = runBlocking {
        // The reply has a 200 status and no body text; the call must still complete.
        service.reply(200)
        eks.untagResource(UntagResourceRequest { resourceArn = "arn:x/y"; tagKeys = listOf("a", "b c") })
        // The ARN's colon and slash are encoded in the path, and each tag key is sent as a
        // separate tagKeys parameter.
        assertSent("DELETE", "/tags/arn%3Ax%2Fy", "tagKeys=a&tagKeys=b%20c", "")
    }

    @Test
    fun `an empty success body builds an empty response`() = runBlocking {
        service.reply(200)
        // With an empty success body, the response's cluster stays null.
        assertNull(eks.registerCluster(RegisterClusterRequest { name = "edge" }).cluster)
    }

    @Test
    fun `each operation maps its error codes to typed exceptions with metadata`() = runBlocking {
        // Maps each call, made with an empty request, to the error codes that the operation is
        // expected to turn into typed exceptions.
        val calls: Map<suspend () -> Any, List<String>> = mapOf(
            suspend { eks.createNodegroup(CreateNodegroupRequest {}) } to listOf("ResourceInUse", "InvalidRequest", "InvalidParameter", "Client", "Server", "ServiceUnavailable"),
            suspend { eks.describeIdentityProviderConfig(DescribeIdentityProviderConfigRequest {}) } to listOf("ServiceUnavailable", "Client", "Server", "InvalidParameter", "ResourceNotFound"),
            suspend { eks.disassociateIdentityProviderConfig(DisassociateIdentityProviderConfigRequest {}) } to listOf("Client", "ResourceInUse", "InvalidRequest", "Server", "InvalidParameter", "ResourceNotFound"),
            suspend { eks.listFargateProfiles(ListFargateProfilesRequest {}) } to listOf("Client", "Server", "InvalidParameter", "ResourceNotFound"),
            suspend { eks.listIdentityProviderConfigs(ListIdentityProviderConfigsRequest {}) } to listOf("InvalidParameter", "Client", "Server", "ResourceNotFound", "ServiceUnavailable"),
            suspend { eks.listUpdates(ListUpdatesRequest {}) } to listOf("Client", "Server", "InvalidParameter", "ResourceNotFound"),
            suspend { eks.registerCluster(RegisterClusterRequest {}) } to listOf("ResourceInUse", "InvalidParameter", "Client", "Server", "ServiceUnavailable"),
            suspend { eks.untagResource(UntagResourceRequest {}) } to listOf("BadRequest", "NotFound"),
        )
        for ((call, codes) in calls) {
            // "Throttling" is added to every list as a code that no operation maps, so it must
            // fall back to the base EksException.
            for (code in codes + "Throttling") {
                // The error code comes from the X-Amzn-Errortype header, and the test expects only
                // the text before its colon to become errorCode.
                service.reply(400, """{"message":"no $code","clusterName":"demo"}""", mapOf("X-Amzn-Errortype" to "${code}Exception:http://x", "X-Amzn-RequestId" to "req-1"))
                // assertThrows takes a non-suspending block, so the suspending call runs inside
                // runBlocking.
                val e = assertThrows<EksException> { runBlocking { call() } }
                val expected = if (code == "Throttling") "EksException" else "${code}Exception"
                // message and errorMessage both carry the body's message, requestId comes from the
                // X-Amzn-RequestId header, and the response status is kept.
                assertEquals(listOf(expected, "no $code", "${code}Exception", "no $code", "req-1", 400),
                    listOf(e::class.simpleName, e.message, e.errorCode, e.errorMessage, e.requestId, e.response?.status?.value))
            }
        }
        // Here the code comes from the body's __type, and errorCode keeps only the part after the
        // "#"; the body's clusterName and fargateProfileName fill the matching exception
        // properties.
        service.reply(400, """{"__type":"aws#InvalidParameterException","message":"bad","clusterName":"demo","fargateProfileName":"fp"}""")
        val e = assertThrows<InvalidParameterException> { eks.listFargateProfiles(ListFargateProfilesRequest {}) }
        assertEquals(listOf("demo", "fp", "InvalidParameterException"), listOf(e.clusterName, e.fargateProfileName, e.errorCode))
    }

    @Test
    fun `an unparseable error body becomes an EksException with its cause`() = runBlocking {
        // An HTML body on a 502 cannot be parsed as an error document, so the client raises
        // EksException with a fixed message, keeps the parse failure as its cause and still
        // exposes the 502 status.
        service.reply(502, "<html>bad gateway</html>")
        val e = assertThrows<EksException> { eks.listUpdates(ListUpdatesRequest { name = "demo" }) }
        assertEquals("Failed to parse response as 'restJson1' error", e.message)
        assertNotNull(e.cause)
        assertEquals(502, e.response?.status?.value)
    }
}
