/*
 * Supplies random salts, password-based key derivation, key verification and hashing for the auth
 * code. Every public instance method passes a fixed code into dispatchCrypto. The dispatcher picks
 * a case from that code modulo a seed-derived divisor, so which case a wrapper reaches depends on
 * that seed. Derivation and hashing look up algorithms under providerName, which the constructor
 * fixes. Some cases first submit a class to the TaskRunner, and the derived-key cases call back
 * into the public wrappers, so one call can pass through the dispatcher several times.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.inject.Inject;

import okio.ByteString;

@SdkScoped
public class CryptoHelper {

    /**
     * Receives a class token before the digest and key-factory work in their cases.
     */
    private final TaskRunner provider;
    private final DigestProvider digestFactory;
    /**
     * Supplies the count argument used when a fresh key is derived without caller input.
     */
    private final TimeoutProvider config;
    private final String providerName;

    @Inject
    public CryptoHelper(TaskRunner provider, DigestProvider digestFactory, TimeoutProvider timeoutProvider) {
        this.provider = provider;
        this.digestFactory = digestFactory;
        config = timeoutProvider;
        // Decoded once here; every MessageDigest and SecretKeyFactory lookup in this class uses
        // this name, so those lookups fail if no provider is registered under it.
        providerName = StringDecryptor.decodeWithShift("", (short) (SeedGenerator.getSeedInt() ^ 0xffff9eb3));
    }

    /**
     * Returns null unless the code reaches case 9 of the shared modulus; otherwise returns a new
     * 16-byte array filled by SecureRandom, so each call yields independent bytes.
     */
    public static Object newRandomBytes(int code, Object... args) {
        if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 9) return null;

        SecureRandom secureRandom = new SecureRandom();
        byte[] key = new byte[16];

        secureRandom.nextBytes( key );
        return key;
    }

    private Object dispatchCrypto(int code, Object... args) {
        try {
            Object result;
            // Codes whose residue matches no case reach default and yield null, which the typed
            // wrappers then cast.
            switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 7: {
                    // Encodes a fresh 16-byte salt as base64 text.
                    byte[] saltBytes = generateSalt();
                    result = ByteString.of( saltBytes ).base64();
                    break;
                }
                case 6: {
                    result = generateSalt();
                    break;
                }
                case 5: {
                    // Both the secret and the salt are fresh random bytes here, so each call
                    // derives a new random key using the configured count.
                    byte[] salt = generateSalt();
                    byte[] commonSAlt = generateSalt();
                    int timeout = config.getTimeoutMillis();
                    result = deriveKey(salt, commonSAlt, timeout);
                    break;
                }
                case 4: {
                    byte[] data = (byte[]) args[0];

                    // The digest work starts only after submit returns.
                    provider.submit( StaticMethodInvoker4.class );

                    try {
                        DigestProvider provider = digestFactory;

                        short shortValue = (short) (StateMixer.getSeedHash() ^ 0x4f0f);
                        int i = 0;
                        // The algorithm name may hold at most seven code points; a longer one
                        // would overflow this array.
                        int[] characters = new int[7];
                        CharCursor cnt = new CharCursor("");

                        while (cnt.hasNext())
                        {
                            int chr = cnt.nextChar();
                            CharCodec aut = CharCodec.forCode(chr);
                            int encoded = aut.encodeChar(chr);
                            int keyIndex = i % KeyTable.keys.length;
                            // Offsets each code point by a KeyTable entry, cycled by index and
                            // XORed with twice shortValue plus the index, before mapping it back
                            // through its codec.
                            encoded += KeyTable.keys[keyIndex] ^ (shortValue + shortValue + i);
                            int decoded = aut.decodeChar(encoded);
                            characters[i] = decoded;

                            i++;
                        }

                        String shaLabel = new String(characters, 0, i);

                        MessageDigest instance = provider.getDigestWithProvider(shaLabel, providerName);
                        instance.update( data );
                        return instance.digest();
                    } catch ( NoSuchAlgorithmException | NoSuchProviderException e ) {
                        throw new IllegalStateException( e );
                    }
                }
                case 3: {
                    byte[] pin = (byte[]) args[0];
                    byte[] salt = (byte[]) args[1];
                    int time = (int) args[2];

                    Charset charset = StandardCharsets.UTF_8;

                    // Reads the PIN bytes as UTF-8 so derivePbkdf2Key sees the same characters the
                    // caller encoded.
                    String chars = new String( pin, charset );

                    result = derivePbkdf2Key(chars, salt, time);
                    break;
                }
                case 2: {
                    String plainText = (String) args[0];
                    byte[] salt = (byte[]) args[1];
                    int iterations = (int) args[2];

                    provider.submit( Bootstrapper.class );

                    int bitLength = 128;
                    char[] chars = plainText.toCharArray();
                    // The spec asks for a 128-bit key, so getEncoded yields 16 bytes; the
                    // iteration count comes straight from the caller.
                    PBEKeySpec keySpec = new PBEKeySpec( chars, salt, iterations, bitLength );

                    String pkdfAlgorithm = StringDecryptor.decodeWithOffsets("", (short) (StateMixer.getSeedHash() ^ 0x6e03), (short) (StateMixer.getSeedHash() ^ 0x6af8));

                    try {
                        SecretKeyFactory factory = SecretKeyFactory.getInstance(pkdfAlgorithm, providerName);
                        SecretKey secretKey = factory.generateSecret( keySpec );

                        result = secretKey.getEncoded();
                    } catch ( NoSuchAlgorithmException | InvalidKeySpecException | NoSuchProviderException e ) {
                        // Wraps checked lookup and key-spec failures so that callers only handle
                        // WrappedException.
                        throw new WrappedException( e );
                    }
                    break;
                }
                case 1: {
                    byte[] password = (byte[]) args[0];
                    byte[] token = (byte[]) args[1];
                    byte[] salt = (byte[]) args[2];

                    int time = (int) args[3];

                    // An empty password never matches, and the result stays false without deriving
                    // anything.
                    result = false;

                    if ( password.length != 0 )
                    {
                        // Re-derives a key from the candidate password with the stored salt and
                        // count, then compares it with the stored token; a different salt or count
                        // gives false.
                        byte[] derivedKey = deriveKey(password, salt, time);
                        result = ByteUtils.bytesEqual( token, derivedKey );
                    }
                    break;
                }
                default:
                    return null;
            }

            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Yields null instead of bytes if the code does not reach case 9.
     */
    private static byte[] generateSalt() {
        return (byte[]) newRandomBytes(232602);
    }

    public byte[] generateDerivedKey() throws WrappedException {
        return (byte[]) dispatchCrypto(202586);
    }

    public boolean verifyDerivedKey(byte[] pin, byte[] k1, byte[] s, int t) throws WrappedException {
        boolean a = (boolean) dispatchCrypto(165067, pin, k1, s, t);

        return a;
    }

    public Object dispatch(int code, Object... args) {
        return dispatchCrypto(code, args);
    }

    public byte[] getSaltBytes() {
        return (byte[]) dispatchCrypto(167573);
    }

    public byte[] derivePbkdf2Key(String pin, byte[] salt, int timeout) throws WrappedException {
        byte[] a = (byte[]) dispatchCrypto(192579, pin, salt, timeout);

        return a;
    }

    public byte[] deriveKey(byte[] pin, byte[] salt, int timeout) throws WrappedException {
        byte[] a = (byte[]) dispatchCrypto(235097, pin, salt, timeout);

        return a;
    }

    public String getSaltString() {
        String a = (String) dispatchCrypto(70035);

        return a;
    }

    public byte[] digestSha(byte[] data) {
        byte[] a = (byte[]) dispatchCrypto(242601, data);

        return a;
    }

    // lets checked exceptions pass through the untyped dispatcher
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns its input unchanged and ignores the key.
     */
    public static String decodeString(String value, short key) {
        return value;
    }
}
