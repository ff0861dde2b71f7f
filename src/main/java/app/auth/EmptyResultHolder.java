/*
 * An abstract SDK failure whose cause is always the empty optional from NullableOptional.empty2().
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class EmptyResultHolder implements Hookable, SdkFailure {

    /**
     * Creates a new OptionalCause with an empty Optional on every call, not a shared instance. If
     * the remainder matches no case, it returns null.
     */
    public static EmptyResultHolder getInstance() {
        return (EmptyResultHolder) create(87537);
    }

    protected EmptyResultHolder() {
    }

    public Optional<FidoException> cause() {
        return NullableOptional.empty2();
    }

    public static Object create(int tag, Object... args) {
        switch (tag % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 2:
                return new OptionalCause(Optional.empty());
            default:
                return null;
        }
    }
}
