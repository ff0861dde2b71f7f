/*
 * A TimedTask whose run step loads a class by a name built at run time, finds a no-argument method
 * declared on it and invokes it statically. doRun passes a single selector to dispatch, which acts
 * only when the remainder under the runtime seed matches and otherwise returns null. Every failure
 * reaches the caller unwrapped and undeclared, including an exception thrown by the target itself.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveRunner10 implements TimedTask {
    /**
     * An injectable no-argument constructor. The class keeps no state.
     */
    @Inject
    ReflectiveRunner10() {
    }

    private Object dispatch(int selector, Object... args) {
        try {
            if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            Class<?> libClass = Class.forName(ServiceProbe.decodeString("", (short) (EntropySource.randomInt() ^ 0x2dd1)));
            short key1 = (short) (EntropySource.randomInt() ^ 0x3020);
            short key2 = (short) (EntropySource.randomInt() ^ 0x7201);
            int[] chars = new int[1];
            CharCursor cursor = new CharCursor("");
            int idx = 0;
            while (cursor.hasNext()) {
                int value = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(value);
                chars[idx] = codec.decodeChar(key1 + idx + codec.encodeChar(value) - key2);
                idx++;
            }
            String methodName = new String(chars, 0, idx);
            // getDeclaredMethod skips inherited methods, and the following setAccessible lets a
            // private method be called.
            Method method = libClass.getDeclaredMethod(methodName);
            try {
                method.setAccessible(true);
                // The null receiver requires the method to be static.
                method.invoke(null);
                return null;
            } catch (InvocationTargetException e) {
                // Unwraps the target's own exception so callers see it instead of the reflection
                // wrapper.
                throw e.getCause();
            }
        } catch (Throwable throwable) {
            // Rethrow checked exceptions without declaring them
            throw sneakyRethrow(throwable);
        }
    }

    public Object invokeDispatch(int selector, Object... args) {
        return this.dispatch(selector, args);
    }

    @Override
    public void doRun() {
        this.dispatch(110001);
    }
    /**
     * The cast to a type parameter lets a checked Throwable pass as unchecked. The method always
     * throws and never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }
}
