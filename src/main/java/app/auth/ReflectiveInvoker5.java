/*
 * Injectable TimedTask whose doRun finds a static no-argument method by class and method names
 * produced at runtime and calls it through reflection. setAccessible allows the call to reach
 * non-public methods. Any failure is rethrown unchanged through sneakyThrow, including the
 * target's own exception taken out of InvocationTargetException. Callers of doRun therefore see
 * the original exception type even though none is declared.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInvoker5 implements TimedTask {
    
    @Inject
    ReflectiveInvoker5() {
    }
    
    @Override
    public void doRun() {
        create(147516);
    }

    // Invokes a static no-argument method whose class and name are decoded at runtime.
    private Object create(int opcode, Object... args) {
        try {
            // Any other opcode returns null without loading or invoking anything.
            if (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            Method method = Class.forName(ClassNameDecoder.decode("", (short) (MaskConstants.getValue() ^ 0xffffdeaa)))
                    .getDeclaredMethod(MethodNameDecoder.decodePair("", (short) (KeyConstants.getValue() ^ 0x3dfe),
                    (short) (KeyConstants.getValue() ^ 0x55f7)), null);
            try {
                method.setAccessible(true);
                method.invoke(null, null);
                return null;
            } catch (InvocationTargetException unwrap) {
                throw unwrap.getCause();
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
