/*
 * Supplies MessageDigest instances by algorithm name, optionally from a named provider, as an
 * injectable object scoped to the SDK. Both public methods pass a fixed code and their arguments
 * to handle, whose remainder modulo a seed-derived value selects which MessageDigest.getInstance
 * overload runs.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.inject.Inject;

@SdkScoped
public class DigestProvider {

    @Inject
    public DigestProvider() {
    }

    public MessageDigest getDigest(String algorithm) throws NoSuchAlgorithmException {
        return (MessageDigest) handle(202582, algorithm);
    }

    private Object handle(int i, Object... objArr) {
        try {
            switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 1:
                    return MessageDigest.getInstance((String) objArr[0]);
                case 2:
                    return MessageDigest.getInstance((String) objArr[0], (String) objArr[1]);
                default:
                    // Unmatched remainders return null instead of a digest.
                    return null;
            }
        } catch (Throwable thrown) {
            // Any Throwable from getInstance is rethrown unchanged, so NoSuchAlgorithmException
            // and NoSuchProviderException reach callers as declared.
            throw rethrow(thrown);
        }
    }

    public Object invoke(int i, Object... objArr) {
        return handle(i, objArr);
    }

    public MessageDigest getDigestWithProvider(String algorithm, String provider) throws NoSuchAlgorithmException, NoSuchProviderException {
        return (MessageDigest) handle(132555, algorithm, provider);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
