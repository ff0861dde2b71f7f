/*
 * Loads a class whose name is built at runtime, looks up a declared parameterless method on it by
 * a decoded name, and returns that method's Boolean result. The method is invoked with a null
 * receiver, so it has to be static.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionProbe {
    private ReflectionProbe() {
    }

    public static boolean isAvailable() throws Throwable {
        // the helper class name is stored encoded
        short key = (short) (ShiftSeed.getSeed() ^ 0x33627605 ^ XorSeed.getSeed());
        int[] out = new int[5];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forCode(c);
            out[n] = codec.decodeChar((key ^ n) + codec.encodeChar(c));
            n++;
        }
        String helperClassName = new String(out, 0, n);

        // Class.forName initializes the loaded class and throws ClassNotFoundException if the name
        // does not resolve.
        Class<?> helperClass = Class.forName(helperClassName);
        // Both values are XORed with the same seed again in the call below, so the seed cancels
        // out and only the constants reach NameDecoder.
        int first = SeedGenerator3.getSeed() ^ 0xed25427f;
        int second = KeySeed.getSeed() ^ 0xce6eea6d;
        Method probeAvailabilityMethod =
                helperClass.getDeclaredMethod(
                        NameDecoder.decode(
                                "",
                                (short) (first ^ SeedGenerator3.getSeed()),
                                (short) (second ^ SeedGenerator3.getSeed())), null);
        Object result;
        try {
            probeAvailabilityMethod.setAccessible(true);
            result = probeAvailabilityMethod.invoke(
                    null
                    , null
            );
        } catch (InvocationTargetException e) {
            // Unwrapping rethrows whatever the probed method itself threw, which is why
            // isAvailable declares Throwable.
            throw e.getCause();
        }
        // A non-Boolean result throws ClassCastException, and a null result throws
        // NullPointerException on unboxing.
        return (Boolean) result;
    }
}
