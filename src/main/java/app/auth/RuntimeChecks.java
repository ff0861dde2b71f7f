/*
 * Static helpers for runtime checks. Several build a class and method name at run time and call
 * that method through reflection. One reads a public static String field, one copies a stream into
 * a file, and one rearranges the 16-bit halves of an int. The reflective helpers handle failure
 * differently: checkClassIntegrity returns true, readStaticStringField returns null, and
 * invokeIntegrityProbe propagates the error with the target's own exception unwrapped.
 * runInitialChecks calls counters, shared state and guard checks in a fixed order.
 */
package app.auth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RuntimeChecks {

    /**
     * Builds a class name from a key, the shared key table and each index, then has
     * ReflectionUtils call a static method on that class.
     */
    public static void decodeAndDispatch(AuthMarker marker) {
        short key = (short) (RandomSource.nextInt2() ^ 0x120d);
        int[] chars = new int[5];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int value = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(value);
            chars[count] = codec.decodeChar(codec.encodeChar(value) -
                    (KeyTable.table[count % KeyTable.table.length] ^ (key + count)));
            count++;
        }
        String className = new String(chars, 0, count);
        ReflectionUtils.invokeStaticMethod(className, ReflectionChecks.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffd966)));
    }

    /**
     * Returns null when the class or field cannot be found, when the value is not a String, or
     * when the value is null, because the NullPointerException from substring is caught as well.
     */
    public static String readStaticStringField() {
        String className = DecodingHelper.decodeString("", (short) (EntropySource.randomInt() ^ 0x4517));
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (Exception e) {
            return null;
        }

        String fieldName = ReflectionUtils.transformText("", (short) (StateMixer.getHash() ^ 0x4d21));
        try {
            Field field = clazz.getField(fieldName);
            String value = (String) field.get(null);
            // Cuts the value to at most 32 characters. A 40-character value returns its first 32,
            // and a 10-character value is returned whole.
            return value.substring(0, Math.min(value.length(), 32));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only the output stream is closed by try-with-resources. The input stream is read to its end
     * but left open for the caller.
     */
    public static void copyStreamToFile(InputStream inputStream, File file) throws IOException {
        if (!file.exists()) {
            file.createNewFile();
        }

        try (FileOutputStream out = new FileOutputStream(file)) {
            // The buffer length comes from the runtime seed value.
            byte[] buffer = new byte[0xefe47c90 ^ RandomSource.nextInt2()];
            int length;
            // read returns -1 only at end of stream. Short reads are written with their actual
            // length, so no stale buffer bytes are written.
            while ((length = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        }
    }

    /**
     * Builds a class name and a method name from seed-derived keys, then calls that static method
     * through ReflectionUtils.
     */
    public static void initializeLogging() {
        int a = 0xefe42572 ^ RandomSource.nextInt2();
        int b = 0x33627eaf ^ EntropySource.randomInt();
        short s1 = (short) (a ^ RandomSource.nextInt2());
        short s2 = (short) (b ^ RandomSource.nextInt2());
        int[] chars = new int[5];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int value = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(value);
            chars[n] = codec.decodeChar(codec.encodeChar(value) - (s1 + n) - s2);
            n++;
        }
        String className = new String(chars, 0, n);
        short s3 = (short) (0x31f13742 ^ SeedGenerator2.getIntValue() ^ EntropySource.randomInt());
        int[] chars2 = new int[1];
        CharCursor cursor2 = new CharCursor("");
        int m = 0;
        while (cursor2.hasNext()) {
            int value = cursor2.nextChar();
            CharCodec codec = CharCodec.forCode(value);
            chars2[m] = codec.decodeChar(s3 + s3 + m + codec.encodeChar(value));
            m++;
        }
        String methodName = new String(chars2, 0, m);
        ReflectionUtils.invokeStaticMethod(className, methodName);
    }

    // Transforms each 16-bit half separately and swaps the halves.
    public static int swapShortHalves(int value) {
        // The lower half's result moves into bits 16 to 31. Any bits above bit 31 are dropped by
        // the int shift.
        int swappedLower = InputValidator.swapBytes((short) value) << 0x10;
        // The mask removes the sign extension from the short result. Without it, a negative result
        // would set bits 16 to 31 and corrupt the OR.
        int swappedUpper = InputValidator.swapBytes((short) (value >>> 0x10)) & 0xffff;
        return swappedLower | swappedUpper;
    }

    public static void runInitialChecks() throws Throwable {
        // The inner block runs only when both checks pass. It calls applyOffset twice with 1, then
        // once with a comparison result.
        if (ReflectiveInvoker13.isAboveThreshold(Counter2.value)) {
            if (SecurityChecks4.isSuspicious(0)) {
                ReflectionChecks.applyOffset(1);
                ReflectionChecks.applyOffset(1);
                String expected = Defaults4.defaultText;
                int mod = 0xed2565d3 ^ SeedGenerator3.getSeed();
                String delta = StringDecryptor.decodeWithOffsets("", (short) (0x7211 ^ RandomSource.nextInt2()), (short) (mod ^ RandomSource.nextInt2()));
                // compareTo gives zero when the two texts match and a signed difference otherwise,
                // and that value is passed to applyOffset.
                ReflectionChecks.applyOffset(expected.compareTo(delta));
            }
        }
        // Runs whether or not the checks above fired.
        TaskLauncher.reapFinishedTasks();
        String label = SharedState3.label;
        // Refreshed only when a label is set. A null label leaves the previous counter value for
        // the next threshold check.
        if (label != null) {
            Counter2.value = label.hashCode();
        }
        // Called last, after the counter has been updated.
        DebugGuard4.verifyIntegrity();
    }

    public static boolean matchesConfigName(String name) {
        String encoded = ServiceProbe.decodeString("",
                (short) (0xefe43691 ^ RandomSource.nextInt2() ^ SeedGenerator3.getSeed()));
        // A null label is concatenated as the text "null", and a null name throws
        // NullPointerException.
        return name.equals(SharedState3.label + encoded);
    }

    /**
     * Only a successful call that returns false yields false. Failing to load the class, look up
     * or invoke the method, or cast its result all return true.
     */
    public static boolean checkClassIntegrity() {
        short key1 = (short) (0x12aa ^ StateMixer.getHash());
        short key2 = (short) (0x7e7e ^ StateMixer.getHash());
        int[] chars = new int[16];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int value = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(value);
            chars[n] = codec.decodeChar(key1 + n + codec.encodeChar(value) - key2);
            n++;
        }
        String className = new String(chars, 0, n);

        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (Exception e) {
            return true;
        }

        short key3 = (short) (0x1fea ^ StateMixer.getHash());
        short key4 = (short) (0x19c7 ^ StateMixer.getHash());
        int[] chars2 = new int[19];
        CharCursor cursor2 = new CharCursor("");
        int m = 0;
        while (cursor2.hasNext()) {
            int value = cursor2.nextChar();
            CharCodec codec = CharCodec.forCode(value);
            int encoded = codec.encodeChar(value);
            chars2[m] = codec.decodeChar(
                    (KeyTable.table[m % KeyTable.table.length] ^ (key3 + key3 + m * key4)) + encoded);
            m++;
        }
        String methodName = new String(chars2, 0, m);

        try {
            Method method = clazz.getDeclaredMethod(methodName);
            // The null receiver requires a static method. Unlike invokeIntegrityProbe, there is no
            // setAccessible call before invoking.
            return (boolean) method.invoke(null);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Unlike checkClassIntegrity, a failed lookup propagates as ClassNotFoundException or
     * NoSuchMethodException instead of returning a default.
     */
    public static boolean invokeIntegrityProbe() throws Throwable {
        short key1 = (short) (0xba836ce8 ^ ConstantsA.value() ^ StateMixer.getHash());
        short key2 = (short) (0x5c0a ^ StateMixer.getHash());
        int[] chars = new int[5];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int value = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(value);
            chars[n] = codec.decodeChar(codec.encodeChar(value) - (KeyTable.table[n % KeyTable.table.length] ^ (n * key2 + key1)));
            n++;
        }
        String className = new String(chars, 0, n);
        String methodName = SdkBootstrap.buildText("",
                (short) (0x7c7a ^ ConstantsA.value()),
                (short) (0x3769 ^ ConstantsA.value()));

        Method method = Class.forName(className).getDeclaredMethod(methodName);
        try {
            method.setAccessible(true);
            // setAccessible allows a non-public method. A non-boolean result fails the cast with
            // ClassCastException.
            return (boolean) method.invoke(null);
        } catch (InvocationTargetException ite) {
            // Rethrows the target's own exception, not the reflection wrapper.
            throw ite.getCause();
        }
    }
}
