/*
 * Creates, stores, looks up, uses and deletes asymmetric key pairs in the key store that a
 * KeyStoreType selects. The public instance methods pass an integer code to one private
 * dispatcher, which picks an operation from that code reduced modulo a value computed at run time;
 * a static dispatcher does the same for the two static helpers. Generation builds a
 * KeyPairGenerator plus either a plain JCA parameter spec (software store) or an Android
 * KeyGenParameterSpec, runs the generator, and for stores that need it saves the private key with
 * a self-signed BouncyCastle certificate. Generation runs under a class-wide lock and is skipped
 * when the alias already exists. Listed failures are logged under TAG and wrapped in
 * OperationException3 with a per-operation ErrorCode; any other throwable propagates as is.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.bc.BcECContentSignerBuilder;
import org.bouncycastle.operator.bc.BcRSAContentSignerBuilder;

/**
 * Manages the key pairs kept in the key stores of the SDK.
 */
@SdkScoped
public class KeyPairManager {
    /**
     * Log tag shared by every log call in this class. It is filled in by the static initializer,
     * so it is set before any instance exists.
     */
    private static String TAG;
    /**
     * Label string built once in the static initializer from a key-derived decode.
     */
    private static final String LABEL;

    static {
        // TAG is first set to an empty string so it holds a value even if the decode below
        // produces nothing.
        TAG = "";
        // Decode key for TAG, derived at class load from KeyTable2's key, so the result depends on
        // that value.
        short cipherKey = (short) (KeyTable2.getKey() ^ 0x4948);
        String encoded = "";

        // Fixed-capacity output buffer; only the first index slots end up in the string.
        int[] chars = new int[27];
        CharCursor iterator = new CharCursor(encoded);
        int index = 0;

        while(iterator.hasNext()) {

            int c = iterator.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            // Each code point is shifted by three times the key plus its position, so the same
            // input character decodes differently at different positions.
            int c1 = ((cipherKey + cipherKey + cipherKey + index) + codec.encodeChar(c));
            // The codec chosen for the input character also maps the shifted value back to an
            // output code point.
            chars[index++] = codec.decodeChar(c1);

        }

        // Only the filled prefix of the buffer becomes the tag, so unused capacity never appears
        // in it.
        TAG = new String(chars, 0, index);
        LABEL = XorStrings.decode("", (short) (KeyTable2.getKey() ^ 0xe76));
    }

    /**
     * A single static monitor shared by all instances, so generation is serialized process-wide
     * and not just per manager.
     */
    private static final Object LOCK = new Object();

    /**
     * Gives the KeyStore instance for a KeyStoreType; every key store operation below goes through
     * it.
     */
    private final KeyStoreHolder keyStoreProvider;
    /**
     * Supplies the StrongBox and biometric switches read while building Android key specs.
     */
    private final SdkVersionChecker config;
    /**
     * Receives task classes that are submitted before deletion and before generation.
     */
    private final TaskRunner taskRunner;

    /**
     * Dependencies are injected; the manager is scoped to the SDK, so one instance and its
     * collaborators are shared within that scope.
     */
    @Inject
    public KeyPairManager(KeyStoreHolder keyStoreProvider, SdkVersionChecker config, TaskRunner taskRunner) {
        this.keyStoreProvider = keyStoreProvider;
        this.config = config;
        this.taskRunner = taskRunner;
    }

