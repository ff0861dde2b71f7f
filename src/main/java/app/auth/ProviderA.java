/*
 * Manages key pairs in the Android key store for an authentication client. It generates pairs from
 * a key configuration, checks for and deletes them by alias, exports public keys, and builds and
 * uses Signature instances. It also probes which algorithms the device supports. The operation
 * methods forward a fixed command number and their arguments to invoke, which reduces the number
 * by a runtime modulus and runs the matching case, so the logic sits in one switch that shares the
 * injected collaborators. Cases that need other operations call these methods again and re-enter
 * invoke, and any throwable raised inside leaves unchanged through sneakyThrow.
 */
package app.auth;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

import javax.inject.Inject;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OutputStream;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DLSequence;

/**
 * Creates, loads and uses key pairs held in the Android key store.
 */
@MobileAuthenticationClientScoped
public class ProviderA extends UuidStorage {

    /**
     * Assigned once in the static block and used as the tag of every log call below.
     */
    private static String LOG_TAG;

    /**
     * Set once at class load by ReflectionHelperF.decodeStringXor, with a key derived from
     * KeyProviderC.getSeedInt().
     */
    public static final String EMPTY_ALIAS;

    static {
        // decodes the log tag
        short tagKey = (short) (KeyProviderC.getSeedInt() ^ 0xffff9b55);
        // Runs at class load, so KeyProviderC must already yield its seed; an exception here
        // surfaces as ExceptionInInitializerError and leaves the class unusable. The tag is
        // assembled one code point at a time into this buffer, whose 26 slots cap its length,
        // since writing past them throws ArrayIndexOutOfBoundsException.
        int[] tagCodes = new int[26];
        CharReader tagReader = new CharReader("");
        int tagLength = 0;
        while (tagReader.hasMore()) {
            int ch = tagReader.nextChar();
            CharMapper mapper = CharMapper.forChar(ch);
            // The CharMapper chosen for each character turns it into a code, lowers the code by
            // the short key plus the character's index, and maps it back, so each position shifts
            // differently; for example, the third character (index 2) is lowered by the key plus
            // 2.
            tagCodes[tagLength] = mapper.fromCode(mapper.toCode(ch) - (tagKey + tagLength));
            tagLength++;
        }
        // Only the first tagLength entries become the string, so untouched array slots never
        // appear in the tag.
        LOG_TAG = new String(tagCodes, 0, tagLength);
        EMPTY_ALIAS = ReflectionHelperF.decodeStringXor("", (short) (KeyProviderC.getSeedInt() ^ 0xffffb0da));
    }

    /**
     * Used only to reach the PackageManager when deciding whether strong box hardware may be
     * requested.
     */
    private final Context mContext;
    /**
     * Receives task classes that are submitted just before key pair generation and just before
     * signing.
     */
    private final TaskRunner mInjector;
    /**
     * Feature switches that gate strong box use, attestation challenges, biometric invalidation
     * and user-authentication timing in key specs.
     */
    private final FeatureFlags mFeatureFlags;
    /**
     * Supplies per-authenticator key pair configurations, plus the scheduler that one case returns
     * as is.
     */
    private final ClientFactory12 mBuilderFactory;
    /**
     * Same preference store handed to the superclass; one case writes the chosen strong box flag
     * as text and another reads a boolean back.
     */
    private final FlowServiceE mPreferences;
    /**
     * Does the per-alias key store work: presence checks, public and private key lookup, spec
     * builders, Signature creation and deletion, most of them for the store type from
     * getKeyType().
     */
    private final KeyPairManager mKeyStoreWrapper;
    /**
     * Resolves KeyStore instances by type; used here to read the device key's certificate chain
     * from the default store.
     */
    private final KeyStoreHolder mKeyStoreHolder;

    /**
     * Fixed-size list of the four configurations for which a Signature may be created; any other
     * value is rejected before the key store is touched.
     */
    private final Collection<AuthConfig2> supportedAlgorithms = Arrays.asList(
            AuthConfig2.FIRST,
            AuthConfig2.SECOND,
            AuthConfig2.THIRD,
            AuthConfig2.FOURTH
    );

    /**
     * Default constructor.
     *
     * @param context         the android {@link Context}
     * @param builderFactory  factory for key pair configurations.
     * @param keyStoreWrapper wrapper for key store operations.
     * @param featureFlags    the feature flags.
     * @param injector        The {@link TaskRunner} instance.
     * @param preferences     the preference store.
     * @param keyStoreHolder  Keystore holder.
     */
    @Inject
    public ProviderA(final Context context, final ClientFactory12 builderFactory,
                     final KeyPairManager keyStoreWrapper, final FeatureFlags featureFlags, final TaskRunner injector, final FlowServiceE preferences, final KeyStoreHolder keyStoreHolder) {
        // The preference store goes to the superclass first, as Java requires, so the superclass
        // and mPreferences refer to one object.
        super(preferences);
        mContext = context;
        mKeyStoreWrapper = keyStoreWrapper;
        mBuilderFactory = builderFactory;
        mFeatureFlags = featureFlags;
        mInjector = injector;
        mKeyStoreHolder = keyStoreHolder;
        mPreferences = preferences;
    }

