/*
 * Abstract base for a signing context. Subclasses report whether signing is enabled and supported,
 * and they supply the Signature and a signature-chain factory. getOptionalSignature wraps the
 * subclass's createSignature result with Optional.ofNullable, so a null becomes empty instead of
 * an error. The static default factory returns a SignatureBuilder with one flag off and the other
 * on. Both paths select their case from a code reduced by the seed value, and any other remainder
 * returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.security.Signature;

public abstract class SessionContext {

  protected SessionContext() {}

  public static SignatureChain getDefaultFactory() {
    return (SignatureChain) createDefaultFactory(147568);
  }

  private Object dispatchSignature(final int dispatchCode, final Object... args) {
    int conditionID = dispatchCode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    switch (conditionID) {
      case 4: return Optional.ofNullable(createSignature());
    }
    return null;
  }

  public abstract boolean isEnabled();

  public abstract boolean isSupported();

  protected abstract Signature createSignature();

  public abstract SignatureChain createSignatureFactory();

  public Optional<Signature> getOptionalSignature() {
    return (Optional) dispatchSignature(110048);
  }

  public Object invoke(int dispatchCode, Object... args) {
    return dispatchSignature(dispatchCode, args);
  }

  public static Object createDefaultFactory(int dispatchCode, Object... args) {
    int baseMix = dispatchCode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    switch (baseMix) {
      case 9: return new SignatureBuilder().withOtherFlag(false).withFlag(true);
    }
    return null;
  }
}
