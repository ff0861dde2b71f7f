/*
 * Handles step outcomes and internal operations by passing integer codes to one switch-based
 * dispatcher, whose branches maintain persisted authentication records. Some branches read values
 * from contextProvider, which the code uses as a PrefsStore, decrypt them with the KeyStoreCipher,
 * and then either store a user id or delete every entry that shares a decrypted prefix, optionally
 * fetching and re-adding remote configurations first. Other branches parse the stored JSON array
 * of configurations, fill in the configured base URL, run two flag migrations from the static
 * dispatcher on each object, and replace the records only when something changed. One branch
 * clears session data, then all data, then re-creates a cipher key, and logs a failure of that
 * last step instead of throwing. Property names, key aliases and log texts are built at run time
 * from code points, and the static keys and log tag are set once by the class initialiser.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Each StepHandler callback and private helper below only forwards a fixed code, plus its
 * arguments, to dispatchSync.
 */
@MobileAuthenticationClientScoped
public class SessionSyncer implements StepHandler {

    /**
     * Receives the user id taken from decrypted preferences, records added after a remote fetch,
     * and whole record sets after a JSON migration.
     */
    private final AuthRecordStore store;
    /**
     * Used both as a PrefsStore (contains) and for getString, getKeys and remove, so it is the
     * single source and sink of the stored session entries.
     */
    private final ContextInfoProvider contextProvider;
    /**
     * Decrypts stored values under an alias built at run time, and re-creates a key after
     * everything has been cleared.
     */
    private final KeyStoreCipher cipher;
    /**
     * Parses JSON text into a Map, JsonArray, SdkConfig or a Set of SdkConfig, and serialises a
     * Map back to text.
     */
    private final ConfigReader codec;
    /**
     * Supplies baseUrl(), which is written into configurations that lack it and passed to the
     * remote fetch.
     */
    private final Configuration configuration;

    /**
     * Not final, because the static initialiser assigns it twice; every log call in the dispatcher
     * reads it.
     */
    private static String logTag;
    private static final String emptyKey;
    private static final String cacheKey;
    /**
     * userKey, baseKey and sessionKey are package-private, so other code in app.auth can read
     * them; all seven keys are fixed once the class has loaded.
     */
    static final String userKey;
    static final String baseKey;
    static final String sessionKey;
    private static final String remoteKey;
    private static final String fileKey;

    /**
     * All five collaborators arrive through constructor injection and are held in final fields, so
     * an instance never swaps them.
     */
    @Inject
    public SessionSyncer(AuthRecordStore store,
                         ContextInfoProvider contextProvider,
                         KeyStoreCipher cipher,
                         ConfigReader codec,
                         Configuration configuration) {
        this.store = store;
        this.contextProvider = contextProvider;
        this.cipher = cipher;
        this.codec = codec;
        this.configuration = configuration;
    }

    /**
     * Declares ConfigurationException even though dispatchSync declares nothing, because
     * dispatchSync rethrows checked exceptions through sneakyThrow.
     */
    @Override
    public void onSuccess() throws ConfigurationException {
        dispatchSync(24900);
    }

    /**
     * remoteStateKey travels as args[0]; a branch that reads args[0] as a remote state key treats
     * null as "delete without refetching".
     */
    private void clearSession(String remoteStateKey) throws ConfigurationException {
        dispatchSync(172575, remoteStateKey);
    }

    /**
     * Passes no arguments, so the branch it reaches must not read args.
     */
    private void clearAll() throws ConfigurationException {
        dispatchSync(65031);
    }

    @Override
    public void onCancel() throws ConfigurationException {
        dispatchSync(124976);
    }

    /**
     * The message is handed on as args[0] without being changed.
     */
    @Override
    public void onError(String message) throws ConfigurationException {
        dispatchSync(210067, message);
    }

    /**
     * The argument order, module id, state key and then base URI, matches how case 4 unpacks
     * args[0..2]; the result is cast to String.
     */
    private String fetchRemote(String finalModuleId, String remoteStateKey, URI baseUri) throws IOException {
        return (String) dispatchSync(40020, finalModuleId, remoteStateKey, baseUri);
    }