    /**
     * Generates a key pair.
     *
     * @param alias     key alias.
     * @param keyConfig keyConfig
     * @throws KeyProviderException if it fails to generate a key pair.
     */
    public void generateKeyPair(final String alias, final String KeyProvider, final byte[] bytes, final PolicyCodec keyConfig) throws KeyProviderException {
        // Returns nothing; whatever invoke yields for this command is discarded.
        invoke(235096, alias, KeyProvider, bytes, keyConfig);
    }

    /**
     * Tells if an alias maps to a key.
     *
     * @param alias The alias.
     * @return {@code true} if alias maps to a key, otherwise {@code false}.
     * @throws KeyProviderException if it fails to get a key.
     */
    public boolean hasKey(final String alias) throws KeyProviderException {
        // The result is unboxed, so invoke must produce a non-null Boolean for this command.
        return (Boolean) invoke(72538, alias);
    }

    /**
     * Returns the public part of a key pair.
     *
     * @param alias         The alias.
     * @param authenticator The key type of the pair.
     * @return The publicPart of the public key.
     * @throws KeyProviderException If it fails to get a public key.
     */
    public byte[] getEncodedPublicKey(final String alias, Authenticator2 authenticator) throws KeyProviderException {
        return (byte[]) invoke(10010, alias, authenticator);
    }

    /**
     * Called from the public-key export case for EC keys; it declares no checked exception because
     * invoke rethrows failures unchanged.
     */
    private byte[] encodeEcPublicKey(final ECPublicKey key) {
        return (byte[]) invoke(157580, key);
    }

    /**
     * Called from the public-key export case for RSA keys; it declares KeyProviderException
     * because invoke rethrows checked exceptions unchanged.
     */
    private byte[] encodeRsaPublicKey(final RSAPublicKey key) throws KeyProviderException {
        return (byte[]) invoke(20026, key);
    }

    /**
     * Creates a signature instance for provided configuration.
     *
     * @param alias         The alias.
     * @param authenticator The signature algorithm.
     * @return The signature instance.
     * @throws KeyProviderException If it fails to create a signature instance.
     */
    public Signature getSignature(final String alias, AuthConfig2 authenticator) throws KeyProviderException {
        // signData takes an instance like the one returned here, together with the data to sign.
        return (Signature) invoke(165073, alias, authenticator);
    }

    /**
     * Deletes a key.
     *
     * @param alias The alias.
     * @throws KeyProviderException If it fails to delete a key.
     */
    @Override
    public void write(final String alias) throws OperationException3 {
        // Overrides the superclass write and declares OperationException3, but invoke may rethrow
        // any throwable unchanged.
        invoke(37526, alias);
    }

    /**
     * Sign the input with the key.
     *
     * @param signature The signature instance.
     * @param challenge The data to sign.
     * @return The signature.
     * @throws KeyProviderException If it fails to sign.
     */
    public byte[] signData(final Signature signature, final byte[] challenge) throws KeyProviderException {
        return (byte[]) invoke(47529, signature, challenge);
    }

    /**
     * Gets the cert chain.
     *
     * @return The cert chain.
     * @throws KeyProviderException If it fails to get the cert chain.
     * @throws KeyStoreException    if it fails to get the key store.
     */
    public Certificate[] getCertificates() throws KeyProviderException, KeyStoreException {
        return (Certificate[]) invoke(187576);
    }

    /**
     * Indicates if an algorithm is supported.
     *
     * @param authenticator2 The algorithm.
     * @return {@code true} if supported, otherwise {@code false}.
     */
    public boolean isAlgorithmSupported(AuthConfig2 authenticator2) {
        // Unboxed like hasKey, so invoke must return a non-null Boolean here.
        return (Boolean) invoke(67535, authenticator2);
    }

    /**
     * @return the flag stored in the preferences.
     * @throws KeyProviderException if loading the private key fails.
     */
    private boolean isDeviceSecure() throws KeyProviderException {
        // Private; called while building key specs when strong box is enabled, and there its
        // failures are only logged.
        return (Boolean) invoke(67543);
    }

    /**
     * @return the private key of the device key.
     * @throws KeyProviderException if crypto provider exceptions occur.
     */
    public PrivateKey getPrivateKey() throws KeyProviderException {
        // Called at the start of several cases in invoke, so if it throws, those cases stop before
        // reading the key store or preferences.
        return (PrivateKey) invoke(2504);
    }

    /**
     * Gets an existent or generates a new key pair.
     *
     * @param alias        The alias.
     * @param useStrongBox Flag to generate a new key pair in strong box if supported by device.
     * @return The private key.
     * @throws KeyProviderException If it fails to generate a new key pair.
     */
    public PrivateKey getOrCreatePrivateKey(final String alias, final boolean useStrongBox) throws KeyProviderException {
        // Re-entered from invoke for the device key and, with useStrongBox false, for a single
        // retry after a strong box failure.
        return (PrivateKey) invoke(55026, alias, useStrongBox);
    }

    /**
     * Store type used by most key store calls in invoke; it is resolved again on each call rather
     * than cached.
     */
    private KeyStoreType getKeyType() {
        return (KeyStoreType) invoke(182593);
    }

