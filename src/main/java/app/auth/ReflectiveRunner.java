/*
 * Injectable TimedTask whose doRun resolves a class name with LookupStrings.decodeWithKey and a
 * method name with LookupStrings.decodeWithShift, then calls that declared no-argument method with
 * a null receiver. Any failure propagates unwrapped.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveRunner implements TimedTask {
    @Inject
    ReflectiveRunner() {
    }

    // Looks up a static no-argument method by decoded class and method name and invokes it.
    private Object invokeLoadedMethod(int i, Object... args) {
        try {
            if (i % (KeyProvider2.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            Method declaredMethod = Class.forName(LookupStrings.decodeWithKey("", (short) (KeyProviderD.value() ^ 0x36ed)))
                    .getDeclaredMethod(LookupStrings.decodeWithShift("", (short) (ConstantPool.nextInt2() ^ 0x53c9)), null);
            try {
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(null, null);
                return null;
            } catch (InvocationTargetException e) {
                // The target's own exception is thrown after unwrapping, and rethrow passes every
                // throwable on without wrapping it or declaring it.
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object dispatch(int i, Object... args) {
        return invokeLoadedMethod(i, args);
    }

    @Override
    public void doRun() {
        invokeLoadedMethod(140013);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
