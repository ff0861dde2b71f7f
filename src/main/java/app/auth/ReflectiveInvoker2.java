/*
 * Builds a class name and a method name at runtime, loads the class, and invokes its declared
 * no-argument method statically by reflection. Any failure is rethrown unchanged as an unchecked
 * throw.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

/**
 * Invokes a static no-argument method that is looked up by reflection.
 */
public class ReflectiveInvoker2 implements TimedTask {

    /**
     * Constructor used by dependency injection.
     */
    @Inject
    ReflectiveInvoker2() {
    }

    @Override
    public void doRun() {
        try {
            // decode the obfuscated class name
            short key = (short) (KeyProviderB.getIntValue() ^ 0xffff976b);
            int[] codes = new int[5];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length));
                length++;
            }
            String className = new String(codes, 0, length);
            // Class.forName uses the caller's class loader and initializes the class; an unknown
            // name throws ClassNotFoundException, which the outer catch rethrows.
            Class<?> clazz = Class.forName(className);
            Method method = clazz.getDeclaredMethod(UriDecoder.decode("", (short) (ShiftSeed.value() ^ 0x650f)));
            try {
                method.setAccessible(true);
                // A null receiver works only for a static method; an instance method would throw
                // NullPointerException, which is also rethrown.
                method.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                // This unwraps the reflection wrapper, so callers see the invoked method's own
                // exception.
                throw e.getCause();
            }
        } catch (Throwable t) {
            // sneakyThrow lets checked exceptions escape even though doRun declares none.
            throw sneakyThrow(t);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is erased, so the cast does nothing at runtime, and the original
        // throwable propagates as it is.
        throw (T) thrown;
    }

}
