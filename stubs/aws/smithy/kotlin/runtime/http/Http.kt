// Stand-in for the runtime library: HTTP methods, headers, bodies, status codes and URL parts.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

/**
 * Only three methods here; the library's HttpMethod also has PUT, PATCH, HEAD and others.
 */
enum class HttpMethod { GET, POST, DELETE }

open class HttpBody(val bytes: ByteArray? = null) {
    object Empty : HttpBody()
}

/** An empty body reads as null. */
fun HttpBody.readAll(): ByteArray? = bytes?.takeIf { it.isNotEmpty() }

/**
 * One value per name; the library's Headers keeps several.
 */
class Headers : TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER) {
    fun setMissing(name: String, value: String) {
        putIfAbsent(name, value)
    }
}

data class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

class QueryParameters {
    val entries = mutableListOf<Pair<String, String>>()

    fun append(name: String, value: String) {
        entries += name to value
    }
}

class UrlBuilder {
    var path: String = ""
    val query = QueryParameters()
}

fun UrlBuilder.parameters(block: QueryParameters.() -> Unit) {
    query.apply(block)
}
