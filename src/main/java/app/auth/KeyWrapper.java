package app.auth;

public final class KeyWrapper implements Filter {
  public final ClientStateBase delegate;

  public KeyWrapper(ClientStateBase delegate) {
    this.delegate = delegate;
  }

  private Object dispatchImpl(int invocationID, Object... args) {
    switch (invocationID % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 2429: {
        final AuthenticatorMetadata metadata = (AuthenticatorMetadata) args[0];
        return CertificatePinChecker.allowsEndpoint(delegate, metadata);
      }
      default: {
        // unknown method
        break;
      }
    };
    return null;
  }

  public Object invoke(int __shared_id, Object... params) {
    return dispatchImpl(__shared_id, params);
  }

  @Override
  public final boolean test(Object metadata) {
    return (boolean) dispatchImpl(247527, metadata);
  }
}
