/*
 * Adapts NetworkClient failure handling to the Mapper interface. apply sends its argument through
 * dispatch. When the reduced id matches, dispatch casts it to Exception and returns
 * delegate.handleFailure's result.
 */
package app.auth;

public final class ExceptionMapper implements Mapper {

    public final NetworkClient delegate;

    public ExceptionMapper(final NetworkClient mobileAuthClientExceptionMapper) {
        this.delegate = mobileAuthClientExceptionMapper;
    }

    // Only the mapping operation is handled; every other call id yields null
    private Object dispatch(int callId, Object... args) {
        if (callId % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2489) {
            return null;
        }
        Object exception = args[0];
        // An argument that is not an Exception fails this cast with ClassCastException.
        return delegate.handleFailure((Exception) exception);
    }

    public Object invoke(int callId, Object... args) { return dispatch(callId, args); }

    @Override
    public final Object apply(Object exception) { return dispatch(87523, exception); }

}
