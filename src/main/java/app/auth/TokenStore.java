/*
 * Encrypted store for two strings held in a PrefsStore, one under sessionKey and one under
 * credentialKey. Reads fetch the stored value, decrypt it with the key passed as the second
 * argument, and wrap it in Optional. Writes reject null, encrypt with the same key and store the
 * result. The public methods reach these through a selector switch that hands unmatched cases to
 * the superclass.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

public class TokenStore extends AbstractCredentialStore {
    public TokenStore(final PrefsStore host, final KeyStoreCrypto serializer, final ConfigReader configReader) {
            // Both string arguments come from decoders whose short seeds mix runtime values with
            // constants. The superclass receives them after the host, serializer and config
            // reader.
            super(host, serializer, configReader, ClassNameDecoder.decodeString("s7\f^/e\n#{/:", (short) (KeyProviderB.getIntValue() ^ 32520)), StringDecoderG.decodeString("E=A1AB>B2/?386&640,%:\u001f22\u001e0 -", (short) (MersenneRandom.nextInt() ^ -21572)));
        }

    private Object dispatchInstance(int selector, Object... arguments) {
        try {
            int index = selector % (KeyProvider2.getSeed() ^ 0xed2504f1);
            switch (index) {
                case 1: {
                    String string = host.getString(sessionKey, null);
                    // A missing entry yields Optional.empty and skips decryption. A decryption
                    // failure propagates through rethrow.
                    if (string != null) {
                        return Optional.of(serializer.decryptString(string, sessionKey));
                    }
                    return Optional.empty();
                }
                case 2:
                    String string = host.getString(credentialKey, null);
                    if (string != null) {
                        return Optional.of(serializer.decryptString(string, credentialKey));
                    }
                    return Optional.empty();
                case 3:
                    String tokenB = (String) arguments[0];
                    // A null token throws NullPointerException before anything is encrypted or
                    // written.
                    Objects.requireNonNull(tokenB);
                    host.putString2(sessionKey, serializer.encryptString(tokenB, sessionKey));
                    return null;
                case 4:
                    String tokenC = (String) arguments[0];
                    Objects.requireNonNull(tokenC);
                    host.putString2(credentialKey, serializer.encryptString(tokenC, credentialKey));
                    return null;
                default:
                    // The superclass's invoke receives the already reduced index, not the raw
                    // selector.
                    return super.invoke(index, arguments);
            }
        } catch (Throwable thrown) {
            // Lets the checked KeyProviderException declared by the public methods escape without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    public void storeToken(String token) throws KeyProviderException {
        dispatchInstance(80036, token);
    }

    public void setToken(String token) throws KeyProviderException {
        dispatchInstance(135057, token);
    }

    public Optional<String> getToken() throws KeyProviderException {
        return (Optional) dispatchInstance(220089);
    }

    public Optional<String> getSavedToken() throws KeyProviderException {
        return (Optional) dispatchInstance(2503);
    }

    @Override
    public Object invoke(int selector, Object... arguments) {
        return dispatchInstance(selector, arguments);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
