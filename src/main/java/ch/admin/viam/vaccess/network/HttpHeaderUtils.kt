/*
 * Turns the comma-separated header setting into SDK RequestHeaders and attaches them to an
 * HttpOperation, adding a correlation id when diagnostics are enabled. If no header results, the
 * operation is returned unchanged.
 */
package ch.admin.viam.vaccess.network

import ch.admin.viam.vaccess.base.Settings
import ch.nevis.mobile.sdk.api.operation.HttpOperation
import ch.nevis.mobile.sdk.api.operation.RequestHeaders
import javax.inject.Inject

class HttpHeaderUtils @Inject constructor(private val settings: Settings) {

    fun <T : HttpOperation<T>> addRequestHeadersIfNeeded(
        operation: T,
        correlationId: String? = null
    ): T {
        var headers = createHeadersFromSettings()
        if (correlationId != null) {
            // merge puts the settings headers first and does not remove a repeated name.
            headers = headers.merge(createHeadersWithCorrelationId(correlationId))
        }
        return if (headers.namesAndValues().isNotEmpty()) operation.requestHeaders(headers) else operation
    }

    fun createHeadersWithCorrelationId(correlationId: String): RequestHeaders {
        // With diagnostics off, an empty header set is returned, so the correlation id is not
        // sent.
        return if (settings.sendDiagnostics) {
            RequestHeaders.create(HEADER_CORRELATION_ID, correlationId)
        } else {
            RequestHeaders.create()
        }
    }

    fun createHeadersFromSettings(): RequestHeaders {
        val headerPairs = ArrayList<String?>()

        // Each comma-separated entry is split at its first '=' and both sides are trimmed. Entries
        // without '=' or with an empty side are dropped. For example, "X-A = 1=2, bad, X-B="
        // yields only X-A with the value 1=2.
        settings.getRequestHeaders()
            .split(',').map { header ->
                header.indexOf('=').let { index ->
                    if (index != -1) {
                        val name = header.substring(0, index).trim()
                        val value = header.substring(index + 1).trim()
                        if (name.isNotEmpty() && value.isNotEmpty()) {
                            headerPairs.add(name)
                            headerPairs.add(value)
                        }
                    }
                }
            }
        return RequestHeaders.create(*headerPairs.toTypedArray())
    }

    companion object {
        const val HEADER_CORRELATION_ID = "Access-App-Correlation-Id"
    }
}
