/*
 * Turns an AuthOperation and a non-empty label string into an EncryptedPayloadBase, using the
 * injected CryptoHelper to digest parts of it. createRecord goes through invoke, whose single case
 * either builds the request or logs and throws when the label is empty. A static label decoded
 * when the class loads serves as the log tag. Any Throwable from the case, including
 * AuthClientException2, leaves unchanged through rethrow.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class NetworkModule {
    private final CryptoHelper provider;
    private static String label = "";

    static {
        // Decoded once when the class is loaded.
        label = "";
        short seed = (short) (ConfigValues.randomInt() ^ 0x7d15);
        int[] codePoints = new int[22];
        CodePointIterator it = new CodePointIterator("");
        int i = 0;
        while (it.hasNext()) {
            int codePoint = it.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            // Each code point is shifted down by twice the seed plus its index before decoding, so
            // both the key and the order matter.
            codePoints[i] = codec.decodeChar(codec.encodeChar(codePoint) - (seed + seed + i));
            i++;
        }
        label = new String(codePoints, 0, i);
    }

    @Inject
    public NetworkModule(CryptoHelper provider) {
        this.provider = provider;
    }

    public EncryptedPayloadBase createRecord(AuthOperation payload, String label) throws AuthClientException2 {
        return (EncryptedPayloadBase) invoke(202582, payload, label);
    }

    private Object invoke(int i, Object... objects) {
        try {
            switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                case 1: {
                    AuthOperation p = (AuthOperation) objects[0];
                    String l = (String) objects[1];
                    // An empty label is rejected up front. The next step provider's name, tag and
                    // alias and the label itself go into the builder: tag and label are digested,
                    // while name and alias stay as plain UTF-8 bytes.
                    if (!l.isEmpty()) {
                        int sc = (Integer) p.getStatusCode().get();
                        BaseAuthProvider authProvider = (BaseAuthProvider) p.getNextStep().get();
                        byte[] ms = authProvider.getName().getBytes(StandardCharsets.UTF_8);
                        byte[] is = provider.digestSha(authProvider.getTag().getBytes(StandardCharsets.UTF_8));
                        byte[] encname = authProvider.getAlias().getBytes(StandardCharsets.UTF_8);
                        AuthenticatorId enc = authProvider.getConfig();
                        byte[] value = provider.digestSha(l.getBytes(StandardCharsets.UTF_8));
                        return EncryptedPayloadBase.newRequestBuilder()
                                .withSize(sc)
                                .decodeSignature(ms)
                                .parseEncoded(is)
                                .parseSealed(encname)
                                .wrapKey(enc)
                                .parseRaw(value)
                                .getEncoder();
                    } else {
                        // Here label names the static field, not the argument, which is read as l.
                        String m = label;
                        Object[] objm = new Object[0];
                        String s = LookupStrings.decodeWithOffsets("", (short) (KeyProviderB.getIntValue() ^ 0x4541), (short) (KeyProviderB.getIntValue() ^ 0x242a));
                        Logger.info(m, s, objm);
                        // The same decoded message is both logged and carried by the exception.
                        throw new AuthClientException2(ErrorCode.GENERIC, s);
                    }
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object dispatch(int i, Object... objects) {
        return invoke(i, objects);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
