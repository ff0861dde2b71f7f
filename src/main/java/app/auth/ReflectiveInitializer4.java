/*
 * Runs as a timed task whose doRun passes a fixed call code to runInitializer. That method looks
 * up a class and a method by names it decodes at run time, then calls the method with no receiver
 * and no arguments.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInitializer4 implements TimedTask {
    @Inject
    ReflectiveInitializer4() {
    }

    // Invokes a static no-argument method whose class and method names are stored encoded.
    private Object runInitializer(int i, Object... objArr) {
        try {
            // Any remainder other than 2458 makes the call a no-op that returns null.
            if (i % (KeyProvider2.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            Method declaredMethod = Class.forName(EnvironmentChecker.decodeText("",
                    (short) (MersenneRandom.nextInt() ^ 0xffffb852)))
                    .getDeclaredMethod(LookupStrings.decodeWithKey("", (short) (MersenneRandom.nextInt() ^ 0xffffa6b8)), new Class[0]);
            try {
                declaredMethod.setAccessible(true);
                // The null receiver means the target must be static. setAccessible lets a
                // non-public method be called.
                declaredMethod.invoke(null, new Object[0]);
                return null;
            } catch (InvocationTargetException e) {
                // Unwrapping rethrows the target's own exception rather than the reflection
                // wrapper.
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int i, Object... objArr) {
        return runInitializer(i, objArr);
    }

    @Override // app.auth.CleanupTask
    public void doRun() {
        runInitializer(200037, new Object[0]);
    }

    /**
     * Generic erasure makes this cast unchecked, so a checked Throwable escapes without wrapping.
     * The RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