    /**
     * @return the algorithm parameter spec.
     */
    AlgorithmParameterSpec getAlgorithmParameterSpec(final String alias, final String challenge, final byte[] attestationChallenge, final PolicyCodec keyConfig) {
        // Package-private; called during key pair generation to initialize the KeyPairGenerator,
        // with all four arguments passed on unchanged.
        return (AlgorithmParameterSpec) invoke(242602, alias, challenge, attestationChallenge, keyConfig);
    }

    /**
     * Called while building key specs with the string argument and keyConfig.isLocked(); the
     * result goes to the user-authentication parameters and into the config log.
     */
    private int getValidityDuration(final String challenge, final boolean mustUnlock) {
        return (int) invoke(42536, challenge, mustUnlock);
    }

    /**
     * Computed through invoke on each call instead of being stored.
     */
    @Override
    protected String keyPrefix() {
        return (String) invoke(32526);
    }

    @Override
    public Key getKey2() throws OperationException3 {
        return (Key) invoke(165012);
    }

    /**
     * Exposes invoke to other classes; the command passes through unreduced, so invoke applies the
     * modulus exactly once.
     */
    public Object dispatchOperation(int command, Object... args) {
        return invoke(command, args);
    }

    /**
     * Single dispatcher: cases read their arguments by position from args with casts, so a wrong
     * count or type fails with ArrayIndexOutOfBoundsException or ClassCastException, which is
     * rethrown unchanged.
     */
    @SuppressWarnings({"PMD.AvoidCatchingGenericException", "PMD.AvoidDuplicateLiterals"})
    @Override
    public Object invoke(int command, Object... args) {
        // The try spans every case, so checked exceptions thrown inside, such as
        // KeyProviderException, leave through sneakyThrow without invoke declaring them.
        try {
            // operation codes are reduced by a modulus known only at runtime
            int operation = command % (SaltSource.value() ^ 0xed2504f1);
            // For the positive commands used here the remainder is never negative; the reduced
            // value, not the raw command, is what default hands to the superclass.
            switch (operation) {
                // Certificate chain of the device key. getPrivateKey runs first, so if it throws,
                // the default key store is never read.
                case 1: {
                    String alias = deviceKey();
                    getPrivateKey();
                    return mKeyStoreHolder.getKeyStoreFor(KeyStoreType.DEFAULT).getCertificateChain(alias);
                }

                // Key pair generation. Arguments in order: alias, a string passed on to the spec
                // builder, attestation challenge bytes and the key configuration.
                case 2: {
                    String alias = (String) args[0];
                    String KeyProvider = (String) args[1];
                    byte[] attestationChallenge = (byte[]) args[2];
                    PolicyCodec keyConfig = (PolicyCodec) args[3];
                    // Four task classes go to the TaskRunner before any key work starts.
                    mInjector.submit(WorkerStarter2.class);
                    mInjector.submit(ReflectiveInvoker5.class);
                    mInjector.submit(ReflectiveRunner8.class);
                    mInjector.submit(Task2.class);

                    Logger.debug(
                            LOG_TAG,
                            LookupStrings.decodeWithOffsets("", (short) (KeyProviderB.getIntValue() ^ 0x1697),
                                    (short) (KeyProviderB.getIntValue() ^ 0x65c)) + keyConfig);

                    try {
                        // Start time for the duration written to the debug log after generation.
                        long start = System.currentTimeMillis();
                        // The algorithm name comes from the configuration's authenticator and the
                        // provider name from getKeyType(); a pairing the provider does not offer
                        // raises NoSuchAlgorithmException or NoSuchProviderException.
                        final KeyPairGenerator generator = KeyPairGenerator.getInstance(
                                keyConfig.getAuthenticator().getAlgorithmName(),
                                getKeyType().getProviderName());
                        generator.initialize(getAlgorithmParameterSpec(alias, KeyProvider, attestationChallenge,
                                keyConfig));
                        // The returned KeyPair is not kept here; this case returns null after its
                        // break.
                        generator.generateKeyPair();
                        String prefix = TextCodec.decode("", (short) (KeyProviderB.getIntValue() ^ 0x1266));
                        short first = (short) (MaskSource.value() ^ 0x2901);
                        short second = (short) (MaskSource.value() ^ 0x3bfd);
                        int[] codes = new int[4];
                        CharReader reader = new CharReader("");
                        int length = 0;
                        while (reader.hasMore()) {
                            int ch = reader.nextChar();
                            CharMapper mapper = CharMapper.forChar(ch);
                            // Each code is shifted by first plus index minus second before mapping
                            // back; at index 1, for example, it moves by first + 1 - second.
                            codes[length] = mapper.fromCode(first + length + mapper.toCode(ch) - second);
                            length++;
                        }
                        String separator = new String(codes, 0, length);
                        // Logs the alias and the elapsed milliseconds between the decoded text
                        // pieces.
                        Logger.debug(
                                LOG_TAG,
                                prefix + alias + separator
                                        + (System.currentTimeMillis() - start)
                                        + FieldStrings.decodeString("", (short) (SaltSource.value() ^ 0x1766),
                                        (short) (SaltSource.value() ^ 0x597c)));
                    } catch (NoSuchProviderException
                             | InvalidAlgorithmParameterException
                             | NoSuchAlgorithmException e) {
                        // Only these three checked exceptions are logged and wrapped as GENERIC;
                        // runtime failures from the provider skip this catch and leave through the
                        // outer rethrow unchanged.
                        Logger.logThrowable(LOG_TAG, e);
                        throw new KeyProviderException(ErrorCode.GENERIC, e);
                    }
                    // Falls out of the switch, so invoke returns null.
                    break;
                }
                case 3: {
                    // Strong box is requested only when the feature flag is on and the device
                    // reports the system feature; && short-circuits, so the PackageManager is not
                    // consulted when the flag is off.
                    boolean deviceHasStrongBox =
                            mFeatureFlags.isStrongBoxEnabled()
                                    && mContext
                                    .getPackageManager()
                                    .hasSystemFeature(
                                            ProviderB.decodeString("", (short) (OffsetSource.value() ^ 0x6d55),
                                                    (short) (OffsetSource.value() ^ 0x164)));
                    // Delegates to getOrCreatePrivateKey for the device key alias, re-entering
                    // invoke.
                    return getOrCreatePrivateKey(deviceKey(), deviceHasStrongBox);
                }
                // Get-or-create for an alias. EC is chosen when
                // isAlgorithmSupported(AuthConfig2.FIRST) holds, otherwise RSA.
                case 4: {
                    String alias = (String) args[0];
                    boolean strongBox = (Boolean) args[1];
                    long startTimestamp = System.currentTimeMillis();
                    final Authenticator2 authenticator =
                            isAlgorithmSupported(AuthConfig2.FIRST)
                                    ? Authenticator2.EC
                                    : Authenticator2.RSA;
                    // A fresh configuration on each call, with a random UUID as its UTF-8 payload
                    // and the strong box flag; it is built before the try, so failures here are
                    // never retried.
                    final ProtocolMessage keyPairConfig = mBuilderFactory.createFor(authenticator)
                            .getHeader()
                            .withPayload(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8))
                            .withEnabled(strongBox)
                            .getResult();

                    try {
                        // Everything from here to the catch is covered by the retry: if
                        // hasKeyPair, the logging or the preference write throws, the catch below
                        // decides what happens.
                        if (mKeyStoreWrapper.hasKeyPair(alias, keyPairConfig)) {
                            short first = (short) (KeyProviderC.getSeedInt() ^ 0xffffbcbd);
                            short second = (short) (KeyProviderC.getSeedInt() ^ 0xffff955e);
                            // Log prefix built by the same per-character shift, here first plus
                            // index plus second.
                            int[] codes = new int[37];
                            CharReader reader = new CharReader("");
                            int length = 0;
                            while (reader.hasMore()) {
                                int ch = reader.nextChar();
                                CharMapper mapper = CharMapper.forChar(ch);
                                codes[length] = mapper.fromCode(first + length + mapper.toCode(ch) + second);
                                length++;
                            }
                            String prefix = new String(codes, 0, length);
                            Logger.debug(
                                    LOG_TAG,
                                    prefix + (System.currentTimeMillis() - startTimestamp)
                                            + LabelCodec.decode("", (short) (KeyProviderC.getSeedInt() ^ 0xffffc429),
                                            (short) (KeyProviderC.getSeedInt() ^ 0xffffe2fb)));
                            Logger.debug(LOG_TAG, MessageCodec.decode("", (short) (OffsetSource.value() ^ 0x2eae)) + strongBox);
                            short keyMask = (short) (KeyProviderB.getIntValue() ^ 0x1001);
                            short keyStep = (short) (KeyProviderB.getIntValue() ^ 0x7cbe);
                            // The preference key uses a shift of index times keyStep XOR keyMask;
                            // at index 0 that is keyMask alone.
                            int[] keyCodes = new int[35];
                            CharReader keyReader = new CharReader("");
                            int keyLength = 0;
                            while (keyReader.hasMore()) {
                                int ch = keyReader.nextChar();
                                CharMapper mapper = CharMapper.forChar(ch);
                                keyCodes[keyLength] = mapper.fromCode(mapper.toCode(ch) - (keyLength * keyStep ^ keyMask));
                                keyLength++;
                            }
                            // Stores the strong box flag as the text from Boolean.toString, and
                            // only when hasKeyPair returned true.
                            mPreferences.putString(new String(keyCodes, 0, keyLength), Boolean.toString(strongBox));
                        }
                    } catch (final Exception exception) {
                        // retry once without strong box
                        if (strongBox) {
                            // With strong box requested, any failure is logged and the whole
                            // operation repeats once with strong box off. That nested call passes
                            // false, so a second failure is thrown rather than retried. For
                            // example, if the call with true fails and the call with false
                            // succeeds, the caller gets the non-strong-box key.
                            short retryKey = (short) (KeyProviderB.getIntValue() ^ 0x4f74);
                            int[] retryCodes = new int[71];
                            CharReader retryReader = new CharReader("");
                            int retryLength = 0;
                            while (retryReader.hasMore()) {
                                int ch = retryReader.nextChar();
                                CharMapper mapper = CharMapper.forChar(ch);
                                retryCodes[retryLength] = mapper.fromCode(mapper.toCode(ch) - (retryKey ^ retryLength));
                                retryLength++;
                            }
                            Logger.debug(LOG_TAG, new String(retryCodes, 0, retryLength));
                            Logger.traceWithCause(LOG_TAG, exception);
                            return getOrCreatePrivateKey(alias, false);
                        }
                        // Without strong box, a KeyProviderException passes as is, and any other
                        // exception is logged and wrapped as GENERIC.
                        if (exception instanceof KeyProviderException) {
                            throw (KeyProviderException) exception;
                        }
                        Logger.logThrowable(LOG_TAG, exception);
                        throw new KeyProviderException(ErrorCode.GENERIC, exception);
                    }
                    // Reached whether or not hasKeyPair returned true; failures in this lookup lie
                    // outside the try and never trigger the strong box retry.
                    return mKeyStoreWrapper.getPrivateKey(alias, getKeyType());
                }
                // Builds the generator spec. Arguments in order: alias, a string used for the
                // validity duration, attestation challenge bytes and the key configuration.
                case 5: {
                    String alias = (String) args[0];
                    String KeyProvider = (String) args[1];
                    byte[] attestationChallenge = (byte[]) args[2];
                    PolicyCodec keyConfig = (PolicyCodec) args[3];
                    // Collects a label and value for each option applied, logged once before the
                    // spec is built.
                    final StringBuilder configLogMessage = new StringBuilder();
                    final ProtocolMessage localConfig =
                            mBuilderFactory.createFor(keyConfig.getAuthenticator());
                    // The builder starts from the wrapper's settings for the alias and the
                    // authenticator's configuration, and each block below changes it in place.
                    final KeyGenParameterSpec.Builder specBuilder =
                            mKeyStoreWrapper.createParameterSpecBuilder(alias, localConfig);

                    // set attestation challenge
                    if (mFeatureFlags.isAdvancedEnabled()) {
                        // The attestation challenge is applied only behind the advanced feature
                        // flag.
                        AttestationUtil.setAttestationChallenge(specBuilder, attestationChallenge);
                    }

                    // whether user authentication is required to use the key
                    boolean requireAuthForUse = keyConfig.isPrimary();
                    // isPrimary decides whether the key needs user authentication; the options in
                    // the following block apply only when it does.
                    KeyGenBuilderAccessor.withUserAuthentication(specBuilder, requireAuthForUse);
                    configLogMessage.append(NoteCodec.decode("", (short) (SaltSource.value() ^ 0x1aa)));
                    configLogMessage.append(requireAuthForUse);

                    // user-auth params
                    if (requireAuthForUse) {

                        // invalidated by biometric enrollment
                        if (mFeatureFlags.isAdvancedEnabled()) {
                            // Invalidation on biometric enrollment follows keyConfig.isTrusted(),
                            // and is set only with the advanced flag.
                            KeySpecHelper.withBiometricInvalidation(
                                    specBuilder, keyConfig.isTrusted());
                            short key = (short) (KeyProviderB.getIntValue() ^ 0x14b4);
                            int[] codes = new int[35];
                            CharReader reader = new CharReader("");
                            int length = 0;
                            while (reader.hasMore()) {
                                int ch = reader.nextChar();
                                CharMapper mapper = CharMapper.forChar(ch);
                                // Here the shift is three times the key plus the index, so index 2
                                // adds three keys plus 2.
                                codes[length] = mapper.fromCode(key + key + key + length + mapper.toCode(ch));
                                length++;
                            }
                            configLogMessage.append(new String(codes, 0, length));
                            configLogMessage.append(keyConfig.isTrusted());
                        }

                        // user-authentication params
                        if (mFeatureFlags.isUserAuthEnabled()) {
                            // The duration is derived from the string argument and
                            // keyConfig.isLocked(), then passed with a literal 0 to the
                            // user-authentication helper.
                            int authValidityDuration = getValidityDuration(KeyProvider, keyConfig.isLocked());
                            KeyGenAuthParams.withUserAuthenticationParameters(
                                    specBuilder, 0, authValidityDuration);
                            short key = (short) (MaskSource.value() ^ 0x7f41);
                            int[] codes = new int[34];
                            CharReader reader = new CharReader("");
                            int length = 0;
                            while (reader.hasMore()) {
                                int ch = reader.nextChar();
                                CharMapper mapper = CharMapper.forChar(ch);
                                // Here the code is lowered by the key plus the index.
                                codes[length] = mapper.fromCode(mapper.toCode(ch) - (key + length));
                                length++;
                            }
                            configLogMessage.append(new String(codes, 0, length));
                            configLogMessage.append(authValidityDuration);
                        }
                    }

                    // strong-box params
                    if (mFeatureFlags.isStrongBoxEnabled()) {
                        // Strong box setup is best-effort: any exception, including a
                        // KeyProviderException from isDeviceSecure, is logged as a warning and the
                        // build continues without this step's log entry.
                        try {
                            boolean isDeviceSecure = isDeviceSecure();
                            StrongBoxSpecBuilder.applyStrongBox(specBuilder, isDeviceSecure);
                            configLogMessage.append(
                                    ReflectionHelperF.decodeStringXor("", (short) (KeyProviderB.getIntValue() ^ 0x9a5)));
                            configLogMessage.append(isDeviceSecure);
                        } catch (Exception e) {
                            short first = (short) (SaltSource.value() ^ 0x7a62);
                            short second = (short) (SaltSource.value() ^ 0x7dc8);
                            int[] codes = new int[85];
                            CharReader reader = new CharReader("");
                            int length = 0;
                            while (reader.hasMore()) {
                                int ch = reader.nextChar();
                                CharMapper mapper = CharMapper.forChar(ch);
                                // Here the code is lowered by first plus the index, then by
                                // second.
                                codes[length] = mapper.fromCode(mapper.toCode(ch) - (first + length) - second);
                                length++;
                            }
                            Logger.warn(LOG_TAG, new String(codes, 0, length), e);
                        }
                    }

                    short summaryKey = (short) (ShiftSource.value() ^ 0x7a40);
                    int[] summaryCodes = new int[41];
                    CharReader summaryReader = new CharReader("");
                    int summaryLength = 0;
                    while (summaryReader.hasMore()) {
                        int ch = summaryReader.nextChar();
                        CharMapper mapper = CharMapper.forChar(ch);
                        // The summary text shifts by twice the key plus the index.
                        summaryCodes[summaryLength] = mapper.fromCode(summaryKey + summaryKey + summaryLength + mapper.toCode(ch));
                        summaryLength++;
                    }
                    // configLogMessage is handed to the logger as a separate argument after the
                    // text.
                    Logger.debug(LOG_TAG, new String(summaryCodes, 0, summaryLength), configLogMessage);

                    // The builder's result is cast to AlgorithmParameterSpec, an interface that
                    // KeyGenParameterSpec implements.
                    return (AlgorithmParameterSpec) KeySpecBuilders2.buildSpec(specBuilder);
                }
                // Public key export. The key is read with getKeyType() before the type switch, so
                // the lookup happens even for an authenticator that is then rejected.
                case 6: {
                    String alias = (String) args[0];
                    Authenticator2 authenticator = (Authenticator2) args[1];
                    PublicKey key = mKeyStoreWrapper.getPublicKey(alias, getKeyType());
                    // A null authenticator throws NullPointerException at this switch; a stored
                    // key of the other type fails the cast with ClassCastException.
                    switch (authenticator) {
                        case EC: {
                            return encodeEcPublicKey((ECPublicKey) key);
                        }
                        case RSA: {
                            return encodeRsaPublicKey((RSAPublicKey) key);
                        }
                        default:
                            break;
                    }
                    short messageKey = (short) (MaskSource.value() ^ 0x3882);
                    int[] codes = new int[17];
                    CharReader reader = new CharReader("");
                    int length = 0;
                    while (reader.hasMore()) {
                        int ch = reader.nextChar();
                        CharMapper mapper = CharMapper.forChar(ch);
                        codes[length] = mapper.fromCode(mapper.toCode(ch) - (messageKey + messageKey + length));
                        length++;
                    }
                    // Reached for any authenticator other than EC or RSA; the message starts with
                    // that value.
                    throw new IllegalArgumentException(
                            authenticator + new String(codes, 0, length));
                }
                // Signature creation. Only the four listed configurations pass; the algorithm name
                // comes from the configuration and the store type from getKeyType().
                case 7: {
                    String alias = (String) args[0];
                    AuthConfig2 authenticator = (AuthConfig2) args[1];
                    if (!supportedAlgorithms.contains(authenticator)) {
                        throw new IllegalArgumentException(
                                LookupStrings.decodeWithOffsets("", (short) (ShiftSource.value() ^ 0x601b),
                                        (short) (ShiftSource.value() ^ 0x7db8)) + authenticator);
                    }
                    return mKeyStoreWrapper.createSignature(
                            alias,
                            authenticator.getSignatureAlgorithm(),
                            getKeyType());
                }
                // Capability probe: true only when a KeyPairGenerator for the key family can be
                // initialized with a spec for this configuration and Signature.getInstance knows
                // its signature algorithm. The listed checked exceptions give false with a
                // warning, while runtime errors propagate.
                case 8: {
                    AuthConfig2 algorithm = (AuthConfig2) args[0];
                    short suffixKey = (short) (SaltSource.value() ^ 0x15aa);
                    int[] suffixCodes = new int[61];
                    CharReader suffixReader = new CharReader("");
                    int suffixLength = 0;
                    while (suffixReader.hasMore()) {
                        int ch = suffixReader.nextChar();
                        CharMapper mapper = CharMapper.forChar(ch);
                        int code = mapper.toCode(ch);
                        suffixCodes[suffixLength] = mapper.fromCode(
                                (KeyTable.KEYS[suffixLength % KeyTable.KEYS.length] ^ suffixKey + suffixKey + suffixLength) + code);
                        suffixLength++;
                    }
                    String suffix = new String(suffixCodes, 0, suffixLength);
                    final KeyAlgorithm keyType;
                    // isRsa selects the RSA family; every other configuration is treated as EC.
                    if (algorithm.isRsa()) {
                        keyType = KeyAlgorithm.RSA;
                    } else {
                        keyType = KeyAlgorithm.EC;
                    }

                    final KeyStoreType algorithmParameter = KeyStoreType.DEFAULT;
                    final int keySize;
                    final String signatureAlgorithm = algorithm.getSignatureAlgorithm();
                    // Key size is 2048 for RSA and 256 otherwise, handed to the builder through
                    // withTimeout.
                    if (algorithm.isRsa()) {
                        keySize = 2048;
                    } else {
                        keySize = 256;
                    }
                    // This spec always uses the default key store type, whatever getKeyType()
                    // would return.
                    final MessageBuilder specConfig =
                            ProtocolMessage.getDefault()
                                    .withUsage(keyType)
                                    .withAlgorithm(algorithmParameter)
                                    .withTimeout(keySize)
                                    .withRetries(4)
                                    .withDescription(signatureAlgorithm);
                    short nameFirst = (short) (MaskSource.value() ^ 0x48a5);
                    short nameSecond = (short) (MaskSource.value() ^ 0x6a84);
                    int[] nameCodes = new int[7];
                    CharReader nameReader = new CharReader("");
                    int nameLength = 0;
                    while (nameReader.hasMore()) {
                        int ch = nameReader.nextChar();
                        CharMapper mapper = CharMapper.forChar(ch);
                        nameCodes[nameLength] = mapper.fromCode(nameFirst + nameLength + mapper.toCode(ch) - nameSecond);
                        nameLength++;
                    }
                    final MessageBuilder localConfig =
                            specConfig.withNames(Collections.singletonList(new String(nameCodes, 0, nameLength)));
                    // Only RSA configurations get a subject set on the builder.
                    if (algorithm.isRsa()) {
                        localConfig.withSubject(FieldStrings.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffff9186),
                                (short) (MersenneRandom.nextInt() ^ 0xffff93d3)));
                    }
                    try {
                        // The generator is initialized but never asked for a key pair, so this
                        // probe creates no key.
                        KeyPairGenerator generator = KeyPairGenerator.getInstance(
                                keyType.getAlgorithmName(), algorithmParameter.getProviderName());
                        String alias = ProviderB.decodeString("", (short) (KeyProviderB.getIntValue() ^ 0x75c7),
                                (short) (KeyProviderB.getIntValue() ^ 0x304));
                        generator.initialize(
                                KeyGenSpecs4.build(
                                        mKeyStoreWrapper.createParameterSpecBuilder(
                                                alias, localConfig.getResult())));
                    } catch (NoSuchProviderException
                             | NoSuchAlgorithmException
                             | InvalidAlgorithmParameterException e) {
                        short first = (short) (KeyProviderB.getIntValue() ^ 0x50b);
                        short step = (short) (KeyProviderB.getIntValue() ^ 0x1d63);
                        int[] codes = new int[10];
                        CharReader reader = new CharReader("");
                        int length = 0;
                        while (reader.hasMore()) {
                            int ch = reader.nextChar();
                            CharMapper mapper = CharMapper.forChar(ch);
                            // The prefix shift is index times step XOR first, added to the code;
                            // at index 0 it is first.
                            codes[length] = mapper.fromCode((length * step ^ first) + mapper.toCode(ch));
                            length++;
                        }
                        Logger.warnWithCause(
                                LOG_TAG, e, new String(codes, 0, length) + algorithm + suffix + e);
                        return false;
                    }
                    try {
                        // Only the lookup matters; the instance is discarded.
                        Signature.getInstance(signatureAlgorithm);
                        return true;
                    } catch (NoSuchAlgorithmException e) {
                        Logger.warnWithCause(
                                LOG_TAG,
                                e,
                                PhraseCodec.decode("", (short) (MaskSource.value() ^ 0x77a2),
                                        (short) (MaskSource.value() ^ 0x631a))
                                        + signatureAlgorithm
                                        + suffix
                                        + e);
                        return false;
                    }
                }
                // Presence check for an alias in the store from getKeyType().
                case 9: {
                    String alias = (String) args[0];
                    return mKeyStoreWrapper.hasKey(alias, getKeyType());
                }

