/*
 * Static helpers for start-up and environment checks. Three of them decode a class name and a
 * method name and call that static method through ReflectionUtils. initializeSdk updates several
 * shared values and runs DebuggerGuardAlt, and isEnabled defers to ConfigCheck. isEmulator asks a
 * named class for a boolean by reflection and treats any failure to load or call it as true.
 */
package app.auth;

public class SdkDiagnostics {

    public static void reportError(AuthMarker marker) {

        short first = (short) (ClassSeed.get() ^ 0x457cf128 ^ LoaderSeed.get());
        short second = (short) (LoaderSeed.get() ^ 0xffffcc9a);
        int[] codePoints = new int[5];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharTransform transform = CharTransform.of(codePoint);
            int decoded = transform.decode(codePoint);
            // Since + binds before ^, each point is offset by the key-table entry XORed with
            // 2*first + index*second.
            codePoints[count] = transform.encode((XorKeys.VALUES[count % XorKeys.VALUES.length] ^ first + first + count * second) + decoded);
            count++;
        }
        String className = new String(codePoints, 0, count);

        short third = (short) (DexSeed.get() ^ 0xcdb);
        short fourth = (short) (DexSeed.get() ^ 0x2614);
        int[] methodCodePoints = new int[1];
        CodePointIterator methodIterator = new CodePointIterator("");
        int methodCount = 0;
        while (methodIterator.hasNext()) {
            int codePoint = methodIterator.next();
            CharTransform transform = CharTransform.of(codePoint);
            methodCodePoints[methodCount] = transform.encode(transform.decode(codePoint) - (XorKeys.VALUES[methodCount % XorKeys.VALUES.length] ^ methodCount * fourth + third));
            methodCount++;
        }

        // Both names are rebuilt on every call, because nothing is cached between calls.
        ReflectionUtils.invokeStaticMethod(className, new String(methodCodePoints, 0, methodCount));

    }

    public static void logStartup() {

        String className = ServiceProbe.decodeString("", (short) (ClassSeed.get() ^ 0xba832e10 ^ IntegritySeed.get()),
                (short) (IntegritySeed.get() ^ 0x371a));
        int firstKey = IntegritySeed.get() ^ 0x12daeb97;
        int secondKey = BuildSeed.get() ^ 0x32b8cc86;
        // Each key is XORed with LoaderSeed again here, so the final shorts combine two reads of
        // that seed with the constants.
        ReflectionUtils.invokeStaticMethod(className, TextDecoder.decode("", (short) (firstKey ^ LoaderSeed.get()), (short) (secondKey ^ LoaderSeed.get())));

    }

    public static void logDeviceInfo() {

        String className = LabelDecoder.decode("", (short) (ClassSeed.get() ^ 0xba8355aa ^ ClassSeed.get()));
        int firstKey = ChecksumSeed.get() ^ 0x212ef375;
        int secondKey = BuildSeed.get() ^ 0xcd470a16;
        ReflectionUtils.invokeStaticMethod(className, SymbolDecoder.decode("", (short) (firstKey ^ BuildSeed.get()), (short) (secondKey ^ BuildSeed.get())));

    }

    public static void initializeSdk() throws Throwable {

        // The value is recorded only when the flag test passes; the steps after it always run.
        if (FlagCheck.test(FlagHolder.value)) {
            ChecksumWriter.recordValue(Float.intBitsToFloat(1022739087));
        }

        DataStore5.incrementRegion();

        // Becomes the last decimal digit of MAGIC_CONSTANT5 as text; Java's remainder keeps the
        // sign, so a constant of -17 gives "-7".
        AppConfig.label = String.valueOf(UncatchedException.MAGIC_CONSTANT5 % 10);

        DebuggerGuardAlt.runDebugGuardAlt();

    }

    public static boolean isEnabled() {
        return ConfigCheck.verifyState();
    }

    public static boolean isEmulator() {
        String className = ErrorLabels.decodeString("", (short) (ChecksumSeed.get() ^ 0xffffa3e2));
        Class<?> supervisor;
        try {
            supervisor = Class.forName(className);
        } catch(Exception ignore) {
            // If the class cannot be loaded, the result is true.
            return true;
        }
        String methodName = ChecksumUtils.decodeString("", (short) (ResourceSeed.get() ^ 0x6df5));
        try {
            // The target must be static and return a boolean; a null or non-boolean result throws
            // inside the try, which also ends in true.
            return (boolean) supervisor.getDeclaredMethod(methodName).invoke(null);
        } catch(Exception ignore) { }
        return true;
    }
}
