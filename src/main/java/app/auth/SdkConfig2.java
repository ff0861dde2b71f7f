/*
 * Holds SDK configuration values as an SDK-scoped, injectable object: strings, integers, a flag
 * and a KeyStoreType. Each getter passes a fixed constant to dispatchInternal, and the remainder
 * against a divisor from SeedGenerator3.getSeed() selects the branch. String branches decode text
 * with seed-derived keys on every call, while the others return literals or
 * KeyStoreType.defaultSource. Getters returning int or boolean unbox the result, so a remainder
 * with no branch throws NullPointerException.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import javax.inject.Inject;

@SdkScoped
public class SdkConfig2 {

  @Inject
  SdkConfig2() {
  }

  String getKey() {
    return (String) dispatchInternal(200084);
  }

  int getRetryCount() {
    return (Integer) dispatchInternal(47524);
  }

  KeyStoreType getConfig() {
    return (KeyStoreType) dispatchInternal(55029);
  }

  boolean isEnabled() {
    return (Boolean) dispatchInternal(57532);
  }

  int getBufferSize() {
    return (Integer) dispatchInternal(172577);
  }

  String getLabel() {
    return (String) dispatchInternal(215088);
  }

  int getVersion() {
    return (Integer) dispatchInternal(200086);
  }

  String getDescription() {
    return (String) dispatchInternal(7506);
  }

  String getPrefix() {
    return (String) dispatchInternal(77532);
  }

  private Object dispatchInternal(int seed, Object... args) {
    switch (seed % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
      case 1:
        // Decoding runs again on each call with a key taken from the current seed, so nothing is
        // cached.
        return TextCodec.decode("", (short) (SeedGenerator3.getSeed() ^ 0x5d08));
      case 2:
        return FormatUtils.decrypt("", (short) (ConstantsA.getValue() ^ 0x6fbd), (short) (ConstantsA.getValue() ^ 0x3521));
      case 3:
        return CipherHelper2.decodeText("", (short) (RandomSource.nextInt2() ^ 0x2dc6));
      case 4:
        {
          // Each code point is shifted down by three times the key plus its position, the opposite
          // direction to ReflectionChecks.decodeString. For example, key 1 at position 0 subtracts
          // 3.
          short key = (short) (ConstantsA.getValue() ^ 0x157e);
          int[] decoded = new int[9];
          CharCursor cursor = new CharCursor("");
          int pos = 0;
          while (cursor.hasNext()) {
            int unicode = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(unicode);
            decoded[pos] = codec.decodeChar(codec.encodeChar(unicode) - (key + key + key + pos));
            pos++;
          }
          return new String(decoded, 0, pos);
        }
      case 5:
        // The integer literals autobox to Integer, and the int getters unbox them again.
        return 128;
      case 6:
        return 256;
      case 7:
        return KeyStoreType.defaultSource;
      case 8:
        return 3;
      case 9:
        // false is boxed to Boolean for isEnabled, which unboxes it.
        return false;
      default:
        return null;
    }
  }

  /**
   * Exposes the private dispatcher for any seed and arguments.
   */
  public Object dispatch(int seed, Object... args) {
    return dispatchInternal(seed, args);
  }
}
