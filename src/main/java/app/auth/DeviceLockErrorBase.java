/*
 * An abstract no-device-lock operation error whose factory and cause lookup pass through
 * selector-keyed switches. create() returns a new AuthErrorBuilder cast to BaseDispatcher. cause()
 * goes through route, which either calls the superclass cause or forwards the reduced selector to
 * the superclass invoke.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class DeviceLockErrorBase extends FailureResult implements OperationError.NoDeviceLockError {

    public static BaseDispatcher create() {
        return (BaseDispatcher) dispatchStatic(180078);
    }

    protected DeviceLockErrorBase() {
    }

    public static Object dispatchStatic(int i, Object... objArr) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 6:
                // Each matching call builds a fresh builder; nothing is cached.
                return new AuthErrorBuilder();
            default:
                return null;
        }
    }

    @Override
    public Object invoke(int i, Object... objArr) {
        return route(i, objArr);
    }

    private Object route(int i, Object... objArr) {
        int selector = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (selector) {
            case 283:
                // Calls super.cause() directly, because calling the overridden cause() would
                // re-enter route and recurse.
                return super.cause();
            default:
                // Forwards the already reduced selector, not the original i.
                return super.invoke(selector, objArr);
        }
    }

    @Override
    public Optional cause() {
        return (Optional) route(12788, new Object[0]);
    }
}
