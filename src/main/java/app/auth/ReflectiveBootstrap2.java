/*
 * Three static entry points, each of which resolves a class and a no-argument static method by
 * name at run time and invokes it. The names are rebuilt from encoded text with seed-derived
 * shifts, either by a shared decoder or by an inline code-point loop. An InvocationTargetException
 * is unwrapped, so callers see the target's own exception. Lookup errors such as
 * ClassNotFoundException or NoSuchMethodException pass straight through the throws Throwable
 * clause.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveBootstrap2 {

    private ReflectiveBootstrap2() {
    }

    /**
     * StringDecryptor supplies the class name. The method name comes from a loop that shifts each
     * code point by mask2 minus mask minus its index.
     */
    public static void initCrypto() throws Throwable {
        Class<?> cls = Class.forName(StringDecryptor.decodeWithShift("", (short) (EntropySource.randomInt() ^ 0x4c8c)));
        short mask = (short) (EntropySource.randomInt() ^ 0x33626a00 ^ SeedGenerator3.getSeed());
        short mask2 = (short) (SeedGenerator3.getSeed() ^ 0x7744);
        int[] cps2 = new int[3];
        CharCursor cursor2 = new CharCursor("");
        int length = 0;
        while (cursor2.hasNext()) {
            int v = cursor2.nextChar();
            CharCodec codec = CharCodec.forCode(v);
            cps2[length] = codec.decodeChar(codec.encodeChar(v) - (mask + length) + mask2);
            length++;
        }
        Method method = cls.getDeclaredMethod(new String(cps2, 0, length));
        try {
            method.setAccessible(true);
            // invoke(null) works only for a static method with no parameters. An instance method
            // would make it throw NullPointerException.
            method.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Both names come from inline loops. The class-name shift adds twice mask plus the index, and
     * the method-name shift subtracts three times mask2 plus the index.
     */
    public static void initStore() throws Throwable {
        short mask = (short) (SeedMixer.getMixedSeed() ^ 0x5455);
        int[] cps = new int[5];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int v = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(v);
            cps[length] = codec.decodeChar(mask + mask + length + codec.encodeChar(v));
            length++;
        }
        Class<?> cls = Class.forName(new String(cps, 0, length));
        short mask2 = (short) (RandomSource.nextInt2() ^ 0xefe444f1 ^ EntropySource.randomInt());
        int[] cps2 = new int[5];
        CharCursor cursor2 = new CharCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int v = cursor2.nextChar();
            CharCodec codec = CharCodec.forCode(v);
            cps2[length2] = codec.decodeChar(codec.encodeChar(v) - (mask2 + mask2 + mask2 + length2));
            length2++;
        }
        Method method = cls.getDeclaredMethod(new String(cps2, 0, length2));
        try {
            method.setAccessible(true);
            method.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * The method-name buffer holds up to eight code points. Each point is shifted down by mask2,
     * mask3 and its index.
     */
    public static void initNetwork() throws Throwable {
        Class<?> cls = Class.forName(ShiftedStringDecoder.decode("",
                (short) (EntropySource.randomInt() ^ 0x33625aa4 ^ SeedGenerator2.getIntValue())));
        int base1 = SeedGenerator.getSeedInt() ^ 0x212efbac;
        int base2 = SeedGenerator.getSeedInt() ^ 0x212eac3d;
        short mask2 = (short) (base1 ^ EntropySource.randomInt());
        short mask3 = (short) (base2 ^ EntropySource.randomInt());
        int[] cps2 = new int[8];
        CharCursor cursor2 = new CharCursor("");
        int length = 0;
        while (cursor2.hasNext()) {
            int v = cursor2.nextChar();
            CharCodec codec = CharCodec.forCode(v);
            cps2[length] = codec.decodeChar(codec.encodeChar(v) - (mask2 + length) - mask3);
            length++;
        }
        Method method = cls.getDeclaredMethod(new String(cps2, 0, length));
        try {
            method.setAccessible(true);
            method.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
