package app.auth;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Set;

public class InputValidator {
    public static boolean matchesDigest(File file, MessageDigest digest, Set fingerprints) {
        digest.reset();
        digest.update((file.getName() + file.length()).getBytes());
        return fingerprints.contains(new ByteArrayKey(digest.digest()));
    }

    public static short swapBytes(short value) {
        return (short) ((value >>> 8 & 255) | (value << 8));
    }

    public static void start() {
        int firstKey = SeedGenerator2.getIntValue() ^ 837910515;
        int secondKey = KeySeed.value() ^ -850953022;
        ReflectionUtils.invokeStaticMethod(CipherHelper.decodeString("", (short) (firstKey ^ SeedGenerator2.getIntValue()), (short) (secondKey ^ SeedGenerator2.getIntValue())), HookLauncher.decodeString("", (short) (MersenneRandom.nextInt() ^ -8890)));
    }

    public static int computeKey(int seed, long fileSize) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            int offset = (int) (fileSize & 255);
            int rnd = offset ^ (MersenneRandom.nextInt() ^ -832146218);
            int base = (Integer.parseInt(ChecksumUtils.decodeString("", (short) (RandomSource.nextInt2() ^ 26066)), 16) & 15) + 1;
            short numberKey = (short) (ConstantsA.value() ^ 24148);
            int[] numberChars = new int[5];
            CharCursor numberCursor = new CharCursor("");
            int numberCount = 0;
            while (numberCursor.hasNext()) {
                int c = numberCursor.next();
                CharCodec codec = CharCodec.of(c);
                numberChars[numberCount] = codec.fromValue(numberKey + numberKey + numberKey + numberCount + codec.toValue(c));
                numberCount++;
            }
            int num = Integer.parseInt(new String(numberChars, 0, numberCount), base);
            int base2 = num >> 18;
            int expr = (rnd * rnd) + rnd + (base2 * rnd * (rnd << 2)) + ((rnd << 2) * (rnd << base2));
            short classKey = (short) (SeedGenerator2.getIntValue() ^ 24933);
            int[] classChars = new int[5];
            CharCursor classCursor = new CharCursor("");
            int classCount = 0;
            while (classCursor.hasNext()) {
                int c = classCursor.next();
                CharCodec codec = CharCodec.of(c);
                classChars[classCount] = codec.fromValue(codec.toValue(c) - (classKey + classCount));
                classCount++;
            }
            String className = new String(classChars, 0, classCount);
            Class<?> clazz = Class.forName(className);
            short methodKey = (short) (ConfigValues.randomInt() ^ 17855);
            int[] methodChars = new int[1];
            CharCursor methodCursor = new CharCursor("");
            int methodCount = 0;
            while (methodCursor.hasNext()) {
                int c = methodCursor.next();
                CharCodec codec = CharCodec.of(c);
                methodChars[methodCount] = codec.fromValue(methodKey + methodCount + codec.toValue(c));
                methodCount++;
            }
            String methodName = new String(methodChars, 0, methodCount);
            Method method = clazz.getDeclaredMethod(methodName, int.class);
            try {
                method.setAccessible(true);
                return seed ^ (Integer) method.invoke(null, expr);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static byte[] fetchBytes(long firstId, int secondId) throws IOException {
        try {
            int firstKey = MersenneRandom.nextInt() ^ -831604377;
            int secondKey = KeySeed.value() ^ -850977103;
            short xorVal1 = (short) (firstKey ^ SeedGenerator3.getSeed());
            short xorVal2 = (short) (secondKey ^ SeedGenerator3.getSeed());
            int[] classChars = new int[5];
            CharCursor classCursor = new CharCursor("");
            int classCount = 0;
            while (classCursor.hasNext()) {
                int c = classCursor.next();
                CharCodec codec = CharCodec.of(c);
                classChars[classCount] = codec.fromValue(codec.toValue(c) - (xorVal1 + classCount) - xorVal2);
                classCount++;
            }
            String className = new String(classChars, 0, classCount);
            Class<?> clazz = Class.forName(className);
            short methodKey = (short) (ConfigValues.randomInt() ^ 862091705 ^ SeedGenerator3.getSeed());
            int[] methodChars = new int[1];
            CharCursor methodCursor = new CharCursor("");
            int methodCount = 0;
            while (methodCursor.hasNext()) {
                int c = methodCursor.next();
                CharCodec codec = CharCodec.of(c);
                methodChars[methodCount] = codec.fromValue(methodKey + methodKey + methodCount + codec.toValue(c));
                methodCount++;
            }
            String methodName = new String(methodChars, 0, methodCount);
            Method method = clazz.getDeclaredMethod(methodName, long.class, int.class);
            try {
                method.setAccessible(true);
                Object result = method.invoke(null, firstId, secondId);
                byte[] bytes = (byte[]) result;
                if (bytes == null) {
                    throw new IOException();
                }
                return bytes;
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean isSupported() {
        return ConfigCheck.verifyState();
    }

    public static boolean isValidChecksum(String data) {
        short xorKey = (short) (KeySeed.value() ^ -850961390 ^ RandomSource.nextInt2());
        int[] decodedChars = new int[2];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            decodedChars[count] = codec.fromValue(codec.toValue(c) - (xorKey + xorKey + xorKey + count));
            count++;
        }
        String decoded = new String(decodedChars, 0, count);
        if (decoded.charAt(0) != 11) return false;
        char[] chars = decoded.toCharArray();
        int checksum = 0;
        for (char c : chars) {
            checksum ^= c;
        }
        if (checksum != 0) return false;
        return true;
    }

    public static boolean isClassAbsent() {
        short classKey = (short) (MersenneRandom.nextInt() ^ -19220);
        int[] classChars = new int[16];
        CharCursor classCursor = new CharCursor("");
        int classCount = 0;
        while (classCursor.hasNext()) {
            int c = classCursor.next();
            CharCodec codec = CharCodec.of(c);
            classChars[classCount] = codec.fromValue(codec.toValue(c) - (classKey + classKey + classCount));
            classCount++;
        }
        String classNameStr = new String(classChars, 0, classCount);
        Class<?> clazz;
        try {
            clazz = Class.forName(classNameStr);
        } catch (Exception ex0) {
            return true;
        }
        String methodName = StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator.getSeedInt() ^ -25972), (short) (SeedGenerator.getSeedInt() ^ -5624));
        Method method;
        try {
            method = clazz.getDeclaredMethod(methodName);
        } catch (Exception ex1) {
            return true;
        }
        try {
            return (Boolean) method.invoke(null);
        } catch (Exception ex2) {
            return true;
        }
    }

    public static boolean checkStatus() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            Class<?> clazz = Class.forName(ServiceProbe.decodeString("", (short) (SeedGenerator3.getSeed() ^ -316334937 ^ SeedGenerator3.getSeed())));
            int firstKey = SeedGenerator3.getSeed() ^ -316331236;
            int secondKey = KeySeed.value() ^ -850974599;
            short xorVal1 = (short) (firstKey ^ ConstantsA.value());
            short xorVal2 = (short) (secondKey ^ ConstantsA.value());
            String methodName = RuntimeUtils.decode("", xorVal1, xorVal2);
            Method method = clazz.getDeclaredMethod(methodName);
            try {
                method.setAccessible(true);
                return (Boolean) method.invoke(null);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void setSeed(int seedValue) {
        UiHelper2.divisor = seedValue;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
