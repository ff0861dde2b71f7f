/*
 * Keeps one authentication session object and one device identifier. It caches both in fields and
 * persists them encrypted through PrefsStore and KeyStoreCrypto. Every public method passes an
 * integer code to dispatch, which reduces the code modulo a seed-derived value and switches on the
 * remainder to pick the operation. Reads check the cache first: a missing session or device id is
 * decrypted from storage, parsed where needed and cached. A device id that was never stored is
 * derived from a system setting plus the package name and then registered. Most operations hold
 * the instance lock, and several first submit a class to the TaskRunner.
 */
package app.auth;

import android.content.Context;
import android.provider.Settings;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Scoped to the mobile authentication client. Callers of one client therefore see the same cached
 * session and device id, and the synchronized methods serialize access to them.
 */
@MobileAuthenticationClientScoped
public class AuthSessionStore {

    /**
     * Tag passed to every Logger.debug call here. It is replaced once the static initializer runs.
     */
    private static String logTag = "";

    /**
     * Built once in the static initializer by the same code-point shifting used for the log tag.
     */
    static final String STORE_LABEL;

    public static final String SESSION_KEY;

    private final PrefsStore prefsStore;
    private final KeyStoreCrypto cryptoProvider;
    private final ConfigReader configReader;

    /**
     * Filled on first use by the username case with a name-based UUID, then reused. It is never
     * cleared.
     */
    private String username;
    /**
     * Set when a device id is registered or decrypted from storage. The full clear and the
     * device-clearing case reset it to null, which forces the next getDeviceId to reload or
     * regenerate it.
     */
    private String cachedDeviceId;
    /**
     * In-memory copy of the last saved or loaded session. Null means the next getSession reads
     * storage again.
     */
    private RedeemRequest session;
    /**
     * Given a class at the start of several operations, before any cached or stored state is
     * touched.
     */
    private final TaskRunner authenticatorStore;

    private final Context context;