    // Routes an operation code, reduced modulo a runtime value, to the matching JSON flag migration.
    public static Object dispatchStatic(int fidx, Object... args) {
        // The divisor is computed at run time, so which case a code reaches depends on
        // BaseSeed.value() and not on the literal code alone.
        switch (fidx % (BaseSeed.value() ^ 0xed2504f1)) {
            case 3: {
                final JsonObject obj = (JsonObject) args[0];
                // The XOR is done in int and the cast keeps only the low 16 bits.
                final short resetSeed = (short) (OffsetSeed.value() ^ 0x5e5f);
                // The buffer holds at most 40 code points; a longer source string would overflow
                // the array.
                final int[] resetCodes = new int[40];
                final CodePointReader resetReader = new CodePointReader("");
                int resetLength = 0;
                while (resetReader.hasNext()) {
                    final int codePoint = resetReader.next();
                    final CharMapper mapper = CharMapper.of(codePoint);
                    final int value = mapper.toValue(codePoint);
                    // Because + binds tighter than ^, the offset is table[i] ^ (2*seed + i); with
                    // seed 3 at index 2 that is table[2] ^ 8, and it is then added to the mapped
                    // value.
                    resetCodes[resetLength] = mapper.fromValue(
                            (XorTable.values[resetLength % XorTable.values.length] ^ resetSeed + resetSeed + resetLength) + value);
                    resetLength++;
                }
                final String resetKey = new String(resetCodes, 0, resetLength);
                // The migration runs only when the target property is missing, so running it a
                // second time on the same object changes nothing and returns false.
                if (!obj.has(resetKey)) {
                    // When the old property is absent, the new one is still written, with false.
                    boolean existing = false;
                    final short lookupSeed = (short) (ShiftSeed.value() ^ 0x1086);
                    final short lookupOffset = (short) (ShiftSeed.value() ^ 0x54b0);
                    final int[] lookupCodes = new int[27];
                    final CodePointReader lookupReader = new CodePointReader("");
                    int lookupLength = 0;
                    while (lookupReader.hasNext()) {
                        final int codePoint = lookupReader.next();
                        final CharMapper mapper = CharMapper.of(codePoint);
                        lookupCodes[lookupLength] = mapper.fromValue(lookupSeed + lookupLength + mapper.toValue(codePoint) - lookupOffset);
                        lookupLength++;
                    }
                    final String lookupKey = new String(lookupCodes, 0, lookupLength);
                    // Example: {old: true} becomes {new: true} and the call returns true, while {}
                    // becomes {new: false} and also returns true.
                    if (obj.has(lookupKey)) {
                        existing = obj.get(lookupKey).getAsBoolean();
                        // The old property is removed before the new one is added, so the object
                        // never carries both names.
                        obj.remove(lookupKey);
                    }
                    obj.addProperty(resetKey, Boolean.valueOf(existing));
                    // This result is what tells the callers' changed flag that the object must be
                    // saved.
                    return true;
                } else {
                    return false;
                }
            }
            case 7: {
                final JsonObject config = (JsonObject) args[0];
                final String jsonReset = StringSwapper.decode("", (short) (MaskSeed.value() ^ 0x3de0));
                // Both properties must be present; if either one is missing, the object is left
                // alone and false is returned.
                if (config.has(jsonReset)) {
                    final String usesAny = StringFolder.decode("",
                            (short) (RotateSeed.value() ^ 0x1a7c), (short) (RotateSeed.value() ^ 0x21b5));
                    if (config.has(usesAny)) {
                        final boolean resetValue = config.get(jsonReset).getAsBoolean();
                        final boolean anyVal = config.get(usesAny).getAsBoolean();
                        // Only the pair (true, true) is altered: the second flag is set to false,
                        // so {a: true, b: true} becomes {a: true, b: false} and the call returns
                        // true, while every other pair returns false.
                        if (resetValue && anyVal) {
                            config.add(usesAny, new JsonPrimitive(false));
                            return true;
                        }
                    }
                }
                return false;
            }
            default:
                // Codes that land here return null instead of a Boolean.
                return null;
        }
    }

