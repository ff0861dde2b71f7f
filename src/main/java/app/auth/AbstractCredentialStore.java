/*
 * Keeps two encrypted sets in a PrefsStore: Token credentials under credentialKey and StatusResult
 * entries under sessionKey. Each public and private method passes a numeric selector to dispatch,
 * whose switch picks a case from the selector's remainder against a divisor derived from KeySeed,
 * so the operation that runs depends on that runtime value. Reads fetch the stored string, decrypt
 * it with KeyStoreCrypto using the same preference key, and parse it with ConfigReader. Writes
 * load the current set, drop elements matching the key, add the new one, then format, encrypt and
 * store the whole set. Entry names are cached in cachedNames, which the entry-rewriting cases
 * replace.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

public abstract class AbstractCredentialStore {

    /**
     * Assigned once by the static block below and used as the log tag for every debug line written
     * in dispatch.
     */
    private static String TAG;

    /**
     * Holds the encrypted strings; every read and write in dispatch goes through getString,
     * putString2 or remove2 on it.
     */
    protected final PrefsStore host;
    /**
     * Encrypts and decrypts with the preference key as the second argument, so a set stored under
     * one key is decrypted with that same key.
     */
    protected final KeyStoreCrypto serializer;
    /**
     * Turns a set into a string before encryption and parses decrypted text back into a set of the
     * requested class.
     */
    private final ConfigReader converter;

    /**
     * Preference key of the StatusResult set; it is also the encryption key argument for that set.
     */
    public final String sessionKey;
    /**
     * Preference key of the Token set; it is also the encryption key argument for that set.
     */
    public final String credentialKey;

    /**
     * Stays null until case 7 first fills it; cases 16 and 18 replace it when they rewrite the
     * entry set.
     */
    private Set<String> cachedNames;

    static {
        TAG = "";
        // Key and step come from ConfigValues.randomInt XORed with constants. Each code point from
        // the reader is mapped by GlyphMap to a value, lowered by key plus its index plus step,
        // and mapped back, and the resulting codes become TAG.
        short key = (short) (ConfigValues.randomInt() ^ 0x1162);
        short step = (short) (ConfigValues.randomInt() ^ 0x10b8);
        int[] codes = new int[25];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
            codes[index] = glyph.fromValue(glyph.toValue(codePoint) - (key + index) - step);
            index++;
        }
        TAG = new String(codes, 0, index);
    }

    protected AbstractCredentialStore(PrefsStore host, KeyStoreCrypto serializer,
                                      ConfigReader converter, String sessionKey, String credentialKey) {
        this.host = host;
        this.serializer = serializer;
        this.converter = converter;
        this.sessionKey = sessionKey;
        this.credentialKey = credentialKey;
    }

    /**
     * Not synchronized itself; the lock is taken by putToken, which it delegates to, as saveStatus
     * does through putEntry.
     */
    public void saveToken(Token token) throws KeyProviderException {
        putToken(token);
    }

    public void saveStatus(StatusResult entry) throws KeyProviderException {
        putEntry(entry);
    }

    public synchronized void putToken(Token token) throws KeyProviderException {
        dispatch(160074, token);
    }

    private void deleteLocal(String liveKey) throws KeyProviderException {
        dispatch(162586, liveKey);
    }

    public synchronized void evictLocal(String liveKey) {
        dispatch(7509, liveKey);
    }

    /**
     * Not synchronized, so this lookup reads the stored set without holding the store's monitor,
     * as findEntry does too.
     */
    @SuppressWarnings("unchecked")
    public Optional<Token> findCredential(String liveKey) {
        return (Optional<Token>) dispatch(212593, liveKey);
    }

    public synchronized void removeCredential(String liveKey) {
        dispatch(82545, liveKey);
    }

    public StatusResult findEntry(String liveKey) {
        return (StatusResult) dispatch(192586, liveKey);
    }

    public synchronized void deleteEntry(String liveKey) {
        dispatch(12510, liveKey);
    }

    public synchronized void putEntry(StatusResult entry) throws KeyProviderException {
        dispatch(132564, entry);
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> listNames() {
        return (Set<String>) dispatch(182580);
    }

    private void storeCredential(String key, Token value) throws KeyProviderException {
        dispatch(82550, key, value);
    }

    private void forgetCredential(String key) {
        dispatch(210100, key);
    }

    private void storeEntry(String key, StatusResult value) throws KeyProviderException {
        dispatch(110062, key, value);
    }

    private void deleteRemote(String key) throws KeyProviderException {
        dispatch(105064, key);
    }

    @SuppressWarnings("unchecked")
    private Set<StatusResult> loadEntries() {
        return (Set<StatusResult>) dispatch(147579);
    }

    @SuppressWarnings("unchecked")
    private Set<Token> loadCredentials() {
        return (Set<Token>) dispatch(147578);
    }

    @SuppressWarnings("unchecked")
    private static Set<String> collectNames(Set<StatusResult> entries) {
        return (Set<String>) staticDispatch(97562, entries);
    }

    /**
     * Acts only when the remainder is 23, and any other selector returns null. Each entry's
     * subtitle goes into a TreeSet, so names come back sorted and duplicate subtitles collapse to
     * one; an empty input set yields an empty result.
     */
    @SuppressWarnings("unchecked")
    public static Object staticDispatch(int k, Object... args) {
        if (k % (KeySeed.value() ^ 0xed2504f1) != 23) {
            return null;
        }
        Set<StatusResult> statuses = (Set<StatusResult>) args[0];
        Set<String> names = new TreeSet<>();
        for (StatusResult sr : statuses) {
            names.add(sr.getSubtitle());
        }
        return names;
    }

    /**
     * Lets outside callers reach dispatch with any selector; a remainder with no matching case
     * falls to default and returns null.
     */
    public Object invoke(int k, Object... args) {
        return dispatch(k, args);
    }

    /**
     * Every case runs inside one try, so any Throwable, including checked KeyProviderException or
     * IOException from a nested call, leaves through rethrow with its original type.
     */
    private Object dispatch(int k, Object... args) {
        try {
            switch (k % (KeySeed.value() ^ 0xed2504f1)) {
                // Both removal steps run under one lock so other synchronized methods never see
                // the state between them; the nested synchronized evictLocal re-enters the same
                // monitor.
                case 5: {
                    String sName = (String) args[0];
                    synchronized (this) {
                        forgetCredential(sName);
                        evictLocal(sName);
                    }
                    return null;
                }

                // Copies the loaded tokens into an insertion-ordered set and removes those whose
                // type equals the key. If nothing is left the preference is deleted; if something
                // was removed the rest is re-encrypted and stored; if nothing matched no write
                // happens. Example: stored {A, B} with key A gives {B}, which differs, so it is
                // rewritten; key C leaves the sets equal, so nothing is written.
                case 6: {
                    String evictKey = (String) args[0];
                    synchronized (this) {
                        Set<Token> tokens = loadCredentials();
                        Set<Token> filtered = new LinkedHashSet<>(tokens);
                        Iterator<Token> tIter = filtered.iterator();
                        while (tIter.hasNext()) {
                            if (tIter.next().getType().equals(evictKey)) {
                                tIter.remove();
                            }
                        }
                        if (filtered.isEmpty()) {
                            host.remove2(credentialKey);
                        } else if (!tokens.equals(filtered)) {
                            try {
                                host.putString2(credentialKey,
                                        serializer.encryptString(converter.format(filtered), credentialKey));
                            } catch (KeyProviderException e) {
                                // On an encryption failure a message is built from code points the
                                // same way TAG is built, then thrown as an IllegalStateException
                                // wrapping the cause.
                                short key = (short) (CipherSeed.value() ^ 0xb23);
                                short step = (short) (CipherSeed.value() ^ 0x7b06);
                                int[] codes = new int[27];
                                CodePointReader reader = new CodePointReader("");
                                int index = 0;
                                while (reader.hasNext()) {
                                    int codePoint = reader.next();
                                    GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                                    codes[index] = glyph.fromValue(glyph.toValue(codePoint) - (key + index) - step);
                                    index++;
                                }
                                String message = new String(codes, 0, index);
                                throw new IllegalStateException(message, e);
                            }
                        }
                    }
                    return null;
                }

                // Only the first call loads and decrypts entries; later calls return the same
                // cached object, not a copy, until case 16 or 18 replaces it.
                case 7:
                    synchronized (this) {
                        if (cachedNames == null) {
                            cachedNames = collectNames(loadEntries());
                        }
                        return cachedNames;
                    }

                // Linear scan where the first token whose type equals the key wins; an empty
                // result comes back both for no match and when nothing is stored.
                case 8: {
                    String liveKey = (String) args[0];
                    for (Token t : loadCredentials()) {
                        if (t.getType().equals(liveKey)) return Optional.of(t);
                    }
                    return Optional.empty();
                }

                // Unlike the token lookup, a missing subtitle does not give an empty result but
                // throws IllegalArgumentException with the subtitle appended to the message.
                case 9: {
                    String subtitle = (String) args[0];
                    for (StatusResult e : loadEntries()) {
                        if (e.getSubtitle().equals(subtitle)) return e;
                    }
                    throw new IllegalArgumentException(
                            TextDecoder.decode("", (short) (KeySeed.value() ^ 0x5b87)) + subtitle);
                }

                // The token is stored under its own getType, so saving replaces any stored token
                // of the same type.
                case 10: {
                    Token token = (Token) args[0];
                    synchronized (this) {
                        storeCredential(token.getType(), token);
                    }
                    return null;
                }

                // Stores the entry under its subtitle, then evicts under that same name while
                // still holding the lock.
                case 11: {
                    StatusResult entry = (StatusResult) args[0];
                    synchronized (this) {
                        String eName = entry.getSubtitle();
                        storeEntry(eName, entry);
                        evictLocal(eName);
                    }
                    return null;
                }

                // The remote delete runs before the local one; if it throws, the local delete is
                // skipped, and a KeyProviderException from either is wrapped in
                // IllegalStateException.
                case 12: {
                    String delKey = (String) args[0];
                    synchronized (this) {
                        try {
                            deleteRemote(delKey);
                            deleteLocal(delKey);
                        } catch (KeyProviderException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                    return null;
                }

                // Removes entries with the matching subtitle and refreshes cachedNames from the
                // remaining set before any write. The cache therefore already reflects the removal
                // even if encryption then fails.
                case 16: {
                    String rName = (String) args[0];
                    Set<StatusResult> entries = loadEntries();
                    Set<StatusResult> keep = new LinkedHashSet<>(entries);
                    Iterator<StatusResult> eIter = keep.iterator();
                    while (eIter.hasNext()) {
                        if (eIter.next().getSubtitle().equals(rName)) {
                            eIter.remove();
                        }
                    }
                    cachedNames = collectNames(keep);
                    // An empty remainder deletes the preference instead of storing an encrypted
                    // empty set, so a later load sees no string and returns an empty set.
                    if (keep.isEmpty()) {
                        host.remove2(sessionKey);
                        return null;
                    }
                    try {
                        host.putString2(sessionKey,
                                serializer.encryptString(converter.format(keep), sessionKey));
                        return null;
                    } catch (KeyProviderException e) {
                        String message = TextDecoder.decode("", (short) (MaskSeed.value() ^ 0x4b20));
                        throw new IllegalStateException(message, e);
                    }
                }

                // Replaces by type and rewrites the whole set. Example: stored {A1, B}, key A with
                // new token A2 gives {B, A2}. The HashSet keeps no order, so the formatted order
                // can change between writes. A KeyProviderException from encryption is not caught
                // here and leaves through the outer catch.
                case 17: {
                    String credKey = (String) args[0];
                    Token credToken = (Token) args[1];
                    long ts = System.currentTimeMillis();
                    Set<Token> creds = loadCredentials();
                    Set<Token> merged = new HashSet<>(creds);
                    Iterator<Token> mIter = merged.iterator();
                    while (mIter.hasNext()) {
                        if (mIter.next().getType().equals(credKey)) {
                            mIter.remove();
                        }
                    }
                    merged.add(credToken);
                    host.putString2(credentialKey,
                            serializer.encryptString(converter.format(merged), credentialKey));
                    // Logs a message built from code points followed by the milliseconds the load,
                    // merge and write took.
                    String tag = TAG;
                    StringBuilder builder = new StringBuilder();
                    short key = (short) (ConfigValues.randomInt() ^ 0x767c);
                    int[] codes = new int[34];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                        codes[index] = glyph.fromValue(glyph.toValue(codePoint) - (key + key + key + index));
                        index++;
                    }
                    Logger.debug(tag,
                            builder.append(new String(codes, 0, index))
                                    .append(System.currentTimeMillis() - ts)
                                    .append(LabelDecoder.decode("", (short) (ConstantPool.nextInt2() ^ 0x63d5)))
                                    .toString());
                    return null;
                }

                // Replaces by subtitle the same way case 17 does for tokens, but cachedNames is
                // reassigned before encryptString runs. A failure in encryption or storage
                // therefore leaves the cache naming an entry that was not saved.
                case 18: {
                    String entryKey = (String) args[0];
                    StatusResult statusResult = (StatusResult) args[1];
                    long ts2 = System.currentTimeMillis();
                    Set<StatusResult> existing2 = loadEntries();
                    Set<StatusResult> updated2 = new HashSet<>(existing2);
                    Iterator<StatusResult> uIter = updated2.iterator();
                    while (uIter.hasNext()) {
                        if (uIter.next().getSubtitle().equals(entryKey)) {
                            uIter.remove();
                        }
                    }
                    updated2.add(statusResult);
                    cachedNames = collectNames(updated2);
                    String formatted2 = converter.format(updated2);
                    String encrypted2 = serializer.encryptString(formatted2, sessionKey);
                    host.putString2(sessionKey, encrypted2);
                    String tag = TAG;
                    StringBuilder builder = new StringBuilder()
                            .append(LabelDecoder.decodePair("",
                                    (short) (ShiftSeed.value() ^ 0xffffb4ff), (short) (ShiftSeed.value() ^ 0xffffe5f4)))
                            .append(System.currentTimeMillis() - ts2);
                    short key = (short) (ConfigValues.randomInt() ^ 0x214f);
                    int[] codes = new int[3];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                        int value = glyph.toValue(codePoint);
                        codes[index] = glyph.fromValue(
                                (XorTable.keys[index % XorTable.keys.length] ^ key + key + index) + value);
                        index++;
                    }
                    Logger.debug(tag, builder.append(new String(codes, 0, index)).toString());
                    return null;
                }

                // A missing preference yields an immutable empty set. A decryption failure and a
                // parse failure are each wrapped in IllegalStateException with the cause appended
                // to the message. The token count and elapsed milliseconds are then logged.
                case 19: {
                    long ts3 = System.currentTimeMillis();
                    Set<Token> result;
                    String raw = host.getString(credentialKey, null);
                    if (raw != null) {
                        try {
                            String decrypted = serializer.decryptString(raw, credentialKey);
                            result = converter.readSet(decrypted, Token.class);
                        } catch (KeyProviderException e) {
                            throw new IllegalStateException(StringDecoderF.decodeString("",
                                    (short) (ConfigValues.randomInt() ^ 0x62ae),
                                    (short) (ConfigValues.randomInt() ^ 0x4b46)) + e, e);
                        } catch (IOException e) {
                            throw new IllegalStateException(InvokeStrings.decode("",
                                    (short) (MersenneRandom.nextInt() ^ 0xffffd15d),
                                    (short) (MersenneRandom.nextInt() ^ 0xffffc961)) + e, e);
                        }
                    } else {
                        result = Collections.emptySet();
                    }
                    String tag = TAG;
                    StringBuilder builder = new StringBuilder();
                    short key = (short) (ConstantPool.nextInt2() ^ 0x5d7f);
                    short step = (short) (ConstantPool.nextInt2() ^ 0x4883);
                    int[] codes = new int[17];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                        codes[index] = glyph.fromValue(glyph.toValue(codePoint)
                                - (XorTable.keys[index % XorTable.keys.length] ^ index * step + key));
                        index++;
                    }
                    Logger.debug(tag,
                            builder.append(new String(codes, 0, index)).append(result.size())
                                    .append(FragmentDecoder.decode("",
                                            (short) (MersenneRandom.nextInt() ^ 0xffffc21e),
                                            (short) (MersenneRandom.nextInt() ^ 0xffffdcfa)))
                                    .append(System.currentTimeMillis() - ts3)
                                    .append(PhraseDecoder.decode("", (short) (OffsetSeed.value() ^ 0x607a),
                                            (short) (OffsetSeed.value() ^ 0x6f0a)))
                                    .toString());
                    return result;
                }

                // Mirrors case 19 for the StatusResult set under sessionKey, with the same
                // empty-set result when nothing is stored and the same wrapping of both failure
                // kinds.
                case 20: {
                    long ts2 = System.currentTimeMillis();
                    Set<StatusResult> result;
                    String raw2 = host.getString(sessionKey, null);
                    if (raw2 != null) {
                        try {
                            String decrypted2 = serializer.decryptString(raw2, sessionKey);
                            result = converter.readSet(decrypted2, StatusResult.class);
                        } catch (KeyProviderException e) {
                            StringBuilder builder = new StringBuilder();
                            short key = (short) (KeySeed.value() ^ 0x39e7);
                            short step = (short) (KeySeed.value() ^ 0x1dba);
                            int[] codes = new int[83];
                            CodePointReader reader = new CodePointReader("");
                            int index = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                                codes[index] = glyph.fromValue(glyph.toValue(codePoint) - (index * step ^ key));
                                index++;
                            }
                            String message = builder.append(new String(codes, 0, index)).append(e).toString();
                            throw new IllegalStateException(message, e);
                        } catch (IOException e) {
                            String message = NoticeDecoder.decode("", (short) (KeySeed.value() ^ 0xafd)) + e;
                            throw new IllegalStateException(message, e);
                        }
                    } else {
                        result = Collections.emptySet();
                    }
                    String tag = TAG;
                    StringBuilder builder = new StringBuilder()
                            .append(CaptionDecoder.decode("", (short) (ConstantPool.nextInt2() ^ 0x4f2c)))
                            .append(result.size());
                    short key = (short) (KeySeed.value() ^ 0x332b);
                    int[] codes = new int[10];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                        codes[index] = glyph.fromValue(glyph.toValue(codePoint)
                                - (XorTable.keys[index % XorTable.keys.length] ^ key + index));
                        index++;
                    }
                    StringBuilder builder1 = builder.append(new String(codes, 0, index))
                            .append(System.currentTimeMillis() - ts2);
                    short key1 = (short) (ShiftSeed.value() ^ 0xffff8d98);
                    int[] codes1 = new int[3];
                    CodePointReader reader1 = new CodePointReader("");
                    int index1 = 0;
                    while (reader1.hasNext()) {
                        int codePoint = reader1.next();
                        GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                        codes1[index1] = glyph.fromValue(key1 + key1 + key1 + index1 + glyph.toValue(codePoint));
                        index1++;
                    }
                    Logger.debug(tag, builder1.append(new String(codes1, 0, index1)).toString());
                    return result;
                }

                // Looks up a token under a fixed slot key built from code points, rebuilds its
                // claims with the given name and stores it back under that slot. When no token is
                // stored, nothing changes.
                case 21: {
                    String key = (String) args[0];
                    String slotKey = StringDecoderA.decodeString("", (short) (ConfigValues.randomInt() ^ 0x7dc2));
                    Token current = findCredential(slotKey).orElse(null);
                    if (current != null) {
                        storeCredential(slotKey, current.getClaims().setName(key).build());
                    }
                    return null;
                }

                // Rewrites the entry under a computed name with a new label. Unlike case 21, the
                // found entry's result is used with no null check.
                case 22: {
                    String subtitle = (String) args[0];
                    String entryName = StringDecoderB.transformText("", (short) (ConstantPool.nextInt2() ^ 0x4400));
                    storeEntry(entryName, findEntry(entryName).getDetails().withLabel(subtitle).build());
                    return null;
                }

                // Selectors whose remainder matches no case do nothing and return null.
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erases to Throwable, so no runtime check happens. The
        // caller's throw rethrow(...) form makes the compiler treat the path as ending.
        throw (T) thrown;
    }
}
