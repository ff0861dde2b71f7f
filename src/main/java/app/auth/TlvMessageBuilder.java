/*
 * Declares a chained builder for the six parts of a SealedPayloadBase: each setter returns a
 * builder and build produces the payload. Subclasses implement dispatch as a numeric entry point.
 */
package app.auth;

abstract public class TlvMessageBuilder {

  public abstract TlvMessageBuilder setEphemeralKey(byte[] keyMaterial);

  public abstract TlvMessageBuilder setPublicKey(OobMessage publicKey);

  public abstract TlvMessageBuilder setDeviceInfo(Fingerprint sharedToken);

  public abstract TlvMessageBuilder setSignature(byte[] iv);

  public abstract TlvMessageBuilder setCipherText(byte[] cipherText);

  public abstract TlvMessageBuilder setMacTag(byte[] macTag);

  public abstract SealedPayloadBase build();

  public abstract Object dispatch(int code, Object... args);

}
