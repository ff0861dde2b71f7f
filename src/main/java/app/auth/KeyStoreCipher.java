/*
 * Decrypts data with a private key from the platform key store and creates key pairs under a given
 * name. Each method forwards to dispatchStatic or dispatchPrivate with a fixed opcode, and the
 * case taken depends on the opcode's remainder against a runtime divisor. Decryption looks up the
 * named private key, initialises a Cipher in decrypt mode, runs doFinal and hands the plain bytes
 * to a function from the caller; the String variant Base64-decodes its input first and turns the
 * result into text. Key-store and cipher failures are logged under a tag built at class load and
 * rethrown as OperationException3 with KEY_ERROR.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;

import javax.crypto.Cipher;
import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class KeyStoreCipher {

  /**
   * Built once by the static block below and used as the tag for every logged failure.
   */
  private static String logTag;
  static final String label;

  // Both strings are decoded when the class is loaded.
  static {
    // Tag characters get the key XORed with their position added; the label below instead
    // subtracts position times step, XORed with the key.
    short tagKey = (short) (SeedGenerator.getSeedInt() ^ 0xffff89c2);
    // The buffer sizes cap the rebuilt lengths, and a longer input would overflow the array.
    int[] tagChars = new int[22];
    CodePointIterator tagReader = new CodePointIterator("");
    int tagLength = 0;
    while (tagReader.hasNext()) {
      int codePoint = tagReader.nextCodePoint();
      CharTransformer transformer = CharTransformer.forCodePoint(codePoint);
      tagChars[tagLength] = transformer.encodeValue((tagKey ^ tagLength) + transformer.decodeValue(codePoint));
      tagLength++;
    }
    logTag = new String(tagChars, 0, tagLength);
    short labelKey = (short) (SeedGenerator.getSeedInt() ^ 0xfffff306);
    short labelStep = (short) (SeedGenerator.getSeedInt() ^ 0xffffa941);
    int[] labelChars = new int[21];
    CodePointIterator labelReader = new CodePointIterator("");
    int labelLength = 0;
    while (labelReader.hasNext()) {
      int codePoint = labelReader.nextCodePoint();
      CharTransformer transformer = CharTransformer.forCodePoint(codePoint);
      labelChars[labelLength] =
          transformer.encodeValue(transformer.decodeValue(codePoint) - (labelLength * labelStep ^ labelKey));
      labelLength++;
    }
    label = new String(labelChars, 0, labelLength);
  }

  private final KeyPairManager keyRepository;
  private final KeyStoreHolder keyStoreProvider;
  private final Base64Codec base64Codec;
  private final TaskRunner taskRunner;

  @Inject
  public KeyStoreCipher(
      KeyPairManager keyRepository,
      KeyStoreHolder keyStoreProvider,
      Base64Codec base64Codec,
      TaskRunner taskRunner) {
    this.keyRepository = keyRepository;
    this.keyStoreProvider = keyStoreProvider;
    this.base64Codec = base64Codec;
    this.taskRunner = taskRunner;
  }

  private static String decodeBytes(byte[] data) throws RuntimeException {
    return (String)dispatchStatic(210093, data);
  }

  public static String bytesToText(byte[] data) {
    return (String)dispatchStatic(85038, data);
  }

  private static KeyStoreType getDefaultKeyProvider() {
    return (KeyStoreType)dispatchStatic(40024);
  }

  private Cipher getCipher(String keyName) throws OperationException3 {
    return (Cipher)dispatchPrivate(157570, keyName);
  }

  public void initKey(String keyName) throws OperationException3 {
    dispatchPrivate(245101, keyName);
  }

  public String decrypt(String encryptedData, String keyName) throws OperationException3 {
    return (String)dispatchPrivate(100042, encryptedData, keyName);
  }

  public <T, E extends Exception> T transform(
      byte[] data, String keyName, ThrowingFunction<byte[], T, E> handler)
      throws OperationException3 {
    return (T)dispatchPrivate(67528, data, keyName, handler);
  }

  public static Object dispatchStatic(int opcode, Object... args) {
    switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 4:
        return decodeBytes((byte[]) args[0]);
      case 8:
        return KeyStoreType.DEFAULT_PROVIDER;
      case 9:
        return new String((byte[]) args[0], StandardCharsets.UTF_8);
      default:
        return null;
    }
  }

  private Object dispatchPrivate(int opcode, Object... args) {
    try {
      switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
        case 1:
          {
            byte[] data = (byte[]) args[0];
            String cipherKeyName = (String) args[1];
            ThrowingFunction handler = (ThrowingFunction) args[2];
            // Four task classes are submitted in this order before each decryption, ahead of the
            // cipher work.
            try {
              taskRunner.submit(DecryptCheck.class);
              taskRunner.submit(DecryptGuard.class);
              taskRunner.submit(DecryptHook.class);
              taskRunner.submit(DecryptStep.class);
              // doFinal processes the whole input in a single call; the handler then converts the
              // plain bytes, and a checked exception it throws is caught below.
              return handler.apply(getCipher(cipherKeyName).doFinal(data));
            } catch (OperationException3 e) {
              throw e;
            } catch (Exception e) {
              Logger.logThrowable(logTag, e);
              throw new OperationException3(ErrorCode.KEY_ERROR, e);
            }
          }
        case 2:
          {
            String encryptedData = (String) args[0];
            String dataKeyName = (String) args[1];
            // The input is Base64 text, and Utf8StringConverter turns the decrypted bytes into a
            // String.
            return (String) transform(base64Codec.decode(encryptedData), dataKeyName, new Utf8StringConverter());
          }
        case 3:
          {
            String newKeyName = (String) args[0];
            // The pair is created in the default key provider, the same one the decrypt path reads
            // from, so keys made here can be found there.
            keyRepository.createKeyPair(newKeyName, getDefaultKeyProvider());
            return null;
          }
        case 7:
          String keyName = (String) args[0];
          PrivateKey key;
          try {
            // The entry is read with a null password; KeyStore.getKey returns null for an alias it
            // does not hold.
            key = (PrivateKey) keyStoreProvider.getKeyStoreFor(getDefaultKeyProvider()).getKey(keyName, null);
          } catch (GeneralSecurityException e) {
            Logger.logThrowable(logTag, e);
            throw new OperationException3(ErrorCode.KEY_ERROR, e);
          }
          try {
            // The transformation name is built at runtime rather than written as a literal.
            Cipher cipher = Cipher.getInstance(TextCipher.decode("", (short) (ConstantsA.getValue() ^ 0x4373)));
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher;
          } catch (GeneralSecurityException e) {
            Logger.logThrowable(logTag, e);
            throw new OperationException3(ErrorCode.KEY_ERROR, e);
          }
        default:
          return null;
      }
    } catch (Throwable localThrowable) {
      // Rethrows everything unchanged, so checked key-store errors reach callers unwrapped.
      throw sneakyThrow(localThrowable);
    }
  }

  public Object dispatch(int opcode, Object... args) {
    return dispatchPrivate(opcode, args);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
