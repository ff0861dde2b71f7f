/*
 * Maps an AuthOperation to its OperationHandler by looking up the operation's type in an injected
 * map, with one registry per mobile authentication client scope. Each call logs a debug line under
 * a tag built once when the class loads. It returns null for a null operation, a null type or a
 * type with no entry, and the mapped handler otherwise.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.Map;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class ProviderRegistry {

  private static final String TAG;

  static {
    // the log tag is decoded when the class is loaded
    short key = (short) (SeedSource.value() ^ 0xfffff775);
    short offset = (short) (SeedSource.value() ^ 0xffffd9a4);
    int[] chars = new int[23];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasMore()) {
      int codePoint = reader.nextCodePoint();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (key + count) + offset);
      count++;
    }
    TAG = new String(chars, 0, count);
  }

  /**
   * Filled by the injector through the constructor and only read here, keyed by ProviderKey.
   */
  private final Map<ProviderKey, OperationHandler> providers;

  @Inject
  public ProviderRegistry(Map<ProviderKey, OperationHandler> providers) {
    this.providers = providers;
  }

  public OperationHandler getProvider(AuthOperation authOp) {
    OperationHandler provider = null;

    // A null operation is logged and returns null without touching the map.
    if (authOp == null) {
      Logger.debug(TAG, MessageStrings.decode("", (short) (MaskSource.value() ^ 0xffffbc5d)));
    } else {

      ProviderKey type = authOp.getType();
      // A null type is logged and returns null; the lookup is skipped, so a null key never reaches
      // the map.
      if (type == null) {
        short key = (short) (ConfigValues.randomInt() ^ 0x3757);
        short offset = (short) (ConfigValues.randomInt() ^ 0x534f);
        int[] chars = new int[20];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasMore()) {
          int codePoint = reader.nextCodePoint();
          CharCodec codec = CharCodec.forCodePoint(codePoint);
          chars[count] = codec.decodeChar(key + count + codec.encodeChar(codePoint) - offset);
          count++;
        }
        Logger.debug(TAG, new String(chars, 0, count));
      } else {
        short key = (short) (KeyProviderD.getConstant() ^ 0x4e1d);
        short step = (short) (KeyProviderD.getConstant() ^ 0x48c9);
        int[] chars = new int[16];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasMore()) {
          int codePoint = reader.nextCodePoint();
          CharCodec codec = CharCodec.forCodePoint(codePoint);
          int encoded = codec.encodeChar(codePoint);
          chars[count] = codec.decodeChar((KeyTable.key[count % KeyTable.key.length] ^ key + key + count * step) + encoded);
          count++;
        }
        // The message appends the type's string form, and the map lookup that follows returns null
        // when the type has no entry.
        Logger.debug(TAG, new String(chars, 0, count) + type);
        provider = providers.get(type);
      }
    }
    return provider;
  }
}
