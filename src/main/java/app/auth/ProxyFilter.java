package app.auth;

public final class ProxyFilter
        implements Filter {
    public final ClientStateBase client;

    public ProxyFilter(ClientStateBase client) {
        this.client = client;
    }

    private Object dispatchInternal(int stackId, Object... args) {
        if (stackId % (DispatchSeed.value() ^ 0xed2504f1) != 2429) {
            return null;
        }
        Object metadata = args[0];
        return CertificatePinChecker.allowsRule(client, (AuthenticatorMetadata) metadata);
    }

    public Object dispatch(int paramInt, Object... paramVarArgs) {
        return dispatchInternal(paramInt, paramVarArgs);
    }

    @Override
    public final boolean test(Object tag) {
        return (Boolean) dispatchInternal(182501, tag);
    }
}
