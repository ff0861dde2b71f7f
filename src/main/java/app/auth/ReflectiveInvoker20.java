/*
 * Runs as a TimedTask. On doRun it decodes a class name and a method name, loads that class, and
 * invokes its declared no-argument static method with access checks suppressed.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

/**
 * 通过反射调用一个静态方法的清理任务。
 */
public class ReflectiveInvoker20 implements TimedTask {

    @Inject
    ReflectiveInvoker20() {
    }

    @Override
    public void doRun() {
        try {
            final short seed = (short) (ShiftSeed.seed() ^ 0x6672);
            final short offset = (short) (ShiftSeed.seed() ^ 0x474d);
            final int[] codePoints = new int[5];
            final CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[length] = codec.fromOffset(seed + length + codec.toOffset(codePoint) - offset);
                length++;
            }
            final String hiddenClassName = new String(codePoints, 0, length);
            final String hiddenMethodName = FieldStrings.decodeString("", (short) (OffsetSeed.seed() ^ 0xffffdeaa),
                    (short) (OffsetSeed.seed() ^ 0xffff9bcc));

            // Class.forName also initializes the class if needed. Lookup failures surface as
            // ClassNotFoundException or NoSuchMethodException and are rethrown unchanged.
            final Class<?> hiddenClass = Class.forName(hiddenClassName);
            final Method hiddenMethod = hiddenClass.getDeclaredMethod(hiddenMethodName);
            try {
                hiddenMethod.setAccessible(true);
                hiddenMethod.invoke(null);
            } catch (InvocationTargetException e) {
                // The invoked method's own exception is unwrapped, so callers see it instead of
                // the reflective wrapper.
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Object dispatchCall(int flowKey, Object... args) {
        // Only route 2458 runs the task, and every route returns null.
        if (flowKey % (KeyProvider.key() ^ 0xed2504f1) == 2458) {
            doRun();
        }
        return null;
    }

    // 不经声明地重新抛出任意异常（包括受检异常）。
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
