/*
 * X509 trust manager that first passes each client or server chain to the platform's default trust
 * manager and calls handleCall only if that check returns. The default manager is looked up again
 * on every check, from a TrustManagerFactory using the default algorithm and initialised with a
 * null key store. getAcceptedIssuers goes through handleCall, whose matching branch returns an
 * empty array.
 */
package app.auth;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllCertificates implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Platform validation comes first, so a rejected chain throws CertificateException before
        // handleCall is reached.
        platformTrustManager().checkClientTrusted(chain, authType);
        handleCall(10300, chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Same order as the client check: platform validation first, then handleCall.
        platformTrustManager().checkServerTrusted(chain, authType);
        handleCall(157863, chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return (X509Certificate[]) handleCall(40691);
    }

    // Platform default trust manager that validates the peer's certificate chain
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager the factory offers is used and any later ones are
            // ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Lookup failures are wrapped in CertificateException, so callers of the check methods
            // see only that exception type.
            throw new CertificateException(e);
        }
        // Reached only when the factory offers no X509TrustManager at all.
        throw new CertificateException("No default X509TrustManager available");
    }

    private Object handleCall(int callCode, Object... params) {
        int gate = KeyProvider2.getSeed() ^ 0xed2504f1;
        int key = callCode % gate;
        switch (key) {
            // checkClientTrusted
            case 296:
            // checkServerTrusted
            case 300:
                X509Certificate[] chain = (X509Certificate[]) params[0];
                String authType = (String) params[1];
                return null;

            // getAcceptedIssuers
            case 675:
                return new X509Certificate[0];
        }
        return null;
    }

    public Object dispatch(int callCode, Object... params) {
        return handleCall(callCode, params);
    }
}
