/*
 * Parses an out-of-band payload's optional data string into OutOfBandPayloadData with Gson. It
 * returns null when no data is present or the JSON is malformed.
 */
package ch.admin.viam.vaccess.util

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

fun extractOutOfBandPayloadData(
    outOfBandPayload: OutOfBandPayload,
    gson: Gson
): OutOfBandPayloadData? {
    if (outOfBandPayload.data().isPresent) {
        return try {
            gson.fromJson(outOfBandPayload.data().get(), OutOfBandPayloadData::class.java)
        } catch (e: JsonSyntaxException) {
            // payload.data is not in expected format, ignore it
            null
        }
    }
    return null
}
