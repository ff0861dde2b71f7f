package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;

import java.util.Collections;
import java.util.List;

/**
 * The result of an operation with a status code, items and optional details.
 */
public abstract class AsyncOperationResult {

    /**
     * Initialiser.
     */
    protected AsyncOperationResult() {
    }

    public static Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 10: {
                /**
                 * Return a builder result with an empty item list.
                 */
                return new StatusAwareBuilder().withItems(Collections.emptyList());
            }
        }
        return null;
    }

    public static ResultVisitor createEmpty() {
        return (ResultVisitor) dispatch(92547);
    }

    private Object dispatchOptional(int opcode, Object... args) {
        Object optional;
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                /**
                 * Return an optional metadata result.
                 */
                optional = getMetadata();
                break;
            }
            case 5: {
                /**
                 * Return an optional challenge result.
                 */
                optional = getChallenge();
                break;
            }
            default: {
                return null;
            }
        }
        return Optional.ofNullable(optional);
    }

    public abstract AsmStatusCode getStatusCode();

    /**
     * The value wrapped by {@link #findChallenge()}, or {@code null}.
     */
    abstract ClientMarker getChallenge();

    public Object invoke(int operationCode, Object... args) {
        return dispatchOptional(operationCode, args);
    }

    abstract AuthenticatorResult2 getMetadata();

    /**
     * The result's items.
     *
     * @return The list of the operation's result items.
     */
    public abstract List<HeaderEntry> getItems();

    public Optional<AuthenticatorResult2> findMetadata() {
        return (Optional) dispatchOptional(132554);
    }

    public Optional<ClientMarker> findChallenge() {
        return (Optional) dispatchOptional(120053);
    }
}
