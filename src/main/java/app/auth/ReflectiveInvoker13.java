/*
 * Static helpers that find classes, methods and fields by names computed at run time, then call or
 * read them through reflection. The names come from decoder helpers fed with keys mixed from
 * several seed sources, and each call recomputes them. Methods that invoke directly unwrap
 * InvocationTargetException and rethrow the original cause, while getStaticInstance and
 * isClassMissing swallow failures and return a fallback. xorBytes, isReady and isAboveThreshold do
 * plain work with no reflection.
 */
package app.auth;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveInvoker13 {
    /**
     * Calls a no-argument static method chosen by computed class and method names. setAccessible
     * lets it reach private members, and rethrowing the cause makes the caller see the target's
     * own exception.
     */
    public static void runStaticEntry() throws Throwable {
        int xorKey = EntropySource.randomInt() ^ 0xcc9d877f;
        Method method = Class.forName(CipherHelper.decodeString("", (short) (xorKey ^ SeedGenerator.getSeedInt()), (short) (SeedGenerator.getSeedInt() ^ 0xffffae5f))).getDeclaredMethod(HookLauncher.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0xed254022 ^ RandomSource.nextInt2())), null);
        try {
            method.setAccessible(true);
            method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Builds a class name character by character, then passes it with a computed method name to
     * ReflectionUtils.invokeStaticMethod.
     */
    public static void report(AuthMarker errorHandler) {
        short s = (short) (MersenneRandom.nextInt() ^ 0xce6efc22 ^ ConstantsA.value());
        int[] iArr2 = new int[5];
        CharCursor cursor = new CharCursor("");
        int i2 = 0;
        while (cursor.hasNext()) {
            int i3 = cursor.nextChar();
            CharCodec cluster = CharCodec.forCode(i3);
            iArr2[i2] = cluster.decodeChar(cluster.encodeChar(i3) - (KeyTable.keys[i2 % KeyTable.keys.length] ^ (s + i2)));
            i2++;
        }
        String str = new String(iArr2, 0, i2);
        ReflectionUtils.invokeStaticMethod(str, TextDecoder.decodeString("", (short) (EntropySource.randomInt() ^ 0x3362093e ^ RandomSource.nextInt2())));
    }

    /**
     * Resolves a static method with one parameter whose type is itself loaded by a computed name,
     * invokes it with str, and unboxes the Boolean it returns.
     */
    public static boolean checkClassByName(String str) throws Throwable {
        Class<?> cls = Class.forName(DecodingHelper.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0x212ea538 ^ SeedGenerator3.getSeed())));
        short seed = (short) (SeedGenerator2.getIntValue() ^ 0x391c);
        int[] iArr2 = new int[16];
        CharCursor charSeq = new CharCursor("");
        int i2_1 = 0;
        while (charSeq.hasNext()) {
            int next = charSeq.nextChar();
            CharCodec anInt = CharCodec.forCode(next);
            iArr2[i2_1] = anInt.decodeChar(seed + i2_1 + anInt.encodeChar(next));
            i2_1++;
        }
        Class<?>[] clsArr2 = {Class.forName(new String(iArr2, 0, i2_1))};
        Object[] objArr = {str};
        Method method = cls.getDeclaredMethod(StringTools.decodeString("", (short) (RandomSource.nextInt2() ^ 0x6590), (short) (RandomSource.nextInt2() ^ 0x461d)), clsArr2);
        try {
            method.setAccessible(true);
            // If the target returns null, unboxing fails with a NullPointerException, which is not
            // caught here.
            return ((Boolean) method.invoke(null, objArr)).booleanValue();
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * XORs i3 bytes of bArr2, starting at offset i2, into bArr starting at offset i, in place.
     * Example: bArr {0x0F, 0xF0}, i 1, bArr2 {0xFF}, i2 0, i3 1 changes only bArr[1], to 0xF0 ^
     * 0xFF = 0x0F. A count of zero or less changes nothing. A range past either array's end throws
     * ArrayIndexOutOfBoundsException after the earlier bytes have already changed.
     */
    public static void xorBytes(byte[] bArr, int i, byte[] bArr2, int i2, int i3) {
        for (int i4 = 0; i4 < i3; i4++) {
            bArr[i + i4] = (byte) (bArr[i + i4] ^ bArr2[i2 + i4]);
        }
    }

    /**
     * Computes a class name and a method name with seed-derived offsets, then hands both to
     * ReflectionUtils.invokeStaticMethod.
     */
    public static void launchTask() {
        short key = (short) (EntropySource.randomInt() ^ 0x289b);
        int[] iArr = new int[5];
        CharCursor charSeq = new CharCursor("");
        int i = 0;
        while (charSeq.hasNext()) {
            int next = charSeq.nextChar();
            CharCodec anInt = CharCodec.forCode(next);
            iArr[i] = anInt.decodeChar(key + key + i + anInt.encodeChar(next));
            i++;
        }
        String str = new String(iArr, 0, i);
        short seed = (short) (ConstantsA.value() ^ 0xba837e22 ^ SeedGenerator3.getSeed());
        int[] iArr2 = new int[1];
        CharCursor charSeq2 = new CharCursor("");
        int i3 = 0;
        while (charSeq2.hasNext()) {
            int next2 = charSeq2.nextChar();
            CharCodec anInt2 = CharCodec.forCode(next2);
            iArr2[i3] = anInt2.decodeChar(anInt2.encodeChar(next2) - ((seed + seed + seed) + i3));
            i3++;
        }
        ReflectionUtils.invokeStaticMethod(str, new String(iArr2, 0, i3));
    }

    /**
     * Reads a static field named at run time and casts it to SharedState. Any failure in lookup or
     * access yields null, but the cast sits outside the try, so a field of another type throws
     * ClassCastException.
     */
    public static SharedState getStaticInstance() {
        int i = 0;
        short key = (short) (EntropySource.randomInt() ^ 0x53d);
        short aKey = (short) (EntropySource.randomInt() ^ 0xba0);
        int[] iArr2 = new int[5];
        CharCursor charSeq = new CharCursor("");
        while (charSeq.hasNext()) {
            int next = charSeq.nextChar();
            CharCodec anInt = CharCodec.forCode(next);
            iArr2[i] = anInt.decodeChar((anInt.encodeChar(next) - (key + i)) - aKey);
            i++;
        }
        String str = new String(iArr2, 0, i);
        short seed = (short) (EntropySource.randomInt() ^ 0x336210d9 ^ SeedGenerator2.getIntValue());
        int i2_1 = 0;
        int[] iArr3 = new int[1];
        CharCursor charSeq2 = new CharCursor("");
        while (charSeq2.hasNext()) {
            int next2 = charSeq2.nextChar();
            CharCodec anInt2 = CharCodec.forCode(next2);
            iArr3[i2_1] = anInt2.decodeChar(seed + seed + i2_1 + anInt2.encodeChar(next2));
            i2_1++;
        }
        String str2 = new String(iArr3, 0, i2_1);
        Object value = null;
        try {
            Field declaredField = Class.forName(str).getDeclaredField(str2);
            declaredField.setAccessible(true);
            value = declaredField.get(null);
        } catch (Throwable th) {
            // a failed lookup leaves the result null
        }
        return (SharedState) value;
    }

    /**
     * Same pattern as runStaticEntry with different name sources: it invokes a no-argument static
     * method and rethrows that method's own exception.
     */
    public static void triggerCallback() throws Throwable {
        int xorKey = EntropySource.randomInt() ^ 0x33623e3d;
        int xorKey2 = StateMixer.getSeedHash() ^ 0xcd470c1e;
        Class<?> cls = Class.forName(ClassNames.decodeString("", (short) (xorKey ^ RandomSource.nextInt2()), (short) (xorKey2 ^ RandomSource.nextInt2())));
        int xorKey3 = RandomSource.nextInt2() ^ 0xefe47d23;
        int xorKey4 = SeedGenerator2.getIntValue() ^ 0x31f17c76;
        Method method = cls.getDeclaredMethod(SdkBootstrap.buildText("", (short) (xorKey3 ^ SeedGenerator2.getIntValue()), (short) (xorKey4 ^ SeedGenerator2.getIntValue())), null);
        try {
            method.setAccessible(true);
            method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Delegates directly to ConfigCheck.verifyState.
     */
    public static boolean isReady() {
        return ConfigCheck.verifyState();
    }

    /**
     * Returns true only for a non-negative i above ConfigDefaults.scale. If scale were 10, then 11
     * gives true and 10 gives false, while -1 gives false before scale is read.
     */
    public static boolean isAboveThreshold(int i) {
        if (i < 0) {
            return false;
        }
        return ConfigDefaults.scale < i;
    }

    /**
     * Returns true if the class fails to load or its method cannot be found or called; otherwise
     * returns the method's Boolean. A null result also becomes true, because the
     * NullPointerException is caught as an Exception. Errors such as LinkageError are not
     * Exceptions and still propagate.
     */
    public static boolean isClassMissing() {
        short s = (short) (0x3e10 ^ StateMixer.getSeedHash());
        short s2 = (short) (StateMixer.getSeedHash() ^ 0x1f2c);
        int[] iArr2 = new int[16];
        CharCursor charSeq = new CharCursor("");
        int i2 = 0;
        while (charSeq.hasNext()) {
            int next = charSeq.nextChar();
            CharCodec anInt = CharCodec.forCode(next);
            iArr2[i2] = anInt.decodeChar(((s2 * i2) ^ s) + anInt.encodeChar(next));
            i2++;
        }
        Class<?> cls;
        try {
            cls = Class.forName(new String(iArr2, 0, i2));
        } catch (Exception e) {
            return true;
        }
        short seed = (short) (EntropySource.randomInt() ^ 0x454);
        int[] iArr3 = new int[19];
        CharCursor charSeq2 = new CharCursor("");
        int i3 = 0;
        while (charSeq2.hasNext()) {
            int next2 = charSeq2.nextChar();
            CharCodec anInt2 = CharCodec.forCode(next2);
            iArr3[i3] = anInt2.decodeChar((seed ^ i3) + anInt2.encodeChar(next2));
            i3++;
        }
        try {
            return ((Boolean) cls.getDeclaredMethod(new String(iArr3, 0, i3), null).invoke(null, null)).booleanValue();
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Like runStaticEntry, but returns the invoked method's Boolean result.
     */
    public static boolean evaluateFlag() throws Throwable {
        int xorKey = EntropySource.randomInt() ^ 0x33622c96;
        Method method = Class.forName(CipherHelper.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x11a6), (short) (xorKey ^ SeedGenerator3.getSeed()))).getDeclaredMethod(HookLauncher.decodeString("", (short) (RandomSource.nextInt2() ^ 0xefe47c80 ^ EntropySource.randomInt())), null);
        try {
            method.setAccessible(true);
            return ((Boolean) method.invoke(null, null)).booleanValue();
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
