package app.auth;

/**
 * Wraps a single string, exposed both as a public final field and through getText, which reads it
 * via the selector dispatcher. The constructor accepts null, so getText may return null.
 */
public final class TokenWrapper implements StringProvider {
    public final String value;

    public TokenWrapper(String value) {
        this.value = value;
    }

    private Object dispatch(int i, Object... args) {
        int seed = SeedGenerator3.getSeed();
        switch (i % (seed ^ 0xed2504f1)) {
            case 2466:
                return this.value;
            default:
                return null;
        }
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }

    @Override
    public final String getText() {
        return (String) dispatch(44983, new Object[0]);
    }
}
