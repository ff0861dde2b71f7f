/*
 * Runs one task step by loading a class, finding a no-argument method whose name is built at
 * runtime, making it accessible and invoking it statically. Any failure, including an exception
 * thrown by the target method, leaves doRun unchecked and unwrapped.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveRunner6 implements TimedTask {
    @Inject
    ReflectiveRunner6() {
    }

    @Override
    public void doRun() {
        try {
            Class<?> clazz = Class.forName(HookFinder.decodeString("", (short) (ProbeJitterNormal.getOffset() ^ 0x275E)));
            // decodes an obfuscated string
            short key = (short) (StateMixer.getSeedHash() ^ 0x6081);
            int[] chars = new int[1];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharTransform transform = CharTransform.of(codePoint);
                chars[index] = transform.fromValue(transform.toValue(codePoint) - (key + key + index));
                index++;
            }
            String methodName = new String(chars, 0, index);
            // getDeclaredMethod only finds a method declared on that class itself that takes no
            // parameters. invoke(null) below also requires it to be static.
            Method method = clazz.getDeclaredMethod(methodName);
            method.setAccessible(true);
            try {
                method.invoke(null);
            } catch (InvocationTargetException ite) {
                // Unwraps the target's own exception, so callers see it rather than the reflective
                // wrapper.
                throw ite.getCause();
            }
        } catch (Throwable e) {
            // sneakyThrow never returns normally. Writing it as a throw just lets the catch block
            // end without a return value.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
