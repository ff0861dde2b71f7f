/*
 * Joins a base URI and a path so that exactly one slash separates them, dropping the path's
 * leading slash or inserting one as needed.
 */
package ch.admin.viam.vaccess.util

import java.net.URI

class UriBuilder {
    companion object {
        fun buildUrl(baseUrl: URI, path: String): URI {
            val baseUrlString = baseUrl.toString()
            return when {
                // Both sides carry a slash, so the path's first character is cut: "base/" and "/a"
                // give "base/a".
                baseUrlString.endsWith('/') && path.startsWith('/') -> {
                    val removedSlashPath = path.substring(1)
                    URI("$baseUrlString$removedSlashPath")
                }

                baseUrlString.endsWith('/') || path.startsWith('/') -> {
                    URI("$baseUrlString$path")
                }

                else -> {
                    URI("$baseUrlString/$path")
                }
            }
        }
    }
}
