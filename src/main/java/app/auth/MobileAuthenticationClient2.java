/*
 * Manages stored authentication state: it reads entries from a preferences store, decrypts them
 * through a key store cipher, parses JSON with a config reader, and writes the results into a
 * token store. Each private and static helper hands a fixed opcode and its arguments to one of two
 * switch dispatchers: dispatch for instance work, dispatchStatic for conversions that need no
 * instance. Key names and log messages are rebuilt at runtime from code points with
 * position-dependent shifts instead of being kept as literals. Any throwable from a case leaves
 * the dispatcher unchanged through rethrow, so checked exceptions declared by the helpers still
 * reach callers.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import okio.ByteString;

/**
 * The scope annotation has the injector tie instances to a mobile authentication client scope. As
 * a StepHandler, its onSuccess, onCancel and onError callbacks go through dispatch like every
 * other method here.
 */
@MobileAuthenticationClientScoped
public class MobileAuthenticationClient2 implements StepHandler {

    /**
     * This field is not final because it starts empty and is replaced in the static initializer.
     * Cases 8 and 9 of dispatch read it as the tag for their SdkLogger calls.
     */
    private static String logTag = "";
    /**
     * Each of these constants is assigned exactly once in the static block, as Java requires for
     * static finals. deviceKey and pinKey have package access, so other classes in app.auth can
     * read them.
     */
    private static final String credentialKey;
    private static final String sessionKey;
    static final String deviceKey;
    static final String pinKey;
    private static final String tokenKey;
    private static final String userKey;

    /**
     * Injected collaborators, set only in the constructor. The token store receives results, the
     * preference store holds raw entries, the cipher engine transforms bytes and keys, and the
     * config reader converts between JSON and objects.
     */
    private final TokenStore credentialStore;
    private final PrefsStore preferenceStore;
    private final KeyStoreCipher cipherEngine;
    private final ConfigReader jsonConverter;

    // Decodes the obfuscated string constants
    static {
        // The tag comes from a helper given a source string and a 16-bit key, which is a runtime
        // value XORed with a constant.
        logTag = DecodingHelper.decodeString("", (short) (EntropySource.randomInt() ^ 0x120c));

        // Casting to short keeps only the low 16 bits of the XOR. Each code point is mapped to a
        // value by its codec, increased by the shift plus its index, and mapped back. The array
        // holds 8 slots, so a longer source would throw during class initialization.
        short shift = (short) (RandomSource.nextInt2() ^ 0x30ae);
        int[] codePoints = new int[8];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[count] = codec.toCodePoint(shift + count + codec.toValue(codePoint));
            count++;
        }
        // Only the first count code points become the string, so unused slots in the array are
        // ignored.
        credentialKey = new String(codePoints, 0, count);