    // Routes an operation code, reduced modulo a runtime value, to its implementation;
    // checked exceptions are passed through unchanged.
    private Object dispatchSync(int fidx, Object... args) {
        // The catch at the bottom wraps every branch, so runtime errors such as a
        // ClassCastException also come out unchanged, not wrapped.
        try {
            switch (fidx % (BaseSeed.value() ^ 0xed2504f1)) {
                case 4: {
                    final String finalModuleId = (String) args[0];
                    final String remoteStateKey = (String) args[1];
                    final URI baseUri = (URI) args[2];
                    // The input text is parsed as a Map; the copy below leaves curr untouched.
                    final Map<String, String> curr = codec.readOne(finalModuleId, Map.class);
                    final Map<String, String> next = new HashMap<>(curr);
                    // Both shorts come from the same runtime seed, so the derived name changes
                    // whenever BaseSeed.value() does.
                    final short stateSeed = (short) (BaseSeed.value() ^ 0x55ea);
                    final short stateStep = (short) (BaseSeed.value() ^ 0x3fad);
                    final int[] stateCodes = new int[8];
                    final CodePointReader stateReader = new CodePointReader("");
                    int stateLength = 0;
                    while (stateReader.hasNext()) {
                        final int codePoint = stateReader.next();
                        final CharMapper mapper = CharMapper.of(codePoint);
                        final int value = mapper.toValue(codePoint);
                        stateCodes[stateLength] = mapper.fromValue(
                                (XorTable.values[stateLength % XorTable.values.length] ^ stateSeed + stateSeed + stateLength * stateStep) + value);
                        stateLength++;
                    }
                    // An existing entry under this name is overwritten by remoteStateKey; a null
                    // remoteStateKey is stored as a null value, since HashMap allows it.
                    next.put(new String(stateCodes, 0, stateLength), remoteStateKey);
                    // Only the low 16 bits survive the cast, so the ffff prefix of the constant
                    // has no effect: (short)(x ^ 0xffffa219) equals (short)(x ^ 0xa219).
                    final short uriSeed = (short) (PadSeed.value() ^ 0xffffa219);
                    final short uriStep = (short) (PadSeed.value() ^ 0xffff9161);
                    final int[] uriCodes = new int[13];
                    final CodePointReader uriReader = new CodePointReader("");
                    int uriLength = 0;
                    while (uriReader.hasNext()) {
                        final int codePoint = uriReader.next();
                        final CharMapper mapper = CharMapper.of(codePoint);
                        uriCodes[uriLength] = mapper.fromValue(mapper.toValue(codePoint)
                                - (XorTable.values[uriLength % XorTable.values.length] ^ uriLength * uriStep + uriSeed));
                        uriLength++;
                    }
                    // baseUri must be non-null here, because toString() is called on it directly.
                    next.put(new String(uriCodes, 0, uriLength), baseUri.toString());
                    // Returns the serialised map and does not persist it; the caller decides what
                    // to do with the text.
                    return codec.format(next);
                }
                case 5: {
                    final PrefsStore prefs = contextProvider;
                    final short storedSeed = (short) (PadSeed.value() ^ 0xffffc590);
                    final short storedOffset = (short) (PadSeed.value() ^ 0xffffa2ec);
                    final int[] storedCodes = new int[9];
                    final CodePointReader storedReader = new CodePointReader("");
                    int storedLength = 0;
                    while (storedReader.hasNext()) {
                        final int codePoint = storedReader.next();
                        final CharMapper mapper = CharMapper.of(codePoint);
                        storedCodes[storedLength] = mapper.fromValue(storedSeed + storedLength + mapper.toValue(codePoint) + storedOffset);
                        storedLength++;
                    }
                    final String storedUserKey = new String(storedCodes, 0, storedLength);
                    // When the key is absent, the branch does nothing and returns null, so the
                    // store's user id stays as it was.
                    if (prefs.contains(storedUserKey)) {
                        try {
                            final KeyStoreCipher cipher = this.cipher;
                            final String encryptedSession = contextProvider.getString(storedUserKey, null);
                            final short aliasSeed = (short) (ShiftSeed.value() ^ 0x41a6);
                            final short aliasStep = (short) (ShiftSeed.value() ^ 0x1387);
                            final int[] aliasCodes = new int[6];
                            final CodePointReader aliasReader = new CodePointReader("");
                            int aliasLength = 0;
                            while (aliasReader.hasNext()) {
                                final int codePoint = aliasReader.next();
                                final CharMapper mapper = CharMapper.of(codePoint);
                                // The offset (i*step ^ seed) is added to each mapped code point;
                                // six slots cap the alias at six code points.
                                aliasCodes[aliasLength] = mapper.fromValue((aliasLength * aliasStep ^ aliasSeed) + mapper.toValue(codePoint));
                                aliasLength++;
                            }
                            final String plainSession = cipher.decrypt(encryptedSession, new String(aliasCodes, 0, aliasLength));
                            // The user id is set only after a successful decrypt, so a failure
                            // leaves the earlier value in place.
                            store.setUserId(plainSession);
                            return null;
                        } catch (OperationException3 cause) {
                            final String tag = logTag;
                            final short warnSeed = (short) (OffsetSeed.value() ^ 0x2823);
                            final short warnStep = (short) (OffsetSeed.value() ^ 0xcb9);
                            final int[] warnCodes = new int[93];
                            final CodePointReader warnReader = new CodePointReader("");
                            int warnLength = 0;
                            while (warnReader.hasNext()) {
                                final int codePoint = warnReader.next();
                                final CharMapper mapper = CharMapper.of(codePoint);
                                warnCodes[warnLength] = mapper.fromValue(mapper.toValue(codePoint) - (warnLength * warnStep ^ warnSeed));
                                warnLength++;
                            }
                            Logger.warn(tag, new String(warnCodes, 0, warnLength));
                            Logger.error(logTag, cause);
                        } catch (AsmException cause) {
                            // An AsmException instead aborts the call, and the cause's text is
                            // appended to the message.
                            throw new ConfigurationException(
                                    StringStepper.decode("", (short) (BaseSeed.value() ^ 0x426e)) + cause, cause);
                        }
                    }
                    return null;
                }
                case 6: {
                    final String remoteStateKey = (String) args[0];
                    final PrefsStore prefs = contextProvider;
                    final String storedSessionKey = StringFlipper.decode("", (short) (RotateSeed.value() ^ 0x517a));
                    // Without a stored session entry, there is nothing to clear and the branch
                    // returns null.
                    if (prefs.contains(storedSessionKey)) {
                        try {
                            final KeyStoreCipher cipher = this.cipher;
                            final String encryptedSession = contextProvider.getString(storedSessionKey, null);
                            final short aliasSeed = (short) (ShiftSeed.value() ^ 0x3039);
                            final int[] aliasCodes = new int[6];
                            final CodePointReader aliasReader = new CodePointReader("");
                            int aliasLength = 0;
                            while (aliasReader.hasNext()) {
                                final int codePoint = aliasReader.next();
                                final CharMapper mapper = CharMapper.of(codePoint);
                                aliasCodes[aliasLength] = mapper.fromValue(mapper.toValue(codePoint)
                                        - (XorTable.values[aliasLength % XorTable.values.length] ^ aliasSeed + aliasLength));
                                aliasLength++;
                            }
                            final String plainSession = cipher.decrypt(encryptedSession, new String(aliasCodes, 0, aliasLength));
                            // Matching keys are collected first and removed after the loop, so the
                            // collection returned by getKeys() is not changed while it is being
                            // iterated.
                            final Set<String> sessionKeys = new HashSet<>();
                            for (String key : contextProvider.getKeys()) {
                                final String separator = StringShifter.decode("", (short) (RotateSeed.value() ^ 0x65e3));
                                // Matching is by prefix: a decrypted value s selects every key
                                // that starts with s followed by the separator.
                                if (key.startsWith(plainSession + separator)) {
                                    // With a null remoteStateKey, the entries are only deleted;
                                    // otherwise each one is first refetched and added back as a
                                    // record.
                                    if (remoteStateKey != null) {
                                        final String remoteJson = fetchRemote(contextProvider.getString(key, null), remoteStateKey, configuration.baseUrl());
                                        // The fetched JSON is parsed as an SdkConfig, its policy
                                        // gets setDebug(true), and the result of toData() is
                                        // stored.
                                        final SdkConfig restored = codec.readOne(remoteJson, SdkConfig.class).getPolicy().setDebug(true).toData();
                                        // If the third fetch fails, the records from the first two
                                        // are already added but no key has been removed, since
                                        // removal only runs after the loop.
                                        store.addRecord(restored);
                                    }
                                    sessionKeys.add(key);
                                }
                            }
                            for (String key : sessionKeys) {
                                contextProvider.remove(key);
                            }
                            // The session entry itself goes last, after all the entries it
                            // prefixes are gone.
                            contextProvider.remove(storedSessionKey);
                        } catch (AsmException | OperationException3 | IOException cause) {
                            throw new ConfigurationException(
                                    StringMasker.decode("", (short) (PadSeed.value() ^ 0xffffe97c)) + cause, cause);
                        }
                    }
                    return null;
                }
                case 2391: {
                    final String baseUrlKey = StringMixer.decode("", (short) (StepSeed.value() ^ 0xffffd1f1));
                    try {
                        final Optional<String> userId = store.findUserId();
                        // With no user id stored, the migration returns at once and writes
                        // nothing.
                        if (!userId.isPresent()) {
                            return null;
                        }
                        // The stored user-id string is parsed as a JSON array of configuration
                        // objects.
                        final JsonArray configs = codec.readOne(userId.get(), JsonArray.class);
                        boolean changed = false;
                        for (int i = 0; i < configs.size(); i++) {
                            // Each element is cast to JsonObject; a non-object element throws
                            // ClassCastException, which the outer catch rethrows unchanged.
                            JsonObject obj = (JsonObject) configs.get(i);
                            if (!obj.has(baseUrlKey)) {
                                // The base URL is added only where it is missing, so values
                                // already present are kept.
                                obj.addProperty(baseUrlKey, configuration.baseUrl().toString());
                                changed = true;
                            }
                            // |= does not short-circuit, so both flag migrations run on every
                            // object even when changed is already true.
                            changed |= resetConflictingFlags(obj);
                            changed |= applyDefaultFlag(obj);
                        }
                        if (changed) {
                            final short savedSeed = (short) (ScaleSeed.value() ^ 0xb2e);
                            final short savedOffset = (short) (ScaleSeed.value() ^ 0x4dbb);
                            final int[] savedCodes = new int[48];
                            final CodePointReader savedReader = new CodePointReader("");
                            int savedLength = 0;
                            while (savedReader.hasNext()) {
                                final int codePoint = savedReader.next();
                                final CharMapper mapper = CharMapper.of(codePoint);
                                savedCodes[savedLength] = mapper.fromValue(mapper.toValue(codePoint) - (savedSeed + savedLength) + savedOffset);
                                savedLength++;
                            }
                            Logger.debug(logTag, new String(savedCodes, 0, savedLength));
                            // The edited array is turned back into text and parsed as a Set, so
                            // duplicate configurations collapse according to SdkConfig equality.
                            final Set<SdkConfig> merged = codec.readSet(configs.toString(), SdkConfig.class);
                            // Records are replaced only when at least one object changed;
                            // otherwise storage is left as it is.
                            store.replaceRecords(merged);
                        } else {
                            final String tag = logTag;
                            final short unchangedSeed = (short) (PadSeed.value() ^ 0xffff9069);
                            final int[] unchangedCodes = new int[62];
                            final CodePointReader unchangedReader = new CodePointReader("");
                            int unchangedLength = 0;
                            while (unchangedReader.hasNext()) {
                                final int codePoint = unchangedReader.next();
                                final CharMapper mapper = CharMapper.of(codePoint);
                                final int value = mapper.toValue(codePoint);
                                unchangedCodes[unchangedLength] = mapper.fromValue(
                                        (XorTable.values[unchangedLength % XorTable.values.length] ^ unchangedSeed + unchangedSeed + unchangedLength) + value);
                                unchangedLength++;
                            }
                            Logger.debug(tag, new String(unchangedCodes, 0, unchangedLength));
                        }
                    } catch (IOException cause) {
                        // Parse failures and record failures each become a ConfigurationException,
                        // but with different message prefixes.
                        throw new ConfigurationException(StringScrambler.decode("",
                                (short) (RotateSeed.value() ^ 0x2b87), (short) (RotateSeed.value() ^ 0x2be3)) + cause, cause);
                    } catch (AsmException cause) {
                        final short failureSeed = (short) (BaseSeed.value() ^ 0x2686);
                        final short failureOffset = (short) (BaseSeed.value() ^ 0x28f3);
                        final int[] failureCodes = new int[40];
                        final CodePointReader failureReader = new CodePointReader("");
                        int failureLength = 0;
                        while (failureReader.hasNext()) {
                            final int codePoint = failureReader.next();
                            final CharMapper mapper = CharMapper.of(codePoint);
                            // Each code point gets seed + i - offset added to it.
                            failureCodes[failureLength] = mapper.fromValue(failureSeed + failureLength + mapper.toValue(codePoint) - failureOffset);
                            failureLength++;
                        }
                        throw new ConfigurationException(new String(failureCodes, 0, failureLength) + cause, cause);
                    }
                    return null;
                }
                case 2427: {
                    try {
                        final Optional<String> identifierText = this.store.findUserId();
                        if (!identifierText.isPresent()) {
                            return null;
                        }
                        // Same flow as case 2391 without the base-URL fill-in: parse, run both
                        // migrations, and save only on change.
                        final JsonArray entries = this.codec.readOne(identifierText.get(), JsonArray.class);
                        boolean touched = false;
                        for (int idx = 0; idx < entries.size(); idx++) {
                            // get(idx) is called twice and returns the same element both times, so
                            // the second migration sees what the first one changed.
                            touched |= resetConflictingFlags((JsonObject) entries.get(idx));
                            touched |= applyDefaultFlag((JsonObject) entries.get(idx));
                        }
                        if (touched) {
                            final String tag = logTag;
                            final String savedMessage = StringWeaver.decode("",
                                    (short) (PadSeed.value() ^ 0xffffb2a2), (short) (PadSeed.value() ^ 0xffffc01b));
                            // Unlike case 2391, the whole edited array is passed to the log call
                            // along with the message.
                            Logger.debugWithData(tag, savedMessage, entries);
                            final Set<SdkConfig> configs = this.codec.readSet(entries.toString(), SdkConfig.class);
                            this.store.replaceRecords(configs);
                        } else {
                            final String tag = logTag;
                            final short unchangedSeed = (short) (StepSeed.value() ^ 0xffff97b1);
                            final short unchangedOffset = (short) (StepSeed.value() ^ 0xffff9522);
                            final int[] unchangedCodes = new int[62];
                            final CodePointReader unchangedReader = new CodePointReader("");
                            int unchangedLength = 0;
                            while (unchangedReader.hasNext()) {
                                final int codePoint = unchangedReader.next();
                                final CharMapper mapper = CharMapper.of(codePoint);
                                // The offset is seed + i + offset, added to each mapped code
                                // point.
                                unchangedCodes[unchangedLength] = mapper.fromValue(unchangedSeed + unchangedLength + mapper.toValue(codePoint) + unchangedOffset);
                                unchangedLength++;
                            }
                            Logger.debug(tag, new String(unchangedCodes, 0, unchangedLength));
                        }
                    } catch (IOException e) {
                        final short failureSeed = (short) (RotateSeed.value() ^ 0xfd1);
                        final int[] failureCodes = new int[40];
                        final CodePointReader failureReader = new CodePointReader("");
                        int failureLength = 0;
                        while (failureReader.hasNext()) {
                            final int codePoint = failureReader.next();
                            final CharMapper mapper = CharMapper.of(codePoint);
                            // Each code point gets (seed ^ i) added; with seed 5 at index 1 that
                            // is 4.
                            failureCodes[failureLength] = mapper.fromValue((failureSeed ^ failureLength) + mapper.toValue(codePoint));
                            failureLength++;
                        }
                        throw new ConfigurationException(new String(failureCodes, 0, failureLength) + e, e);
                    } catch (AsmException e) {
                        throw new ConfigurationException(StringTwister.decode("",
                                (short) (RotateSeed.value() ^ 0x6344), (short) (RotateSeed.value() ^ 0x5944)) + e, e);
                    }
                    return null;
                }
                case 2484: {
                    final String message = (String) args[0];
                    // The alias is built before anything is cleared, so the same value appears in
                    // the warning below.
                    final String keyAlias = StringRotator.decode("", (short) (ShiftSeed.value() ^ 0x3bb4));
                    // Order matters: session entries are removed first (a non-null message also
                    // triggers refetching), then all data, and only then is the key re-created.
                    clearSession(message);
                    clearAll();
                    try {
                        // Failures in the two clear calls propagate out of this branch, so initKey
                        // is not reached when either of them fails.
                        cipher.initKey(keyAlias);
                    } catch (OperationException3 cause) {
                        final String tag = logTag;
                        final short warnSeed = (short) (ScaleSeed.value() ^ 0x46d3);
                        final int[] warnCodes = new int[26];
                        final CodePointReader warnReader = new CodePointReader("");
                        int warnLength = 0;
                        while (warnReader.hasNext()) {
                            final int codePoint = warnReader.next();
                            final CharMapper mapper = CharMapper.of(codePoint);
                            warnCodes[warnLength] = mapper.fromValue(mapper.toValue(codePoint) - (warnSeed + warnSeed + warnSeed + warnLength));
                            warnLength++;
                        }
                        // A failed key init is only logged, with the cause and alias, so the
                        // branch still returns null.
                        Logger.warnWithCause(tag, cause, new String(warnCodes, 0, warnLength), keyAlias);
                    }
                    return null;
                }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the throw here never executes; it only ends the path
            // for the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Public route into the private dispatcher, with the same codes, arguments and exception
     * behaviour.
     */
    public Object dispatchCall(int fidx, Object... args) {
        return dispatchSync(fidx, args);
    }

    static {
        // Runs once when the class loads, before any instance exists; an exception here makes
        // class initialisation fail with ExceptionInInitializerError.
        logTag = "";
        emptyKey = StringShifter.decode("", (short) (ShiftSeed.value() ^ 0x2c80));
        logTag = StringMasker.decode("", (short) (OffsetSeed.value() ^ 0x54f7));

        final short cacheSeed = (short) (OffsetSeed.value() ^ 0x6076);
        final int[] cacheCodes = new int[13];
        final CodePointReader cacheReader = new CodePointReader("");
        int cacheLength = 0;
        while (cacheReader.hasNext()) {
            final int codePoint = cacheReader.next();
            final CharMapper mapper = CharMapper.of(codePoint);
            // Each code point gets seed + i added; the 13 slots cap the key length.
            cacheCodes[cacheLength] = mapper.fromValue(cacheSeed + cacheLength + mapper.toValue(codePoint));
            cacheLength++;
        }
        cacheKey = new String(cacheCodes, 0, cacheLength);

        final short userSeed = (short) (MaskSeed.value() ^ 0x7f36);
        final short userOffset = (short) (MaskSeed.value() ^ 0x1bcf);
        // This buffer has room for only one code point.
        final int[] userCodes = new int[1];
        final CodePointReader userReader = new CodePointReader("");
        int userLength = 0;
        while (userReader.hasNext()) {
            final int codePoint = userReader.next();
            final CharMapper mapper = CharMapper.of(codePoint);
            userCodes[userLength] = mapper.fromValue(mapper.toValue(codePoint) - (userSeed + userLength) - userOffset);
            userLength++;
        }
        userKey = new String(userCodes, 0, userLength);

        baseKey = StringRotator.decode("", (short) (MaskSeed.value() ^ 0x5875));

        final short sessionSeed = (short) (StepSeed.value() ^ 0xffffeb79);
        final int[] sessionCodes = new int[6];
        final CodePointReader sessionReader = new CodePointReader("");
        int sessionLength = 0;
        while (sessionReader.hasNext()) {
            final int codePoint = sessionReader.next();
            final CharMapper mapper = CharMapper.of(codePoint);
            // The subtracted offset is 3*seed + i, computed in int; with seed 2 at index 1 it is
            // 7.
            sessionCodes[sessionLength] = mapper.fromValue(mapper.toValue(codePoint) - (sessionSeed + sessionSeed + sessionSeed + sessionLength));
            sessionLength++;
        }
        sessionKey = new String(sessionCodes, 0, sessionLength);

        final short remoteSeed = (short) (MaskSeed.value() ^ 0x15b2);
        final int[] remoteCodes = new int[27];
        final CodePointReader remoteReader = new CodePointReader("");
        int remoteLength = 0;
        while (remoteReader.hasNext()) {
            final int codePoint = remoteReader.next();
            final CharMapper mapper = CharMapper.of(codePoint);
            // The subtracted offset is 2*seed + i.
            remoteCodes[remoteLength] = mapper.fromValue(mapper.toValue(codePoint) - (remoteSeed + remoteSeed + remoteLength));
            remoteLength++;
        }
        remoteKey = new String(remoteCodes, 0, remoteLength);

        // Built from two separate seeds through decodePair, not through a code-point loop.
        fileKey = StringMixer.decodePair("", (short) (MaskSeed.value() ^ 0x10d),
                (short) (MaskSeed.value() ^ 0x6302));
    }

    /**
     * The Object result is cast to Boolean and unboxed into the boolean return value.
     */
    private static boolean applyDefaultFlag(JsonObject item) {
        return (Boolean) dispatchStatic(32516, item);
    }

    /**
     * Callers run this before applyDefaultFlag on each object, so the flag reset sees the object
     * before the default is applied.
     */
    private static boolean resetConflictingFlags(JsonObject item) {
        return (Boolean) dispatchStatic(145065, item);
    }

    /**
     * T is inferred as RuntimeException at the call site, so no checked declaration is needed;
     * erasure makes the cast unchecked, so the original throwable is thrown as it is.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
