/*
 * Mapper that turns an Exception into the failure value of the held PinPasswordOperations, either
 * through apply or through the index dispatcher.
 */
package app.auth;

public final class ErrorMapper3 implements Mapper {

    public final PinPasswordOperations errorHandler;

    @Override
    public final Object apply(final Object o) {
        // Input that is not an Exception fails here with ClassCastException.
        return this.errorHandler.toFailure((Exception)o);
    }

    public ErrorMapper3(final PinPasswordOperations authenticationErrorHandler) {
        this.errorHandler = authenticationErrorHandler;
    }

    public Object invoke(int n, Object... parent) {
        return this.dispatch(n, parent);
    }

    private Object dispatch(int n, Object... parent) {
        // Only a result of 2489 after the runtime modulus maps parent[0]; every other index
        // returns null.
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            default:
                return null;
            case 2489:
                return this.errorHandler.toFailure((Exception)parent[0]);
        }
    }
}
