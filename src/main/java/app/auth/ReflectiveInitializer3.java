/*
 * Runs as an injectable TimedTask. On doRun it loads a class by a decoded name and reflectively
 * invokes one of that class's declared no-argument methods, found by another decoded name.
 * Failures, including a missing class or method, are thrown unchanged through rethrow.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInitializer3 implements TimedTask {

    @Inject
    ReflectiveInitializer3() {
    }

    // Looks up a static no-argument method by its decoded name and calls it.
    private Object dispatchInvoke(int opcode, Object... args) throws Throwable {
        int variant = opcode % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (variant) {

        case 2458:
            Class<?> clazz = Class.forName(ClassNameDecoder.decodeString("", (short) (ShiftSource.key() ^ 0xffffec8a)));
            short realKey = (short) (ConfigValues.randomInt() ^ 0x500f);
            int[] out = new int[1];
            int pos = 0;
            CodePointIterator iterator = new CodePointIterator("");
            while (iterator.hasNext()) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                int encoded = codec.encodeChar(codePoint);
                int decrypted = encoded;
                int combined = decrypted + realKey + realKey + realKey + pos;
                out[pos++] = codec.decodeChar(combined);
            }
            String methodName = new String(out, 0, pos);
            // getDeclaredMethod finds the method whatever its access modifier, but only on that
            // class itself and not on its supertypes. setAccessible then lifts the language access
            // check.
            Method method = clazz.getDeclaredMethod(methodName);
            try {
                method.setAccessible(true);
                // Passing a null receiver works only when the method is static.
                method.invoke(null);
            } catch (InvocationTargetException e) {
                // Unwraps the exception the invoked method threw, so callers see it directly
                // instead of an InvocationTargetException.
                throw e.getCause();
            }
            return null;

        default:
            return null;
        }
    }

    public Object dispatch(int opcode, Object... args) {
        try {
            return dispatchInvoke(opcode, args);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void doRun() {
        try {
            dispatchInvoke(127508);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
