/*
 * TimedTask whose doRun decodes a class name and a method name at run time and invokes that static
 * method with no arguments. doRun and invoke both feed dispatchRun, where only one remainder of
 * the opcode by a seed-derived divisor does this work; every other remainder returns null. Any
 * failure, including one thrown by the target method, propagates to the caller unchecked.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class ReflectiveInvoker8 implements TimedTask {

    @Inject
    ReflectiveInvoker8() {
    }

    @Override
    public void doRun() {
        dispatchRun(157520);
    }

    // Resolves a class and a no-argument static method from encoded names and invokes it.
    private Object dispatchRun(final int opCode, Object... args) {
        switch (opCode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2458:
                try {
                    short offsetA1 = (short) (ConstantsA.getKey() ^ 31507);
                    int[] decodedA = new int[5];
                    CharCursor cursorA = new CharCursor("");
                    int idxA = 0;
                    while (cursorA.hasNext()) {
                        int ch = cursorA.nextChar();
                        CharCodec codecA = CharCodec.forCode(ch);
                        int enc = codecA.encodeChar(ch);
                        // Class-name characters are shifted down by offset plus index, while the
                        // method name below is shifted up the same way.
                        decodedA[idxA] = codecA.decodeChar(enc - ((offsetA1 + idxA) - 0));
                        idxA++;
                    }
                    Class<?> clazz = Class.forName(new String(decodedA, 0, idxA));
                    short offsetB1 = (short) (SeedGenerator3.getSeed() ^ 27724);
                    int[] decodedB = new int[1];
                    CharCursor cursorB = new CharCursor("");
                    int idxB = 0;
                    while (cursorB.hasNext()) {
                        int ch = cursorB.nextChar();
                        CharCodec codecB = CharCodec.forCode(ch);
                        int enc = codecB.encodeChar(ch);
                        decodedB[idxB] = codecB.decodeChar(enc + ((offsetB1 + idxB) - 0));
                        idxB++;
                    }
                    Method m = clazz.getDeclaredMethod(new String(decodedB, 0, idxB));
                    try {
                        // setAccessible allows a non-public method; unwrapping
                        // InvocationTargetException makes callers see the target's own exception
                        // type.
                        m.setAccessible(true);
                        m.invoke(null);
                        return null;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Throwable t) {
                    // Every Throwable, including checked ones such as ClassNotFoundException or
                    // NoSuchMethodException, is rethrown unchanged without being declared.
                    throw rethrowUnchecked(t);
                }
            default:
                return null;
        }
    }

    public Object invoke(final int opCode, Object... args) {
        return dispatchRun(opCode, args);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
