/*
 * Task that, when run, calls a static no-argument method found by reflection. The method's class
 * name and method name are decoded at run time.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveRunner11 implements TimedTask
{
    @Inject
    public ReflectiveRunner11() {
    }

    private Object runReflective(int code, Object... args) {
        try {
            // Only a remainder of 2458 does anything. Every other id returns null with no side
            // effect, so doRun acts only if its fixed id reduces to 2458.
            if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            short key = (short) (EntropySource.randomInt() ^ 3458);
            int[] chars = new int[5];
            int length = 0;
            // decodes the name of the class to call into
            for (CharCursor cursor = new CharCursor(""); cursor.hasNext(); ) {
                int ch = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(ch);
                int encoded = codec.encodeChar(ch);
                int offset = (key + length);
                chars[length] = codec.decodeChar(encoded - offset);
                length++;
            }

            // getDeclaredMethod is given no parameter types, so the target must take no arguments.
            // setAccessible lets it be non-public, and invoke(null) requires it to be static.
            Method method = Class.forName(new String(chars, 0, length)).getDeclaredMethod(ReflectionUtils.transformText("", (short) (SeedGenerator.getSeedInt() ^ 0xFFFFBC28)));
            try {
                method.setAccessible(true);
                method.invoke(null);
                return null;
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so callers see the target method's own exception.
                // The outer catch then rethrows it unchanged.
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object invoke(int code, Object... args) {
            return runReflective(code, args);
    }

    @Override
    public void doRun() {
        // The returned value is discarded, and any exception from the target propagates out of
        // doRun unchecked.
        runReflective(89993);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
