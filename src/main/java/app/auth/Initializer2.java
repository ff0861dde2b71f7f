/*
 * Runs startup work as an injectable TimedTask. doRun dispatches a fixed code, and only a
 * remainder of 2458 triggers MethodNamesDecoder.init followed by StartupTasks.run. Any other code
 * returns null with no effect, and any throwable is rethrown as is.
 */
package app.auth;

import javax.inject.Inject;

public class Initializer2 implements TimedTask {
    @Inject
    Initializer2() {
    }

    private Object dispatch(int bundle, Object... lease) {
        try {
            if (bundle % (KeyProvider2.getSeed() ^ 0xED2504F1) != 2458) {
                return null;
            }
            MethodNamesDecoder.init();
            StartupTasks.run();
            return null;
        } catch (Throwable thrown) {
            // The throwable escapes unwrapped, even a checked one, although dispatch declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    public Object invoke(int bundle, Object... lease) {
        return dispatch(bundle, lease);
    }

    @Override
    public void doRun() {
        dispatch(94995);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable is thrown as is. The
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
