package app.auth;

/**
 * Filter that asks CertificatePinChecker whether the stored ClientStateBase allows the capability
 * level of the given AuthenticatorMetadata.
 */
public final class ResultPredicate implements Filter {
  public final ClientStateBase delegate;
  
  public ResultPredicate(ClientStateBase delegate) {
    this.delegate = delegate;
  }
  
  private Object dispatchTest(int mode, Object... args) {
    // Input must be AuthenticatorMetadata, or the cast throws ClassCastException.
    if(mode % (KeyProvider2.getSeed() ^ 0xed2504f1) != 2429) return null;
    AuthenticatorMetadata metadata = (AuthenticatorMetadata)args[0];
    return CertificatePinChecker.allowsCapabilityLevel(this.delegate, metadata);
  }

  public Object dispatch(int mode, Object... args) {
    return dispatchTest(mode, args);
  }

  @Override
  public final boolean test(Object o) {
    // Unboxing the result throws NullPointerException when the mode check returns null.
    return (Boolean) dispatchTest(174998, o);
  }
}
