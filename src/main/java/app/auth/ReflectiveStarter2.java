/*
 * Timed task that resolves a class through KeyedStringDecoder and a method through
 * PairedStringDecoder, then invokes that static no-argument method. It does this only for opcodes
 * that pass the 2458 selector check. doRun supplies a fixed opcode and dispatch supplies any
 * other. Failures propagate unchanged through rethrowUnchecked.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

// Decodes a class + method name, then invokes it via reflection.
public class ReflectiveStarter2 implements TimedTask {

    @Inject
    ReflectiveStarter2() {
    }

    @Override
    public void doRun() {
        bootstrapLoop(7460);
    }

    private Object bootstrapLoop(int opcode, Object... args) {
        try {
            if (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            Method method = Class.forName(KeyedStringDecoder.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x33d7),
                    (short) (SeedGenerator2.getIntValue() ^ 0x109b)))
                    .getDeclaredMethod(PairedStringDecoder.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x41c9),
                    (short) (SeedGenerator2.getIntValue() ^ 0x4126)));
            try {
                method.setAccessible(true);
                method.invoke(null);
                return null;
            } catch (InvocationTargetException e) {
                // Unwrapping lets the invoked method's own exception reach the caller instead of
                // the reflection wrapper.
                throw e.getCause();
            }
        } catch (Throwable e) {
            throw ReflectiveStarter2.<RuntimeException>rethrowUnchecked(e);
        }
    }

    public Object dispatch(int opcode, Object... args) {
        return bootstrapLoop(opcode, args);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
