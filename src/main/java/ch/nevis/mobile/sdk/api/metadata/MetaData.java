package ch.nevis.mobile.sdk.api.metadata;

import android.content.pm.PackageInfo;

import app.auth.AppSignature;

/**
 * Provides information on the mobile authentication SDK and the application integrating with the
 * SDK.
 */
public interface MetaData {

    /**
     * Provides the mobile authentication SDK version.
     *
     * @return the mobile authentication SDK version
     */
    static Version mobileAuthenticationVersion() {
        // Returns whatever version the shared AppSignature instance reports, so the value does not
        // depend on the calling app.
        return AppSignature.getInstance().getVersion();
    }

    /**
     * Returns the SHA-256 fingerprint of the signing certificate of the specified app.
     *
     * @param packageInfo the target app's {@code PackageInfo}
     * @return a string representing the SHA-256 fingerprint of the signing certificate of the
     * specified app
     */
    static String signingCertificateSha256(PackageInfo packageInfo) {
        // The fingerprint is taken from the PackageInfo passed in, so any installed app can be
        // inspected, not only the caller.
        return AppSignature.getInstance().fingerprint(packageInfo);
    }
}