                // Signing. Four task classes are submitted first, then the whole challenge is fed
                // in one update and signed. Signature.update throws SignatureException on an
                // instance not initialized for signing, which becomes SIGNING_FAILED.
                case 10: {
                    Signature signature = (Signature) args[0];
                    byte[] challenge = (byte[]) args[1];
                    try {
                        mInjector.submit(ChallengeThreadStarter.class);
                        mInjector.submit(SdkStartup.class);
                        mInjector.submit(ReflectiveInvoker20.class);
                        mInjector.submit(ReflectiveInitializer7.class);
                        signature.update(challenge);
                        return signature.sign();
                    } catch (SignatureException e) {
                        Logger.logThrowable(LOG_TAG, e);
                        throw new KeyProviderException(ErrorCode.SIGNING_FAILED, e);
                    }
                }
                // Deletion by alias in the store from getKeyType(); the break makes invoke return
                // null.
                case 11: {
                    String alias = (String) args[0];
                    mKeyStoreWrapper.deleteKey(alias, getKeyType());
                    break;
                }

                // Returns a string from LookupStrings keyed by KeyProviderB.getIntValue(),
                // recomputed on each call.
                case 13: {
                    return LookupStrings.decodeWithKey("", (short) (KeyProviderB.getIntValue() ^ 0x30a9));
                }

