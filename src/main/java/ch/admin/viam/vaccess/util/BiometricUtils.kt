/*
 * Detects once, at construction, which biometric kinds the device offers, then turns that set into
 * a slash-joined label or single-kind checks. Face needs API 29 or later plus the face system
 * feature, and fingerprint needs only the fingerprint feature. Iris needs API 29 or later plus
 * either the iris feature or a device code listed in the companion. Every method reads the one
 * resulting read-only set, so the answers stay fixed for the life of the singleton.
 */
package ch.admin.viam.vaccess.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import ch.admin.viam.vaccess.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BiometricUtils @Inject constructor(
    private val context: Context,
    androidApiUtils: AndroidApiUtils,
) {

    /**
     * List of **supported** authentication methods
     */
    internal val supportedAuthenticationMethods = run {
        // mutableSetOf keeps insertion order, and toSet keeps it too, so the label always lists
        // face, then fingerprint, then iris.
        val authenticationMethods = mutableSetOf<Type>()
        // Face
        if (androidApiUtils.isApi29OrLater() &&
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)
        ) {
            authenticationMethods.add(Type.FACE)
        }
        // Fingerprint
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            authenticationMethods.add(Type.FINGERPRINT)
        }
        // Iris
        // FEATURE_IRIS requires API 29+
        if (androidApiUtils.isApi29OrLater() &&
            (context.packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS) ||
                KNOWN_DEVICES_WITH_IRIS_SUPPORT.contains(Build.DEVICE))
        ) {
            authenticationMethods.add(Type.IRIS)
        }
        authenticationMethods.toSet()
    }

    fun supportedAuthenticationMethodsAsString(): String {
        val stringBuilder = StringBuilder()
        supportedAuthenticationMethods.forEach { type ->
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append('/')
            }
            when (type) {
                Type.FACE -> stringBuilder.append(context.getString(R.string.account_face_authentication_method))
                Type.FINGERPRINT -> stringBuilder.append(context.getString(R.string.account_fingerprint_authentication_method))
                Type.IRIS -> stringBuilder.append(context.getString(R.string.account_iris_authentication_method))
            }
        }
        // An empty set, for example a device with none of the three features, falls back to the
        // undefined-method label.
        if (stringBuilder.isEmpty()) {
            stringBuilder.append(context.getString(R.string.account_undefined_biometric_authentication_method))
        }
        return stringBuilder.toString()
    }

    fun onlyFaceSupported(): Boolean {
        // True only when the set holds exactly this one kind, so a device with both face and
        // fingerprint gets false from all three checks.
        return supportedAuthenticationMethods.size == 1 &&
                supportedAuthenticationMethods.any { it == Type.FACE }
    }

    fun onlyFingerprintSupported(): Boolean {
        return supportedAuthenticationMethods.size == 1 &&
                supportedAuthenticationMethods.any { it == Type.FINGERPRINT }
    }

    fun onlyIrisSupported(): Boolean {
        return supportedAuthenticationMethods.size == 1 &&
                supportedAuthenticationMethods.any { it == Type.IRIS }
    }

    enum class Type {
        FINGERPRINT,
        FACE,
        IRIS,
    }

    companion object {
        val KNOWN_DEVICES_WITH_IRIS_SUPPORT = listOf("starlte", "star2lte", "crownlte")
    }
}
