/*
 * As its TimedTask work, runs a parameterless static method that is located by reflection from
 * names decoded at run time. doRun and invoke both go through dispatch. dispatch acts only when
 * the selector's remainder under the run-time divisor is 2458 and otherwise returns null.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInvoker16 implements TimedTask {

    @Inject
    ReflectiveInvoker16() {}

    @Override
    public void doRun() {
        dispatch(77488);
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }

    private Object dispatch(int selector, Object... args) {
        try {
            if (selector % (KeyProvider2.getSeed() ^ 0xed2504f1) == 2458) {
                Method method = Class.forName(StringDecryptor.decodeWithShift("", (short) (StateMixer.getSeedHash() ^ 0x123e))).getDeclaredMethod(StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator.getSeedInt() ^ 0xffffba6c), (short) (SeedGenerator.getSeedInt() ^ 0xffffc5d3)), new Class[0]);
                try {
                    method.setAccessible(true);
                    method.invoke(null, new Object[0]);
                    return null;
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper so the caller receives the exception the
                    // target method itself threw.
                    throw e.getCause();
                }
            }
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it, because T is inferred as
     * an unchecked type at the call site. The RuntimeException return type only lets callers write
     * throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
