// Stand-in for the runtime library: percent-encoding of URL parts.
package aws.smithy.kotlin.runtime.http.util

/** Percent-encodes every UTF-8 byte but the unreserved characters A-Z a-z 0-9 - . _ ~ */
fun String.encodeLabel(): String = buildString {
    for (byte in this@encodeLabel.toByteArray()) {
        val c = byte.toInt().toChar()
        if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in "-._~") append(c) else append("%%%02X".format(byte))
    }
}