                // Reads a boolean preference after getPrivateKey succeeds. getString with a null
                // default yields null when the key is unset, and Boolean.parseBoolean(null) is
                // false, so only a stored case-insensitive true gives true.
                case 16: {
                    getPrivateKey();
                    short first = (short) (KeyProviderC.getSeedInt() ^ 0xffffd4c5);
                    short second = (short) (KeyProviderC.getSeedInt() ^ 0xffffefde);
                    int[] codes = new int[35];
                    CharReader reader = new CharReader("");
                    int length = 0;
                    while (reader.hasMore()) {
                        int ch = reader.nextChar();
                        CharMapper mapper = CharMapper.forChar(ch);
                        codes[length] = mapper.fromCode(mapper.toCode(ch) - (first + length) - second);
                        length++;
                    }
                    String deviceKeyState = new String(codes, 0, length);
                    return Boolean.parseBoolean(
                            mPreferences.getString(deviceKeyState, null));
                }

                case 17: {
                    // EC keys are exported in their getEncoded form, unlike the RSA case, which
                    // writes only the modulus and exponent.
                    return ((ECPublicKey) args[0]).getEncoded();
                }

                // RSA keys are written as a bare ASN.1 SEQUENCE of two INTEGERs, modulus then
                // public exponent, the PKCS#1 RSAPublicKey layout with no SubjectPublicKeyInfo
                // wrapper; an exponent of 65537, for example, becomes INTEGER 65537 after the
                // modulus.
                case 18: {
                    final RSAPublicKey rsaPublicKey = (RSAPublicKey) args[0];
                    final ASN1Encodable[] encodableParams =
                            new ASN1Encodable[]{
                                    new ASN1Integer(rsaPublicKey.getModulus()),
                                    new ASN1Integer(rsaPublicKey.getPublicExponent())
                            };
                    // DLSequence uses definite-length encoding.
                    final ASN1Primitive asn1Primitive = new DLSequence(encodableParams);
                    // try-with-resources closes the byte stream; toByteArray is read inside it,
                    // and an IOException is wrapped as ENCODING_FAILED.
                    try (final ByteArrayOutputStream bo = new ByteArrayOutputStream()) {
                        final ASN1OutputStream asn1OutputStream = ASN1OutputStream.create(bo);
                        asn1OutputStream.writeObject(asn1Primitive);
                        return bo.toByteArray();
                    } catch (final IOException e) {
                        Logger.logThrowable(LOG_TAG, e);
                        throw new KeyProviderException(ErrorCode.ENCODING_FAILED, e);
                    }
                }

