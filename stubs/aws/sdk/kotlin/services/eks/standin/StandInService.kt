// Stand-in for the cluster service: an HTTP server on 127.0.0.1 that answers each request with the
// next reply its caller queued and keeps every request it got. It has no replies of its own.
package aws.sdk.kotlin.services.eks.standin

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue

class StandInService : AutoCloseable {
    class Reply(val status: Int, val body: String, val headers: Map<String, String>)
    class Received(val method: String, val rawPath: String, val query: String?, val body: String)

    private val replies = ConcurrentLinkedQueue<Reply>()
    val requests = ConcurrentLinkedQueue<Received>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val endpoint: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI
            requests += Received(exchange.requestMethod, uri.rawPath, uri.rawQuery, exchange.requestBody.readBytes().decodeToString())
            val reply = replies.remove()
            reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            val bytes = reply.body.encodeToByteArray()
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun reply(status: Int, body: String = "", headers: Map<String, String> = emptyMap()) {
        replies += Reply(status, body, headers)
    }

    override fun close() = server.stop(0)
}
