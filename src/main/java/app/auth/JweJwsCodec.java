/*
 * Manages device key pairs for signing and decryption with Nimbus JOSE. It looks up public and
 * private keys by purpose through `KeyConfigFactory` and `KeyPairManager`, builds public JWKs,
 * signs JSON-formatted payloads as JWS with RS256 or ES256, and decrypts JWE strings into typed
 * objects. Most operations go through one selector router, which reduces the selector modulo a
 * divisor from `KeyProviderC` to pick a branch; checked exceptions pass through it unchanged. The
 * RSA-or-EC choice follows the type of the stored public key, so the signer, decrypter and JWK all
 * match the key that is held.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEDecrypter;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.ECDHDecrypter;
import com.nimbusds.jose.crypto.ECDSASigner;
import com.nimbusds.jose.crypto.RSADecrypter;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.jwk.KeyUse;
import com.nimbusds.jose.jwk.RSAKey;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.text.ParseException;

import javax.inject.Inject;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

@SdkScoped
public class JweJwsCodec {
    private final KeyConfigFactory keyProvider;
    private final ConfigReader jsonMapper;
    private final KeyPairManager keyFactory;
    /**
     * Written to by the clearing branch and handed to the key store manager during initialization.
     */
    private final KeyStoreCrypto storage;
    private final KeyStoreManager synchronizer;
    private final TaskRunner taskRunner;

    /**
     * Log tag, set once by the static initializer and used by every log call in `decryptPayload`.
     */
    private static String verifyKey = "";

    static {
        verifyKey = StringDecoderG.decodeString("", (short) (KeyProviderD.value() ^ 0x2ecc));
    }

    @Inject
    JweJwsCodec(KeyConfigFactory provider, ConfigReader mapper, KeyPairManager service, KeyStoreCrypto handler,
            KeyStoreManager lock, TaskRunner runner) {
        keyProvider = provider;
        jsonMapper = mapper;
        keyFactory = service;
        storage = handler;
        synchronizer = lock;
        taskRunner = runner;
    }

    public void refresh() throws KeyProviderException {
        invokeInternal(150062);
    }

    public void clearSecrets() throws KeyProviderException {
        invokeInternal(110049);
    }

    public JWK toJwk(KeyPurpose usage) throws KeyProviderException {
        return (JWK) invokeInternal(185077, usage);
    }

    public Object dispatch(int id, Object... args) {
        return invokeInternal(id, args);
    }

    /**
     * The try wrapper lets checked exceptions such as `KeyProviderException` or `JOSEException`
     * escape without being declared. Unmatched remainders return null.
     */
    private Object invokeInternal(int id, Object... args) {
        try {
            switch (id % (KeyProviderC.value() ^ 0xed2504f1)) {
                case 2: {
                    String value = MethodNameDecoder.decodeString("", (short) (KeyProviderE.value() ^ 30163),
                            (short) (KeyProviderE.value() ^ 19264));
                    // The stored key store is deleted in the finally block, so it is removed even
                    // when the write throws.
                    try {
                        storage.write(value);
                    }
                    finally {
                        synchronizer.deleteStoredKeyStore();
                    }
                    return null;
                }
                case 3: {
                    KeyPurpose keyPurpose = (KeyPurpose) args[0];
                    // The key type decides the JWK form: an RSA key gives an RSA JWK, and any
                    // other key is cast to an EC key and built on the configured curve.
                    PublicKey publicKey = this.getPublicKey(keyPurpose);
                    JWK jwk;
                    if (publicKey instanceof RSAPublicKey) {
                        // `toPublicJWK` keeps only the public parameters. The key use is
                        // `SIGNATURE` or `ENCRYPTION`, taken from the purpose.
                        jwk = new RSAKey.Builder((RSAPublicKey) publicKey).keyUse(this.getKeyUse(keyPurpose)).build().toPublicJWK();
                    }
                    else {
                        jwk = new ECKey.Builder(keyProvider.curve(), (ECPublicKey) publicKey)
                                .keyUse(getKeyUse(keyPurpose)).build().toPublicJWK();
                    }

                    return jwk;
                }
                case 4:
                    return sign(args[0]);
                case 5:
                    // Gives the manager the storage and a `VerificationCheck` wrapping this codec.
                    synchronizer.initialize(this.storage, new VerificationCheck(this));
                    return null;
                case 9: {
                    PublicKey publicKey = this.getPublicKey(KeyPurpose.ENCRYPTION);
                    PrivateKey pk = this.getPrivateKey(KeyPurpose.ENCRYPTION);
                    // RSA keys get RSA decryption. Other keys get ECDH decryption on the
                    // configured curve, with null as the second constructor argument.
                    return publicKey instanceof RSAPublicKey ? new RSADecrypter(pk) : new ECDHDecrypter(pk, null, keyProvider.curve());
                }
                case 10:
                    // Any purpose other than `ENCRYPTION`, including null, maps to `SIGNATURE`.
                    return args[0] == KeyPurpose.ENCRYPTION ? KeyUse.ENCRYPTION : KeyUse.SIGNATURE;
                case 11: {
                    KeyPurpose keyPurpose = (KeyPurpose) args[0];
                    String keyName = keyProvider.keyName(keyPurpose);
                    // The key name depends on the purpose, while the usage value from `keyUsage()`
                    // is the same for both purposes.
                    return keyFactory.getPrivateKey(keyName, keyProvider.keyUsage());
                }
                case 12: {
                    KeyPurpose keyPurpose = (KeyPurpose) args[0];
                    String keyName = keyProvider.keyName(keyPurpose);
                    return keyFactory.getPublicKey(keyName, keyProvider.keyUsage());
                }
                case 13: {
                    boolean result = false;
                    // ORs the results over every purpose without stopping early. The result is
                    // true when at least one purpose has a key pair, and false when none does.
                    // This branch passes `keyConfig`, whereas the lookups above pass `keyUsage`.
                    for (KeyPurpose keyPurpose : KeyPurpose.values()) {
                        result = result | this.keyFactory.hasKeyPair(this.keyProvider.keyName(keyPurpose),
                                this.keyProvider.keyConfig(keyPurpose));
                    }
                    return result;
                }
            }

            return null;
        } catch (Throwable thrown) {
            // `rethrow` never returns normally; the throw keyword only completes the method's
            // control flow.
            throw rethrow(thrown);
        }
    }

    private PublicKey getPublicKey(KeyPurpose usage) throws KeyProviderException {
        return ((PublicKey) invokeInternal(115058, usage));
    }

    private PrivateKey getPrivateKey(KeyPurpose usage) throws KeyProviderException {
        return ((PrivateKey) invokeInternal(147570, usage));
    }

    private JWEDecrypter getDecrypter() throws JOSEException, KeyProviderException {
        return ((JWEDecrypter) invokeInternal(25019));
    }

    private KeyUse getKeyUse(KeyPurpose usage) {
        return ((KeyUse) invokeInternal(127561, usage));
    }

    public JWSObject sign(Object payload) throws KeyProviderException, JOSEException {
        JWSObject jwsObject;

        // Queues `ReflectiveRunner` on the task runner before signing; the same step comes before
        // decryption.
        taskRunner.submit(ReflectiveRunner.class);
        PublicKey publicKey = this.getPublicKey(KeyPurpose.SIGNATURE);
        PrivateKey pk = this.getPrivateKey(KeyPurpose.SIGNATURE);
        // The payload is formatted as JSON by `ConfigReader` and encoded as UTF-8 bytes, which
        // become the JWS payload.
        byte[] bytes = this.jsonMapper.format(payload).getBytes(StandardCharsets.UTF_8);
        // The algorithm follows the signature key: RSA signs with RS256, and any other key signs
        // with ES256 on the configured curve.
        if (publicKey instanceof RSAPublicKey) {
            jwsObject = new JWSObject(new JWSHeader(JWSAlgorithm.RS256), new Payload(bytes));
            RSASSASigner rsaSigner = new RSASSASigner(pk);
            jwsObject.sign(rsaSigner);
        }
        else {
            jwsObject = new JWSObject(new JWSHeader(JWSAlgorithm.ES256), new Payload(bytes));
            ECDSASigner ecSigner = new ECDSASigner(pk, keyProvider.curve());
            jwsObject.sign(ecSigner);
        }

        return jwsObject;
    }

    public <T> T decryptPayload(String payload, Class<T> type) throws KeyProviderException, EnrollmentException {
        taskRunner.submit(ReflectiveRunner.class);

        try {
            JWEDecrypter decrypter = this.getDecrypter();
            // Sets Bouncy Castle as the JCA provider on the decrypter before parsing and
            // decrypting.
            decrypter.getJCAContext().setProvider(new BouncyCastleProvider());
            // Parsing or decryption failures raise `ParseException` or `JOSEException`, which the
            // catch below handles.
            JWEObject jweObject = JWEObject.parse(payload);
            jweObject.decrypt(decrypter);

            String decryptedJson = jweObject.getPayload().toString();
            String tag = verifyKey;

            // decode the log message
            short s = (short) (DecryptKeySeed.value() ^ 0x5103);
            int[] chars = new int[23];
            CodePointIterator iterator = new CodePointIterator("");
            int i = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextChar();
                CharCodec charCodec = CharCodec.forCode(codePoint);
                // Each character is shifted back by s plus its index, so position 0 uses s and
                // position 3 uses s + 3.
                chars[i] = charCodec.decodeChar(charCodec.encodeChar(codePoint) - (s + i));
                i++;
            }
            // Logs the decrypted JSON at debug level before it is mapped.
            Logger.debug(tag, new String(chars, 0, i), decryptedJson);

            // An `IOException` from mapping the JSON to the requested type lands in the same catch
            // as parse and decryption errors.
            return this.jsonMapper.readOne(decryptedJson, type);
        }
        catch (ParseException | JOSEException | IOException e) {
            String tag = verifyKey;
            Logger.info(tag, LogTextDecoder.decodeString("", (short) (KeyProviderD.value() ^ 0x2d87)), type);

            Logger.logThrowable(tag, e);

            // All three failure kinds become one `EnrollmentException` with `DECRYPTION_FAILED`,
            // keeping the original exception as its cause.
            throw new EnrollmentException(ErrorCode.DECRYPTION_FAILED, e);
        }
    }

    /**
     * Static bridge to the private readiness check. It unboxes the router's result, so a null
     * result throws `NullPointerException`.
     */
    public static boolean checkReady(JweJwsCodec codec) {

        return (Boolean) invokeStatic(102547, codec);
    }

    /**
     * Only remainder 6 is handled, calling `isReady` on the codec in `args[0]`; other remainders
     * return null.
     */
    public static Object invokeStatic(int id, Object... args) {
        try {
            switch ((id % (KeyProviderC.value() ^ 0xed2504f1))) {
                case 6:
                    return ((JweJwsCodec) args[0]).isReady();
            }

            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast requires the branch this selector reaches to return a `Boolean`.
     */
    private boolean isReady() throws KeyProviderException {
        return ((Boolean) invokeInternal(17520));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape through callers that do not
        // declare it.
        throw (T) thrown;
    }
}
