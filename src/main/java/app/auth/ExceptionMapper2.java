/*
 * Adapts PinPasswordOperations to the Mapper interface: apply hands the exception to
 * delegate.toFailure and returns its result, and dispatch routes remainder 2489 to apply.
 */
package app.auth;

public final class ExceptionMapper2 implements Mapper<Exception, Object> {
    public final PinPasswordOperations delegate;

    public ExceptionMapper2(final PinPasswordOperations delegate) {
        this.delegate = delegate;
    }

    public Object dispatch(int selector, Object... args) {
        if (selector % (KeyProvider.value() ^ 0xed2504f1) != 2489) {
            return null;
        }
        return apply((Exception) args[0]);
    }

    @Override
    public final Object apply(Exception e) {
        return delegate.toFailure(e);
    }
}