    static {
        // Each constant is built the same way: read the input's code points, map each one to an
        // index with GlyphMapper, shift that index by a seed-derived amount that also depends on
        // the position, and map it back. The int array only bounds the length, since the string is
        // built from the first i entries.
        short s = (short) (KeySeed.value() ^ 0xffff8b9f);
        int[] is = new int[22];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int i1 = reader.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(i1);
            is[i] = mapper.fromIndex(mapper.toIndex(i1) - (s ^ i));
            i++;
        }
        logTag = new String(is, 0, i);
        short s1 = (short) (KeyProviderE.getSeedHash() ^ 0x2677);
        int[] is1 = new int[21];
        CodePointReader reader1 = new CodePointReader("");
        int i1 = 0;
        while (reader1.hasNext()) {
            int i2 = reader1.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(i2);
            is1[i1] = mapper.fromIndex(mapper.toIndex(i2) - (DecodeTable.keys[i1 % DecodeTable.keys.length] ^ s1 + i1));
            i1++;
        }
        STORE_LABEL = new String(is1, 0, i1);
        short s2 = (short) (KeyProviderE.getSeedHash() ^ 0x173e);
        int[] is2 = new int[8];
        CodePointReader reader2 = new CodePointReader("");
        int i2 = 0;
        while (reader2.hasNext()) {
            int i3 = reader2.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(i3);
            is2[i2] = mapper.fromIndex(s2 + s2 + s2 + i2 + mapper.toIndex(i3));
            i2++;
        }
        SESSION_KEY = new String(is2, 0, i2);
    }

    /**
     * Only stores its dependencies. No storage is read until the first operation runs.
     */
    @Inject
    public AuthSessionStore(PrefsStore prefsStore, KeyStoreCrypto cryptoProvider, ConfigReader configReader, TaskRunner authenticatorStore, Context context) {
        this.prefsStore = prefsStore;
        this.cryptoProvider = cryptoProvider;
        this.configReader = configReader;
        this.authenticatorStore = authenticatorStore;
        this.context = context;
    }

    /**
     * Replaces the stored and cached session. A failure from encryption reaches the caller
     * unchanged as KeyProviderException.
     */
    public synchronized void saveSession(RedeemRequest value) throws KeyProviderException {
        this.dispatch(130063, value);
    }

    /**
     * Returns the cached session, or loads and caches it. The result is empty when nothing is
     * stored.
     */
    public synchronized Optional<RedeemRequest> getSession() {
        return (Optional<RedeemRequest>) this.dispatch(150062);
    }

    // Every operation is routed through here; checked exceptions from nested calls are passed on unchanged.
    private Object dispatch(int id, Object ... data) {
        try {
            // The remainder of the code modulo a seed-derived value picks the case. A remainder
            // with no matching case falls to the default and returns null.
            switch (id % (KeyProvider2.getSeed() ^ 0xed2504f1)){

            // Full reset: drops the cached session and device id and clears the whole preference
            // store. The next reads therefore regenerate a device id and report no session.
            case 1: {
                synchronized (this) {
                    this.authenticatorStore.submit(ReflectiveInitializer4.class);
                    this.session = null;
                    this.cachedDeviceId = null;
                    this.prefsStore.clear2();
                }
                return null;
            }

            // Session load. A cached session is returned directly. Otherwise the encrypted string
            // is read through readStoredSession, parsed with ConfigReader and cached, so later
            // calls skip decryption and parsing.
            case 2:
                synchronized (this) {
                    this.authenticatorStore.submit(SecureRandomSource.class);
                    RedeemRequest session = this.session;
                    if (session == null) {
                        // Calls back into dispatch on the same thread. Java monitors are
                        // reentrant, so taking the lock again does not block.
                        Optional<String> storedSession = this.readStoredSession();
                        if (!storedSession.isPresent()) {
                            return Optional.empty();
                        }
                        String serialized = storedSession.get();
                        try {
                            this.session = this.configReader.readOne(serialized, RedeemRequest.class);
                        }
                        catch (IOException e) {
                            // A parse failure becomes unchecked. The cache stays null, so the next
                            // call tries the stored string again.
                            throw new IllegalStateException(e);
                        }
                        StringBuilder builder = new StringBuilder();
                        short s = (short) (KeyProviderD.getCode() ^ 0xaf1);
                        int[] is = new int[20];
                        CodePointReader reader = new CodePointReader("");
                        int i2 = 0;
                        while (reader.hasNext()) {
                            int i3 = reader.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(i3);
                            is[i2] = mapper.fromIndex(s + i2 + mapper.toIndex(i3));
                            i2++;
                        }
                        // Logs a built prefix followed by the loaded session's toString.
                        Logger.debug(logTag, builder.append(new String(is, 0, i2)).append(this.session).toString());
                        session = this.session;
                    }
                    return Optional.of(session);
                }

            // Reads the stored session string. If the preference key is absent, it logs and
            // returns empty. Otherwise it decrypts the stored value with a key name built below.
            case 3:
                synchronized (this) {
                    this.authenticatorStore.submit(SecureRandomSource.class);
                    PrefsStore store = this.prefsStore;
                    short s = (short) (ConfigValues.randomInt() ^ 0x5734);
                    short s1 = (short) (ConfigValues.randomInt() ^ 0x7d30);
                    int[] is = new int[21];
                    CodePointReader reader = new CodePointReader("");
                    int i2 = 0;
                    while (reader.hasNext()) {
                        int i3 = reader.next();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(i3);
                        is[i2] = mapper.fromIndex(mapper.toIndex(i3) - (s + i2) - s1);
                        i2++;
                    }
                    if (!store.contains2(new String(is, 0, i2))) {
                        Logger.debug(logTag, MaskedText.decode("", (short) (ConfigValues.randomInt() ^ 0x2cb)));
                        return Optional.empty();
                    }
                    String storedSession = this.prefsStore.getString2(ScrambledText.decode("", (short) (ConfigValues.randomInt() ^ 0x4736)), null);
                    try {
                        KeyStoreCrypto cipher = this.cryptoProvider;
                        short s3 = (short) (MersenneRandom.nextInt() ^ 0xffffb20b);
                        int[] is1 = new int[21];
                        CodePointReader reader1 = new CodePointReader("");
                        int i3 = 0;
                        while (reader1.hasNext()) {
                            int i4 = reader1.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(i4);
                            is1[i3] = mapper.fromIndex(mapper.toIndex(i4) - (s3 + s3 + i3));
                            i3++;
                        }
                        return Optional.of(cipher.decryptString(storedSession, new String(is1, 0, i3)));
                    }
                    catch (KeyProviderException e) {
                        // The message is a decoded prefix with the KeyProviderException appended.
                        // The original exception is kept as the cause.
                        throw new IllegalStateException(ScrambledText.decodePair("", (short) (KeyProvider2.getSeed() ^ 0x4b75), (short) (KeyProvider2.getSeed() ^ 0x2b50)) + e, e);
                    }
                }

            // Derives a stable id without taking the lock. nameUUIDFromBytes gives the same UUID
            // for the same bytes, so one setting value and one package always give one id. A null
            // setting is concatenated as the text "null".
            case 4: {
                String base = Settings.Secure.getString(this.context.getContentResolver(), LookupStringDecoderB.decodeString("", (short) (KeyProviderE.getSeedHash() ^ 0x1393)));
                String uniqueData = base + this.context.getPackageName();
                return UUID.nameUUIDFromBytes(uniqueData.getBytes(StandardCharsets.UTF_8)).toString();
            }

            // Device id lookup in three steps: the cached value, then the decrypted stored value,
            // then a newly generated id.
            case 5:
                synchronized (this) {
                    if (this.cachedDeviceId != null) {
                        StringBuilder builder = new StringBuilder();
                        short s1 = (short) (KeyProviderE.getSeedHash() ^ 0x1f57);
                        short s2 = (short) (KeyProviderE.getSeedHash() ^ 0x2d27);
                        int[] is = new int[11];
                        CodePointReader reader = new CodePointReader("");
                        int i2 = 0;
                        while (reader.hasNext()) {
                            int i3 = reader.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(i3);
                            is[i2] = mapper.fromIndex(s1 + i2 + mapper.toIndex(i3) - s2);
                            i2++;
                        }
                        Logger.debug(logTag, builder.append(new String(is, 0, i2)).append(this.cachedDeviceId).toString());
                    } else {
                        PrefsStore store = this.prefsStore;
                        short s = (short) (KeyProviderE.getSeedHash() ^ 0x6ec3);
                        short s1 = (short) (KeyProviderE.getSeedHash() ^ 0x50d8);
                        int[] is = new int[8];
                        CodePointReader reader = new CodePointReader("");
                        int i2 = 0;
                        while (reader.hasNext()) {
                            int i3 = reader.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(i3);
                            int i4 = mapper.toIndex(i3);
                            is[i2] = mapper.fromIndex((DecodeTable.keys[i2 % DecodeTable.keys.length] ^ s + s + i2 * s1) + i4);
                            i2++;
                        }
                        if (store.contains2(new String(is, 0, i2))) {
                            KeyStoreCrypto cipher = this.cryptoProvider;
                            PrefsStore store1 = this.prefsStore;
                            short s2 = (short) (ConfigValues.randomInt() ^ 0x2eb0);
                            short s3 = (short) (ConfigValues.randomInt() ^ 0x18aa);
                            int[] is1 = new int[8];
                            CodePointReader reader1 = new CodePointReader("");
                            int i3 = 0;
                            while (reader1.hasNext()) {
                                int i4 = reader1.next();
                                GlyphMapper mapper = GlyphMapper.forCodePoint(i4);
                                is1[i3] = mapper.fromIndex(mapper.toIndex(i4)
                                        - (DecodeTable.keys[i3 % DecodeTable.keys.length] ^ i3 * s3 + s2));
                                i3++;
                            }
                            // Only reached after contains2 reported the key as present. The stored
                            // ciphertext is decrypted and becomes the cached id.
                            this.cachedDeviceId = cipher.decryptString(store1.getString2(new String(is1, 0, i3), null),
                                    EncodedText.decodePair("", (short) (KeyProviderE.getSeedHash() ^ 0x76e5),
                                    (short) (KeyProviderE.getSeedHash() ^ 0x267e)));
                            StringBuilder builder = new StringBuilder();
                            short s5 = (short) (KeyProviderE.getSeedHash() ^ 0x2af8);
                            short s6 = (short) (KeyProviderE.getSeedHash() ^ 0x76e4);
                            int[] is2 = new int[11];
                            CodePointReader reader2 = new CodePointReader("");
                            int i4 = 0;
                            while (reader2.hasNext()) {
                                int i5 = reader2.next();
                                GlyphMapper mapper = GlyphMapper.forCodePoint(i5);
                                is2[i4] = mapper.fromIndex((i4 * s6 ^ s5) + mapper.toIndex(i5));
                                i4++;
                            }
                            Logger.debug(logTag, builder.append(new String(is2, 0, i4)).append(this.cachedDeviceId).toString());
                        } else {
                            // registerDevice encrypts and stores the new id and sets
                            // cachedDeviceId. The return below then yields the fresh id.
                            this.registerDevice(this.generateDeviceId());
                        }
                    }
                    return this.cachedDeviceId;
                }

            // Returns true only when the argument equals the package-derived UUID from the
            // username case. The comparison runs under the lock.
            case 6: {
                String deviceId = (String) data[0];
                boolean equals;
                synchronized (this) {
                    equals = this.getUsername().equals(deviceId);
                }
                return equals;
            }

            // Drops the in-memory session and one stored key, then calls logout. logout runs a
            // further operation through dispatch while this lock is still held.
            case 7: {
                synchronized (this) {
                    this.authenticatorStore.submit(ReflectiveInitializer4.class);
                    this.session = null;
                    this.prefsStore.remove2(StringDecoderF.decodeString("", (short) (KeySeed.value() ^ 0xffffbe18)));
                    this.logout();
                }
                return null;
            }

            // Removes every session item whose username equals the argument. A LinkedHashSet keeps
            // the remaining items in their original order.
            case 8: {
                String encryptedUsername = (String) data[0];
                synchronized (this) {
                    RedeemRequest session = (RedeemRequest) this.getSession().orElse(null);
                    if (session != null) {
                        Set<AbstractUsernamePair> usernamePairs = new LinkedHashSet<>();
                        for (AbstractUsernamePair usernamePair : session.getItems()) {
                            if (usernamePair.username().equals(encryptedUsername)) continue;
                            usernamePairs.add(usernamePair);
                        }
                        // When no items remain, stored device data is cleared instead of saving an
                        // empty session.
                        if (usernamePairs.isEmpty()) {
                            this.clearDevices();
                        } else if (!session.getItems().equals(usernamePairs)) {
                            this.saveSession(session.getOptions().withScopes(usernamePairs).build());
                        }
                    }
                }
                return null;
            }

            // Runs only when one preference key is absent and the current device id passes
            // isDeviceRegistered. It then drops the cached id and removes another stored key.
            case 9: {
                synchronized (this) {
                    PrefsStore store = this.prefsStore;
                    short s = (short) (KeySeed.value() ^ 0xffff9654);
                    short s1 = (short) (KeySeed.value() ^ 0xffffcc02);
                    int[] is = new int[21];
                    CodePointReader reader = new CodePointReader("");
                    int i2 = 0;
                    while (reader.hasNext()) {
                        int i3 = reader.next();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(i3);
                        is[i2] = mapper.fromIndex(mapper.toIndex(i3) - (i2 * s1 ^ s));
                        i2++;
                    }
                    // The && short-circuits, so getDeviceId runs only when the key is absent. That
                    // call may itself generate and register an id first.
                    if (!store.contains2(new String(is, 0, i2)) && this.isDeviceRegistered(this.getDeviceId())) {
                        this.cachedDeviceId = null;
                        PrefsStore store1 = this.prefsStore;
                        short s2 = (short) (KeyProvider2.getSeed() ^ 0xff6);
                        int[] is1 = new int[8];
                        CodePointReader reader1 = new CodePointReader("");
                        int i3 = 0;
                        while (reader1.hasNext()) {
                            int i4 = reader1.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(i4);
                            is1[i3] = mapper.fromIndex(mapper.toIndex(i4) - (s2 ^ i3));
                            i3++;
                        }
                        store1.remove2(new String(is1, 0, i3));
                    }
                }
                return null;
            }

            // Encrypts the id and stores it before caching it. If encryption throws, the cache
            // keeps its old value.
            case 10: {
                String deviceId = (String) data[0];
                synchronized (this) {
                    this.prefsStore.putString2(HiddenText.decode("", (short) (MersenneRandom.nextInt() ^ 0xffffcb3c)),
                            this.cryptoProvider.encryptString(deviceId,
                            ObscuredText.decode("", (short) (KeyProviderD.getCode() ^ 0x456c))));
                    this.cachedDeviceId = deviceId;
                }
                return null;
            }

            // Serializes the session with ConfigReader, encrypts it and stores it, then updates
            // the cache. If a step throws, the cached session is left unchanged.
            case 11: {
                RedeemRequest value = (RedeemRequest) data[0];
                synchronized (this) {
                    this.authenticatorStore.submit(Initializer.class);
                    PrefsStore store = this.prefsStore;
                    short s = (short) (MersenneRandom.nextInt() ^ 0xffffc6b5);
                    int[] is = new int[21];
                    CodePointReader reader = new CodePointReader("");
                    int i2 = 0;
                    while (reader.hasNext()) {
                        int i3 = reader.next();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(i3);
                        is[i2] = mapper.fromIndex(mapper.toIndex(i3) - (s + i2));
                        i2++;
                    }
                    store.putString2(new String(is, 0, i2), this.cryptoProvider.encryptString(this.configReader.format(value), StringDecoderB.transformText("", (short) (ConfigValues.randomInt() ^ 0xce3))));
                    this.session = value;
                }
                return null;
            }

            // Computed once from a built prefix plus the package name. This case takes no lock of
            // its own and relies on its caller holding one.
            case 14: {
                if (this.username == null) {
                    StringBuilder builder = new StringBuilder();
                    short s = (short) (MersenneRandom.nextInt() ^ 0xffffa262);
                    int[] is = new int[10];
                    CodePointReader reader = new CodePointReader("");
                    int i2 = 0;
                    while (reader.hasNext()) {
                        int i3 = reader.next();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(i3);
                        is[i2] = mapper.fromIndex(mapper.toIndex(i3) - (s + i2));
                        i2++;
                    }
                    this.username = UUID.nameUUIDFromBytes(builder.append(new String(is, 0, i2)).append(this.context.getPackageName())
                            .toString().getBytes(StandardCharsets.UTF_8)).toString();
                }
                return this.username;
            }

            default:
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the decrypted serialized session, not a parsed object.
     */
    public synchronized Optional<String> readStoredSession() {
        return (Optional<String>) this.dispatch(187578);
    }

    private String getUsername() {
        return (String) this.dispatch(32527);
    }

    public synchronized void clearCache() {
        this.dispatch(17508);
    }

    /**
     * The argument is compared against the package-derived username UUID, not against any stored
     * device id.
     */
    public synchronized boolean isDeviceRegistered(String deviceId) {
        return (Boolean) this.dispatch(150066, deviceId);
    }

    /**
     * Not synchronized. It reads only the system setting and the package name and touches no
     * cached field.
     */
    public String generateDeviceId() {
        return (String) this.dispatch(105046);
    }

    /**
     * May generate, store and cache a new id when none exists yet.
     */
    public synchronized String getDeviceId() throws KeyProviderException {
        return (String) this.dispatch(172574);
    }

    /**
     * Removes matching items from the stored session. If none would remain, it clears device data
     * instead.
     */
    public synchronized void setUsername(String encryptedUsername) throws KeyProviderException {
        this.dispatch(80040, encryptedUsername);
    }

    public synchronized void registerDevice(String deviceId) throws KeyProviderException {
        this.dispatch(210094, deviceId);
    }

    public synchronized void clearDevices() throws KeyProviderException {
        this.dispatch(7510);
    }

    /**
     * Called from the session-clearing case while the lock is held. Reentrancy lets the nested
     * synchronized call proceed.
     */
    public synchronized void logout() throws KeyProviderException {
        this.dispatch(195087);
    }

    /**
     * Runs any code through the same switch. A code whose remainder matches no case returns null.
     */
    public Object invoke(int opcode, Object ... data) {
        return this.dispatch(opcode, data);
    }

    // Rethrows any throwable without wrapping, also checked ones.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
