/*
 * A timed task that, when run, loads a class and calls a no-argument method on it by reflection,
 * with both the class and the method named by decoded strings. The method is made accessible
 * first, so a non-public method can be called. An exception it throws is unwrapped from
 * InvocationTargetException and rethrown unchanged, whether checked or not.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInitializer2 implements TimedTask {

    private Object dispatch(int i, Object... os) {
        try {
            int i2 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            if (i2 != 2458) {
                return null;
            }

            Class<?> clazz = Class.forName(EnvironmentChecker.decodeText("", (short) (ConstantsA.getKey() ^ 27173)));
            Method method = clazz.getDeclaredMethod(StringEncryptor.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffff9c56)), (Class<?>[]) null);


            try {
                method.setAccessible(true);
                // A null receiver requires the method to be static, since Method.invoke throws
                // NullPointerException for an instance method called with no receiver.
                method.invoke((Object) null, (Object[]) null);
                return null;
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Empty injectable constructor; the task keeps no state.
     */
    @Inject
    ReflectiveInitializer2() {
    }

    @Override
    public void doRun() {
        dispatch(180029);
    }

    public Object invoke(int i, Object... os) {
        return dispatch(i, os);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
