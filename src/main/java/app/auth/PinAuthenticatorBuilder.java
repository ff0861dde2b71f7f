package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationError;

/**
 * Mutable builder for PIN verification results that holds an authenticator, a protection status
 * and an optional verification error. Setters and build go through dispatch, which reduces the
 * mode modulo a runtime value and runs one case, returning this so calls chain; keys matching no
 * case go to the parent's dispatch. Authenticator and protection status are required, and the
 * build case throws IllegalStateException naming whichever is missing, while the error may stay
 * null.
 */
final class PinAuthenticatorBuilder extends PinVerificationResult {
  
  private Authenticator authenticator;
  
  private PinAuthenticatorProtectionStatus protectionStatus;
  
  private PinUserVerificationError verificationError;
  
  PinAuthenticatorBuilder() {}
  
  /**
   * Copies all three values from an existing context so a result can be rebuilt with some fields
   * changed.
   */
  PinAuthenticatorBuilder(PinVerificationContext context) {
    this.authenticator = context.authenticator();
    this.protectionStatus = context.authenticatorProtectionStatus();
    this.verificationError = context.buildError();
  }

  @Override
  public PinVerificationResult withAuthenticator(Authenticator authenticator) {
    return (PinVerificationResult) dispatch(212586, authenticator);
  }

  @Override
  public PinVerificationResult withVerificationError(PinUserVerificationError error) {
    return (PinVerificationResult) dispatch(47523, error);
  }

  @Override
  public Object dispatch(int mode, Object... args) {
    int switchKey = mode % (KeyProvider2.getSeed() ^ 0xed2504f1);
    switch(switchKey) {
      case 1: {
        Authenticator a = (Authenticator)args[0];
        // A null authenticator is refused with a NullPointerException whose message is built by
        // shifting each code point of a literal by a key-derived amount plus its index.
        if(a == null) {
          // decode the error message in place
          short shift = (short)(KeySourceE.nextInt() ^ 0xffffac0d);
          int[] decoded = new int[18];
          CodePointIterator it = new CodePointIterator("");
          int n = 0;
          while (it.hasNext()) {
            int code = it.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            decoded[n] = codec.decodeChar(shift + n + codec.encodeChar(code));
            n++;
          }
          throw new NullPointerException(new String(decoded, 0, n));
        }
        this.authenticator = a;
        return this;
      }
      case 2: {
        PinAuthenticatorProtectionStatus status = (PinAuthenticatorProtectionStatus)args[0];
        // A null protection status is refused the same way, with a message from
        // MethodNameDecoder.decodeString.
        if(status == null) throw new NullPointerException(MethodNameDecoder.decodeString("", (short)(KeyProviderE.getSeedHash() ^ 0x4baf), (short)(KeyProviderE.getSeedHash() ^ 0x3c19)));
        this.protectionStatus = status;
        return this;
      }
      case 3: {
        // Both fields are checked before any object is built, and the message lists each missing
        // one, so a builder with neither set reports both.
        if(this.authenticator == null || this.protectionStatus == null) {
          StringBuilder b = new StringBuilder();
          if(this.authenticator == null) b.append(TextDecoder.decode("", (short)(KeyProviderD.getConstant() ^ 0x5abd)));
          if(this.protectionStatus == null) b.append(LookupStrings.decodeWithKey("", (short)(KeyProviderB.getIntValue() ^ 0x3f46)));
          throw new IllegalStateException(LookupStrings.decodeWithShift("", (short)(KeySourceE.nextInt() ^ 0xffff8567)) + b);
        }
        // verificationError may be null here; only the two required fields are checked.
        return new PinAuthenticatorResult(this.authenticator, this.protectionStatus, this.verificationError);
      }
      case 4: {
        // No null check, so passing null clears an earlier error.
        PinUserVerificationError error = (PinUserVerificationError)args[0];
        this.verificationError = error;
        return this;
      }}
    // The already reduced key is passed on to the parent.
    return super.dispatch(switchKey, args);
  }

  @Override
  public PinVerificationResult withProtectionStatus(PinAuthenticatorProtectionStatus status) {
    return (PinVerificationResult) dispatch(90038, status);
  }

  @Override
  public PinVerificationContext createContext() {
    return (PinVerificationContext)dispatch(177574);
  }
}
