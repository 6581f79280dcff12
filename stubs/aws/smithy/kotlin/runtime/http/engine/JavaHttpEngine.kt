// Stand-in for the runtime library: sends a built request to a base URL over java.net.http.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest.BodyPublishers
import java.net.http.HttpResponse.BodyHandlers
import java.net.http.HttpRequest as JavaRequest

class JavaHttpEngine {
    private val client = HttpClient.newHttpClient()

    fun send(endpoint: String, request: HttpRequestBuilder): HttpResponse {
        val query = request.url.query.entries.joinToString("&") { (name, value) -> "${name.encodeLabel()}=${value.encodeLabel()}" }
        val uri = URI.create(endpoint.trimEnd('/') + request.url.path + if (query.isEmpty()) "" else "?$query")
        val body = request.body.bytes?.let { BodyPublishers.ofByteArray(it) } ?: BodyPublishers.noBody()
        val builder = JavaRequest.newBuilder(uri).method(request.method.name, body)
        request.headers.forEach { (name, value) -> builder.header(name, value) }
        val reply = client.send(builder.build(), BodyHandlers.ofByteArray())
        // Keeps only the first value of each header, unlike the library, which keeps every value.
        val headers = Headers().apply { reply.headers().map().forEach { (name, values) -> put(name, values.first()) } }
        return HttpResponse(HttpStatusCode(reply.statusCode()), headers, ByteArrayContent(reply.body()))
    }
}
