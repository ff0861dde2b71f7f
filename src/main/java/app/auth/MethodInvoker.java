/*
 * Runnable that decodes a class name and a method name, loads the class, finds a declared
 * no-argument method with that name, and calls it statically with accessibility forced. Any
 * failure in lookup or invocation, including an exception thrown by the target method itself,
 * escapes run unchanged.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker implements Runnable {

    private static Class<?> loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    private static Method getMethod(Class<?> clazz, String name) throws NoSuchMethodException {
        // getDeclaredMethod finds only methods declared on this exact class that take no
        // parameters, at any access level.
        return clazz.getDeclaredMethod(name);
    }

    private static void invokeAndVerify(Method method) throws Throwable {
        try {
            // setAccessible is needed for non-public targets; the null receiver means the method
            // must be static.
            method.setAccessible(true);
            method.invoke(null);
        } catch (InvocationTargetException e) {
            // Unwraps reflection's InvocationTargetException so callers see the target method's
            // own exception.
            throw e.getCause();
        }
    }

    @Override
    public final void run() {
        try {
            // decode the target class name
            short key = (short) (SeedGenerator21.getSeed() ^ 0x1371);
            short step = (short) (SeedGenerator21.getSeed() ^ 0x365);
            int[] chars = new int[5];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int index = mapper.toIndex(codePoint);
                // The KeyTable entry for this position is XORed with (key + key + count * step)
                // and then added to the index.
                chars[count] = mapper.fromIndex((KeyTable.keys[count % KeyTable.keys.length] ^ key + key + count * step) + index);
                count++;
            }
            String className = new String(chars, 0, count);

            Class<?> clazz = loadClass(className);
            String methodName = StringDecoder1.decode("", (short) (SeedGenerator21.getSeed() ^ 0x5ea6),
                    (short) (SeedGenerator21.getSeed() ^ 0x1f54));
            Method method = getMethod(clazz, methodName);
            invokeAndVerify(method);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
