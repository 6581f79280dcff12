/*
 * Runs eight client operations in a fixed order and then one failing call. Before each call it
 * sets the status, JSON body and optional headers on the service object, then prints fields of the
 * typed response. Each reply body is shaped for the call that follows it, so a reply and its call
 * must stay together. The last step sets a 404 with an error-type header and catches
 * ResourceNotFoundException.
 */
import aws.sdk.kotlin.services.eks.EksClient
import aws.sdk.kotlin.services.eks.model.*
import aws.sdk.kotlin.services.eks.standin.StandInService
import kotlinx.coroutines.runBlocking

/**
 * runBlocking lets main call the suspending client methods and blocks the thread until all of them
 * finish; the explicit Unit return type hides the block's last value.
 */
fun main(): Unit = runBlocking {
    // use closes the service when the block ends, even if an exception escapes the try below or
    // any earlier call.
    StandInService().use { service ->
        val eks = EksClient(service.endpoint)
        service.reply(200, """{"nodegroup":{"nodegroupName":"workers","status":"CREATING","health":{"issues":[]}}}""")
        val nodegroup = eks.createNodegroup(CreateNodegroupRequest {
            clusterName = "demo"
            nodegroupName = "workers"
            scalingConfig = NodegroupScalingConfig { minSize = 1; maxSize = 3; desiredSize = 2 }
        }).nodegroup
        // The safe calls print "null" when the response has no nodegroup; status prints its wire
        // string, such as CREATING, through toString.
        println("createNodegroup: ${nodegroup?.nodegroupName} ${nodegroup?.status}")

        service.reply(200, """{"identityProviderConfig":{"oidc":{"identityProviderConfigName":"corp","issuerUrl":"https://issuer.example","status":"ACTIVE"}}}""")
        val oidc = eks.describeIdentityProviderConfig(DescribeIdentityProviderConfigRequest {
            clusterName = "demo"
            identityProviderConfig = IdentityProviderConfig { name = "corp"; type = "oidc" }
        }).identityProviderConfig?.oidc
        println("describeIdentityProviderConfig: $oidc")

        service.reply(200, """{"update":{"id":"u-1","status":"InProgress"}}""")
        val update = eks.disassociateIdentityProviderConfig(DisassociateIdentityProviderConfigRequest {
            clusterName = "demo"
            identityProviderConfig = IdentityProviderConfig { name = "corp"; type = "oidc" }
        }).update
        println("disassociateIdentityProviderConfig: ${update?.id} ${update?.status}")

        service.reply(200, """{"fargateProfileNames":["default"],"nextToken":"next"}""")
        val profiles = eks.listFargateProfiles(ListFargateProfilesRequest { clusterName = "demo"; maxResults = 10 })
        println("listFargateProfiles: ${profiles.fargateProfileNames} ${profiles.nextToken}")

        service.reply(200, """{"identityProviderConfigs":[{"name":"corp","type":"oidc"}]}""")
        val configs = eks.listIdentityProviderConfigs(ListIdentityProviderConfigsRequest { clusterName = "demo" })
        // Each config becomes "type/name", so this reply prints [oidc/corp]; a missing list prints
        // null.
        println("listIdentityProviderConfigs: ${configs.identityProviderConfigs?.map { "${it.type}/${it.name}" }}")

        service.reply(200, """{"updateIds":["u-1","u-2"]}""")
        println("listUpdates: ${eks.listUpdates(ListUpdatesRequest { name = "demo" }).updateIds}")

        service.reply(200, """{"cluster":{"name":"edge","status":"PENDING","arn":"arn:demo:edge"}}""")
        val cluster = eks.registerCluster(RegisterClusterRequest {
            name = "edge"
            connectorConfig = ConnectorConfigRequest { provider = ConnectorConfigProvider.Other; roleArn = "arn:demo:role" }
        }).cluster
        println("registerCluster: ${cluster?.name} ${cluster?.status} ${cluster?.arn}")

        // No body is given because the untag response is never read.
        service.reply(200)
        eks.untagResource(UntagResourceRequest { resourceArn = "arn:demo:edge"; tagKeys = listOf("team") })
        println("untagResource: done")

        // The error-type header names the same exception class that the catch below expects.
        service.reply(404, """{"message":"No cluster found for name: gone."}""", mapOf("X-Amzn-Errortype" to "ResourceNotFoundException"))
        // Only ResourceNotFoundException is caught; any other exception leaves main and ends the
        // program.
        try {
            eks.listUpdates(ListUpdatesRequest { name = "gone" })
        } catch (e: ResourceNotFoundException) {
            println("caught ${e::class.simpleName}: ${e.message}")
        }
    }
}
