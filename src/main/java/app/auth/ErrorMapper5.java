/*
 * Mapper that turns an exception into an error response through the handler's toErrorResponse.
 * apply casts its input to Exception, so a non-exception input throws ClassCastException.
 */
package app.auth;

public final class ErrorMapper5 implements Mapper {
    public final AuthenticationOperationExecutor handler;

    public ErrorMapper5(AuthenticationOperationExecutor handler) {
        this.handler = handler;
    }

    private Object dispatch2(int i, Object... objArr) {
        // Only one remainder does the mapping; any other key returns null without touching the
        // handler.
        if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2489) {
            return null;
        }
        Object obj = objArr[0];
        return this.handler.toErrorResponse((Exception) obj);
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatch2(i, objArr);
    }

    @Override
    public final Object apply(Object obj) {
        return dispatch2(100028, obj);
    }
}
