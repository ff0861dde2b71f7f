/*
 * A HostnameVerifier that hands each TLS hostname check to TlsClientSupport.verify. Dispatch
 * returns null when the seeded remainder is not 2273.
 */
package app.auth;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class TlsHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return (boolean) invoke(97311,
                hostname, session);
    }

    public Object invoke(int i, Object... os) {
        int i2 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (i2 != 2273) {
            return null;
        }

        String hostname = (String) os[0];
        SSLSession session = (SSLSession) os[1];
        return TlsClientSupport.verify(hostname, session);
    }
}
