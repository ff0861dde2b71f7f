/*
 * Derives identifiers from the SHA-256 digest of the app's first signing certificate. facetId
 * prefixes it in unpadded single-line Base64, and certificateFingerprint comes from splitHex. Each
 * is computed on first read and then kept in its backing field.
 */
package ch.admin.viam.vaccess.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import okio.ByteString
import okio.ByteString.Companion.toByteString

@Singleton
class MetaDataProvider @Inject constructor(
    @ApplicationContext val context: Context
) {
    private var _facetId: String? = null
    val facetId: String
        get() {
            return _facetId ?: (ANDROID_FACET_PREFIX + Base64.encodeToString(
                certificateMessageDigest.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP
            )).also {
                _facetId = it
            }
        }


    private var _certificateFingerprint: String? = null
    val certificateFingerprint: String
        get() {
            return _certificateFingerprint ?: certificateMessageDigest.splitHex().also {
                _certificateFingerprint = it
            }
        }

    /**
     * Recomputed on every access by querying the package manager. The !! and [0] make it throw if
     * no signature is returned.
     */
    private val certificateMessageDigest: ByteString
        get() = @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_SIGNATURES
        ).signatures!![0].toByteArray().toByteString()
            .sha256()

    companion object {
        private const val ANDROID_FACET_PREFIX = "android:apk-key-hash:"
    }

}
