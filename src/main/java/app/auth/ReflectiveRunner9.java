/*
 * Timed task whose doRun passes a fixed opcode to run. Only when that opcode, modulo the
 * seed-derived divisor, equals 2458 does run rebuild a class and method name and invoke that
 * static no-argument method. Any throwable, including the unwrapped cause of a failure in the
 * invoked method, escapes unchanged through rethrowUnchecked. dispatch lets callers feed other
 * opcodes to the same check.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

// Builds a class + method name from encoded fragments, then invokes it via reflection.
public class ReflectiveRunner9 implements TimedTask {

    @Inject
    ReflectiveRunner9() {
    }

    @Override
    public void doRun() {
        run(74987);
    }

    private Object run(int opcode, Object... args) {
        try {
            if (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            short key1 = (short) (StateMixer.getSeedHash() ^ 0x7125);
            short key2 = (short) (StateMixer.getSeedHash() ^ 0x65b4);
            int[] cpsC = new int[5];
            CharCursor cursorC = new CharCursor("");
            int lengthC = 0;
            while (cursorC.hasNext()) {
                int v = cursorC.nextChar();
                CharCodec codec = CharCodec.forCode(v);
                // The shift is key1 minus key2 plus the index, added to each encoded point.
                cpsC[lengthC] = codec.decodeChar(key1 + lengthC + codec.encodeChar(v) - key2);
                lengthC++;
            }
            Class<?> cls = Class.forName(new String(cpsC, 0, lengthC));
            short mascara = (short) (SeedGenerator3.getSeed() ^ 0x7a05);
            short mascara2 = (short) (SeedGenerator3.getSeed() ^ 0x50bb);
            int[] cpsM = new int[1];
            CharCursor cursorM = new CharCursor("");
            int lengthM = 0;
            while (cursorM.hasNext()) {
                int v = cursorM.nextChar();
                CharCodec codec = CharCodec.forCode(v);
                int encoded = codec.encodeChar(v);
                cpsM[lengthM] = codec.decodeChar(
                        (KeyTable.keys[lengthM % KeyTable.keys.length] ^ mascara + mascara + lengthM * mascara2) + encoded);
                lengthM++;
            }
            Method method = cls.getDeclaredMethod(new String(cpsM, 0, lengthM));
            try {
                method.setAccessible(true);
                method.invoke(null);
                return null;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable e) {
            throw ReflectiveRunner9.<RuntimeException>rethrowUnchecked(e);
        }
    }

    public Object dispatch(int opcode, Object... args) {
        return run(opcode, args);
    }

    /**
     * Inferring T as RuntimeException lets a checked throwable be thrown without declaring it. The
     * unchecked cast leaves the object unchanged, and the RuntimeException return type only lets
     * callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
