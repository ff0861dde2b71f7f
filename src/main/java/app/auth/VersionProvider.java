/*
 * Returns a long by decoding a class name and a no-argument method name, calling that static
 * method reflectively and unboxing the result. Lookup failures and the method's own exceptions
 * both reach the caller through the declared Throwable.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class VersionProvider {
    private VersionProvider() {
    }

    public static long getVersionCode() throws Throwable {
        Class<?> cls1 = Class.forName(LookupStrings.decodeWithShift("", (short) (ConstantPool.nextInt2() ^ 32469)));
        int seedMask = KeyProvider2.getSeed() ^ 0x12da839a;
        short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffc709);
        // key2 combines KeyProvider2 and SeedGenerator values, so the method name depends on both
        // seeds.
        short key2 = (short) (seedMask ^ SeedGenerator.getSeedInt());
        int[] __buf = new int[5];
        CharCursor cursor = new CharCursor("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            int encoded = codec.encodeChar(codePoint);
            __buf[pos] = codec.decodeChar(encoded - (key + pos) + key2);
            pos++;
        }
        Method method = cls1.getDeclaredMethod(new String(__buf, 0, pos), (Class<?>[]) null);
        Object o;
        try {
            method.setAccessible(true);
            o = method.invoke(null, (Object[]) null);
        } catch (InvocationTargetException ite1) {
            // Unwrapping means the caller gets the invoked method's own exception.
            throw ite1.getCause();
        }
        // The method must return a Long; any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        return (Long) o;
    }
}
