/*
 * Static environment checks and reporting hooks that resolve classes and methods by name at
 * runtime and call them reflectively. The three logging and reporting methods decode a class name
 * and a method name and pass both to ReflectionUtils.invokeStaticMethod. probeEmulator and
 * probeDebugger invoke a decoded no-argument static method and return its boolean; isRooted
 * delegates to ConfigCheck.verifyState and isSuspicious returns false. On failure the probes
 * differ: probeEmulator reports any lookup or invocation exception as true, while probeDebugger
 * propagates it unchecked.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SecurityChecks4 {
    public static void logInitialState(final AuthMarker authMarker) {
        final String className = EnvironmentChecker.decodeText("", (short) (ConstantsA.getValue() ^ 0x59eb));
        // The key XORs three runtime values with a constant, truncated to a short.
        final String methodName = StringDecryptor.decodeWithKey("", (short) (KeyProviderE.getSeedHash() ^ 0x32b8d544 ^ MersenneRandom.nextInt()));
        ReflectionUtils.invokeStaticMethod(className, methodName);
    }

    public static void logStartup() {
        final String className = StringDecryptor.decodeWithShift("", (short) (ConstantsA.getValue() ^ 0x457c9abd ^ MersenneRandom.nextInt()));
        // Each offset is XORed again with getSeedInt before decoding, so both depend on two
        // runtime sources.
        final int methodParam1 = MersenneRandom.nextInt() ^ 0x31912a55;
        final int methodParam2 = EntropySource.randomInt() ^ 0xcc9deb43;
        final String methodName = StringDecryptor.decodeWithOffsets("", (short) (methodParam1 ^ SeedGenerator.getSeedInt()), (short) (methodParam2 ^ SeedGenerator.getSeedInt()));
        ReflectionUtils.invokeStaticMethod(className, methodName);
    }

    public static void reportDetection() {
        final short tempVal3 = (short) (SeedGenerator.getSeedInt() ^ 0x212edbb1 ^ EntropySource.randomInt());
        // Room for 5 characters; each is shifted by the KeyTable entry XORed with twice tempVal3
        // plus the index.
        int[] tempDecoded3 = new int[5];
        int tempIndex3 = 0;
        CharCursor tempCursor3 = new CharCursor("");
        while (tempCursor3.hasNext()) {
            int tempChar = tempCursor3.nextChar();
            CharCodec tempCodec3 = CharCodec.forCode(tempChar);
            tempDecoded3[tempIndex3] = tempCodec3.decodeChar((KeyTable.
                    table[tempIndex3 % KeyTable.table.length] ^ (tempVal3 + tempVal3 + tempIndex3)) +
                    tempCodec3.encodeChar(tempChar));
            tempIndex3++;
        }
        final String className = new String(tempDecoded3, 0, tempIndex3);

        final short tempVal4 = (short) (SeedGenerator.getSeedInt() ^ 0xded157c3 ^ MersenneRandom.nextInt());
        final short tempVal5 = (short) (MersenneRandom.nextInt() ^ 0xffffd8f7);
        int[] tempDecoded4 = new int[1];
        int tempIndex4 = 0;
        CharCursor tempCursor4 = new CharCursor("");
        while (tempCursor4.hasNext()) {
            int tempChar = tempCursor4.nextChar();
            CharCodec tempCodec4 = CharCodec.forCode(tempChar);
            // Shift per character is tempVal4 plus the index minus tempVal5; at index 0 it is
            // tempVal4 - tempVal5.
            tempDecoded4[tempIndex4] = tempCodec4.decodeChar(tempVal4
                    + tempIndex4 + tempCodec4.encodeChar(tempChar) - tempVal5);
            tempIndex4++;
        }
        final String methodName = new String(tempDecoded4, 0, tempIndex4);

        ReflectionUtils.invokeStaticMethod(className, methodName);
    }

    /**
     * Returns false for every authFactor.
     */
    public static boolean isSuspicious(int authFactor) {
        return false;
    }

    public static boolean isRooted() {
        return ConfigCheck.verifyState();
    }

    public static boolean probeEmulator() {
        short tempVal3 = (short) (RandomSource.nextInt2() ^ 28131);

        short tempVal4 = (short) (RandomSource.nextInt2() ^ 5350);

        // Room for 16 characters; since * binds tighter than ^, the shift is (index*tempVal4) ^
        // tempVal3, so at index 0 it is just tempVal3.
        int[] tempDecoded2 = new int[16];
        int tempIndex2 = 0;
        CharCursor tempCursor2 = new CharCursor("");
        while (tempCursor2.hasNext()) {
            int tempChar = tempCursor2.nextChar();
            CharCodec tempCodec2 = CharCodec.forCode(tempChar);
            tempDecoded2[tempIndex2] = tempCodec2.decodeChar(tempCodec2.encodeChar(tempChar)
                    - (tempIndex2 * tempVal4 ^ tempVal3));
            tempIndex2++;
        }
        final String className = new String(tempDecoded2, 0, tempIndex2);

        Class<?> cls;
        // If the class cannot be loaded, the probe reports true rather than failing.
        try {
            cls = Class.forName(className);
        } catch (Exception e) {
            return true;
        }

        final String methodName = HookLauncher.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x55dc));
        try {
            // A null or non-Boolean result, a missing method or an inaccessible one (setAccessible
            // is not called) all throw and end up returning true.
            return ((Boolean) cls.getDeclaredMethod(methodName).invoke(null));
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * The checked exceptions declared here are not the only ones; rethrow lets any throwable
     * through unchecked.
     */
    public static boolean probeDebugger() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            short tempVal1 = (short) (RandomSource.nextInt2() ^ 0x101be90c ^ MersenneRandom.nextInt());
            int[] tempDecoded1 = new int[5];
            int tempIndex1 = 0;
            CharCursor tempCursor1 = new CharCursor("");
            while (tempCursor1.hasNext()) {
                int tempChar = tempCursor1.nextChar();
                CharCodec tempCodec1 = CharCodec.forCode(tempChar);
                // Each character is shifted down by the KeyTable entry XORed with tempVal1 plus
                // the index.
                tempDecoded1[tempIndex1] = tempCodec1.decodeChar(tempCodec1.encodeChar(tempChar)
                        - (KeyTable.table[tempIndex1 % KeyTable.table.length] ^ (tempVal1 + tempIndex1)));
                tempIndex1++;
            }
            final String className = new String(tempDecoded1, 0, tempIndex1);

            Class<?> cls = Class.forName(className);
            final short tempVal2 = (short) (ConstantsA.getValue() ^ 26634);
            int[] tempDecoded2 = new int[1];
            int tempIndex2 = 0;
            CharCursor tempCursor2 = new CharCursor("");
            while (tempCursor2.hasNext()) {
                int tempChar = tempCursor2.nextChar();
                CharCodec tempCodec2 = CharCodec.forCode(tempChar);
                // Room for one character, shifted up by three times tempVal2 plus the index.
                tempDecoded2[tempIndex2] = tempCodec2.decodeChar((tempVal2 + tempVal2 + tempVal2
                        + tempIndex2) + tempCodec2.encodeChar(tempChar));
                tempIndex2++;
            }
            final String methodName = new String(tempDecoded2, 0, tempIndex2);

            final Method method = cls.getDeclaredMethod(methodName);

            try {
                method.setAccessible(true);
                // Unboxing to boolean throws NullPointerException on a null result, which
                // propagates through rethrow.
                return (boolean) method.invoke(null);
            } catch (InvocationTargetException e) {
                // The target's own exception is rethrown, not the InvocationTargetException
                // wrapper.
                throw e.getCause();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
