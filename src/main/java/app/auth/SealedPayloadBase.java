/*
 * Models a payload of six parts (ephemeral key, public key message, signature, cipher text, device
 * info and MAC tag) and converts it to and from a ROOT TLV node. parse reads each part from a
 * required child and assembles the payload through the builder. getConfig emits the parts as
 * children of a new ROOT node.
 */
package app.auth;

import java.util.ArrayList;
import java.util.List;

abstract public class SealedPayloadBase implements ConfigProvider {

  protected SealedPayloadBase() {}

  public static SealedPayloadBase parse(TlvNode tlv) throws AuthClientException2 {
    // The node type is checked before any child is read. The public key and device info children
    // are passed on as nodes to OobMessage.decode and Fingerprint.parse; the others are taken as
    // raw bytes.
    tlv.checkType(FieldTag.ROOT);
    byte[] ephemeralKey = tlv.getRequiredChild(FieldTag.EPHEMERAL_KEY).getValue();
    final TlvNode ecPublicKey = tlv.getRequiredChild(FieldTag.BYTES);
    byte[] signature = tlv.getRequiredChild(FieldTag.SIGNATURE).getValue();
    byte[] cipherText = tlv.getRequiredChild(FieldTag.CIPHER_TEXT).getValue();

    final TlvNode deviceFp = tlv.getRequiredChild(FieldTag.DATA);
    byte[] macTag = tlv.getRequiredChild(FieldTag.MAC_TAG).getValue();

    return builder()
        .setEphemeralKey(ephemeralKey)
        .setPublicKey(OobMessage.decode(ecPublicKey))
        .setDeviceInfo(Fingerprint.parse(deviceFp))
        .setSignature(signature).setCipherText(cipherText)
        .setMacTag(macTag)
        .build();
  }

  public static TlvMessageBuilder builder() {
    // Creates a new KeyMaterialBuilder on every call, so builders are never shared between
    // callers.
    return new KeyMaterialBuilder();
  }

  /** Invokes the static member selected by the given code. */
  public static Object dispatchStatic(int code, Object... args) {
    try {
      // After reduction modulo a value derived from PrimarySeed, 10 returns a builder and 11
      // parses args[0] as a TlvNode. Checked exceptions from parse are rethrown unwrapped.
      switch (code % (PrimarySeed.value() ^ 0xed2504f1)) {
        case 10:
          return builder();
        case 11:
          return parse((TlvNode) args[0]);
        default:
          return null;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  abstract public byte[] getEphemeralKey();

  abstract public OobMessage getPublicKey();

  abstract public Fingerprint getDeviceInfo();

  abstract public byte[] getSignature();

  abstract public byte[] getCipherText();

  abstract public byte[] getMacTag();

  /** Invokes the member selected by the given code. */
  public Object dispatch(int code, Object... args) {
    if (code % (PrimarySeed.value() ^ 0xed2504f1) != 2494) {
      return null;
    }
    return getConfig();
  }

  @Override
  public TlvNode getConfig() {
    try {
      final TlvNode ephemeralKey = TlvNode.deserialize(FieldTag.EPHEMERAL_KEY, getEphemeralKey());
      final TlvNode signature = TlvNode.deserialize(FieldTag.SIGNATURE, getSignature());
      final TlvNode cipherText = TlvNode.deserialize(FieldTag.CIPHER_TEXT, getCipherText());
      final TlvNode macTag = TlvNode.deserialize(FieldTag.MAC_TAG, getMacTag());
      final List<TlvNode> children = new ArrayList<>();

      // Children are added in the same fixed order in which parse reads them.
      children.add(ephemeralKey);
      children.add(getPublicKey().getConfig());
      children.add(signature);
      children.add(cipherText);
      children.add(getDeviceInfo().getConfig());
      children.add(macTag);
      return TlvNode.ofChildren(FieldTag.ROOT, children);
    } catch (AuthClientException2 e) {
      // A TLV encoding failure is wrapped in IllegalStateException, so getConfig declares no
      // checked exception.
      throw new IllegalStateException(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
