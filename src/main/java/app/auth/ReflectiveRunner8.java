/*
 * Injectable task whose doRun and invoke both go to one dispatcher. When the opcode reduces to
 * 2458, the dispatcher loads a class and calls one of its static no-argument methods by
 * reflection, with both names rebuilt at run time. Any other remainder does nothing and returns
 * null.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveRunner8 implements TimedTask {

    @Inject
    ReflectiveRunner8() {
    }

    @Override
    public void doRun() {
        dispatch(147516);
    }

    public Object invoke(int n, Object... array) {
        return dispatch(n, array);
    }

    private Object dispatch(int opcode, Object... params) {
        try {
            if ((opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) != 2458) {
                return null;
            }

            Class<?> clazz = Class.forName(WatermarkChecker.deobfuscateText("", (short) (SeedGenerator2.getIntValue() ^ 23708), (short) (SeedGenerator2.getIntValue() ^ 22438)));
            Method method = clazz.getDeclaredMethod(ProbeHelper.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffff9355), (short) (SeedGenerator.getSeedInt() ^ 0xfffffec2)));

            try {
                method.setAccessible(true);
                // Null target, so the method must be static; its return value is ignored.
                method.invoke(null);
                return null;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

        } catch (Throwable e) {
            // Failures, including the unwrapped cause, leave unchecked through rethrow.
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