        // Here both the index and two runtime shorts are subtracted. For example, with shift1 = 3
        // and offset1 = 2, a value v at index 1 becomes v - (3 + 1) - 2 = v - 6.
        short shift1 = (short) (SeedGenerator.getSeedInt() ^ 0xffffc79e);
        short offset1 = (short) (SeedGenerator.getSeedInt() ^ 0xffffa607);
        int[] codePoints1 = new int[17];
        CodePointReader reader1 = new CodePointReader("");
        int count1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints1[count1] = codec.toCodePoint(codec.toValue(codePoint) - (shift1 + count1) - offset1);
            count1++;
        }
        sessionKey = new String(codePoints1, 0, count1);

        // deviceKey comes from a helper call with a single 16-bit key rather than an inline loop.
        deviceKey = CipherHelper2.decodeText("", (short) (MersenneRandom.nextInt() ^ 0xffffcd72));

        // The shift is subtracted three times, plus the index. For example, with shift2 = 1 at
        // index 2, v becomes v - (1 + 1 + 1 + 2) = v - 5.
        short shift2 = (short) (SeedGenerator2.getIntValue() ^ 0x5d07);
        int[] codePoints2 = new int[10];
        CodePointReader reader2 = new CodePointReader("");
        int count2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints2[count2] = codec.toCodePoint(codec.toValue(codePoint) - (shift2 + shift2 + shift2 + count2));
            count2++;
        }
        pinKey = new String(codePoints2, 0, count2);

        // Twice the shift plus the index is subtracted. For example, shift3 = 4 at index 3 turns v
        // into v - 11.
        short shift3 = (short) (RandomSource.nextInt2() ^ 0x3476);
        int[] codePoints3 = new int[11];
        CodePointReader reader3 = new CodePointReader("");
        int count3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints3[count3] = codec.toCodePoint(codec.toValue(codePoint) - (shift3 + shift3 + count3));
            count3++;
        }
        tokenKey = new String(codePoints3, 0, count3);

        // The shift and the index are subtracted, then a second runtime short is added. For
        // example, shift4 = 2, offset4 = 5 at index 1 turns v into v - 3 + 5 = v + 2.
        short shift4 = (short) (RandomSource.nextInt2() ^ 0x9f7);
        short offset4 = (short) (RandomSource.nextInt2() ^ 0x4fd3);
        int[] codePoints4 = new int[17];
        CodePointReader reader4 = new CodePointReader("");
        int count4 = 0;
        while (reader4.hasNext()) {
            int codePoint = reader4.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints4[count4] = codec.toCodePoint(codec.toValue(codePoint) - (shift4 + count4) + offset4);
            count4++;
        }
        userKey = new String(codePoints4, 0, count4);
    }

    /**
     * The constructor only stores its arguments. Class initialization, and with it the static
     * block, is finished before any instance exists, so every key field is set by then.
     */
    @Inject
    public MobileAuthenticationClient2(TokenStore credentialStore, ContextBoundProvider preferenceStore, KeyStoreCipher cipherEngine, ConfigReader jsonConverter) {
        this.credentialStore = credentialStore;
        this.preferenceStore = preferenceStore;
        this.cipherEngine = cipherEngine;
        this.jsonConverter = jsonConverter;
    }

    /**
     * Each wrapper below passes a fixed opcode and its arguments to a dispatcher and casts the
     * Object result to its declared type. A case that does not match returns null, and the cast
     * passes the null through.
     */
    private void validateKey(String value) throws ConfigurationException {
        dispatch(107559, value);
    }

    private String decryptValue(String json, String value) {
        return (String) dispatch(42524, json, value);
    }

    /**
     * The static wrappers go to dispatchStatic, which handles conversions between byte arrays,
     * strings and StatusResult values without touching instance fields.
     */
    private static String utf8FromBytes(byte[] bytes) throws RuntimeException {
        return (String) dispatchStatic(152572, new Object[]{bytes});
    }

    private StatusResult loadState(String value) throws KeyProviderException, IOException {
        return (StatusResult) dispatch(215100, value);
    }

    private String migrateKey(String json, String oldKey, String newKey) throws ConfigurationException {
        return (String) dispatch(192590, json, oldKey, newKey);
    }

    private Void updateEntry(String value) throws KeyProviderException {
        return (Void) dispatch(7512, value);
    }

    public static String bytesToText(byte[] bytes) {
        return (String) dispatchStatic(92541, new Object[]{bytes});
    }

    private static StatusResult computeState(StatusResult status, byte[] bytes) throws RuntimeException {
        return (StatusResult) dispatchStatic(32523, status, bytes);
    }

    public static StatusResult applyState(StatusResult status, byte[] bytes) {
        return (StatusResult) dispatchStatic(50021, status, bytes);
    }

    private void parseEntry(String value) throws KeyProviderException, IOException {
        dispatch(237612, value);
    }

    private void saveEntry(String value) throws KeyProviderException {
        dispatch(130070, value);
    }

    private Token loadToken(String value) {
        return (Token) dispatch(195093, value);
    }

    /**
     * This gives outside callers a static path to private instance work. dispatchStatic casts
     * args[0] back to this class before calling updateEntry or updateRecord on it.
     */
    public static Void updateRecordOf(MobileAuthenticationClient2 client, String value) {
        return (Void) dispatchStatic(122552, client, value);
    }

    // Routes an opcode to its operation; the divisor is computed at runtime
    private Object dispatch(int opcode, Object... args) {
        try {
            // Java's remainder takes the sign of the dividend, so the positive opcodes used here
            // give a non-negative flow whatever the divisor's sign. A zero divisor throws
            // ArithmeticException, which the outer catch rethrows.
            int flow = opcode % (OpcodeKey.value() ^ 0xed2504f1);
            Object result = null;
            switch (flow) {
                // Adds one entry to a JSON object and may rename another. The object is parsed
                // into a Map and copied into a HashMap so that put and remove act on a map this
                // case owns. The result is formatted back into a JSON string.
                case 7: {
                    String json = (String) args[0];
                    String value = (String) args[1];
                    Map map;
                    try {
                        Map parsed = jsonConverter.readOne(json, Map.class);
                        map = new HashMap<>(parsed);
                    } catch (IOException e) {
                        // A parse failure is wrapped unchecked, so callers receive an
                        // IllegalStateException with the IOException as its cause.
                        throw new IllegalStateException(e);
                    }
                    short shift = (short) (RandomSource.nextInt2() ^ 0x78c);
                    int[] codePoints = new int[8];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int decoded = codec.toValue(codePoint);
                        // Addition binds tighter than XOR, so this computes table ^ (2*shift +
                        // count), then adds the value. For example, table entry 5, shift 1, index
                        // 0 gives 5 ^ 2 = 7, so v becomes v + 7.
                        codePoints[count] = codec.toCodePoint((KeyTable.values[count % KeyTable.values.length] ^ shift + shift + count) + decoded);
                        count++;
                    }
                    map.put(new String(codePoints, 0, count), value);
                    short shift1 = (short) (RandomSource.nextInt2() ^ 0x28e1);
                    short offset1 = (short) (RandomSource.nextInt2() ^ 0x27b8);
                    int[] codePoints1 = new int[8];
                    CodePointReader reader1 = new CodePointReader("");
                    int count1 = 0;
                    while (reader1.hasNext()) {
                        int codePoint = reader1.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codePoints1[count1] = codec.toCodePoint(shift1 + count1 + codec.toValue(codePoint) - offset1);
                        count1++;
                    }
                    String oldKey = new String(codePoints1, 0, count1);
                    // The rename happens only when the old key exists; otherwise the map differs
                    // from the input only by the entry just added.
                    if (map.containsKey(oldKey)) {
                        short shift2 = (short) (EntropySource.randomInt() ^ 0x1f7b);
                        short offset2 = (short) (EntropySource.randomInt() ^ 0x5a52);
                        int[] codePoints2 = new int[11];
                        CodePointReader reader2 = new CodePointReader("");
                        int count2 = 0;
                        while (reader2.hasNext()) {
                            int codePoint = reader2.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            int decoded = codec.toValue(codePoint);
                            // Precedence again groups the right side, giving table ^ (2*shift2 +
                            // count2*offset2). The table index wraps with the modulo, so keys
                            // longer than the table reuse its entries.
                            codePoints2[count2] = codec.toCodePoint((KeyTable.values[count2 % KeyTable.values.length] ^ shift2 + shift2 + count2 * offset2) + decoded);
                            count2++;
                        }
                        // The value is copied under the new name before the old key is removed, so
                        // it is never absent from the map in between.
                        map.put(new String(codePoints2, 0, count2), map.get(oldKey));
                        map.remove(oldKey);
                    }
                    result = jsonConverter.format(map);
                    break;
                }
                // Logs a fixed message with no format arguments, then passes the value to
                // storeToken.
                case 8: {
                    String value = (String) args[0];
                    String tag = MobileAuthenticationClient2.logTag;
                    Object[] logArgs = new Object[0];
                    SdkLogger.log(tag,
                            OffsetDecoder.decode("", (short) (ConstantsA.getConstant() ^ 0x2880), (short) (ConstantsA.getConstant() ^ 0x17f5)),
                            logArgs);
                    credentialStore.storeToken(value);
                    break;
                }
                // Same pattern as the previous case, but the message is built inline (up to 49
                // code points) and the value goes to setToken.
                case 9: {
                    String value = (String) args[0];
                    String tag = MobileAuthenticationClient2.logTag;
                    Object[] logArgs = new Object[0];
                    short shift = (short) (MersenneRandom.nextInt() ^ 0xffffdf31);
                    short offset = (short) (MersenneRandom.nextInt() ^ 0xffffb828);
                    int[] codePoints = new int[49];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codePoints[count] = codec.toCodePoint(shift + count + codec.toValue(codePoint) + offset);
                        count++;
                    }
                    SdkLogger.log(tag, new String(codePoints, 0, count), logArgs);
                    credentialStore.setToken(value);
                    break;
                }
                case 2391:
                    // No operation
                    break;
                // Runs two independent passes, one over the saved token and one over the current
                // token. In each pass, present JSON is sent through submitWithCallback with a pair
                // of key names and a step handler built around this client. An absent value skips
                // only its own pass.
                case 2427: {
                    Optional<String> savedToken;
                    try {
                        savedToken = credentialStore.getSavedToken();
                    } catch (KeyProviderException e) {
                        // A read failure becomes a ConfigurationException whose message is the
                        // rebuilt prefix followed by the exception's text, with the original kept
                        // as the cause.
                        StringBuilder builder = new StringBuilder();
                        short shift = (short) (EntropySource.randomInt() ^ 0x6004);
                        short offset = (short) (EntropySource.randomInt() ^ 0x82e);
                        int[] codePoints = new int[47];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            codePoints[count] = codec.toCodePoint(codec.toValue(codePoint)
                                    - (KeyTable.values[count % KeyTable.values.length] ^ count * offset + shift));
                            count++;
                        }
                        String message = builder.append(new String(codePoints, 0, count)).append(e).toString();
                        throw new ConfigurationException(message, e);
                    }
                    if (savedToken.isPresent()) {
                        String json = savedToken.get();
                        VerifySessionStepHandler verifyResponseHandler = new VerifySessionStepHandler(this);
                        submitWithCallback(json,
                                StringDecryptor.decodeWithShift("", (short) (ConstantsA.getConstant() ^ 0x26f)),
                                StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator2.getIntValue() ^ 0x770),
                                        (short) (SeedGenerator2.getIntValue() ^ 0x4126)),
                                verifyResponseHandler);
                    }
                    Optional<String> token;
                    try {
                        token = credentialStore.getToken();
                    } catch (KeyProviderException e) {
                        String message = PairKeyDecoder.decode("",
                                (short) (EntropySource.randomInt() ^ 0x6b41), (short) (EntropySource.randomInt() ^ 0x4996)) + e;
                        throw new ConfigurationException(message, e);
                    }
                    // The second pass runs even if the first had nothing to submit, so one missing
                    // token does not block the other.
                    if (token.isPresent()) {
                        String json = token.get();
                        ResetSessionStepHandler resetResponseHandler = new ResetSessionStepHandler(this);
                        short shift = (short) (SeedGenerator.getSeedInt() ^ 0xffffcfdf);
                        int[] codePoints = new int[17];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            int decoded = codec.toValue(codePoint);
                            codePoints[count] = codec.toCodePoint((KeyTable.values[count % KeyTable.values.length] ^ shift + shift + count) + decoded);
                            count++;
                        }
                        submitWithCallback(json, new String(codePoints, 0, count),
                                EnvironmentChecker.decodeString("",
                                        (short) (EntropySource.randomInt() ^ 0x61f1), (short) (EntropySource.randomInt() ^ 0x6203)),
                                resetResponseHandler);
                    }
                    break;
                }
                // Clears two preference entries and reinitializes the cipher key of each name. A
                // non-null value is validated first; if validation throws, nothing is removed. The
                // entries are removed before initKey runs, so a later key provider failure leaves
                // them already removed.
                case 2484: {
                    String value = (String) args[0];
                    if (value != null) {
                        validateKey(value);
                    }
                    PrefsStore prefs = this.preferenceStore;
                    short shift = (short) (MersenneRandom.nextInt() ^ 0xffffcaab);
                    short offset = (short) (MersenneRandom.nextInt() ^ 0xffffa2d4);
                    int[] codePoints = new int[10];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codePoints[count] = codec.toCodePoint(codec.toValue(codePoint) - (shift + count) - offset);
                        count++;
                    }
                    String firstKey = new String(codePoints, 0, count);
                    prefs.remove(firstKey);
                    PrefsStore prefs1 = this.preferenceStore;
                    String secondKey = CipherHelper2.decodeText("", (short) (RandomSource.nextInt2() ^ 0x2dd5));
                    prefs1.remove(secondKey);
                    // Both initKey calls share one try, so a failure on the first name skips the
                    // second.
                    try {
                        cipherEngine.initKey(firstKey);
                        cipherEngine.initKey(secondKey);
                    } catch (KeyProviderException e) {
                        String message = StringDecryptor.decodeWithKey("", (short) (SeedGenerator2.getIntValue() ^ 0x3752)) + e;
                        throw new ConfigurationException(message, e);
                    }
                    break;
                }
                // Renames a key in the JSON through migrateKey. It calls the supplied action only
                // when the returned string differs in content from the input, so unchanged data
                // causes no write.
                case 12: {
                    String json = (String) args[0];
                    String oldKey = (String) args[1];
                    String newKey = (String) args[2];
                    ThrowingFunction<String, Void, KeyProviderException> action = (ThrowingFunction<String, Void, KeyProviderException>) args[3];
                    String migrated = migrateKey(json, oldKey, newKey);
                    if (!migrated.equals(json)) {
                        try {
                            action.apply(migrated);
                        } catch (KeyProviderException e) {
                            StringBuilder builder = new StringBuilder();
                            short shift = (short) (RandomSource.nextInt2() ^ 0x3345);
                            short offset = (short) (RandomSource.nextInt2() ^ 0x5f6c);
                            int[] codePoints = new int[38];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                // The parentheses apply XOR to count*offset and shift before the
                                // addition. For example, index 2, offset 3, shift 1 gives (6 ^ 1)
                                // = 7, so v becomes v + 7.
                                codePoints[count] = codec.toCodePoint((count * offset ^ shift) + codec.toValue(codePoint));
                                count++;
                            }
                            String message = builder.append(new String(codePoints, 0, count)).append(e).toString();
                            throw new ConfigurationException(message, e);
                        }
                    }
                    break;
                }
                // Renames a key in every object of a JSON array. The result starts as the input
                // string, so the same string comes back when no element holds the old key. Each
                // element is cast to JsonObject, so a non-object element throws
                // ClassCastException, which the outer catch rethrows.
                case 13: {
                    String json = (String) args[0];
                    result = json;
                    String oldKey = (String) args[1];
                    String newKey = (String) args[2];
                    JsonArray array;
                    boolean found;
                    try {
                        array = jsonConverter.readOne(json, JsonArray.class);
                        found = false;
                    } catch (IOException e) {
                        // The error message joins a rebuilt prefix, the JSON that failed to parse,
                        // a rebuilt suffix and the exception text.
                        StringBuilder builder = new StringBuilder();
                        short shift = (short) (RandomSource.nextInt2() ^ 0x1ce0);
                        int[] codePoints = new int[28];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            codePoints[count] = codec.toCodePoint((shift ^ count) + codec.toValue(codePoint));
                            count++;
                        }
                        StringBuilder builder1 = builder.append(new String(codePoints, 0, count)).append(json);
                        short shift1 = (short) (OpcodeKey.value() ^ 0x503a);
                        short offset1 = (short) (OpcodeKey.value() ^ 0x1183);
                        int[] codePoints1 = new int[26];
                        CodePointReader reader1 = new CodePointReader("");
                        int count1 = 0;
                        while (reader1.hasNext()) {
                            int codePoint = reader1.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            codePoints1[count1] = codec.toCodePoint(codec.toValue(codePoint) - (count1 * offset1 ^ shift1));
                            count1++;
                        }
                        String message = builder1.append(new String(codePoints1, 0, count1)).append(e).toString();
                        throw new ConfigurationException(message, e);
                    }
                    for (int i = 0; i < array.size(); i++) {
                        JsonObject entry = (JsonObject) array.get(i);
                        if (entry.has(oldKey)) {
                            // The old value is read with getAsString and stored under the new key
                            // before the old one is removed. If both names are equal, the add
                            // overwrites the value and the remove then drops the property.
                            entry.addProperty(newKey, entry.get(oldKey).getAsString());
                            entry.remove(oldKey);
                            found = true;
                        }
                    }
                    // The array is serialized only after at least one rename, which keeps
                    // unchanged input byte-for-byte identical.
                    if (found) {
                        result = array.toString();
                    }
                    break;
                }
                // Loads a StatusResult. The stored preference string under the rebuilt name is
                // decrypted with the given value and parsed. The Base64 message field is then
                // decoded and handed to the cipher engine together with the same name and a
                // transformer built on the parsed status.
                case 14: {
                    String value = (String) args[0];
                    PrefsStore prefs = this.preferenceStore;
                    short shift = (short) (RandomSource.nextInt2() ^ 0x1f6b);
                    int[] codePoints = new int[10];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codePoints[count] = codec.toCodePoint(codec.toValue(codePoint) - (shift ^ count));
                        count++;
                    }
                    String keyName = new String(codePoints, 0, count);
                    String decrypted = decryptValue(prefs.getString(keyName, null), value);
                    StatusResult storedStatus = jsonConverter.readOne(decrypted, StatusResult.class);
                    // Okio's decodeBase64 returns null for input that is not valid Base64, so a
                    // malformed message fails here with a NullPointerException.
                    byte[] encBytes = ByteString.decodeBase64(storedStatus.getMessage()).toByteArray();
                    result = (StatusResult) cipherEngine.transform(encBytes, keyName, new BytesTransformer(storedStatus));
                    break;
                }
                // Loads a Token in the reverse order from the previous case: the stored Base64
                // bytes are first transformed by the cipher engine into a string, then decrypted
                // with the given value and parsed as JSON.
                case 15: {
                    String value = (String) args[0];
                    PrefsStore prefs = this.preferenceStore;
                    short shift = (short) (EntropySource.randomInt() ^ 0xf2c);
                    int[] codePoints = new int[16];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codePoints[count] = codec.toCodePoint(codec.toValue(codePoint)
                                - (KeyTable.values[count % KeyTable.values.length] ^ shift + count));
                        count++;
                    }
                    String keyName = new String(codePoints, 0, count);
                    ByteString secret = ByteString.decodeBase64(prefs.getString(keyName, null));
                    // This check makes a missing or non-Base64 entry fail at once, before any
                    // cipher work starts.
                    Objects.requireNonNull(secret);
                    byte[] decodedBytes = secret.toByteArray();
                    try {
                        String decrypted = decryptValue((String) cipherEngine.transform(decodedBytes, keyName, new BytesEncoder()), value);
                        result = (Token) jsonConverter.readOne(decrypted, Token.class);
                        break;
                    } catch (KeyProviderException | IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
                // parseEntry runs before saveEntry; if it throws, nothing is saved, and either
                // failure becomes a ConfigurationException.
                case 16: {
                    String value = (String) args[0];
                    try {
                        parseEntry(value);
                        saveEntry(value);
                        break;
                    } catch (IOException | KeyProviderException e) {
                        String message = MessageDecoder.decode("",
                                (short) (MersenneRandom.nextInt() ^ 0xffff8680)) + e;
                        throw new ConfigurationException(message, e);
                    }
                }
                // State is loaded and saved into the token store only when the preference entry
                // exists; otherwise the case returns null without effect.
                case 17: {
                    String value = (String) args[0];
                    if (this.preferenceStore.contains(DecodingHelper.decodeString("",
                            (short) (RandomSource.nextInt2() ^ 0x757e)))) {
                        StatusResult savedState = loadState(value);
                        credentialStore.saveStatus(savedState);
                    }
                    break;
                }
                // The same guard as the previous case, for a token: it is loaded and saved only if
                // the rebuilt preference name is present.
                case 18: {
                    String value = (String) args[0];
                    PrefsStore prefs = this.preferenceStore;
                    short shift = (short) (SeedGenerator2.getIntValue() ^ 0x71cd);
                    int[] codePoints = new int[16];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codePoints[count] = codec.toCodePoint(shift + count + codec.toValue(codePoint));
                        count++;
                    }
                    if (prefs.contains(new String(codePoints, 0, count))) {
                        Token savedToken = loadToken(value);
                        credentialStore.saveToken(savedToken);
                    }
                    break;
                }
                // An opcode whose remainder matches no case returns null instead of failing, so
                // callers cannot tell it apart from a case with no result.
                default:
                    return null;
            }
            return result;
        } catch (Throwable thrown) {
            // Throwing the value returned by rethrow satisfies the compiler that this path ends,
            // while the original exception, checked or not, is what actually propagates.
            throw rethrow(thrown);
        }
    }

    public static Void updateEntryOf(MobileAuthenticationClient2 client, String value) {
        return (Void) dispatchStatic(37517, client, value);
    }

    private Void updateRecord(String value) throws KeyProviderException {
        return (Void) dispatch(52529, value);
    }

    /**
     * Shares the numbering scheme of dispatch through the same runtime divisor, but its cases need
     * no instance except where args[0] carries one.
     */
    public static Object dispatchStatic(int opcode, Object... args) {
        try {
            int flow = opcode % (OpcodeKey.value() ^ 0xed2504f1);
            Object result;
            switch (flow) {
                case 1:
                    // The private static helpers call back into this dispatcher, so the same entry
                    // point serves public and private callers.
                    result = computeState((StatusResult) args[0], (byte[]) args[1]);
                    break;
                case 2:
                    result = ((MobileAuthenticationClient2) args[0]).updateEntry((String) args[1]);
                    break;
                case 3:
                    result = ((MobileAuthenticationClient2) args[0]).updateRecord((String) args[1]);
                    break;
                case 4:
                    result = utf8FromBytes((byte[]) args[0]);
                    break;
                case 10: {
                    StatusResult status = (StatusResult) args[0];
                    byte[] bytes = (byte[]) args[1];
                    // Builds a copy of the status details whose name is the Base64 form of the
                    // bytes. For example, bytes 0x68 0x69 give the name "aGk=".
                    result = status.getDetails().withName(ByteString.of(bytes).base64()).build();
                    break;
                }
                case 11:
                    // Reads the bytes as UTF-8 text, so 0x68 0x69 gives "hi".
                    result = ByteString.of((byte[]) args[0]).utf8();
                    break;
                default:
                    return null;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards the JSON, both key names and the action that should receive the rewritten JSON.
     */
    private void submitWithCallback(String json, String oldKey, String newKey, ThrowingFunction<String, Void, KeyProviderException> action) throws ConfigurationException {
        dispatch(172581, json, oldKey, newKey, action);
    }

    /**
     * Success carries no data, so the opcode is sent with an empty argument array.
     */
    @Override
    public void onSuccess() {
        dispatch(209974);
    }

    /**
     * A public entry that lets other classes run any dispatch case. The args array is passed
     * through unchanged, without being wrapped again.
     */
    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }

    @Override
    public void onCancel() throws ConfigurationException {
        dispatch(122475);
    }

    @Override
    public void onError(String value) throws ConfigurationException {
        dispatch(162548, value);
    }

    /**
     * T is inferred at each call site and the cast is erased, so the original throwable is thrown
     * as it is. The method never returns normally; its RuntimeException return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
