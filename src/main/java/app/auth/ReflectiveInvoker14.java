/*
 * Timed task that, on doRun, loads a class and a no-argument method whose names are decoded at run
 * time, makes the method accessible and calls it with no target. Any failure, including an
 * exception thrown by the called method, is rethrown unchecked with its own type.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInvoker14 implements TimedTask {
    @Inject
    ReflectiveInvoker14() {
    }

    private Object invoke(int methodSeed, Object... params) {
        try {
            if (methodSeed % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            Class<?> targetClass = Class.forName(ErrorLabels.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffcc17)));
            short shift = (short) (KeyProviderD.value() ^ 0x574e);
            int[] chars = new int[1];
            CharStream reader = new CharStream("");
            int i = 0;
            while (reader.hasNext()) {
                int c = reader.nextChar();
                CharCodec codec = CharCodec.forChar(c);
                chars[i] = codec.fromValue(codec.toValue(c) - (KeyTable.KEYS[i % KeyTable.KEYS.length] ^ shift + i));
                i++;
            }
            // A null parameter-type array looks up a method that takes no parameters; invoking it
            // with a null target works only for a static method.
            Method method = targetClass.getDeclaredMethod(new String(chars, 0, i), (Class<?>[]) null);
            try {
                method.setAccessible(true);
                method.invoke(null, (Object[]) null);
                return null;
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers see the called method's own exception
                // rather than InvocationTargetException.
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object dispatch(int methodSeed, Object... params) {
        return invoke(methodSeed, params);
    }

    @Override
    public void doRun() {
        invoke(37472);
    }

    /**
     * The generic cast is erased, so the original Throwable is thrown unchanged even when checked;
     * the RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
