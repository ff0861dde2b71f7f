package app.auth;

public final class PredicateAdapter implements Filter {

    public final TargetConfig delegate;

    public PredicateAdapter(TargetConfig delegate) {
        this.delegate = delegate;
    }

    private Object evaluate(int operationId, Object... args) {
        switch (operationId % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 2429:
                return DeviceInformationMismatchDetector.targetMatchesPair(delegate, (AbstractUsernamePair) args[0]);
        }
        return null;
    }

    public Object dispatch(int operationId, Object... args) {
        return evaluate(operationId, args);
    }

    @Override
    public final boolean test(Object candidate) {
        return (boolean) evaluate(4930, candidate);
    }
}
