/*
 * Static helpers that find classes and methods by name at run time and call them through
 * reflection. Each name is rebuilt character by character: CharCodec encodes the character, an
 * offset mixed from seed sources plus its index is added or subtracted, and the codec decodes it
 * back. runWithCallback builds a class name and a method name and hands them to
 * invokeStaticMethod. checkClassPresent and readFlag each resolve a static boolean method and
 * return its result. The trailing string helpers return their input unchanged.
 */
package app.auth;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public class ReflectionUtils {

    /**
     * Raises LimitHolder.current to v only when v is greater than Config.counter; otherwise
     * StaticValueHolder.value is assigned to itself, so no state changes.
     */
    public static void setLimit(int v) {
        if (v > Config.counter) {
            LimitHolder.current = v;
        } else {
            StaticValueHolder.value = StaticValueHolder.value;
        }
    }

    public static void runWithCallback(AuthMarker m) {
        // The mixed value is truncated to a short, so only its low 16 bits set the shift.
        short offsetA = (short) (RandomSource.nextInt2() ^ -270266321 ^ StateMixer.getSeedHash());
        int[] decodedA = new int[5];
        CharCursor cursorA = new CharCursor("");
        int idxA = 0;
        while (cursorA.hasNext()) {
            int ch = cursorA.nextChar();
            CharCodec codecA = CharCodec.forCode(ch);
            int enc = codecA.encodeChar(ch);
            // The shift is three times the offset plus the position, so the same source character
            // decodes differently at each index; with offset 10, index 2 adds 32.
            decodedA[idxA] = codecA.decodeChar(enc + ((offsetA + offsetA) + offsetA + idxA));
            idxA++;
        }
        // The name is built from only the idxA filled slots, so unused array slots never reach it.
        String nameA = new String(decodedA, 0, idxA);
        short offsetB = (short) (EntropySource.randomInt() ^ 862088034 ^ RandomSource.nextInt2());
        int[] decodedB = new int[1];
        CharCursor cursorB = new CharCursor("");
        int idxB = 0;
        while (cursorB.hasNext()) {
            int ch = cursorB.nextChar();
            CharCodec codecB = CharCodec.forCode(ch);
            int enc = codecB.encodeChar(ch);
            // Here the shift is subtracted; with offset 4, index 0 subtracts 4 and index 1
            // subtracts 5.
            decodedB[idxB] = codecB.decodeChar(enc - ((offsetB + idxB) - 0));
            idxB++;
        }
        String nameB = new String(decodedB, 0, idxB);
        invokeStaticMethod(nameA, nameB);
    }

    /**
     * First looks for a no-argument static method. If the class declares none, it looks for a
     * one-parameter overload whose parameter type comes from a decoded class name. For that
     * overload it gets the argument from a static getter on a second decoded class and passes it
     * as a Context.
     */
    public static void invokeStaticMethod(String name, String method) {
        try {
            Class<?> c = Class.forName(name);
            Method m;
            boolean hasArg = false;
            try {
                // getDeclaredMethod sees only methods declared on this class itself, not inherited
                // ones.
                m = c.getDeclaredMethod(method);
            } catch (NoSuchMethodException e) {
                short offsetC = (short) (SeedGenerator3.getSeed() ^ 2040);
                int[] decodedC = new int[23];
                CharCursor cursorC = new CharCursor("");
                int idxC = 0;
                while (cursorC.hasNext()) {
                    int ch = cursorC.nextChar();
                    CharCodec codecC = CharCodec.forCode(ch);
                    int enc = codecC.encodeChar(ch);
                    decodedC[idxC] = codecC.decodeChar(enc + (offsetC + idxC + 0));
                    idxC++;
                }
                Class<?> arg = Class.forName(new String(decodedC, 0, idxC));
                m = c.getDeclaredMethod(method, arg);
                hasArg = true;
            }
            if (!hasArg) {
                // A null receiver suits only static methods; for an instance method invoke throws
                // NullPointerException, which the generic Exception catch below swallows.
                m.invoke(null);
            } else {
                short offsetD = (short) (SeedGenerator.getSeedInt() ^ -29887);
                short mixD = (short) (SeedGenerator.getSeedInt() ^ -19153);
                int[] decodedD = new int[5];
                CharCursor cursorD = new CharCursor("");
                int idxD = 0;
                while (cursorD.hasNext()) {
                    int ch = cursorD.nextChar();
                    CharCodec codecD = CharCodec.forCode(ch);
                    int enc = codecD.encodeChar(ch);
                    // This name subtracts both the offset plus index and a second mix value; with
                    // offset 3, mix 2 and index 1, the shift is minus 6.
                    decodedD[idxD] = codecD.decodeChar(enc - ((offsetD + idxD) - 0) - mixD);
                    idxD++;
                }
                String holderName = new String(decodedD, 0, idxD);
                Class<?> holderClass = Class.forName(holderName);
                String getMethodName = CipherHelper2.decodeText("", (short) (SeedGenerator3.getSeed() ^ 11868));
                Method getter = holderClass.getDeclaredMethod(getMethodName);
                Object ctx;
                try {
                    // setAccessible lets a non-public getter be called; a failure inside the
                    // getter is unwrapped so its own exception reaches the outer handlers.
                    getter.setAccessible(true);
                    ctx = getter.invoke(null);
                } catch (InvocationTargetException e2) {
                    // If the unwrapped cause is an Exception it is swallowed below; if it is an
                    // Error it reaches rethrowUnchecked.
                    throw e2.getCause();
                }
                // If the getter returns something other than a Context, the cast throws
                // ClassCastException, which the Exception catch ignores.
                m.invoke(null, (Context) ctx);
            }
        } catch (InvocationTargetException e3) {
            // This catch must come before catch (Exception) because InvocationTargetException is a
            // subclass; the target method's own failure goes to HookLauncher.sneakyThrow instead
            // of being ignored.
            HookLauncher.sneakyThrow(e3.getTargetException());
        } catch (Exception e) {
            // lookup and invocation failures are ignored
        } catch (Throwable t) {
            // Only throwables that are not Exceptions reach here; rethrowUnchecked throws them
            // unchanged, and the throw keyword only satisfies the compiler.
            throw rethrowUnchecked(t);
        }
    }

    public static byte[] toBytes(int v) {
        // Buffer capacity comes from a mixed value; putInt needs at least four bytes or throws
        // BufferOverflowException, and array() returns the whole backing array, so the result
        // length equals that capacity.
        ByteBuffer buf = ByteBuffer.allocate(EntropySource.randomInt() ^ 862088399);
        buf.putInt(v);
        return buf.array();
    }

    /**
     * Uses the same per-character scheme as the inline loops, adding offset plus index; with
     * offset 5, the character at index 3 is shifted up by 8.
     */
    public static String transformText(String input, short offset) {
        int[] decodedChars = new int[input.length()];
        CharCursor cursor = new CharCursor(input);
        int idx = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            int enc = codec.encodeChar(ch);
            decodedChars[idx] = codec.decodeChar(((offset + idx) + 0) + enc);
            idx++;
        }
        return new String(decodedChars, 0, idx);
    }

    public static boolean checkFlag() {
        return ConfigCheck.verifyState();
    }

    /**
     * Returns true when the decoded class cannot be loaded or when method lookup or invocation
     * fails; only a method that runs and returns false makes the result false.
     */
    public static boolean checkClassPresent() {
        String className = RuntimeUtils.decode("", (short) (SeedGenerator2.getIntValue() ^ 21504),
                (short) (SeedGenerator2.getIntValue() ^ 14698));
        Class<?> c;
        try {
            c = Class.forName(className);
        } catch (Exception e) {
            return true;
        }
        short offsetB1 = (short) (ConstantsA.getKey() ^ 1653);
        short offsetB2 = (short) (ConstantsA.getKey() ^ 6858);
        int[] decodedB = new int[19];
        CharCursor cursorB = new CharCursor("");
        int idxB = 0;
        while (cursorB.hasNext()) {
            int ch = cursorB.nextChar();
            CharCodec codecB = CharCodec.forCode(ch);
            int enc = codecB.encodeChar(ch);
            // The key table repeats by index; with a four-entry table, index 5 uses entry 1.
            int modIdx = idxB % KeyTable.table.length;
            int keyB = KeyTable.table[modIdx];
            // The shift is twice offsetB1 plus the index times offsetB2, XORed with the table key.
            int adjust = ((offsetB1 + offsetB1) + (idxB * offsetB2)) ^ keyB;
            decodedB[idxB] = codecB.decodeChar(enc + adjust);
            idxB++;
        }
        try {
            Method method = c.getDeclaredMethod(new String(decodedB, 0, idxB));
            // A null result fails unboxing and a non-Boolean fails the cast; both exceptions are
            // caught below and turned into true.
            return (Boolean) method.invoke(null);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Unlike checkClassPresent, failures propagate: a missing class or method, and any exception
     * thrown by the target method, reach the caller.
     */
    public static boolean readFlag() throws Throwable {
        Class<?> c = Class.forName(EnvironmentChecker.decodeString("",
                (short) (EntropySource.randomInt() ^ 862071653 ^ SeedGenerator2.getIntValue()),
                (short) (SeedGenerator2.getIntValue() ^ 12790)));
        int flagA = SeedGenerator.getSeedInt() ^ 556702458;
        short offsetB = (short) (EntropySource.randomInt() ^ 6190);
        short mixB = (short) (flagA ^ EntropySource.randomInt());
        int[] decodedB = new int[1];
        CharCursor cursorB = new CharCursor("");
        int idxB = 0;
        while (cursorB.hasNext()) {
            int ch = cursorB.nextChar();
            CharCodec codecB = CharCodec.forCode(ch);
            int enc = codecB.encodeChar(ch);
            decodedB[idxB] = codecB.decodeChar(enc + (offsetB + idxB + 0) + mixB);
            idxB++;
        }
        Method method = c.getDeclaredMethod(new String(decodedB, 0, idxB));
        try {
            method.setAccessible(true);
            return (Boolean) method.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so a checked throwable is rethrown without being
     * declared; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These helpers ignore their key arguments and return value unchanged.
     */
    public static String decodeString(String value, short key) {
        return value;
    }

    public static String appendMarker(String value, short key) {
        return value;
    }

    public static String decodeText(String value, short key) {
        return value;
    }

    public static String decodeStringWithOffsets(String value, short key, short key2) {
        return value;
    }

    public static String transformText(String value, short key, short key2) {
        return value;
    }
}
