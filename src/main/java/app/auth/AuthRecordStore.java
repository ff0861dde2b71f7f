/*
 * Keeps a set of SdkConfig records and a user id for one authenticator, both encrypted with
 * KeyStoreCrypto and written through PrefsStore, with the records also cached in memory. Most
 * methods pass a fixed integer id to dispatch. Dispatch picks a switch case from the remainder of
 * that id divided by a value from KeySource, so the case, not the method name, decides the work
 * done. The record set is loaded lazily into cachedRecords, and record changes install a new set
 * there before writing it back. Many entry points synchronize on the instance and dispatch nests
 * synchronized(this) blocks inside them, which Java allows because monitors are reentrant.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

/**
 * Authenticator-specific storage for records.
 * The records and the user id are kept encrypted in secure storage; the records are also cached in memory.
 */
@SdkScoped
public class AuthRecordStore {
    /**
     * Log tag passed to every Logger call below; it is assigned in the static block rather than at
     * its declaration, first to an empty string and then to the text built there.
     */
    private static String TAG;
    /**
     * Package-visible constant whose text is built during class initialization from a seed masked
     * with a MaskSource value.
     */
    static final String EMPTY_TEXT;
    /**
     * Public constant produced by ShiftDecoder at class load, so it stays fixed for the life of
     * the class.
     */
    public static final String DEFAULT_LABEL;
    /**
     * Persistent key-value storage holding the encrypted user id and the encrypted, serialized
     * record set under keys derived inside dispatch.
     */
    private final PrefsStore secureStorage;
    /**
     * Encrypts and decrypts strings; each call passes a derived text as the second argument next
     * to the plaintext or ciphertext.
     */
    private final KeyStoreCrypto cryptoEngine;
    /**
     * Only its getSaltString is used here, to produce a fresh user id when storage reports none.
     */
    private final CryptoHelper keyProvider;
    /**
     * In-memory copy of the user id; it is null until it is set, generated or read from storage,
     * and the clearing case resets it to null.
     */
    private String currentUserId;
    /**
     * Cached record set, where null means not yet loaded and the next read fills it. Changes
     * assign a new set here instead of mutating the old one, and getRecords hands out this same
     * object.
     */
    private Set<SdkConfig> cachedRecords;
    /**
     * Turns record sets into text with format when writing and back into SdkConfig objects with
     * readSet when loading.
     */
    private final ConfigReader recordSerializer;

