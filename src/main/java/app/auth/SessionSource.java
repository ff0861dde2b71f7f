/*
 * Creates session states through a builder chain and exposes their session data as an Optional.
 * The static factories send fixed selectors to staticDispatch, whose remainder against a
 * seed-derived divisor chooses between a new DelegatingBuilder and the two build paths. of sets
 * the flag false and advances with a required FidoException; create sets it true and advances with
 * nothing.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

public abstract class SessionSource {

    /**
     * @see #of(FidoException)
     * @see #create()
     */
    protected SessionSource() {
    }

    private static AbstractStep newBuilder() {
        return (AbstractStep) staticDispatch(245103);
    }

    // Routes an instance call by the remainder of the selector.
    private Object dispatch2(int selector, Object... args) {
        // Only remainder 1 is handled; any other selector yields null instead of an Optional.
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return Optional.ofNullable(getSessionData());
    }

    static SessionSource of(final FidoException sessionData) {
        return (SessionSource) staticDispatch(147565, sessionData);
    }

    static SessionSource create() {
        return (SessionSource) staticDispatch(102548);
    }

    // Routes a static call by the remainder of the selector.
    public static Object staticDispatch(int selector, Object... args) {
        int value = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        switch (value) {
            case 5:
                return new DelegatingBuilder();
            case 6: {
                FidoException exception = (FidoException) args[0];
                Objects.requireNonNull(exception);
                // requireNonNull rejects a null exception before any builder is made, so of never
                // builds a state without data.
                AbstractStep step = newBuilder().withFlag(false).advance(exception);
                return step.getResult();
            }
            case 7: {
                // No advance step here, so the result carries no FidoException from this call.
                AbstractStep step = newBuilder().withFlag(true);
                return step.getResult();
            }
            default:
                return null;
        }
    }

    abstract FidoException getSessionData();

    public Object dispatch(int selector, Object... args) {
        return dispatch2(selector, args);
    }

    /**
     * Optional version of {@link #getSessionData()}.
     *
     * @return optional session data
     * @see #getSessionData()
     */
    Optional<FidoException> findSessionData() {
        return (Optional<FidoException>) dispatch2(15007);
    }

    abstract boolean isValid();
}
