/*
 * Keeps one java.security.KeyStore per instance and persists it through FileStore as encrypted
 * bytes. initialize must run first: under a class-wide lock it creates or restores the store only
 * while none is held, and getKeyStore returns null until then. Creating builds an empty store and
 * saves it. Restoring reads the file, decrypts it with the given KeyStoreCrypto, parses it, and
 * saves it again when the BooleanCondition reports true. Saving serializes the store with the
 * configured password, encrypts the bytes and writes them back, and deleteStoredKeyStore removes
 * the file.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.inject.Inject;

@SdkScoped
public class KeyStoreManager {
    static final String DECODED_TEXT;
    public static final String PUBLIC_DECODED_TEXT;
    static final char[] DECODED_CHARS;
    private static final String EMPTY_MESSAGE;
    /**
     * LOCK is static, so file checks, creation, restore and deletion are serialized across all
     * instances, even though each instance holds its own keyStore field.
     */
    private static final Object LOCK;
    /**
     * Null until initialize creates or restores a store; once set, later initialize calls leave it
     * unchanged.
     */
    private KeyStore keyStore;
    private final FileStore storage;

    static {
        // The three text constants are decoded once, during class initialization. DECODED_CHARS is
        // kept as a char array, with at most 128 characters decoded into its buffer.
        DECODED_TEXT = StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator3.getSeed() ^ 0x4060),
                (short) (SeedGenerator3.getSeed() ^ 0x4d6f));
        PUBLIC_DECODED_TEXT = StringEncryptor.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x296e));
        short base = (short) (StateMixer.getSeedHash() ^ 0x5fd1);
        short offset = (short) (StateMixer.getSeedHash() ^ 0x38c6);
        int[] codes = new int[128];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            codes[index] = codec.decodeChar(base + index + codec.encodeChar(code) - offset);
            index++;
        }
        DECODED_CHARS = new String(codes, 0, index).toCharArray();
        EMPTY_MESSAGE = "";
        LOCK = new Object();
    }

    @Inject
    public KeyStoreManager(FileStore fileStore) {
        this.storage = fileStore;
    }

    // Routes static calls by selector; selector 7 parses a key store from bytes.
    public static Object dispatchKeyStoreStatic(int selector, Object... args) {
        try {
            if (selector % (SeedGenerator3.getSeed() ^ 0xED2504F1) != 7) {
                return null;
            }
            byte[] data = (byte[]) args[0];
            try {
                // Loads with the type, provider and password from KeyStoreType.settings, the same
                // settings the save path uses, so bytes written there can be read back here.
                KeyStore store = KeyStore.getInstance(KeyStoreType.settings.keystoreType(),
                        KeyStoreType.settings.provider());
                store.load(new ByteArrayInputStream(data), KeyStoreType.settings.password());
                return store;
            } catch (NoSuchProviderException | KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException exception) {
                // Each checked failure becomes OperationException3 with LOAD_FAILED, which the
                // outer catch then rethrows unchanged.
                throw new OperationException3(ErrorCode.LOAD_FAILED, exception);
            }
        } catch (Throwable thrown) {
            // The catch-all passes any throwable, checked or not, to rethrow, so it leaves this
            // method with its original type.
            throw rethrow(thrown);
        }
    }

    private void createKeyStore(KeyStoreCrypto keyStoreCrypto, BooleanCondition booleanCondition) throws OperationException3 {
        this.dispatchKeyStore(185080, keyStoreCrypto, booleanCondition);
    }

    private void saveKeyStore(KeyStoreCrypto keyStoreCrypto) throws OperationException3, IOException {
        this.dispatchKeyStore(167575, keyStoreCrypto);
    }

    private static KeyStore parseKeyStore(byte[] data) throws OperationException3 {
        return (KeyStore) dispatchKeyStoreStatic(90043, new Object[]{data});
    }

    private void restoreKeyStore(KeyStoreCrypto keyStoreCrypto, BooleanCondition booleanCondition) throws OperationException3 {
        this.dispatchKeyStore(120057, keyStoreCrypto, booleanCondition);
    }

    // Routes instance calls by selector to the key store operations.
    private Object dispatchKeyStore(int selector, Object... args) {
        try {
            int key = selector % (SeedGenerator3.getSeed() ^ 0xED2504F1);
            switch (key) {
                case 1: {
                    // Only the stored file is removed. A key store already held in keyStore stays
                    // set, so a later initialize will not recreate it in this instance.
                    synchronized (LOCK) {
                        this.storage.deleteFile(ChecksumUtils.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x4d3b)));
                    }
                    return null;
                }
                case 2: {
                    return this.keyStore;
                }
                case 3: {
                    KeyStoreCrypto keyStoreCrypto = (KeyStoreCrypto) args[0];
                    BooleanCondition booleanCondition = (BooleanCondition) args[1];
                    synchronized (LOCK) {
                        // Checking for null inside the lock means repeated or concurrent
                        // initialize calls create or restore at most once per instance.
                        if (this.keyStore == null) {
                            FileStore fileStore = this.storage;
                            // Decode the stored file name.
                            short base = (short) (ConstantsA.getConstant() ^ 0x6513);
                            int[] codes = new int[7];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int code = cursor.nextChar();
                                CharCodec codec = CharCodec.forCode(code);
                                codes[index] = codec.decodeChar(base + base + base + index + codec.encodeChar(code));
                                index++;
                            }
                            // An existing file means a previously saved store, so it is restored.
                            // Otherwise a fresh store is created and saved, which also writes the
                            // file.
                            if (fileStore.fileExists(new String(codes, 0, index))) {
                                this.restoreKeyStore(keyStoreCrypto, booleanCondition);
                            } else {
                                this.createKeyStore(keyStoreCrypto, booleanCondition);
                            }
                        }
                    }
                    return null;
                }
                case 6: {
                    KeyStoreCrypto keyStoreCrypto = (KeyStoreCrypto) args[0];
                    BooleanCondition booleanCondition = (BooleanCondition) args[1];
                    try {
                        this.keyStore = KeyStore.getInstance(KeyStoreType.settings.keystoreType(),
                                KeyStoreType.settings.provider());
                        // Loading with a null stream and a null password initializes an empty key
                        // store, which the KeyStore API requires before any entry can be stored.
                        this.keyStore.load(null, null);
                        // The condition's result is not used on this path; the new store is saved
                        // regardless.
                        booleanCondition.check();
                        Logger.debug(EMPTY_MESSAGE, TextUnscrambler.unscramble("",
                                (short) (SeedGenerator2.getIntValue() ^ 0x424f),
                                (short) (SeedGenerator2.getIntValue() ^ 0x7f14)));
                        // Saving here may throw IOException, which the catch below logs and turns
                        // into OperationException3 with STORE_FAILED.
                        this.saveKeyStore(keyStoreCrypto);
                        return null;
                    } catch (CertificateException | IOException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException exception) {
                        Logger.logThrowable(EMPTY_MESSAGE, exception);
                        throw new OperationException3(ErrorCode.STORE_FAILED, exception);
                    }
                }
                case 8: {
                    KeyStoreCrypto keyStoreCrypto = (KeyStoreCrypto) args[0];
                    byte[] serialized;
                    try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
                        // Requires keyStore to be set; both the create path and the restore path
                        // assign it before calling save. Serialization uses the password from
                        // KeyStoreType.settings.
                        this.keyStore.store(stream, KeyStoreType.settings.password());
                        serialized = stream.toByteArray();
                    } catch (CertificateException | IOException | KeyStoreException | NoSuchAlgorithmException exception) {
                        throw new OperationException3(ErrorCode.STORE_FAILED, exception);
                    }
                    short base = (short) (SeedGenerator3.getSeed() ^ 0x5523);
                    short step = (short) (SeedGenerator3.getSeed() ^ 0x5092);
                    int[] codes = new int[15];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        // The shift for each character cycles through KeyTable.keys by position,
                        // XORed with position times step plus base.
                        codes[index] = codec.decodeChar(codec.encodeChar(code)
                                - (KeyTable.keys[index % KeyTable.keys.length] ^ index * step + base));
                        index++;
                    }
                    // The serialized bytes are encrypted with the key string decoded above before
                    // writeFile stores them. An IOException from writeFile propagates to the
                    // caller of save.
                    byte[] encrypted = keyStoreCrypto.encryptBytes(serialized, new String(codes, 0, index));
                    this.storage.writeFile(encrypted,
                            StringRestorer.restore("", (short) (SeedGenerator3.getSeed() ^ 0x35c8),
                            (short) (SeedGenerator3.getSeed() ^ 0x1a29)));
                    return null;
                }
                case 9: {
                    KeyStoreCrypto keyStoreCrypto = (KeyStoreCrypto) args[0];
                    BooleanCondition booleanCondition = (BooleanCondition) args[1];
                    try {
                        FileStore fileStore = this.storage;
                        // Decode the stored file name.
                        short base = (short) (KeySeed.value() ^ 0xffff9bd2);
                        short step = (short) (KeySeed.value() ^ 0xffffe360);
                        int[] codes = new int[7];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(code);
                            codes[index] = codec.decodeChar((index * step ^ base) + codec.encodeChar(code));
                            index++;
                        }
                        // An IOException from reading the file is logged and wrapped below as
                        // LOAD_FAILED. A parse failure from parseKeyStore already arrives as
                        // OperationException3 and is not caught there.
                        byte[] stored = fileStore.readFile(new String(codes, 0, index));
                        String decryptionKey = StringUnmasker.unmask("", (short) (SeedGenerator2.getIntValue() ^ 0x6c18));
                        this.keyStore = parseKeyStore(keyStoreCrypto.decryptBytes(stored, decryptionKey));
                        // When the condition reports true, the loaded store is encrypted again and
                        // written back through save. Otherwise it is kept in memory only, and an
                        // informational message is logged.
                        if (booleanCondition.check()) {
                            short messageBase = (short) (ConstantsA.getConstant() ^ 0x21e9);
                            short messageStep = (short) (ConstantsA.getConstant() ^ 0x2600);
                            int[] messageCodes = new int[34];
                            CharCursor messageCursor = new CharCursor("");
                            int messageIndex = 0;
                            while (messageCursor.hasNext()) {
                                int code = messageCursor.nextChar();
                                CharCodec codec = CharCodec.forCode(code);
                                messageCodes[messageIndex] = codec.decodeChar(codec.encodeChar(code)
                                        - (messageIndex * messageStep ^ messageBase));
                                messageIndex++;
                            }
                            Logger.debug(EMPTY_MESSAGE, new String(messageCodes, 0, messageIndex));
                            // An IOException from this save is also caught below and reported as
                            // LOAD_FAILED, not STORE_FAILED.
                            this.saveKeyStore(keyStoreCrypto);
                            return null;
                        }
                        Logger.info(EMPTY_MESSAGE, TextDecoder.decode("", (short) (EntropySource.randomInt() ^ 0x2fc6)));
                        return null;
                    } catch (IOException exception) {
                        Logger.logThrowable(EMPTY_MESSAGE, exception);
                        throw new OperationException3(ErrorCode.LOAD_FAILED, exception);
                    }
                }
                default: {
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the current keyStore without taking LOCK; the result is null before initialize.
     */
    KeyStore getKeyStore() {
        return (KeyStore) this.dispatchKeyStore(132555);
    }

    public Object handle(int selector, Object... args) {
        return this.dispatchKeyStore(selector, args);
    }

    /**
     * Declares OperationException3, which the dispatcher rethrows unchanged from the create,
     * restore and save paths.
     */
    public void initialize(KeyStoreCrypto keyStoreCrypto, BooleanCondition booleanCondition) throws OperationException3 {
        this.dispatchKeyStore(132556, keyStoreCrypto, booleanCondition);
    }

    public void deleteStoredKeyStore() {
        this.dispatchKeyStore(117548);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