    static {
        // Builds the three static strings at class load: each loop reads code points from a
        // CodePointReader, shifts each value by a term mixing a masked seed and the position, and
        // collects the results in a bounded int array.
        TAG = "";
        // The XOR with the constant and the cast to short keep only the low 16 bits of the
        // combined value used as the seed.
        short seed = (short) (SeedSource.value() ^ 0xffffb9cf);
        int[] codePoints = new int[20];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Each output depends on three times the seed plus the index, so the same input
            // character at two positions maps to different outputs.
            codePoints[length] = mapper.toCodePoint(seed + seed + seed + length + mapper.toValue(codePoint));
            length++;
        }
        // Only the first length entries are used, so unfilled array slots never reach the tag.
        TAG = new String(codePoints, 0, length);
        short mask = (short) (MaskSource.value() ^ 0x4abc);
        int[] textCodePoints = new int[24];
        CodePointReader textReader = new CodePointReader("");
        int textLength = 0;
        while (textReader.hasNext()) {
            int codePoint = textReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // This loop subtracts the mask plus the position, the reverse direction of the TAG
            // loop's addition.
            textCodePoints[textLength] = mapper.toCodePoint(mapper.toValue(codePoint) - (mask + textLength));
            textLength++;
        }
        EMPTY_TEXT = new String(textCodePoints, 0, textLength);
        // The third constant goes through ShiftDecoder with its own masked seed instead of an
        // inline loop.
        DEFAULT_LABEL = ShiftDecoder.decode("", (short) (ShiftSource.value() ^ 0x7b40));
    }

    /**
     * Constructor.
     * All dependencies are injected.
     */
    @Inject
    public AuthRecordStore(KeyStoreCrypto cryptoEngine, CryptoHelper keyProvider, PrefsStore secureStorage,
                           ConfigReader recordSerializer) {
        // Only stores the injected collaborators; the user id and record cache start as null and
        // are filled on first use.
        this.cryptoEngine = cryptoEngine;
        this.keyProvider = keyProvider;
        this.secureStorage = secureStorage;
        this.recordSerializer = recordSerializer;
    }

    /**
     * Persist records to secure storage.
     */
    private void persist() throws AsmException {
        // Hands a fixed id to dispatch and returns nothing; both callers in this class assign
        // cachedRecords before calling it.
        dispatch(125067);
    }

    /**
     * Search records matching given caller id and max retries.
     *
     * @param records All existing records.
     * @param callerId Caller id.
     * @param maxRetries Max retries.
     * @return Records matching given caller id and max retries.
     */
    private static Set<SdkConfig> findMatching(Set<SdkConfig> records, String callerId,
                                              int maxRetries) {
        // Delegates to collectMatching with a fixed id; the cast holds because that method returns
        // either its filtered LinkedHashSet or null when its remainder check rejects the id.
        return (Set<SdkConfig>) collectMatching(175084, records, callerId, maxRetries);
    }

    /**
     * Fetches the stored record set through dispatch; its only caller is the case that fills
     * cachedRecords while it is null.
     */
    private Set<SdkConfig> loadRecords() throws AsmException {
        return (Set<SdkConfig>) dispatch(235110);
    }

    /**
     * Public static filter: when the id's remainder against the KeySource-derived divisor is 14,
     * it keeps the records whose caller id equals callerId and whose max retries equals
     * maxRetries. Any other remainder returns null without reading args. Example: from (A,3),
     * (B,3) and (A,5) with callerId A and maxRetries 3, only (A,3) is returned.
     */
    public static Object collectMatching(int id, Object... args) {
        if (id % (KeySource.value() ^ 0xed2504f1) != 14) {
            return null;
        }
        // Arguments must arrive as a Set, a String and an Integer in that order; any other shape
        // fails with a ClassCastException at these casts.
        Set<SdkConfig> records = (Set<SdkConfig>)args[0];
        String callerId = (String)args[1];
        int maxRetries = (int)args[2];
        // A LinkedHashSet keeps the input's iteration order, and an empty input yields an empty
        // set rather than null.
        Set<SdkConfig> results = new LinkedHashSet<>();
        for (SdkConfig r : records) {
            if (r.getCallerId().equals(callerId) && r.getMaxRetries() == maxRetries) {
                results.add(r);
            }
        }
        return results;
    }
    
    /**
     * The Boolean from dispatch is unboxed on return, so a null result would surface as a
     * NullPointerException here.
     */
    private boolean isLoaded() {
        return (Boolean) dispatch(2516);
    }public Optional<String> findUserId() throws AsmException {
        return (Optional<String>) dispatch(47523);
    }public synchronized Set<SdkConfig> getRecords() throws AsmException {
        return (Set<SdkConfig>) dispatch(82540);
    }public synchronized void clear() {
        dispatch(195079);
    }public synchronized void setUserId(String userId) throws AsmException {
        dispatch(187584, userId);
    }

    /**
     * Public pass-through to dispatch with any id and arguments. Ids whose remainder matches no
     * case return null, and arguments that do not fit a case's casts throw.
     */
    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }

    /**
     * Get the records matching given caller id and max retries.
     *
     * @return The records matching given caller id and max retries.
     */
    public Set<SdkConfig> getRecordsByKey(String callerId, int maxRetries) throws AsmException {
        // maxRetries is boxed into the varargs array and unboxed again by the case that reads it.
        return (Set<SdkConfig>) dispatch(47527, callerId, maxRetries);
    }

    public synchronized void replaceRecords(Set<SdkConfig> records) throws AsmException {
        // The passed set travels as the single element of the varargs array.
        dispatch(187585, records);
    }/**
     * Remove the record matching given callerId, maxRetries and sessionId.
     *
     * @param callerId   The callerId of the record to remove.
     * @param maxRetries The max retries of the record to remove.
     * @param sessionId  The sessionId of the record to remove.
     * @throws AsmException If an error occurred during the operation.
     */
    public synchronized void removeRecord(String callerId, int maxRetries, String sessionId)
        throws AsmException {
        // The three values go into the varargs array in the order callerId, maxRetries, sessionId,
        // which is the order the removing case reads them.
        dispatch(205084, callerId, maxRetries, sessionId);
    }/**
     * Generates and stores a new user id if none is stored yet.
     *
     * @throws AsmException If an error occurs during the operation.
     */
    public synchronized void ensureUserIdLoaded() throws AsmException {
        dispatch(15009);
    }public synchronized void addRecord(SdkConfig record) throws AsmException {
        // Holding the instance lock for the whole dispatch keeps every other synchronized method
        // of this store waiting until it returns.
        dispatch(235105, record);
    }

    public Optional<SdkConfig> findRecord(String callerId, int maxRetries,
                                                              String sessionId) throws AsmException {
        // Not synchronized; any record scan inside reaches the cache through the synchronized
        // getRecords.
        return (Optional<SdkConfig>) dispatch(17513, callerId, maxRetries, sessionId);
    }public synchronized String refreshUserId() throws AsmException {
        // Returns whatever dispatch yields cast to String, so a null result passes through as
        // null.
        return (String) dispatch(225095);
    }

    /**
     * Runs the store operation selected by the given id.
     */
    private Object dispatch(int id, Object... args) {
        // Every Throwable from the switch is caught and rethrown through sneakyThrow. Checked
        // AsmException instances thrown by the cases therefore leave this method although it
        // declares no throws clause, and callers that declare AsmException still see them.
        try {
            // The remainder picks the case. In Java the remainder takes the dividend's sign, so a
            // negative id gives a remainder of zero or below and lands on the default branch.
            int sw = id % (KeySource.value() ^ 0xed2504f1);
            // Cases that never assign keep this null, which is what void operations and the
            // default branch return.
            Object returnValue = null;

            switch (sw) {
                // Wipes what the store holds: the persistent storage first, then both in-memory
                // fields. The next record read goes back to storage instead of a stale cache.
                case 1:
                returnValue = null;
                synchronized (this) {
                    secureStorage.clear();
                    cachedRecords = null;
                    currentUserId = null;
                }
                break;

                case 2: {
                    returnValue = null;
                    String callerId = (String) args[0];
                    int maxRetries = (int) args[1];
                    String sessionId = (String) args[2];
                    synchronized (this) {
                        // A null caller id or session id is rejected before any logging or change;
                        // maxRetries is primitive and needs no check.
                        Objects.requireNonNull(callerId);
                        Objects.requireNonNull(sessionId);
                        // Builds one debug line from decoded label pieces plus the caller id, max
                        // retries and session id being removed.
                        StringBuilder message = new StringBuilder()
                                .append(StepDecoder.decode("", (short) (OffsetSource.value() ^ 0x54d5)))
                                .append(callerId);
                        short shift = (short) (XorSource.value() ^ 0xffffccf8);
                        short offset = (short) (XorSource.value() ^ 0xffffbba5);
                        int[] codePoints = new int[22];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            codePoints[length] = mapper.toCodePoint(shift + length + mapper.toValue(codePoint) - offset);
                            length++;
                        }
                        message.append(new String(codePoints, 0, length)).append(maxRetries);
                        short mask = (short) (OffsetSource.value() ^ 0x37a6);
                        short step = (short) (OffsetSource.value() ^ 0x17ad);
                        int[] sessionCodePoints = new int[12];
                        CodePointReader sessionReader = new CodePointReader("");
                        int sessionLength = 0;
                        while (sessionReader.hasNext()) {
                            int codePoint = sessionReader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            int value = mapper.toValue(codePoint);
                            sessionCodePoints[sessionLength] = mapper.toCodePoint(
                                    (KeyTable.values[sessionLength % KeyTable.values.length]
                                            ^ mask + mask + sessionLength * step) + value);
                            sessionLength++;
                        }
                        Logger.debug(TAG, message.append(new String(sessionCodePoints, 0, sessionLength))
                                .append(sessionId).toString());
                        // Keeps every record except those matching all three fields, so records
                        // differing only in app id are all dropped together. Example: from
                        // (A,3,s1), (A,3,s2) and (B,3,s1), removing A, 3, s1 leaves (A,3,s2) and
                        // (B,3,s1).
                        Set<SdkConfig> remaining = new LinkedHashSet<>();
                        // getRecords loads the cache first if needed; the loop only reads it and
                        // builds a new set instead of removing in place.
                        for (SdkConfig r : getRecords()) {
                            if (r.getCallerId().equals(callerId) && r.getMaxRetries() == maxRetries &&
                                r.getSessionId().equals(sessionId)) {
                                continue;
                            }
                            remaining.add(r);
                        }
                        // The cache is replaced before the storage step, so later reads on this
                        // instance see the removal even if the write fails.
                        cachedRecords = remaining;
                        // An empty result deletes the stored entry rather than writing an empty
                        // serialized set.
                        if (remaining.isEmpty()) {
                            secureStorage.remove(PairDecoder.decode("",
                                    (short) (XorSource.value() ^ 0xffffd6e6),
                                    (short) (XorSource.value() ^ 0xffff9e1c)));
                        } else {
                            persist();
                        }
                    }
                    break;
                }

                // Generates a user id only when isLoaded reports false: the salt string from
                // keyProvider becomes the id, is encrypted and is stored under a derived key. When
                // isLoaded is true nothing changes, and returnValue stays null either way.
                case 3:
                synchronized (this) {
                    if (!isLoaded()) {
                        try {
                            // The field is set before encryption, so if encryption then fails the
                            // field keeps the new value while storage does not.
                            currentUserId = keyProvider.getSaltString();
                            short shift = (short) (KeySource.value() ^ 0x4c43);
                            short offset = (short) (KeySource.value() ^ 0x3188);
                            int[] codePoints = new int[9];
                            CodePointReader reader = new CodePointReader("");
                            int length = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                codePoints[length] = mapper.toCodePoint(shift + length + mapper.toValue(codePoint) + offset);
                                length++;
                            }
                            String userIdKey = new String(codePoints, 0, length);
                            short mask = (short) (ShiftSource.value() ^ 0x343e);
                            short step = (short) (ShiftSource.value() ^ 0x6431);
                            int[] cipherCodePoints = new int[9];
                            CodePointReader cipherReader = new CodePointReader("");
                            int cipherLength = 0;
                            while (cipherReader.hasNext()) {
                                int codePoint = cipherReader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                cipherCodePoints[cipherLength] = mapper.toCodePoint(
                                        (cipherLength * step ^ mask) + mapper.toValue(codePoint));
                                cipherLength++;
                            }
                            secureStorage.putString(userIdKey,
                                cryptoEngine.encryptString(currentUserId, new String(cipherCodePoints, 0, cipherLength)));
                        } catch (OperationException3 e) {
                            short mask = (short) (ShiftSource.value() ^ 0x6515);
                            int[] codePoints = new int[28];
                            CodePointReader reader = new CodePointReader("");
                            int length = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                codePoints[length] = mapper.toCodePoint((mask ^ length) + mapper.toValue(codePoint));
                                length++;
                            }
                            Logger.logThrowable(TAG, e,
                                new StringBuilder().append(new String(codePoints, 0, length)).append(e).toString());
                            throw new AsmException(
                                AsmStatusCode.UAF_ASM_STATUS_INSUFFICIENT_AUTHENTICATOR_RESOURCES,
                                ErrorCode.FAILURE, e);
                        }
                    }
                }

                break;

                // Reads the stored text under a derived key and decrypts it, passing that same key
                // text as the second argument. A missing entry gives Optional.empty(), and a
                // decryption failure becomes an AsmException with status ERROR. This case takes no
                // lock.
                case 4: {
                    returnValue = null;
                    short mask = (short) (OffsetSource.value() ^ 0x1b13);
                    short step = (short) (OffsetSource.value() ^ 0x1019);
                    int[] codePoints = new int[24];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        codePoints[length] = mapper.toCodePoint(mapper.toValue(codePoint) - (length * step ^ mask));
                        length++;
                    }
                    String key = new String(codePoints, 0, length);
                    String stored = secureStorage.getString(key, null);
                    // break leaves early with the empty Optional already held in returnValue.
                    if (stored == null) {
                        returnValue = Optional.empty();
                        break;
                    }
                    String decoded;
                    try {
                        decoded = cryptoEngine.decryptString(stored, key);
                    } catch (OperationException3 e) {
                        throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_ERROR, ErrorCode.ERROR, e);
                    }
                    returnValue = Optional.of(decoded);
                    break;
                }

                // Returns the user id and fills it on demand. When the field is null it first
                // calls ensureUserIdLoaded, which can set it, and only if it is still null does it
                // decrypt the stored value.
                case 5:
                synchronized (this) {
                    if (currentUserId == null) {
                        ensureUserIdLoaded();
                        if (currentUserId == null) {
                            try {
                                currentUserId = cryptoEngine.decryptString(
                                    secureStorage.getString(
                                        OffsetDecoder.decode("", (short) (MaskSource.value() ^ 0x518e)),
                                        null),
                                    MaskDecoder.decode("", (short) (XorSource.value() ^ 0xffffcbd3)));
                            } catch (OperationException3 e) {
                                // Decryption failures map to status ERROR here, unlike the write
                                // paths, which report insufficient resources.
                                throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_ERROR, ErrorCode.ERROR,
                                                        e);
                            }
                        }
                    }

                    returnValue = currentUserId;
                }

                break;

                // Linear scan for the first record matching caller id, max retries and session id;
                // app id is not compared. Returns Optional.empty() when none matches, including
                // for an empty set.
                case 6: {
                    String callerId = (String)args[0];
                    int maxRetries = (int)args[1];
                    String sessionId = (String)args[2];
                    Objects.requireNonNull(callerId);
                    Objects.requireNonNull(sessionId);
                    returnValue = Optional.empty();
                    for (SdkConfig r : getRecords()) {
                        if (r.getCallerId().equals(callerId) && r.getMaxRetries() == maxRetries &&
                            r.getSessionId().equals(sessionId)) {
                            returnValue = Optional.of(r);
                            break;
                        }
                    }
                    break;
                }

                // On the first read, cachedRecords is filled from loadRecords. Later reads return
                // that same object until a change replaces it or clearing resets it.
                case 7:
                returnValue = null;
                synchronized (this) {
                    if (cachedRecords == null) {
                        cachedRecords = loadRecords();
                    }

                    returnValue = cachedRecords;
                }

                break;

                // Filters by caller id and max retries through findMatching; session id plays no
                // part, so records from several sessions can come back together.
                case 8: {
                    returnValue = null;
                    String callerId = (String)args[0];
                    int maxRetries = (int)args[1];
                    Objects.requireNonNull(callerId);
                    returnValue = findMatching(getRecords(), callerId, maxRetries);
                    break;
                }

                // Stores a caller-supplied user id: the field is updated first, then the id is
                // encrypted and written under a derived key, replacing any earlier stored value.
                case 9: {
                    returnValue = null;
                    String userId = (String)args[0];
                    synchronized (this) {
                        currentUserId = userId;
                        try {
                            short seed = (short) (SeedSource.value() ^ 0xffffaa11);
                            int[] codePoints = new int[9];
                            CodePointReader reader = new CodePointReader("");
                            int length = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                codePoints[length] = mapper.toCodePoint(seed + seed + seed + length + mapper.toValue(codePoint));
                                length++;
                            }
                            String userIdKey = new String(codePoints, 0, length);
                            short offset = (short) (StepSource.value() ^ 0x4388);
                            int[] cipherCodePoints = new int[9];
                            CodePointReader cipherReader = new CodePointReader("");
                            int cipherLength = 0;
                            while (cipherReader.hasNext()) {
                                int codePoint = cipherReader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                cipherCodePoints[cipherLength] = mapper.toCodePoint(
                                        mapper.toValue(codePoint) - (offset + cipherLength));
                                cipherLength++;
                            }
                            secureStorage.putString(userIdKey,
                                cryptoEngine.encryptString(userId, new String(cipherCodePoints, 0, cipherLength)));
                        } catch (OperationException3 e) {
                            Logger.logThrowable(TAG, e, ShiftDecoder.decode(
                                "", (short) (BaseSource.value() ^ 0x42c7)
                            ) + e);
                            throw new AsmException(
                                AsmStatusCode.UAF_ASM_STATUS_INSUFFICIENT_AUTHENTICATOR_RESOURCES,
                                ErrorCode.FAILURE, e);
                        }

                    }

                    break;
                }

                // Installs a copy of the argument, so later additions or removals on the caller's
                // set do not reach the cache, then writes it through persist; a null argument
                // fails in the copy constructor.
                case 10: {
                    returnValue = null;
                    Set<SdkConfig> records = (Set<SdkConfig>)args[0];
                    synchronized (this) {
                        cachedRecords = new LinkedHashSet<>(records);
                        persist();
                    }

                    break;
                }

                // Adds one record after a duplicate check, holding the lock from the check through
                // the write.
                case 11: {
                    returnValue = null;
                    SdkConfig record = (SdkConfig)args[0];
                    synchronized (this) {
                        Objects.requireNonNull(record);
                        Set<SdkConfig> records = getRecords();
                        // A record counts as a duplicate when max retries, caller id, app id and
                        // session id all match; it is logged and rejected with ACCESS_DENIED
                        // before anything changes. Example: with (A,3,app1,s1) stored, adding
                        // (A,3,app1,s1) throws, while (A,3,app2,s1) is added.
                        for (SdkConfig r : records) {
                            if (r.getMaxRetries() == record.getMaxRetries() &&
                                r.getCallerId().equals(record.getCallerId()) &&
                                r.getAppId().equals(record.getAppId()) &&
                                r.getSessionId().equals(record.getSessionId())) {
                                        Logger.info(TAG, DualDecoder.decode("",
                                                 (short) (StepSource.value() ^ 0x1ef8),
                                                 (short) (StepSource.value() ^ 0x5309)) + r);
                                        throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_ACCESS_DENIED,
                                                ErrorCode.ACCESS_DENIED);
                            }
                        }

                        // Copies the current set, adds to the copy and installs the copy, so the
                        // set handed out earlier by getRecords is not mutated.
                        Set<SdkConfig> updated = new LinkedHashSet<>(records);
                        updated.add(record);
                        cachedRecords = updated;
                        // The updated set is serialized here and written directly below instead of
                        // going through persist.
                        String json = recordSerializer.format(updated);
                        short shift = (short) (XorSource.value() ^ 0xffffdba7);
                        int[] codePoints = new int[23];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            codePoints[length] = mapper.toCodePoint(shift + shift + length + mapper.toValue(codePoint));
                            length++;
                        }
                        Logger.debug(TAG, new String(codePoints, 0, length));
                        try {
                            short offset = (short) (MaskSource.value() ^ 0xa8c);
                            int[] keyCodePoints = new int[24];
                            CodePointReader keyReader = new CodePointReader("");
                            int keyLength = 0;
                            while (keyReader.hasNext()) {
                                int codePoint = keyReader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                keyCodePoints[keyLength] = mapper.toCodePoint(
                                        mapper.toValue(codePoint) - (offset + offset + offset + keyLength));
                                keyLength++;
                            }
                            // The storage key and the encryption argument are derived separately.
                            // On a crypto failure the cache already holds the new record while
                            // storage keeps the previous value.
                            secureStorage.putString(
                                new String(keyCodePoints, 0, keyLength),
                                cryptoEngine.encryptString(
                                    json, KeyDecoder.decode("", (short) (StepSource.value() ^ 0x7259))
                                ));
                        } catch (OperationException3 e) {
                            short offset = (short) (KeySource.value() ^ 0x17f2);
                            short shiftBack = (short) (KeySource.value() ^ 0x1771);
                            int[] messageCodePoints = new int[38];
                            CodePointReader messageReader = new CodePointReader("");
                            int messageLength = 0;
                            while (messageReader.hasNext()) {
                                int codePoint = messageReader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                messageCodePoints[messageLength] = mapper.toCodePoint(
                                        mapper.toValue(codePoint) - (offset + messageLength) + shiftBack);
                                messageLength++;
                            }
                            Logger.logThrowable(
                                TAG, e, new String(messageCodePoints, 0, messageLength));
                            throw new AsmException(
                                AsmStatusCode.UAF_ASM_STATUS_INSUFFICIENT_AUTHENTICATOR_RESOURCES,
                                ErrorCode.FAILURE, e);
                        }

                    }

                    break;
                }

                // Reports presence only: true when storage returns a non-null value for a derived
                // key, false otherwise; nothing is decrypted.
                case 15: {
                    short offset = (short) (BaseSource.value() ^ 0x35d7);
                    short shiftBack = (short) (BaseSource.value() ^ 0x2a59);
                    int[] codePoints = new int[9];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        codePoints[length] = mapper.toCodePoint(mapper.toValue(codePoint) - (offset + length) - shiftBack);
                        length++;
                    }
                    returnValue = (
                        secureStorage.getString(new String(codePoints, 0, length), null) ==
                        null) ? false : true;
                    break;
                }

                // Builds the record set from the text that findUserId returns. An absent value
                // yields the immutable Collections.emptySet(); otherwise readSet parses it into
                // SdkConfig objects.
                case 16: {
                    returnValue = null;
                    Optional<String> userIdOpt = findUserId();
                    if (!userIdOpt.isPresent()) {
                        returnValue = Collections.emptySet();
                        break;
                    }
                    String json = userIdOpt.get();
                    short shift = (short) (OffsetSource.value() ^ 0x4d0);
                    int[] codePoints = new int[15];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        codePoints[length] = mapper.toCodePoint(shift + shift + length + mapper.toValue(codePoint));
                        length++;
                    }
                    Logger.debug(TAG, new String(codePoints, 0, length));
                    try {
                        returnValue = recordSerializer.readSet(json, SdkConfig.class);
                    } catch (IOException e) {
                        short offset = (short) (OffsetSource.value() ^ 0x5952);
                        int[] messageCodePoints = new int[38];
                        CodePointReader messageReader = new CodePointReader("");
                        int messageLength = 0;
                        while (messageReader.hasNext()) {
                            int codePoint = messageReader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            messageCodePoints[messageLength] = mapper.toCodePoint(
                                    mapper.toValue(codePoint) - (offset + offset + offset + messageLength));
                            messageLength++;
                        }
                        Logger.logThrowable(
                            TAG, e, new String(messageCodePoints, 0, messageLength));
                        throw new AsmException(
                            AsmStatusCode.UAF_ASM_STATUS_INSUFFICIENT_AUTHENTICATOR_RESOURCES,
                            ErrorCode.FAILURE, e);
                    }

                    break;
                }

                // Serializes cachedRecords, encrypts the text with a derived key text, and stores
                // the ciphertext under that same key text.
                case 17: {
                    returnValue = null;
                    String key = KeyDecoder.decode("", (short) (SeedSource.value() ^ 0xfffff75f)
                    );
                    String json = recordSerializer.format(cachedRecords);
                    String enc;
                    try {
                        enc = cryptoEngine.encryptString(json, key);
                    } catch (OperationException3 e) {
                        short offset = (short) (ShiftSource.value() ^ 0x428f);
                        short shiftBack = (short) (ShiftSource.value() ^ 0x4581);
                        int[] codePoints = new int[26];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            codePoints[length] = mapper.toCodePoint(mapper.toValue(codePoint) - (offset + length) + shiftBack);
                            length++;
                        }
                        Logger.logThrowable(TAG, e,
                            new StringBuilder().append(new String(codePoints, 0, length)).append(e).toString());
                        throw new AsmException(
                            AsmStatusCode.UAF_ASM_STATUS_INSUFFICIENT_AUTHENTICATOR_RESOURCES,
                            ErrorCode.FAILURE, e);
                    }
                    // Reached only after encryption succeeded, so a failed encryption never
                    // overwrites the previously stored value.
                    secureStorage.putString(key, enc);
                    break;
                }

                // Remainders with no case, including 0, 12, 13, 14 and any above 17, return null;
                // 14 is the remainder collectMatching accepts, not one this switch handles.
                default:
                returnValue = null;
                break;
            }return returnValue;
        } catch (Throwable undeclared) {
            // sneakyThrow never returns normally; writing throw here only tells the compiler this
            // path ends.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged
        // whatever its type. T is inferred as RuntimeException at the call site, which is why no
        // throws clause is needed.
        throw (T) thrown;
    }
}
