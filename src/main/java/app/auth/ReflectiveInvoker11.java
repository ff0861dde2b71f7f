/*
 * Calls a no-argument method found by reflection, with the class and method names computed at run
 * time, and rethrows whatever the call throws.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInvoker11 implements TimedTask {

    @Inject
    ReflectiveInvoker11() {
    }

    @Override
    public void doRun() {
        try {
            short offset = (short) (0x567B ^ SeedGenerator3.getSeed());
            int[] buf = new int[5];
            int ix = 0;
            CodePointIterator codePoints = new CodePointIterator("");
            while (codePoints.hasNext()) {
                int cp = codePoints.next();
                CharCodec codec = CharCodec.forCode(cp);
                int encoded = codec.encodeChar(cp);
                int result = encoded + (offset + ix);
                buf[ix] = codec.decodeChar(result);
                ix += 1;
            }
            String className = new String(buf, 0, ix);
            // Class.forName loads and initializes the class; a wrong name fails with
            // ClassNotFoundException, which is rethrown below.
            Class<?> clazz = Class.forName(className);
            String methodName = StringDecoder.decode("", (short) (0x77d8 ^ ConstantsA.value()),
                    (short) (0x1f29 ^ ConstantsA.value()));
            Method method = clazz.getDeclaredMethod(methodName);
            try {
                method.setAccessible(true);
                // The null receiver means the target must be static; its return value is
                // discarded.
                method.invoke(null);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so that callers see the method's own exception.
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            // Rethrows checked throwables unchanged without declaring them; sneakyThrow never
            // returns, and its return type only lets this line be a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
