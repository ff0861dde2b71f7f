/*
 * Reacts to the outcome of an authentication step through the StepHandler callbacks, using an
 * injected session store, a string key-value store, a keystore helper and a JSON mapper. On error,
 * resetState moves pre-registered account data from the key-value store into a saved session, then
 * flush registers a stored device id when the keystore helper rejects it. On success, the stored
 * session JSON is read, every account entry that carries an id is rebuilt to point at the
 * configured base URL, and the result is saved back only when the text changed. On cancel, the
 * session is logged out. invoke maps integer codes onto these same methods and lets any exception
 * escape unwrapped.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class FlowServiceC implements StepHandler {
    /**
     * Starts empty and is reassigned in the static block before any instance method can run;
     * onSuccess uses it as the tag for both debug messages.
     */
    private static String logTag = "";
    /**
     * These key constants are assigned once in the static block; being static final, they are
     * fixed for the life of the class loader.
     */
    static final String KEY_SESSION;
    static final String KEY_USER;
    static final String KEY_DEVICE;
    static final String KEY_URL;
    private static final String KEY_TOKEN;
    /**
     * session saves, reads and logs out sessions and registers devices; store is read with
     * getString and a null default, and cleared with remove; prefs is only used through
     * encryptString in isStored; jsonMapper parses JSON into typed objects and formats them back.
     */
    private final AuthSessionStore session;
    private final ContextHolder store;
    private final KeyStoreCrypto prefs;
    private final Configuration configuration;
    private final ConfigReader jsonMapper;

    // Strings are decoded once when the class is initialized
    static {
        logTag = StringDecryptor.decodeWithOffsets("",
                (short) (MersenneRandom.nextInt() ^ 0xfffff3c4), (short) (MersenneRandom.nextInt() ^ 0xffffb84f));
        // Each loop below walks the input code points, lets GlyphCodec pick the codec for each
        // one, shifts its decoded value by seed-derived amounts plus the position, and re-encodes
        // it; the int array size is the upper bound on the resulting length, so a longer input
        // would overflow it.
        short sessionSeed = (short) (MersenneRandom.nextInt() ^ 0xffff9b12);
        int[] sessionChars = new int[28];
        CharCursor sessionCursor = new CharCursor("");
        int sessionLength = 0;
        while (sessionCursor.hasNext()) {
            int codePoint = sessionCursor.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            int value = codec.decode(codePoint);
            // The position indexes KeyTable.values modulo its length, so the table repeats for
            // strings longer than the table.
            sessionChars[sessionLength] = codec.encode(
                    (KeyTable.values[sessionLength % KeyTable.values.length] ^ sessionSeed + sessionSeed + sessionLength) + value);
            sessionLength++;
        }
        KEY_SESSION = new String(sessionChars, 0, sessionLength);
        short userSeed = (short) (StateMixer.getHash() ^ 0x1c36);
        short userOffset = (short) (StateMixer.getHash() ^ 0x47bd);
        int[] userChars = new int[30];
        CharCursor userCursor = new CharCursor("");
        int userLength = 0;
        while (userCursor.hasNext()) {
            int codePoint = userCursor.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            userChars[userLength] = codec.encode(userSeed + userLength + codec.decode(codePoint) - userOffset);
            userLength++;
        }
        KEY_USER = new String(userChars, 0, userLength);
        KEY_DEVICE = DecodingHelper.decodeString("",
                (short) (SeedGenerator3.getSeed() ^ 0x3a23), (short) (SeedGenerator3.getSeed() ^ 0x1491));
        KEY_URL = TextDecoder.decode("", (short) (MersenneRandom.nextInt() ^ 0xffffb4f1),
                (short) (MersenneRandom.nextInt() ^ 0xffff81ff));
        short tokenSeed = (short) (SeedGenerator2.getIntValue() ^ 0x78ad);
        short tokenOffset = (short) (SeedGenerator2.getIntValue() ^ 0x4e6a);
        int[] tokenChars = new int[15];
        CharCursor tokenCursor = new CharCursor("");
        int tokenLength = 0;
        while (tokenCursor.hasNext()) {
            int codePoint = tokenCursor.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            tokenChars[tokenLength] = codec.encode(tokenSeed + tokenLength + codec.decode(codePoint) + tokenOffset);
            tokenLength++;
        }
        KEY_TOKEN = new String(tokenChars, 0, tokenLength);
    }

    /**
     * Stores the five collaborators without calling them, so construction has no side effects on
     * the stores.
     */
    @Inject
    public FlowServiceC(AuthSessionStore session, ContextHolder store, KeyStoreCrypto prefs, Configuration configuration, ConfigReader jsonMapper) {
        this.session = session;
        this.store = store;
        this.prefs = prefs;
        this.configuration = configuration;
        this.jsonMapper = jsonMapper;
    }

    /**
     * Returns a boolean computed only from whether prefs.encryptString throws; the encrypted
     * result itself is discarded, so the call serves purely as a probe.
     */
    private boolean isStored(String deviceId) {
        // The alias is rebuilt from the seed generator on every call rather than cached, and its
        // characters depend on position times step XOR seed.
        short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffff964e);
        short step = (short) (SeedGenerator.getSeedInt() ^ 0xffff8310);
        int[] chars = new int[8];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            chars[length] = codec.encode((length * step ^ seed) + codec.decode(codePoint));
            length++;
        }
        String alias = new String(chars, 0, length);
        // The device counts as stored when the keystore call succeeds
        try {
            prefs.encryptString(deviceId, alias);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Throws ConfigurationException only when saving the session fails; a missing entry makes the
     * method a silent no-op.
     */
    private void resetState() throws ConfigurationException {
        // Saves pre-registered account data as a session and removes it from the store
        final String jsonArrayKey = HookLauncher.decodeString("",
                (short) (StateMixer.getHash() ^ 0x3879));
        // Each of the three reads uses a null default, so an absent key yields null rather than an
        // exception.
        final String preRegBulkAccountJsonArray = store.getString(jsonArrayKey, null);
        short idSeed = (short) (SeedGenerator2.getIntValue() ^ 0x9e0);
        int[] idChars = new int[28];
        CharCursor idCursor = new CharCursor("");
        int idLength = 0;
        while (idCursor.hasNext()) {
            int codePoint = idCursor.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            idChars[idLength] = codec.encode(codec.decode(codePoint)
                    - (KeyTable.values[idLength % KeyTable.values.length] ^ idSeed + idLength));
            idLength++;
        }
        final String idKey = new String(idChars, 0, idLength);
        final String preRegBulkAccountId = store.getString(idKey, null);
        short userNameSeed = (short) (ConstantsA.getKey() ^ 0x4198);
        int[] userNameChars = new int[22];
        CharCursor userNameCursor = new CharCursor("");
        int userNameLength = 0;
        while (userNameCursor.hasNext()) {
            int codePoint = userNameCursor.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            userNameChars[userNameLength] = codec.encode(
                    userNameSeed + userNameSeed + userNameSeed + userNameLength + codec.decode(codePoint));
            userNameLength++;
        }
        final String userNameKey = new String(userNameChars, 0, userNameLength);
        final String preRegBulkAccountUserName = store.getString(userNameKey, null);

        // All three values must be present; if any is missing, nothing is saved and none of the
        // four entries, the device id included, is removed.
        if (preRegBulkAccountJsonArray != null && preRegBulkAccountId != null && preRegBulkAccountUserName != null) {
            final String deviceIdKey = ConfigValues.decodeString("",
                    (short) (SeedGenerator3.getSeed() ^ 0x42ad));
            // The device id may still be null here; it is passed to withSource as read, without a
            // check.
            final String deviceId = store.getString(deviceIdKey, null);

            // Builds a request with the JSON array text as its path, the device id as its source
            // and exactly one scope: a username pair aliased by the stored id, whose account is
            // aliased by the stored user name and bound to configuration.baseUrl().
            RedeemRequest preRegisteredRequest = RedeemRequest.getFactory().withPath(preRegBulkAccountJsonArray)
                    .withSource(deviceId)
                    .withScopes(Collections.singleton(AbstractUsernamePair.defaultFactory()
                            .withAccount(AccountBase.getAccountInstance()
                                    .setAlias(preRegBulkAccountUserName)
                                    .setServer(ServerEndpoint.fromUri(configuration.baseUrl()))
                                    .build())
                            .withAlias(preRegBulkAccountId)
                            .getTransport()))
                    .build();
            try {
                session.saveSession(preRegisteredRequest);
            } catch (OperationException3 e) {
                short seed = (short) (EntropySource.randomInt() ^ 0x4c1d);
                int[] chars = new int[55];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    chars[length] = codec.encode(seed + length + codec.decode(codePoint));
                    length++;
                }
                // The failure message is the built prefix followed by the exception's string form,
                // and the original exception is kept as the cause.
                throw new ConfigurationException(new String(chars, 0, length) + e, e);
            }
            // Removal happens only after saveSession returned normally; when it throws, control
            // leaves at the throw above and all four entries stay in the store.
            store.remove(jsonArrayKey);
            store.remove(idKey);
            store.remove(userNameKey);
            store.remove(deviceIdKey);
        }
    }

    /**
     * Does nothing when no device id is stored or when isStored reports true; registerDevice is
     * reached only for a present id that the probe rejected.
     */
    private void flush() throws ConfigurationException {
        // Registers the stored device id unless the keystore already knows it
        short seed = (short) (SeedGenerator3.getSeed() ^ 0x2ec0);
        int[] chars = new int[8];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            chars[length] = codec.encode((seed ^ length) + codec.decode(codePoint));
            length++;
        }
        String deviceId = store.getString(new String(chars, 0, length), null);
        if (deviceId != null && !isStored(deviceId)) {
            try {
                // A registration failure surfaces as ConfigurationException carrying the original
                // exception, so onError callers see one checked type.
                session.registerDevice(deviceId);
            } catch (OperationException3 e) {
                String string = CipherHelper.decodeString(
                        "",
                        (short) (SeedGenerator.getSeedInt() ^ 0xffffde82), (short) (SeedGenerator.getSeedInt() ^ 0xffffe508)) + e;
                throw new ConfigurationException(string, e);
            }
        }
    }

    /**
     * resetState runs first; if it throws, flush is skipped and the exception propagates to the
     * caller.
     */
    @Override
    public void onError(String error) throws ConfigurationException {
        resetState();
        flush();
    }

    @Override
    public void onSuccess() throws ConfigurationException {
        // Retrieve existing pending authentication data
        final Optional<String> data = session.readStoredSession();
        // With no stored session the method returns without logging or writing anything.
        if (data.isPresent()) {
            // Point the stored accounts to the configured base url
            final String json = data.get();
            // resolveUrl returns the very same string when no account was rebuilt, which is what
            // makes the equality check below false only after a rewrite.
            final String jsonPostResolv = resolveUrl(json, configuration.baseUrl());
            // If server urls are not matching store the resolved json with the updated server urls
            if (!jsonPostResolv.equals(json)) {
                Logger.debug(logTag, DecodingHelper.decodeString("", (short) (ConstantsA.getKey() ^ 0x179a), (short) (ConstantsA.getKey() ^ 0x3a42)));
                // Writes the rewritten JSON back through storeUrl, which may throw
                // IllegalStateException on a parse failure or ConfigurationException on a save
                // failure.
                storeUrl(jsonPostResolv);
            } else {
                short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffd59c);
                short step = (short) (SeedGenerator.getSeedInt() ^ 0xffffe532);
                int[] chars = new int[57];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    chars[length] = codec.encode(codec.decode(codePoint)
                            - (KeyTable.values[length % KeyTable.values.length] ^ length * step + seed));
                    length++;
                }
                Logger.debug(logTag, new String(chars, 0, length));
            }
        }
    }

    /**
     * Dispatches an integer code to one of the handler or helper methods; isStored returns a boxed
     * Boolean, resolveUrl a String, and every other case returns null.
     */
    public Object invoke(int code, Object... args) {
        try {
            // Cases match the remainder of code divided by the value computed at runtime, not code
            // itself; since Java's % keeps the sign of the dividend, a negative code gives a
            // negative remainder and falls to default.
            switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 3: {
                    // Arguments are cast without checks; a wrong type or a too-short args array
                    // throws, and that exception is rethrown like any other.
                    return isStored((String) args[0]);
                }
                case 4: {
                    flush();
                    return null;
                }
                case 5: {
                    resetState();
                    return null;
                }
                case 6: {
                    return resolveUrl((String) args[0], (URI) args[1]);
                }
                case 7: {
                    storeUrl((String) args[0]);
                    return null;
                }
                case 2391: {
                    onSuccess();
                    return null;
                }
                case 2427: {
                    onCancel();
                    return null;
                }
                case 2484: {
                    onError((String) args[0]);
                    return null;
                }
                // Unrecognised remainders are ignored and return null instead of throwing.
                default: {
                    return null;
                }
            }
        } catch (Throwable throwable) {
            // Every Throwable, checked ConfigurationException included, escapes unwrapped even
            // though invoke declares no checked exceptions; the throw keyword only satisfies the
            // compiler, since rethrow never returns.
            throw rethrow(throwable);
        }
    }

    /**
     * Parses the whole JSON first; a parse failure becomes ConfigurationException, so nothing is
     * rewritten for malformed input.
     */
    private String resolveUrl(String json, URI updatedServerUrl) throws ConfigurationException {
        final JsonObject jsonRoot;
        try {
            jsonRoot = jsonMapper.readOne(json, JsonObject.class);
        } catch (IOException e) {
            throw new ConfigurationException(
                    StringDecryptor.decodeWithOffsets(
                            "",
                            (short) (SeedGenerator3.getSeed() ^ 0x6a90), (short) (SeedGenerator3.getSeed() ^ 0x6cd7)) + e, e);
        }
        final JsonArray newAccounts = new JsonArray();
        short keySeed = (short) (MersenneRandom.nextInt() ^ 0xffffb18a);
        short keyOffset = (short) (MersenneRandom.nextInt() ^ 0xffff83f9);
        int[] keyChars = new int[15];
        CharCursor keyCursor = new CharCursor("");
        int keyLength = 0;
        while (keyCursor.hasNext()) {
            int codePoint = keyCursor.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            keyChars[keyLength] = codec.encode(codec.decode(codePoint) - (keySeed + keyLength) - keyOffset);
            keyLength++;
        }
        final String accountsKey = new String(keyChars, 0, keyLength);

        // Without the accounts array the input string is returned as is.
        if (jsonRoot.has(accountsKey)) {
            final JsonArray accounts = jsonRoot.getAsJsonArray(accountsKey);
            boolean updated = false;
            // Elements are processed in order, so the rebuilt array keeps the original positions;
            // a non-object element makes the cast throw ClassCastException.
            for (int i = 0; i < accounts.size(); i++) {
                final JsonObject bulkAccount = (JsonObject) accounts.get(i);
                final String idKey = PrefsStore.decodeText(
                        "",
                        (short) (SeedGenerator.getSeedInt() ^ 0xfffff603));
                // Accounts with an id are rebuilt with the updated server url
                if (bulkAccount.has(idKey)) {
                    // The new element holds the id as the pair alias, a second field of the old
                    // element as the account alias, and updatedServerUrl as the server; any other
                    // fields of the old element appear only if the pair carries them.
                    final AbstractUsernamePair usernamePair = AbstractUsernamePair.defaultFactory()
                            .withAlias(bulkAccount.get(idKey).getAsString())
                            .withAccount(AccountBase.getAccountInstance()
                                    .setAlias(bulkAccount.get(StringDecryptor.decodeWithKey(
                                    "",
                                    (short) (StateMixer.getHash() ^ 0x4fe1))).getAsString())
                                    .setServer(ServerEndpoint.fromUri(updatedServerUrl))
                                    .build())
                            .getTransport();
                    // Formatting the typed pair and parsing it back converts it into a JsonObject
                    // that can be added to the gson array.
                    final String accountJson = jsonMapper.format(usernamePair);
                    try {
                        newAccounts.add(jsonMapper.readOne(accountJson, JsonObject.class));
                    } catch (IOException e) {
                        short seed = (short) (StateMixer.getHash() ^ 0x43a6);
                        int[] chars = new int[47];
                        CharCursor cursor = new CharCursor("");
                        int length = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            chars[length] = codec.encode(codec.decode(codePoint) - (seed + seed + length));
                            length++;
                        }
                        // A failure here is raised as the unchecked IllegalStateException, not
                        // ConfigurationException, so it bypasses callers that only catch the
                        // checked type.
                        throw new IllegalStateException(new String(chars, 0, length) + e, e);
                    }
                    updated = true;
                } else {
                    // Elements without an id are added as the same object, unchanged.
                    newAccounts.add(bulkAccount);
                }
            }
            // Example: [A with id, B without] becomes [A', B], updated is true and the serialized
            // root is returned; [B] alone leaves updated false and the original text is returned.
            if (updated) {
                jsonRoot.add(accountsKey, newAccounts);
                return jsonRoot.toString();
            }
        }
        return json;
    }

    /**
     * A logout failure is rethrown as ConfigurationException with the original as cause; a
     * successful logout returns nothing.
     */
    @Override
    public void onCancel() throws ConfigurationException {
        try {
            session.logout();
        } catch (OperationException3 e) {
            short seed = (short) (ConstantsA.getKey() ^ 0x586d);
            short offset = (short) (ConstantsA.getKey() ^ 0x65b7);
            int[] chars = new int[43];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                chars[length] = codec.encode(seed + length + codec.decode(codePoint) + offset);
                length++;
            }
            throw new ConfigurationException(new String(chars, 0, length) + e, e);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable is thrown as is; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Expects JSON already rewritten by resolveUrl and persists it as the new session.
     */
    private void storeUrl(String jsonPostResolv) throws ConfigurationException {
        RedeemRequest request;
        try {
            // The text must map onto RedeemRequest; if it does not, an unchecked
            // IllegalStateException is raised and saveSession is never called.
            request = jsonMapper.readOne(jsonPostResolv, RedeemRequest.class);
        } catch (IOException e) {
            short seed = (short) (EntropySource.randomInt() ^ 0x7b93);
            short offset = (short) (EntropySource.randomInt() ^ 0x4471);
            int[] chars = new int[39];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                chars[length] = codec.encode(seed + length + codec.decode(codePoint) - offset);
                length++;
            }
            throw new IllegalStateException(new String(chars, 0, length) + e, e);
        }
        try {
            // A save failure becomes ConfigurationException, the same type resetState uses for its
            // save failure.
            session.saveSession(request);
        } catch (OperationException3 e) {
            short seed = (short) (SeedGenerator2.getIntValue() ^ 0x5dc1);
            int[] chars = new int[57];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                int value = codec.decode(codePoint);
                chars[length] = codec.encode(
                        (KeyTable.values[length % KeyTable.values.length] ^ seed + seed + length) + value);
                length++;
            }
            throw new ConfigurationException(new String(chars, 0, length) + e, e);
        }
    }
}