    /**
     * Runs the static operation selected by the given code with the given arguments.
     *
     * @param code selects the operation.
     * @param args the arguments of the operation.
     * @return the result of the operation, or null for an unknown code.
     */
    public static Object invokeStatic(int code, Object... args) {
        // Any throwable, checked or not, leaves through rethrow unchanged, so callers see the
        // original exception type even though this method declares none.
        try {
            // The code is reduced modulo a value computed at run time, so the case reached depends
            // on that value and not on the raw code alone; a remainder matching no case gives
            // null.
            switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 12:
                    // args[0] must be a ProtocolMessage or the cast fails with ClassCastException,
                    // which rethrow passes on.
                    return createParameterSpec((ProtocolMessage) args[0]);
                case 14:
                    return createKeyPairGenerator((ProtocolMessage) args[0]);
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the parameter spec for software key stores: RSA uses the message count as key size
     * with public exponent F4 (65537); every other algorithm falls through to an EC named-curve
     * spec.
     */
    private static AlgorithmParameterSpec createParameterSpec(ProtocolMessage message) {
        // equals is called on getVersionInfo(), so a null algorithm there throws
        // NullPointerException instead of choosing the EC branch.
        return message.getVersionInfo().equals(KeyAlgorithm.RSA)
                ? new RSAKeyGenParameterSpec(message.getCount(), RSAKeyGenParameterSpec.F4)
                : new ECGenParameterSpec(StringDecryptor.decodeWithShift("", ((short) (MersenneRandom.nextInt() ^ 0xffffc4cd))));
    }

    /**
     * Produces a self-signed X.509 certificate for the pair, needed because a KeyStore private key
     * entry has to carry a certificate chain.
     */
    private X509Certificate createCertificate(KeyPair keyPair, ProtocolMessage message) throws CertificateException, IOException, OperatorCreationException {
            DefaultSignatureAlgorithmIdentifierFinder sigAlgFinder = new DefaultSignatureAlgorithmIdentifierFinder();

            // The message id is the signature algorithm name, which BouncyCastle resolves to an
            // algorithm identifier.
            AlgorithmIdentifier sigAlgId = sigAlgFinder.find(message.getId());

            // The digest identifier is derived from the signature identifier, so the two always
            // agree.
            AlgorithmIdentifier digAlgId = new DefaultDigestAlgorithmIdentifierFinder().find(sigAlgId);

            // The JCA private key is re-parsed from its encoded form into a BouncyCastle
            // lightweight key, which the Bc signer builders below require.
            AsymmetricKeyParameter pk = PrivateKeyFactory.createKey(keyPair.getPrivate().getEncoded());

            SubjectPublicKeyInfo publicKeyInfo = SubjectPublicKeyInfo.getInstance(keyPair.getPublic().getEncoded());

            // RSA keys get an RSA signer and all other algorithms an EC signer; the order of the
            // equals call means a null algorithm selects the EC signer here.
            ContentSigner contentSigner = KeyAlgorithm.RSA.equals(message.getVersionInfo()) ? new BcRSAContentSignerBuilder(sigAlgId, digAlgId).build(pk) : new BcECContentSignerBuilder(sigAlgId, digAlgId).build(pk);

            final Calendar cal = Calendar.getInstance();
            // The certificate expires 100 years after the current time, so stored keys do not
            // lapse in practice.
            cal.add(Calendar.YEAR, 100);
            // The subject name is decoded with a key-plus-position shift into a buffer of up to 41
            // characters.
            short cipherKey = (short) (MersenneRandom.nextInt() ^ 0xffffad95);
            String encodedName = "";
            int[] chars = new int[41];

            CharCursor iterator = new CharCursor(encodedName);
            int index = 0;

            while(iterator.hasNext()) {
                int c = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(c);
                int c1 = ((cipherKey + index) + codec.encodeChar(c));
                chars[index++] = codec.decodeChar(c1);
            }
            String subjectName = new String(chars, 0, index);


            // The same name is used as issuer and subject, which is what makes the certificate
            // self-signed.
            X500Name cn = new X500Name(subjectName);

            // The serial number is the current time in milliseconds, so two certificates made in
            // the same millisecond share a serial; Locale.ENGLISH fixes the locale used for the
            // date encoding.
            X509v3CertificateBuilder certificateFactory = new X509v3CertificateBuilder(cn, new BigInteger(Long.toString(System.currentTimeMillis())), new Date(), cal.getTime(), Locale.ENGLISH, cn, publicKeyInfo);

            // Signing happens here with the pair's own private key.
            X509CertificateHolder certificateHolder = certificateFactory.build(contentSigner);

            // The provider name is decoded with a key and a fixed offset, subtracting both from
            // each code point.
            short providerKey = (short) (KeyTable2.getKey() ^ 0x1f23);
            short providerOffset = (short) (KeyTable2.getKey() ^ 0x49b3);
            int[] providerChars = new int[2];
            CharCursor providerIterator = new CharCursor("");
            int providerIndex = 0;

            while(providerIterator.hasNext()) {
                int c = providerIterator.nextChar();
                CharCodec codec = CharCodec.forCode(c);
                int c1 = codec.encodeChar(c) - (providerKey + providerIndex) - providerOffset;
                providerChars[providerIndex++] = codec.decodeChar(c1);
            }
            String provider = new String(providerChars, 0, providerIndex);

            // The BouncyCastle holder is turned into a JCA X509Certificate through the decoded
            // provider, so that provider must be registered or a CertificateException is thrown.
            return (new JcaX509CertificateConverter()).setProvider(provider).getCertificate(certificateHolder);
    }

    /**
     * Looks up the generator by algorithm name and by the provider that the target key store type
     * names, so keys come from the provider backing that store.
     */
    private static KeyPairGenerator createKeyPairGenerator(ProtocolMessage message) throws NoSuchProviderException, NoSuchAlgorithmException {

            return KeyPairGenerator.getInstance(message.getVersionInfo().getAlgorithm(), message.getSubject().getProvider());
    }

    /**
     * Builds, but does not finish, the Android key spec; the caller can still add settings before
     * building. The message flags are passed as the key purposes.
     */
    public KeyGenParameterSpec.Builder createParameterSpecBuilder(String alias, ProtocolMessage message) {

        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, message.getFlags());
        // Key size comes from the message count for both RSA and EC.
        builder = KeySpecBuilders.withKeySize(builder, message.getCount());

            // EC keys get an explicit named-curve spec; any other algorithm is treated as RSA and
            // gets a signature padding instead.
            if (message.getVersionInfo().equals(KeyAlgorithm.EC)) {
                AlgorithmParameterSpec ecSpec = new ECGenParameterSpec(LookupStrings.decodeWithKey("", ((short) (SeedGenerator3.getSeed() ^ 0x2ad7))));
                KeyGenSpecs.setAlgorithmSpec(builder, ecSpec);
            } else {
                // The optional label supplies the single padding name; get() is called without a
                // presence check.
                String[] paddings = new String[]{message.getOptionalLabel().get()};
                KeyGenSignatureHelper.withSignaturePaddings(builder, paddings);
            }

            // The message's string array is used as the allowed digest list for both algorithms.
            String[] digests = message.toStringArray();
            DigestSpecHelper.setDigests(builder, digests);

            // StrongBox is touched only when the configuration requires it; otherwise the builder
            // keeps its default.
            if (this.config.isStrongBoxRequired()) {
                // When required, the message flag decides whether StrongBox backing is requested.
                boolean strongBox = message.isEnabled();
                StrongBoxSpecs.setStrongBox(builder, strongBox);
            }

            return builder;
    }

    /**
     * Adds authentication and biometric settings to the shared builder, then builds the final spec
     * for Android key store generation.
     */
    private KeyGenParameterSpec getKeyGenParameterSpecForAndroidKeyStore(String alias, ProtocolMessage message) {

        // User authentication is switched off for all keys built here, before any biometric
        // setting is applied.
        KeyGenParameterSpec.Builder builder = KeyStoreSpecs.withUserAuthentication(this.createParameterSpecBuilder(alias, message), false);

        if (config.isBiometricRequired()) {
            // Under the biometric requirement, keys are kept valid when new biometrics are
            // enrolled.
            BiometricInvalidationHelper.withBiometricInvalidation(builder, false);

            Optional<byte[]> optionalChallenge = message.getOptionalBytes();
            // An attestation challenge is set only when the message carries one; without it no
            // attestation is requested.
            if (optionalChallenge.isPresent()) {
                AttestationUtil.setAttestationChallenge(builder, optionalChallenge.get());
            }
        }

        return KeySpecFactory.buildSpec(builder);
    }

    /**
     * Saves a generated pair for store types that do not keep keys on their own, pairing the
     * private key with a fresh self-signed certificate.
     */
    private void storeKeyPairEntry(KeyPair keyPair, String alias, ProtocolMessage message) throws OperationException3 {
        try {

            // The store is chosen from the message subject, the same type that picked the
            // generator provider.
            KeyStore keyStore = keyStoreProvider.getKeyStoreFor(message.getSubject());

            // The entry password comes from the store type per alias; the chain holds exactly one
            // certificate, made during this call.
            keyStore.setKeyEntry(alias, keyPair.getPrivate(), message.getSubject().getPassword(alias), new Certificate[]{createCertificate(keyPair, message)});
        } catch (KeyStoreException | CertificateException | IOException | OperatorCreationException e) {
            Logger.logThrowable(TAG, e);
            // Every store or certificate failure is reported as a generation failure, since this
            // runs as the last step of generation.
            throw new OperationException3(ErrorCode.GENERATION_FAILED, e);
        }
    }

    /**
     * Chooses the parameter spec by store type: the software store gets a plain JCA spec, every
     * other type gets the Android KeyGenParameterSpec.
     */
    AlgorithmParameterSpec getAlgorithmParameterSpec(String alias, ProtocolMessage message) {
        if (KeyStoreType.SOFTWARE.equals(message.getSubject())) {
            return createParameterSpec(message);
        }
        return getKeyGenParameterSpecForAndroidKeyStore(alias, message);
    }

    /**
     * Generates a key pair for the given alias unless the key store already holds one.
     *
     * @param alias   of the key pair.
     * @param message the configuration of the key pair.
     * @return true if a new key pair was generated, false otherwise.
     * @throws OperationException3 if the generation failed.
     */
    public boolean hasKeyPair(String alias, ProtocolMessage message) throws OperationException3 {
        // Returns the dispatcher result unboxed; a null result would throw NullPointerException at
        // the cast.
        return (Boolean) this.dispatch(122552, alias, message);
    }

    /**
     * Generates with the default message configuration switched to the given store type, so
     * callers need not build a ProtocolMessage.
     */
    public boolean createKeyPair(String alias, KeyStoreType source) throws OperationException3 {
        return hasKeyPair(alias, ProtocolMessage.getDefault().withAlgorithm(source).getConfig());
    }

    /**
     * Central switch behind the public methods. Each case casts args to fixed types, so a caller
     * must pass them in the order the case reads them.
     */
    private Object dispatch(int code, Object... args) {
        try {
            // Same reduction as the static dispatcher: the case reached depends on the code modulo
            // a run-time value.
            switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 2: {
                    String alias = (String) args[0];
                    KeyStoreType source = (KeyStoreType) args[1];
                    try {
                        // The delete task is submitted before the store is looked up, so it is
                        // submitted even if the lookup then fails.
                        taskRunner.submit(DeleteKeyTask.class);
                        Logger.debug(TAG, LookupStrings.decodeWithIndex("", (short) (SeedGenerator3.getSeed() ^ 0x215)), alias);
                        // The store comes from the given type; aliases are scoped per store, so
                        // the same alias in another store is left alone.
                        KeyStore keyStore = keyStoreProvider.getKeyStoreFor(source);

                        // The key store method is looked up and called by reflection.
                        short classKey = (short) (ConstantsA.getConstant() ^ 0x26f6);
                        short classOffset = (short) (ConstantsA.getConstant() ^ 0x74e4);
                        int[] classChars = new int[22];
                        CharCursor classIterator = new CharCursor("");
                        int classIndex = 0;

                        while(classIterator.hasNext()) {
                            int c = classIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(c);
                            int c1 = codec.encodeChar(c) - (classKey + classIndex) + classOffset;
                            classChars[classIndex++] = codec.decodeChar(c1);
                        }

                        // The key store class is resolved by name at run time and not referenced
                        // directly.
                        Class<?> storeClass = Class.forName(new String(classChars, 0, classIndex));

                        short paramKey = (short) (ConstantPool.getValue() ^ 0x76ea);
                        int[] paramChars = new int[16];
                        CharCursor paramIterator = new CharCursor("");
                        int paramIndex = 0;

                        while(paramIterator.hasNext()) {
                            int c = paramIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(c);
                            int c1 = (KeyTable.values[paramIndex % KeyTable.values.length] ^ (paramKey + paramKey + paramIndex)) + codec.encodeChar(c);
                            paramChars[paramIndex++] = codec.decodeChar(c1);
                        }

                        // A single parameter type is resolved, matching the one alias argument
                        // passed in the call below.
                        Class<?>[] parameterTypes = new Class<?>[]{Class.forName(new String(paramChars, 0, paramIndex))};

                        short methodKey = (short) (ConstantsA.getConstant() ^ 0x2fca);
                        short methodOffset = (short) (ConstantsA.getConstant() ^ 0x1849);
                        int[] methodChars = new int[11];
                        CharCursor methodIterator = new CharCursor("");
                        int methodIndex = 0;

                        while(methodIterator.hasNext()) {
                            int c = methodIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(c);
                            int c1 = methodKey + methodIndex + codec.encodeChar(c) - methodOffset;
                            methodChars[methodIndex++] = codec.decodeChar(c1);
                        }

                        // getMethod finds only public methods, so the resolved name must be a
                        // public method of the store class.
                        Method method = storeClass.getMethod(new String(methodChars, 0, methodIndex), parameterTypes);
                        try {
                            method.setAccessible(true);
                            method.invoke(keyStore, alias);
                        } catch (InvocationTargetException e) {
                            // The real exception is unwrapped and rethrown inside the try, so a
                            // KeyStoreException from the store reaches the catch below and becomes
                            // DELETE_FAILED.
                            throw e.getCause();
                        }
                        // Deletion has no result, so the case returns null.
                        return null;
                    } catch (KeyStoreException e) {
                        Logger.logThrowable(TAG, e);
                        throw new OperationException3(ErrorCode.DELETE_FAILED, e);
                    }
                }
                case 3: {
                    String alias = (String) args[0];
                    ProtocolMessage message = (ProtocolMessage) args[1];
                    try {
                        // The existence check and the generation happen under the same lock, so
                        // two threads cannot both see the alias missing and both generate it.
                        synchronized (LOCK) {
                            // hasKey re-enters this dispatcher on the same thread; the lock is
                            // reentrant, so holding it here does not deadlock.
                            if (hasKey(alias, message.getSubject())) {
                                // An existing alias gives false and leaves the stored pair
                                // untouched.
                                return false;
                            }
                            // Start time for the duration written to the debug log after
                            // generation.
                            long start = System.currentTimeMillis();
                            taskRunner.submit(KeyGenerationTask.class);
                            taskRunner.submit(KeyGeneratorSetupTask.class);
                            taskRunner.submit(KeySpecTask.class);
                            taskRunner.submit(KeyPairTask.class);
                            // The generator is created before the spec, so a missing provider or
                            // algorithm fails before any spec is built.
                            KeyPairGenerator generator = createKeyPairGenerator(message);
                            AlgorithmParameterSpec spec = getAlgorithmParameterSpec(alias, message);

                            // The generator is initialized and run by reflection.
                            short classKey = (short) (MaskSource.mask() ^ 0x36f6);
                            short classStep = (short) (MaskSource.mask() ^ 0x537);
                            int[] classChars = new int[30];
                            CharCursor classIterator = new CharCursor("");
                            int classIndex = 0;

                            while(classIterator.hasNext()) {
                                int c = classIterator.nextChar();
                                CharCodec codec = CharCodec.forCode(c);
                                int c1 = (KeyTable.values[classIndex % KeyTable.values.length] ^ (classKey + classKey + classIndex * classStep)) + codec.encodeChar(c);
                                classChars[classIndex++] = codec.decodeChar(c1);
                            }

                            // The generator class is resolved by name, and its initializer method
                            // is then looked up with one parameter type.
                            Class<?> generatorClass = Class.forName(new String(classChars, 0, classIndex));
                            Class<?>[] parameterTypes = {Class.forName(PairedKeyStrings.decode("",
                                    (short) (MersenneRandom.nextInt() ^ 0xffffb9b3),
                                    (short) (MersenneRandom.nextInt() ^ 0xfffffd93)))};

                            short methodKey = (short) (SeedGenerator3.getSeed() ^ 0x5748);
                            short methodOffset = (short) (SeedGenerator3.getSeed() ^ 0x40e9);
                            int[] methodChars = new int[10];
                            CharCursor methodIterator = new CharCursor("");
                            int methodIndex = 0;

                            while(methodIterator.hasNext()) {
                                int c = methodIterator.nextChar();
                                CharCodec codec = CharCodec.forCode(c);
                                int c1 = methodKey + methodIndex + codec.encodeChar(c) + methodOffset;
                                methodChars[methodIndex++] = codec.decodeChar(c1);
                            }

                            Method specMethod = generatorClass.getMethod(new String(methodChars, 0, methodIndex), parameterTypes);
                            try {
                                specMethod.setAccessible(true);
                                // The spec built above is passed as the only argument; an invalid
                                // spec surfaces as InvalidAlgorithmParameterException once
                                // unwrapped.
                                specMethod.invoke(generator, spec);
                            } catch (InvocationTargetException e) {
                                // Unwrapping keeps the target's own exception, so the catch for
                                // generation failures below can match it.
                                throw e.getCause();
                            }

                            // A no-argument method is resolved on a class named at run time and
                            // then called on the generator to produce the pair.
                            Method keyPairMethod = Class.forName(DoubleKeyStrings.decode("",
                                    (short) (MaskSource.mask() ^ 0x395c), (short) (MaskSource.mask() ^ 0x6745)))
                                    .getMethod(SingleKeyStrings.decode("", (short) (SeedGenerator3.getSeed() ^ 0x4f47)), (Class<?>[]) null);
                            Object generated;
                            try {
                                keyPairMethod.setAccessible(true);
                                generated = keyPairMethod.invoke(generator, (Object[]) null);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            // The reflective result is cast to KeyPair; a different type would
                            // raise ClassCastException, which rethrow passes on.
                            KeyPair keyPair = (KeyPair) generated;
                            // Only store types that ask for it get the explicit entry; for the
                            // others the generation itself is expected to place the key.
                            if (message.getSubject().storesKeyPairManually()) {
                                storeKeyPairEntry(keyPair, alias, message);
                            }
                            // The debug line holds the alias and the elapsed milliseconds since
                            // start.
                            Logger.debug(TAG,
                                    OffsetStrings.decode("",
                                    (short) (ConstantsA.getConstant() ^ 0x71eb), (short) (ConstantsA.getConstant() ^ 0x71f3)) + alias
                                    + ShiftedStrings.decode("", (short) (StateMixer.getSeedHash() ^ 0x5cdf))
                                    + (System.currentTimeMillis() - start)
                                    + MaskedStrings.decode("", (short) (StateMixer.getSeedHash() ^ 0x458f)));
                            // true signals that a new pair was made under this alias.
                            return true;
                        }
                    } catch (NoSuchProviderException | InvalidAlgorithmParameterException | NoSuchAlgorithmException e) {
                        Logger.logThrowable(TAG, e);
                        // Provider, algorithm and spec failures are all reported as generation
                        // failures.
                        throw new OperationException3(ErrorCode.GENERATION_FAILED, e);
                    }
                }
                case 4:
                    return getAlgorithmParameterSpec((String) args[0], (ProtocolMessage) args[1]);
                case 5: {
                    String alias = (String) args[0];
                    KeyStoreType source = (KeyStoreType) args[1];
                    try {
                        // getKey gives null when the alias is absent, so this case can return
                        // null; a key of another kind would fail the cast.
                        return (PrivateKey) this.keyStoreProvider.getKeyStoreFor(source).getKey(alias, source.getPassword(alias));
                    } catch (KeyStoreException | UnrecoverableEntryException | NoSuchAlgorithmException e) {
                        Logger.logThrowable(TAG, e);
                        throw new OperationException3(ErrorCode.RETRIEVAL_FAILED, e);
                    }
                }
                case 6: {
                    String alias = (String) args[0];
                    KeyStoreType source = (KeyStoreType) args[1];
                    try {
                        // Reads the stored certificate reflectively, then calls a no-argument
                        // method on it to get its public key.
                        KeyStore keyStore = keyStoreProvider.getKeyStoreFor(source);

                        // The certificate and its public key are read by reflection.
                        short classKey = (short) (StateMixer.getSeedHash() ^ 0x13ff);
                        int[] classChars = new int[22];
                        CharCursor classIterator = new CharCursor("");
                        int classIndex = 0;

                        while(classIterator.hasNext()) {
                            int c = classIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(c);
                            int c1 = ((classKey + classKey + classKey + classIndex) + codec.encodeChar(c));
                            classChars[classIndex++] = codec.decodeChar(c1);
                        }

                        Class<?> storeClass = Class.forName(new String(classChars, 0, classIndex));
                        Class<?>[] parameterTypes = {Class.forName(XorStrings.decode("", (short) (ConstantPool.getValue() ^ 0x3204)))};

                        short methodKey = (short) (OffsetSource.offset() ^ 0xffffbb35);
                        int[] methodChars = new int[14];
                        CharCursor methodIterator = new CharCursor("");
                        int methodIndex = 0;

                        while(methodIterator.hasNext()) {
                            int c = methodIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(c);
                            int c1 = methodKey + methodIndex + codec.encodeChar(c);
                            methodChars[methodIndex++] = codec.decodeChar(c1);
                        }

                        Method certificateMethod = storeClass.getMethod(new String(methodChars, 0, methodIndex), parameterTypes);
                        Object storedCertificate;
                        try {
                            certificateMethod.setAccessible(true);
                            // The certificate is looked up by alias; an absent alias can yield
                            // null, which makes the later invoke fail.
                            storedCertificate = certificateMethod.invoke(keyStore, alias);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // The result is cast to Certificate before the second lookup, which
                        // resolves a certificate class by name.
                        Certificate certificate = (Certificate) storedCertificate;

                        short certificateKey = (short) (StateMixer.getSeedHash() ^ 0x4bd9);
                        short certificateOffset = (short) (StateMixer.getSeedHash() ^ 0x233);
                        int[] certificateChars = new int[30];
                        CharCursor certificateIterator = new CharCursor("");
                        int certificateIndex = 0;

                        while(certificateIterator.hasNext()) {
                            int c = certificateIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(c);
                            int c1 = codec.encodeChar(c) - (certificateKey + certificateIndex) - certificateOffset;
                            certificateChars[certificateIndex++] = codec.decodeChar(c1);
                        }

                        Class<?> certificateClass = Class.forName(new String(certificateChars, 0, certificateIndex));

                        short keyMethodKey = (short) (SeedGenerator3.getSeed() ^ 0x1e7);
                        int[] keyMethodChars = new int[12];
                        CharCursor keyMethodIterator = new CharCursor("");
                        int keyMethodIndex = 0;

                        while(keyMethodIterator.hasNext()) {
                            int c = keyMethodIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(c);
                            int c1 = keyMethodKey + keyMethodKey + keyMethodIndex + codec.encodeChar(c);
                            keyMethodChars[keyMethodIndex++] = codec.decodeChar(c1);
                        }

                        // null parameter types select the no-argument overload.
                        Method publicKeyMethod = certificateClass.getMethod(new String(keyMethodChars, 0, keyMethodIndex), (Class<?>[]) null);
                        Object publicKey;
                        try {
                            publicKeyMethod.setAccessible(true);
                            publicKey = publicKeyMethod.invoke(certificate, (Object[]) null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // The returned key comes from the certificate, so it matches whatever pair
                        // was stored under the alias.
                        return (PublicKey) publicKey;
                    } catch (KeyStoreException e) {
                        Logger.logThrowable(TAG, e);
                        throw new OperationException3(ErrorCode.RETRIEVAL_FAILED, e);
                    }
                }
                case 7: {
                    String alias = (String) args[0];
                    String algorithm = (String) args[1];
                    KeyStoreType source = (KeyStoreType) args[2];
                    try {
                        // The algorithm name is used as given; an unknown name throws
                        // NoSuchAlgorithmException, which is reported as a signing failure.
                        Signature signature = Signature.getInstance(algorithm);
                        // The private key is read with the per-alias password of the store type
                        // and used to initialize signing; the caller gets a ready Signature to
                        // update and sign.
                        signature.initSign((PrivateKey) this.keyStoreProvider.getKeyStoreFor(source).getKey(alias, source.getPassword(alias)));
                        return signature;
                    } catch (GeneralSecurityException e) {
                        Logger.logThrowable(TAG, e);
                        throw new OperationException3(ErrorCode.SIGNING_FAILED, e);
                    }
                }
                case 8: {
                    String alias = (String) args[0];
                    KeyStoreType source = (KeyStoreType) args[1];
                    try {
                        // The existence check is a reflective call on the store with the alias as
                        // its only argument.
                        KeyStore keyStore = keyStoreProvider.getKeyStoreFor(source);

                        // The key store lookup is called by reflection.
                        Class<?> storeClass = Class.forName(LookupStrings.decodeWithKey("", (short) (SeedGenerator3.getSeed() ^ 0x176b)));
                        Class<?>[] parameterTypes = {Class.forName(LookupStrings.decodeWithIndex("", (short) (StateMixer.getSeedHash() ^ 0x743f)))};

                        short methodKey = (short) (OffsetSource.offset() ^ 0xfffff9e1);
                        short methodOffset = (short) (OffsetSource.offset() ^ 0xffffd947);
                        int[] methodChars = new int[13];
                        CharCursor methodIterator = new CharCursor("");
                        int methodIndex = 0;

                        while(methodIterator.hasNext()) {
                            int c = methodIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(c);
                            int c1 = codec.encodeChar(c) - (methodKey + methodIndex) + methodOffset;
                            methodChars[methodIndex++] = codec.decodeChar(c1);
                        }

                        Method method = storeClass.getMethod(new String(methodChars, 0, methodIndex), parameterTypes);
                        Object found;
                        try {
                            method.setAccessible(true);
                            found = method.invoke(keyStore, alias);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // The result is boxed; callers such as hasKey unbox it.
                        return (Boolean) found;
                    } catch (KeyStoreException e) {
                        Logger.logThrowable(TAG, e);
                        // Store errors during the check become ACCESS_FAILED, unlike the retrieval
                        // cases.
                        throw new OperationException3(ErrorCode.ACCESS_FAILED, e);
                    }
                }
                case 11:
                    // Exposes certificate creation through the dispatcher; any failure propagates
                    // unchanged through rethrow.
                    return createCertificate((KeyPair) args[0], (ProtocolMessage) args[1]);
                case 15:
                    // Exposes the explicit store step; it returns null because storing has no
                    // result.
                    storeKeyPairEntry((KeyPair) args[0], (String) args[1], (ProtocolMessage) args[2]);
                    return null;
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // Everything not handled inside a case, including OperationException3 and unwrapped
            // reflective causes, is rethrown without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the public key of the certificate stored under the given alias.
     *
     * @param alias      of the key pair.
     * @param properties the configuration of the key pair.
     * @return the public key of the stored certificate.
     * @throws OperationException3 if reading the key failed.
     */
    public PublicKey getPublicKey(String alias, KeyStoreType properties) throws OperationException3 {
        // The code selects the case after the run-time reduction; the result is cast to PublicKey.
        return (PublicKey) this.dispatch(232599, alias, properties);
    }

    /**
     * Returns the private key stored under the given alias.
     *
     * @param alias      of the key pair.
     * @param properties the configuration of the key pair.
     * @return the private key to the given alias if a key pair with the given alias exists, otherwise null.
     * @throws OperationException3 if reading the key failed.
     */
    public PrivateKey getPrivateKey(String alias, KeyStoreType properties) throws OperationException3 {
        // The cast allows null, so a missing alias can give null instead of an exception.
        return (PrivateKey) this.dispatch(212590, alias, properties);
    }

    /**
     * Creates a Signature initialized for signing with the private key of the given alias.
     *
     * @param alias          of the key pair.
     * @param algorithm      the algorithm to use.
     * @param configuration the configuration of the key pair.
     * @return Signature algorithm instance
     * @throws OperationException3 if the initialization failed.
     */
    public Signature createSignature(String alias, String algorithm, KeyStoreType configuration) throws OperationException3 {
        // The three arguments must stay in alias, algorithm, store-type order, matching the casts
        // in the dispatcher.
        return (Signature) this.dispatch(117554, alias, algorithm, configuration);
    }

    /**
     * Runs the operation selected by the given code with the given arguments.
     *
     * @param code selects the operation.
     * @param args the arguments of the operation.
     * @return the result of the operation, or null for an unknown code.
     */
    public Object invoke(int code, Object... args) {
        // Passes any code straight to the dispatcher, so callers outside the class can reach every
        // instance case, including certificate creation and explicit storing.
        return dispatch(code, args);
    }

    /**
     * Checks if a key pair with the given name exists in the key store.
     *
     * @param name       of the key pair.
     * @param properties the configuration of the key pair.
     * @return true if the key pair with the given name exists, otherwise false.
     * @throws OperationException3 if accessing the key store failed.
     */
    public boolean hasKey(String name, KeyStoreType properties) throws OperationException3 {
        // Unboxing the result throws NullPointerException if the dispatcher returns null.
        return (Boolean) this.dispatch(175078, name, properties);
    }

    /**
     * Deletes the key pair with the given name from the key store.
     *
     * @param name       of the key pair.
     * @param properties the configuration of the key pair.
     * @throws OperationException3 if deleting the key failed.
     */
    public void deleteKey(String name, KeyStoreType properties) throws OperationException3 {
        // The dispatcher result is discarded; deletion reports problems only by throwing.
        this.dispatch(17509, name, properties);
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to a type variable is erased, so the original throwable is thrown as
        // is and checked exceptions leave undeclared; the RuntimeException return type lets
        // callers write throw rethrow(...) so the compiler treats the branch as ending.
        throw (T) thrown;
    }

}
