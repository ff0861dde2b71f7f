package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class Descriptor2 {

    /**
     * @see #factory()
     */
    protected Descriptor2() {
    }

    /**
     * @return instance of {@link RequestBuilder2}
     */
    public static RequestBuilder2 factory() {
        return (RequestBuilder2) staticDispatch(112551);
    }

    // Routes a static call by the remainder of the selector.
    public static Object staticDispatch(int selector, Object... args) {
        int value = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        switch (value) {
            case 6:
                return new ConfigBuilder3();
            default:
                return null;
        }
    }

    // Routes an instance call by the remainder of the selector.
    private Object dispatch2(int selector, Object... args) {
        int value = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        switch (value) {
            case 1:
                return Optional.ofNullable(getLabel());
            default:
                return null;
        }
    }

    public Object dispatch(int selector, Object... args) {
        return dispatch2(selector, args);
    }

    /**
     * Optional version of {@link #getLabel()}.
     *
     * @return optional label
     * @see Descriptor2#getLabel()
     */
    public Optional<String> findName() {
        return (Optional<String>) dispatch2(125051);
    }

    public abstract boolean isActive();

    public abstract String getTag();

    abstract String getLabel();
}
