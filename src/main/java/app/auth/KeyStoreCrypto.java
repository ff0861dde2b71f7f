/*
 * Encrypts and decrypts bytes and UTF-8 strings with secret keys held in a key store, one key per
 * alias, and keeps each encryption's IV in storage under a decoded prefix plus the alias. Every
 * method forwards a selector to dispatch, which maps the selector's remainder to a helper and
 * rethrows any failure unchecked. Encryption first makes sure the alias has a key, then builds an
 * encrypt cipher, runs doFinal and saves the IV the cipher chose. Decryption rebuilds the cipher
 * in decrypt mode with a GCMParameterSpec from the saved IV, so it needs an earlier encryption
 * under that alias. The string variants wrap the byte variants with UTF-8 conversion and
 * Base64Codec.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.inject.Inject;

@SdkScoped
public class KeyStoreCrypto extends UuidStorage {
    /**
     * Decoded once when the class loads and then used as the tag for every ErrorLogger call in
     * this class.
     */
    private static String logTag;

    static final String aliasPrefix;

    static {
        // Each code point is re-encoded shifted down by the seed plus its index. The buffer holds
        // 17 code points, so longer decoded text would overflow it.
        short logTagSeed = (short) (SeedGenerator3.getSeed() ^ 0x6b5f);
        int[] logTagChars = new int[17];
        CodePointIterator logTagIterator = new CodePointIterator("");
        int logTagLength = 0;
        while (logTagIterator.hasNext()) {
            int codePoint = logTagIterator.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            logTagChars[logTagLength] = codec.decodeChar(codec.encodeChar(codePoint) - (logTagSeed + logTagLength));
            logTagLength++;
        }
        logTag = new String(logTagChars, 0, logTagLength);

        // Same scheme as logTag, except the seed plus index is added rather than subtracted, with
        // room for 9 code points.
        short prefixSeed = (short) (SeedGenerator.getSeedInt() ^ 0xffff8c54);
        int[] prefixChars = new int[9];
        CodePointIterator prefixIterator = new CodePointIterator("");
        int prefixLength = 0;
        while (prefixIterator.hasNext()) {
            int codePoint = prefixIterator.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            prefixChars[prefixLength] = codec.decodeChar(prefixSeed + prefixLength + codec.encodeChar(codePoint));
            prefixLength++;
        }
        aliasPrefix = new String(prefixChars, 0, prefixLength);
    }

    /**
     * Static, so key creation is serialized across all instances, not only within one.
     */
    private static final Object lock = new Object();

    /**
     * Supplies the cipher transformation, key generator algorithm and provider, key spec values,
     * and GCM tag length used below.
     */
    private final SdkConfig2 config;
    private final KeyStoreHolder keyStoreProvider;
    /**
     * Holds the Base64 IV entries. The same object is also handed to the superclass.
     */
    private final FlowServiceE storage;
    private final Base64Codec encoder;
    private final TaskRunner taskRunner;

    /**
     * Dependency-injected. Storage is passed to the superclass and also kept for the IV reads,
     * writes and removals here.
     */
    @Inject
    KeyStoreCrypto(SdkConfig2 config, KeyStoreHolder keyStoreProvider, FlowServiceE storage,
                   Base64Codec encoder, TaskRunner taskRunner) {
        super(storage);
        this.config = config;
        this.keyStoreProvider = keyStoreProvider;
        this.storage = storage;
        this.encoder = encoder;
        this.taskRunner = taskRunner;
    }

    /**
     * Each wrapper passes a fixed selector and casts the result to its declared type, so it relies
     * on dispatch reaching a helper that returns that type.
     */
    public String encryptString(String plaintext, String alias) throws OperationException3 {
        return ((String) dispatch(225094, plaintext, alias));
    }

    public String decryptString(String ciphertext, String alias) throws OperationException3 {
        return ((String) dispatch(97541, ciphertext, alias));
    }

    public byte[] encryptBytes(byte[] plaintext, String alias) throws OperationException3 {
        return ((byte[]) dispatch(247602, plaintext, alias));
    }

    public byte[] decryptBytes(byte[] ciphertext, String alias) throws OperationException3 {
        return ((byte[]) dispatch(167568, ciphertext, alias));
    }

    @Override
    protected String keyPrefix() {
        return ((String) dispatch(2514));
    }

    @Override
    public void write(String value) throws OperationException3 {
        dispatch(10015, value);
    }

    @Override
    public Key getKey2() throws OperationException3 {
        return ((Key) dispatch(197525));
    }

    private KeyStore getKeyStore() throws OperationException3 {
        return ((KeyStore) dispatch(117557));
    }

    private Cipher getEncryptCipher(String keyAlias) throws OperationException3 {
        return ((Cipher) dispatch(82542, keyAlias));
    }

    private void storeIv(String keyAlias, byte[] iv) {
        dispatch(105058, keyAlias, iv);
    }

    private Key getKey3(String keyAlias) throws OperationException3 {
        return ((Key) dispatch(200095, keyAlias));
    }

    private Cipher getCipher(String keyAlias) throws OperationException3, NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        return ((Cipher) dispatch(2509, keyAlias));
    }

    private byte[] getIv(String keyAlias) {
        return ((byte[]) dispatch(185088, keyAlias));
    }

    void generateKeyMaterialForAliasIfNecessary(String keyAlias) throws OperationException3 {
        dispatch(82538, keyAlias);
    }

    /**
     * Lets other code reach any operation by raw selector; remainders this class does not handle
     * go on to the superclass.
     */
    @Override
    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }

    // Every operation of this class runs through here by its selector; unknown selectors go to the superclass.
    private Object dispatch(int selector, Object... args) {
        try {
            // The divisor comes from SeedGenerator3 on each call, so the case reached depends on
            // that seed as well as the selector.
            int operation = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            switch (operation) {
                case 1:
                    return decryptWithCipher(args);
                case 2:
                    return decryptText(args);
                case 3:
                    return encryptWithCipher(args);
                case 4:
                    return encryptText(args);
                case 5:
                    createKeyIfMissing(args);
                    return null;
                case 8:
                    return createDecryptCipher(args);
                case 9:
                    return createEncryptCipher(args);
                case 10:
                    return loadKeyStore();
                case 11:
                    removeKey(args);
                    return null;
                case 13:
                    return decodeStoredValue();
                case 14:
                    return readIv(args);
                case 15:
                    return lookupKey(args);
                case 16:
                    saveIv(args);
                    return null;
                case 2447:
                    return loadDefaultKey();
                default:
                    return super.invoke(operation, args);
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as OperationException3 leave unchanged in type. The throw
            // keyword only satisfies the compiler, because sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    private Object decryptWithCipher(Object[] args) throws OperationException3 {
        byte[] ciphertext = (byte[]) args[0];
        String alias = (String) args[1];
        try {
            taskRunner.submit(StaticMethodInvoker2.class);
            taskRunner.submit(ReflectiveInvoker4.class);
            taskRunner.submit(ReflectiveInvoker19.class);
            taskRunner.submit(HiddenMethodInvoker.class);
            // In GCM mode, doFinal also verifies the authentication tag. A mismatch throws a
            // BadPaddingException subtype, which is logged and wrapped as DECRYPT_FAILURE below.
            return getCipher(alias).doFinal(ciphertext);
        } catch (OperationException3 e) {
            throw e;
        } catch (Exception e) {
            ErrorLogger.logThrowable(logTag, e);
            throw new OperationException3(ErrorCode.DECRYPT_FAILURE, e);
        }
    }

    private Object decryptText(Object[] args) throws OperationException3 {
        String ciphertext = (String) args[0];
        String alias = (String) args[1];
        // Reverses encryptText: Base64 text to bytes, then decryption, then UTF-8 decoding.
        byte[] decryptedBytes = decryptBytes(encoder.decode(ciphertext), alias);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    private Object encryptWithCipher(Object[] args) throws OperationException3 {
        byte[] plaintext = (byte[]) args[0];
        String alias = (String) args[1];
        try {
            taskRunner.submit(ReflectiveTask2.class);
            taskRunner.submit(ReflectiveInitializer10.class);
            taskRunner.submit(SessionInitializer3.class);
            taskRunner.submit(ResetHandler.class);
            // The key must exist before getEncryptCipher looks it up by alias.
            generateKeyMaterialForAliasIfNecessary(alias);
            Cipher cipher = getEncryptCipher(alias);
            byte[] encryptedBytes = cipher.doFinal(plaintext);
            // The IV is read from the cipher after doFinal, because the cipher was initialized
            // without parameters and picked its own IV. Without storing it, this ciphertext could
            // not be decrypted later.
            storeIv(alias, cipher.getIV());
            return encryptedBytes;
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            ErrorLogger.logThrowable(logTag, e);
            throw new OperationException3(ErrorCode.ENCRYPT_FAILURE, e);
        }
    }

    private Object encryptText(Object[] args) throws OperationException3 {
        String messageString = (String) args[0];
        String alias = (String) args[1];
        // Encoding as UTF-8 here and decoding as UTF-8 in decryptText gives back the same string.
        byte[] encryptedBytes = encryptBytes(messageString.getBytes(StandardCharsets.UTF_8), alias);
        return encoder.encode(encryptedBytes);
    }

    private void createKeyIfMissing(Object[] args) throws Throwable {
        String alias = (String) args[0];
        try {
            // Holding the lock across the existence check and the generation stops two threads
            // from both generating a key for the same alias.
            synchronized (lock) {
                KeyStore keyStore = getKeyStore();
                // The class, its parameter type and the method name are all assembled at run time
                // from decoder calls and seeds, then resolved by reflection.
                Class<?> cls = Class.forName(CharShiftDecoder.decode("",
                        (short) (ConstantsA.getConstant() ^ 0x1261), (short) (ConstantsA.getConstant() ^ 0x27f9)));
                short seed1 = (short) (ConstantsA.getConstant() ^ 0x7e4d);
                short seed2 = (short) (ConstantsA.getConstant() ^ 0x44af);
                int[] ints = new int[16];
                CodePointIterator it = new CodePointIterator("");
                int pos = 0;
                while (it.hasNext()) {
                    int ch = it.nextChar();
                    CharCodec codec = CharCodec.forCode(ch);
                    int encoded = codec.encodeChar(ch);
                    // Operator precedence makes the pool entry XOR the whole sum
                    // seed1+seed1+pos*seed2. The pool index wraps with pos modulo its length.
                    ints[pos] = codec.decodeChar((ConstantPool.constants[pos % ConstantPool.constants.length]
                            ^ seed1 + seed1 + pos * seed2) + encoded);
                    pos++;
                }
                Class<?>[] clsArr = {Class.forName(new String(ints, 0, pos))};
                Object[] methodArgs = {alias};
                short seed3 = (short) (SeedGenerator.getSeedInt() ^ 0xffffd05a);
                short seed4 = (short) (SeedGenerator.getSeedInt() ^ 0xffffc19b);
                int[] ints2 = new int[13];
                CodePointIterator it2 = new CodePointIterator("");
                int pos2 = 0;
                while (it2.hasNext()) {
                    int ch2 = it2.nextChar();
                    CharCodec codec = CharCodec.forCode(ch2);
                    ints2[pos2] = codec.decodeChar(codec.encodeChar(ch2)
                            - (ConstantPool.constants[pos2 % ConstantPool.constants.length] ^ pos2 * seed4 + seed3));
                    pos2++;
                }
                // Asks the key store, through a reflectively resolved method, whether the alias is present
                Method method = cls.getMethod(new String(ints2, 0, pos2), clsArr);
                Object obj;
                try {
                    method.setAccessible(true);
                    obj = method.invoke(keyStore, methodArgs);
                } catch (InvocationTargetException e) {
                    // Unwrapping passes on the key store's own exception. A KeyStoreException is a
                    // GeneralSecurityException, so it ends up wrapped as KEY_GENERATION_FAILURE.
                    throw e.getCause();
                }
                // The result is unboxed as a Boolean. False triggers key generation, and true
                // leaves the existing key untouched.
                if (!(Boolean) obj) {
                    taskRunner.submit(ReflectiveInitializer2.class);
                    taskRunner.submit(ReflectiveInvoker7.class);
                    taskRunner.submit(ReflectiveInvoker8.class);
                    taskRunner.submit(StaticMethodInvoker3.class);
                    // The algorithm name and provider come from config.
                    // KeyGenParameterSpec.Builder takes the alias and a purposes bit mask, here
                    // config.getBufferSize(), and the nested helpers apply the remaining config
                    // values before buildSpec.
                    KeyGenerator instance = KeyGenerator.getInstance(config.getPrefix(), config.getConfig().getProvider());
                    instance.init(
                            KeySpecFactory.buildSpec(
                                    KeyGenSpecHelper.setKeySize(
                                            KeyGenSpecs2.setRandomizedEncryption(
                                                    KeyGenSpecHelper2.withEncryptionPaddings(
                                                            KeyGenSpecs3.withBlockModes(
                                                                    new KeyGenParameterSpec.Builder(
                                                                            alias, config.getBufferSize()),
                                                                    new String[]{config.getLabel()}),
                                                            new String[]{config.getKey()}),
                                                    config.isEnabled()),
                                            config.getVersion()
                                    )
                            )
                    );
                    instance.generateKey();
                }
            }
        } catch (GeneralSecurityException e) {
            ErrorLogger.logThrowable(logTag, e);
            throw new OperationException3(ErrorCode.KEY_GENERATION_FAILURE, e);
        }
    }

    private Object createDecryptCipher(Object[] args) throws GeneralSecurityException, OperationException3 {
        String alias = (String) args[0];
        Cipher result = Cipher.getInstance(config.getDescription());
        // Mode 2 is Cipher.DECRYPT_MODE. The tag length in bits comes from config.getRetryCount()
        // and the IV from the value stored at encryption time.
        result.init(2, getKey3(alias), new GCMParameterSpec(config.getRetryCount(), getIv(alias)));
        return result;
    }

    private Object createEncryptCipher(Object[] args) throws OperationException3 {
        String alias = (String) args[0];
        try {
            Cipher result = Cipher.getInstance(config.getDescription());
            // Mode 1 is Cipher.ENCRYPT_MODE. No parameters are passed, so the cipher generates a
            // fresh IV for each encryption.
            result.init(1, getKey3(alias));
            return result;
        } catch (InvalidKeyException | NoSuchPaddingException | NoSuchAlgorithmException e) {
            ErrorLogger.logThrowable(logTag, e);
            throw new OperationException3(ErrorCode.ENCRYPT_FAILURE, e);
        }
    }

    private Object loadKeyStore() throws KeyProviderException {
        // The holder chooses the key store instance from config.getConfig().
        return keyStoreProvider.getKeyStoreFor(config.getConfig());
    }

    private void removeKey(Object[] args) throws Throwable {
        String alias = (String) args[0];
        try {
            // Calls a key store method resolved by reflection with the alias, then removes the
            // storage entry keyed by decoded text followed by the alias.
            taskRunner.submit(SecondaryInitializer.class);
            KeyStore keyStore = getKeyStore();
            short classSeed = (short) (ConstantsA.getConstant() ^ 0x2938);
            int[] classChars = new int[22];
            CodePointIterator classIterator = new CodePointIterator("");
            int classLength = 0;
            while (classIterator.hasNext()) {
                int ch = classIterator.nextChar();
                CharCodec codec = CharCodec.forCode(ch);
                classChars[classLength] = codec.decodeChar(codec.encodeChar(ch)
                        - (classSeed + classSeed + classSeed + classLength));
                classLength++;
            }
            Class<?> cls = Class.forName(new String(classChars, 0, classLength));

            short paramSeed = (short) (SeedGenerator3.getSeed() ^ 0x5190);
            int[] paramChars = new int[16];
            CodePointIterator paramIterator = new CodePointIterator("");
            int paramLength = 0;
            while (paramIterator.hasNext()) {
                int ch = paramIterator.nextChar();
                CharCodec codec = CharCodec.forCode(ch);
                paramChars[paramLength] = codec.decodeChar(codec.encodeChar(ch) - (paramSeed + paramSeed + paramLength));
                paramLength++;
            }
            Class<?>[] clsArr = new Class<?>[1];
            clsArr[0] = Class.forName(new String(paramChars, 0, paramLength));
            Object[] methodArgs = new Object[]{alias};

            short methodSeed = (short) (SeedProvider.getSeed() ^ 0x30aa);
            short methodShift = (short) (SeedProvider.getSeed() ^ 0x1160);
            int[] methodChars = new int[11];
            CodePointIterator methodIterator = new CodePointIterator("");
            int methodLength = 0;
            while (methodIterator.hasNext()) {
                int ch = methodIterator.nextChar();
                CharCodec codec = CharCodec.forCode(ch);
                methodChars[methodLength] = codec.decodeChar(codec.encodeChar(ch)
                        - (methodSeed + methodLength) + methodShift);
                methodLength++;
            }
            // Applies a reflectively resolved key store method to the alias
            Method method = cls.getMethod(new String(methodChars, 0, methodLength), clsArr);
            try {
                method.setAccessible(true);
                method.invoke(keyStore, methodArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            StringBuilder keyBuilder = new StringBuilder();

            short keySeed = (short) (ConstantSource.getConstant() ^ 0x2020);
            int[] keyChars = new int[10];
            CodePointIterator keyIterator = new CodePointIterator("");
            int keyLength = 0;
            while (keyIterator.hasNext()) {
                int ch = keyIterator.nextChar();
                CharCodec codec = CharCodec.forCode(ch);
                int encoded = codec.encodeChar(ch);
                keyChars[keyLength] = codec.decodeChar((ConstantPool.constants[keyLength % ConstantPool.constants.length]
                        ^ keySeed + keySeed + keyLength) + encoded);
                keyLength++;
            }
            // The storage key is the decoded text followed by the alias.
            storage.remove(keyBuilder.append(new String(keyChars, 0, keyLength)).append(alias).toString());
        } catch (KeyStoreException e) {
            ErrorLogger.logThrowable(logTag, e);
            throw new OperationException3(ErrorCode.STORE_FAILURE, e);
        }
    }

    private Object decodeStoredValue() {
        // Decoded anew on every call; nothing is cached.
        return LabelDecoder.decode("",
                (short) (SeedGenerator.getSeedInt() ^ 0xffffc1eb),
                (short) (SeedGenerator.getSeedInt() ^ 0xffffc2a2));
    }

    private Object readIv(Object[] args) {
        String alias = (String) args[0];
        // Looks up the stored IV under decoded text plus alias, with null as the default when no
        // entry exists.
        String stored = storage.getString(TextDecoder.decode("",
                (short) (ConstantsA.getConstant() ^ 0x7c26),
                (short) (ConstantsA.getConstant() ^ 0x11b5)) + alias, null);
        return encoder.decode(stored);
    }

    private Object lookupKey(Object[] args) throws OperationException3 {
        String alias = (String) args[0];
        try {
            // Passes no password. KeyStore.getKey returns null for an alias that has no entry
            // rather than throwing.
            return getKeyStore().getKey(alias, null);
        } catch (KeyStoreException | UnrecoverableEntryException | NoSuchAlgorithmException e) {
            ErrorLogger.logThrowable(logTag, e);
            throw new OperationException3(ErrorCode.KEY_LOOKUP_FAILURE, e);
        }
    }

    private void saveIv(Object[] args) {
        String alias = (String) args[0];
        byte[] iv = (byte[]) args[1];
        // Stores the IV as Base64 text under decoded text plus the alias.
        storage.putString2(CipherHelper2.decodeText("",
                (short) (MersenneRandom.getNextInt() ^ 0xffffe5fb)) + alias, encoder.encode(iv));
    }

    private Object loadDefaultKey() throws OperationException3 {
        // The alias comes from the superclass's deviceKey(), so the first call may generate that
        // key before returning it.
        String alias = deviceKey();
        generateKeyMaterialForAliasIfNecessary(alias);
        return getKey3(alias);
    }

    // Rethrows any throwable unchecked so that dispatch keeps the callers' declared exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
