/*
 * Injectable TimedTask that resolves a class from CipherHelper2's runtime text and builds a method
 * name with a per-character loop. It then invokes that static no-argument method. Exceptions
 * thrown by the target are taken out of InvocationTargetException and, like any lookup failure,
 * rethrown unchanged through sneakyThrow.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveRunner4 implements TimedTask {

    @Inject
    ReflectiveRunner4() {
    }

    @Override
    public void doRun() {
        create(190033);
    }

    // Invokes a static no-argument method whose class and name are decoded at runtime.
    private Object create(int opcode, Object... args) {
        try {
            // Any opcode other than the one doRun uses returns null without invoking anything.
            if (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            Class<?> clazz = Class.forName(CipherHelper2.decodeText("", (short) (ConstantsA.getValue() ^ 0x725f)));
            short key = (short) (StateMixer.getSeedHash() ^ 0x129a);
            int[] codes = new int[1];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                // Each character is shifted back by three times the key plus its position in the
                // name.
                codes[index] = codec.decodeChar(codec.encodeChar(codePoint) - (key + key + key + index));
                index++;
            }
            // A null parameter-type array means a method with no parameters, and the null
            // arguments to invoke below call it statically with no arguments.
            Method method = clazz.getDeclaredMethod(new String(codes, 0, index), null);
            try {
                method.setAccessible(true);
                method.invoke(null, null);
                return null;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int opcode, Object... args) {
        return create(opcode, args);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