                // Computes a bit set from an alias and a biometric flag. Bit value 2 stays only
                // when the alias equals one of two computed strings, and 1 is added when the flag
                // is true or the alias equals a third string. Examples: alias matching the first
                // string with the flag false gives 2; matching none with the flag true gives 1;
                // both conditions give 3; neither gives 0.
                case 19: {
                    String alias = (String) args[0];
                    boolean isDeviceInherentBiometric = (Boolean) args[1];
                    int flags = 2;
                    short firstKey = (short) (MaskSource.value() ^ 0x3ce8);
                    int[] firstCodes = new int[9];
                    CharReader firstReader = new CharReader("");
                    int firstLength = 0;
                    while (firstReader.hasMore()) {
                        int ch = firstReader.nextChar();
                        CharMapper mapper = CharMapper.forChar(ch);
                        firstCodes[firstLength] = mapper.fromCode(firstKey + firstKey + firstLength + mapper.toCode(ch));
                        firstLength++;
                    }
                    // The second string is computed only when the first does not match.
                    if (!new String(firstCodes, 0, firstLength).equals(alias)) {
                        short secondKey = (short) (SaltSource.value() ^ 0x2899);
                        int[] secondCodes = new int[9];
                        CharReader secondReader = new CharReader("");
                        int secondLength = 0;
                        while (secondReader.hasMore()) {
                            int ch = secondReader.nextChar();
                            CharMapper mapper = CharMapper.forChar(ch);
                            secondCodes[secondLength] = mapper.fromCode(mapper.toCode(ch) - (secondKey + secondKey + secondKey + secondLength));
                            secondLength++;
                        }
                        if (!new String(secondCodes, 0, secondLength).equals(alias)) {
                            flags = 0;
                        }
                    }
                    // The conditional applies to the whole || expression, so either condition adds
                    // 1 to flags.
                    return isDeviceInherentBiometric
                            || LookupStrings.decodeShifted("", (short) (MersenneRandom.nextInt() ^ 0xffffcf42)).equals(alias)
                            ? flags | 1 : flags;
                }

                // Returns the builder factory's scheduler as is.
                case 20: {
                    return mBuilderFactory.getScheduler();
                }

                // Re-enters invoke through getPrivateKey and returns its result.
                case 2447: {
                    return getPrivateKey();
                }

                // Any other remainder goes to the superclass with the reduced operation.
                default: {
                    return super.invoke(operation, args);
                }
            }
            // Reached only after the generation and deletion cases break, so their callers get
            // null.
            return null;
        } catch (Throwable throwable) {
            // Rethrows the original throwable, checked or not, without wrapping; the throw keyword
            // only lets the method end without a return value, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails, and callers see the
        // throwable's real type.
        throw (T) thrown;
    }

}
