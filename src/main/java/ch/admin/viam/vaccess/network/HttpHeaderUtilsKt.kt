/*
 * Gives operations a receiver-style shortcut for attaching configured headers, and joins two
 * RequestHeaders by concatenating their flat name-value lists with the receiver's pairs first.
 */
@file:JvmName("HttpHeaderUtilsKt")

package ch.admin.viam.vaccess.network

import ch.nevis.mobile.sdk.api.operation.HttpOperation
import ch.nevis.mobile.sdk.api.operation.RequestHeaders

fun <T : HttpOperation<T>> T.addRequestHeadersIfNeeded(
    httpHeaderUtils: HttpHeaderUtils,
    correlationId: String? = null
): T {
    return httpHeaderUtils.addRequestHeadersIfNeeded(this, correlationId)
}

fun RequestHeaders.merge(otherRequestHeaders: RequestHeaders): RequestHeaders =
    this.namesAndValues().plus(otherRequestHeaders.namesAndValues()).let { mergeList ->
        RequestHeaders.create(*mergeList.toTypedArray())
    }
