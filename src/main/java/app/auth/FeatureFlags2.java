/*
 * Declares boolean capability queries for subclasses to answer, plus a static factory.
 * createDefault goes through a seed-reduced dispatcher whose single case returns a new
 * OptionsBuilder.
 */
package app.auth;

public abstract class FeatureFlags2 {
    protected FeatureFlags2() {}

    public abstract boolean isSupported();

    public abstract boolean isRequired();

    public abstract boolean isActive();

    public abstract boolean isReady();

    public abstract boolean isVisible();

    public abstract boolean isValid();

    public static Object dispatch(int encodedArg, Object... args) {
        switch (encodedArg % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 11:
                return new OptionsBuilder();
        }
        // Any other reduced index gives null.
        return null;
    }

    public static OptionsBuilder2 createDefault() {
        return (OptionsBuilder2) dispatch(7514);
    }

    public abstract boolean isLocked();

    public abstract boolean isEmpty();

    public abstract boolean isExpired();

    public abstract Object invoke(int op, Object... args);
}
