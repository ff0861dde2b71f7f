/*
 * Runs a chain of environment probes and then invokes one of two static methods by name: one after
 * any hit, the other when nothing was found. The static initializer must finish first, because it
 * stores reflectively obtained String arrays, a byte array, a hash set and a size array into
 * static fields that the probes later read back by reflection. reportTampering drives the chain.
 * It hashes salted path names against a known-hash set, then tries scanSuspiciousPath, runChecks,
 * checkTestKeysBuild and checkForeignProcess in turn until one hits. Each match is recorded in one
 * ChecksumJsonStore created per run.
 */
package app.auth;

import android.net.LocalSocketAddress;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every member is static, so probe state travels only through the ChecksumJsonStore argument or
 * through static fields located by reflection. Callers therefore never need an instance.
 */
public class RootChecker {
    private static Set<ByteArrayKey> knownHashes;

    private static final int modeCode = 31;

    private static final int maxLength = 512;
    private static final int maxCount = 100;

    /**
     * First element of the array that getSizes returns. The initializer stores that array in a
     * field found by reflection, so changing this value changes what any reader of that field
     * sees.
     */
    private static final long largeSize = 22528L;
    /**
     * Upper bound used by checkPackageArchive. A compressed entry whose data offset is above 512
     * is skipped without reading its string, as is one whose offset exceeds its own uncompressed
     * length.
     */
    private static final long maxSize = 512L;
    /**
     * Second element of the array that getSizes returns, after largeSize. The order matters to any
     * reader that indexes the stored array by position.
     */
    private static final long smallSize = 12288L;
    private static String[] suspiciousPackages;
    private static String[] suspiciousPaths;
    private static String[] suspiciousNames;
    private static String[] suspiciousFileNames;
    private static VersionTriple previousVersion;
    private static VersionTriple currentVersion;
    private static byte[] cachedKey;
    private static final long[] sizes = null;

    static {
        // The initializer runs fixed stages in order. Each stage calls a static method by
        // reflection and writes the result into a static field, also found by reflection. A
        // missing class or method, or an exception from the called method, aborts the whole
        // initializer through the outer catch. A failed field write is swallowed, so that field
        // keeps its previous value and later stages still run.
        try {
            // Resolves the first source method. Its class name and method name are produced by
            // helper routines from seed calls XORed with constants. getDeclaredMethod with a null
            // parameter list looks up a method that takes no arguments.
            Method firstMethod = Class.forName(ServiceProbe.decodeString("",
                    (short) (SeedGenerator2.getIntValue() ^ 0xce0ef4d8 ^ SeedGenerator.getSeedInt())))
                    .getDeclaredMethod(ReflectionChecks.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0xce0edcf9 ^ MersenneRandom.nextInt()),
                    (short) (MersenneRandom.nextInt() ^ 0xffff9d29)), null);
            Object firstResult;
            try {
                // setAccessible lets the call reach a private method. Passing null as the argument
                // array to invoke is accepted for a method with no parameters, and a null receiver
                // is correct only for a static method.
                firstMethod.setAccessible(true);
                firstResult = firstMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                // Unwraps InvocationTargetException so that the exception thrown by the method
                // itself is what reaches the outer catch and rethrow$. Without this, callers would
                // only ever see the reflective wrapper.
                throw e.getCause();
            }
            // The cast throws ClassCastException when the result is not a String array, which
            // aborts the initializer. A null result passes the cast and is stored as null.
            String[] firstNames = (String[]) firstResult;
            String firstClass;
            {
                // Builds a class name one code point at a time. Each input code point is turned
                // into a value by its GlyphMapper, shifted, and turned back into a code point by
                // the same mapper. The (short) casts keep only the low 16 bits of each XOR, so a
                // seed result of 0x00018000 gives the key -32768.
                short key = (short) (RandomSource.nextInt2() ^ 0x1bd8);
                short step = (short) (RandomSource.nextInt2() ^ 0x1850);
                int[] codePoints = new int[5];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    int value = mapper.toValue(codePoint);
                    // Because + binds tighter than ^, the shift is table ^ (key + key + count *
                    // step), with the table index cycling through KeyTable.values. With a table
                    // entry of 3, key 1, step 2 and count 1, the shift is 3 ^ 4 = 7. The
                    // codePoints array has five slots, so a sixth input code point would throw
                    // ArrayIndexOutOfBoundsException.
                    codePoints[count] = mapper.fromValue((KeyTable.values[count % KeyTable.values.length] ^ key + key + count * step) + value);
                    count++;
                }
                // The String constructor takes only the count code points actually written, so
                // unused slots at the end of the array never appear in the name.
                firstClass = new String(codePoints, 0, count);
            }
            String firstField;
            {
                // This loop produces the field name. It runs in the reverse direction to the
                // class-name loop: the shift is subtracted from each mapped value instead of
                // added.
                short key = (short) (ConstantsA.value() ^ 0x1ef0);
                short step = (short) (ConstantsA.value() ^ 0x300b);
                int[] codePoints = new int[1];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    // Precedence makes the shift table ^ (count * step + key). With a table entry
                    // of 5, step 2, key 1 and count 1, that is 5 ^ 3 = 6, which is subtracted from
                    // the mapped value. The array has one slot, so the name must be a single code
                    // point.
                    codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (KeyTable.values[count % KeyTable.values.length] ^ count * step + key));
                    count++;
                }
                firstField = new String(codePoints, 0, count);
            }
            // Writes the first array into the located field. set(null, value) needs a static field
            // whose type accepts a String array. Any failure here, whether the class, field or
            // type is wrong, is dropped silently.
            try {
                Field targetField = Class.forName(firstClass).getDeclaredField(firstField);
                targetField.setAccessible(true);
                targetField.set(null, firstNames);
            } catch (Throwable e) {}

            // Owner class of the second stage. Here the shift is purely additive: key + count +
            // value + step. With key 10, step 3, count 2 and mapped value 100, the result is 115.
            String secondOwner;
            {
                short key = (short) (StateMixer.getSeedHash() ^ 0x56bb);
                short step = (short) (StateMixer.getSeedHash() ^ 0x3b01);
                int[] codePoints = new int[5];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromValue(key + count + mapper.toValue(codePoint) + step);
                    count++;
                }
                secondOwner = new String(codePoints, 0, count);
            }
            // The second stage repeats the first stage's pattern: resolve a no-argument static
            // method, call it, then store its String array. Its names use a different seed source
            // and different constants.
            Method secondMethod = Class.forName(secondOwner)
                    .getDeclaredMethod(ProbeHelper.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xfffff829),
                    (short) (MersenneRandom.nextInt() ^ 0xffffa53a)), null);
            Object secondResult;
            try {
                secondMethod.setAccessible(true);
                secondResult = secondMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A result that is not a String array aborts the initializer here, before the field
            // write is attempted.
            String[] secondNames = (String[]) secondResult;
            String secondClass;
            {
                // For the class name, the shift is (key ^ count) added to the mapped value. With
                // key 6 at count 3, the shift is 5, so a mapped value of 40 becomes 45.
                short key = (short) (SeedGenerator3.getSeed() ^ 0x4430);
                int[] codePoints = new int[5];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromValue((key ^ count) + mapper.toValue(codePoint));
                    count++;
                }
                secondClass = new String(codePoints, 0, count);
            }
            String secondField;
            {
                // For the field name, the shift subtracted is (count * step) ^ key, because *
                // binds tighter than ^. At count 0 it reduces to key, since 0 ^ key = key.
                short key = (short) (SeedGenerator2.getIntValue() ^ 0x72f6);
                short step = (short) (SeedGenerator2.getIntValue() ^ 0x6924);
                int[] codePoints = new int[1];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (count * step ^ key));
                    count++;
                }
                secondField = new String(codePoints, 0, count);
            }
            // As in the other stages, a failed store is swallowed. The target field then keeps
            // whatever value it held before the initializer ran.
            try {
                Field targetField = Class.forName(secondClass).getDeclaredField(secondField);
                targetField.setAccessible(true);
                targetField.set(null, secondNames);
            } catch (Throwable e) {}

            // Third stage. Both names come straight from helper routines, and each helper gets a
            // single seed-derived key.
            Method thirdMethod = Class.forName(UtilityHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x7715)))
                    .getDeclaredMethod(CharsetHelper.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffa21a)), null);
            Object thirdResult;
            try {
                thirdMethod.setAccessible(true);
                thirdResult = thirdMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String[] thirdNames = (String[]) thirdResult;
            // The target class name comes from RuntimeUtils.decode rather than an inline loop. The
            // inline loop below then supplies only the field name.
            String thirdClass = RuntimeUtils.decode("", (short) (ConstantsA.value() ^ 0x3326));
            String thirdField;
            {
                // The shift subtracted is key + count, so it grows by one per code point. With key
                // 20, mapped values 50 and 51 both map to 30.
                short key = (short) (SeedGenerator3.getSeed() ^ 0x71a3);
                int[] codePoints = new int[1];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count));
                    count++;
                }
                thirdField = new String(codePoints, 0, count);
            }
            try {
                Field targetField = Class.forName(thirdClass).getDeclaredField(thirdField);
                targetField.setAccessible(true);
                targetField.set(null, thirdNames);
            } catch (Throwable e) {}

            // Fourth stage. The owner class is resolved first. Its method name is built separately
            // below, so a failure in either step aborts the initializer at a different point.
            Class<?> fourthOwner = Class.forName(ReflectionUtils.transformText("", (short) (SeedGenerator3.getSeed() ^ 0x4c9a)));
            String fourthMethodName;
            {
                short key = (short) (RandomSource.nextInt2() ^ 0x6db2);
                short step = (short) (RandomSource.nextInt2() ^ 0x99c);
                int[] codePoints = new int[2];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    // The shift subtracted is key + count, and then step is subtracted as well.
                    // With key 4, step 2 and count 1, a mapped value of 30 becomes 23.
                    codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count) - step);
                    count++;
                }
                fourthMethodName = new String(codePoints, 0, count);
            }
            // A null parameter list again means a method with no parameters. getDeclaredMethod
            // finds private members of that class but not inherited ones.
            Method fourthMethod = fourthOwner.getDeclaredMethod(fourthMethodName, null);
            Object fourthResult;
            try {
                fourthMethod.setAccessible(true);
                fourthResult = fourthMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The fourth String array is stored the same way as the earlier three. A wrong result
            // type aborts the initializer at this cast.
            String[] fourthNames = (String[]) fourthResult;
            String fourthClass = CipherHelper2.decodeText("", (short) (ConstantsA.value() ^ 0x1ae8));
            String fourthField;
            {
                short key = (short) (StateMixer.getSeedHash() ^ 0x327c);
                int[] codePoints = new int[1];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    // The shift subtracted is three times the key plus the index. With key 2 at
                    // count 1, it is 7.
                    codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + count));
                    count++;
                }
                fourthField = new String(codePoints, 0, count);
            }
            try {
                Field targetField = Class.forName(fourthClass).getDeclaredField(fourthField);
                targetField.setAccessible(true);
                targetField.set(null, fourthNames);
            } catch (Throwable e) {}

            // Key stage. It resolves a class and a no-argument method that returns a byte array,
            // then stores that array in another static field. The byte array is what later digests
            // read as salt, if the reflective reads locate the same field.
            String keyOwnerName;
            {
                short key = (short) (EntropySource.randomInt() ^ 0x686d);
                int[] codePoints = new int[5];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    // The shift subtracted is twice the key plus the index. With key 5 at count 0,
                    // it is 10.
                    codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + count));
                    count++;
                }
                keyOwnerName = new String(codePoints, 0, count);
            }
            // Class.forName also initializes the named class. Any static setup in that class
            // therefore runs at this point, before its method is looked up.
            Class<?> keyOwner = Class.forName(keyOwnerName);
            String keyMethodName;
            {
                short key = (short) (EntropySource.randomInt() ^ 0xeb4);
                short step = (short) (EntropySource.randomInt() ^ 0x3f0c);
                int[] codePoints = new int[2];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    // The shift subtracted is key + count, and then step is added back. With key
                    // 9, step 4 and count 1, a mapped value of 50 becomes 44.
                    codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count) + step);
                    count++;
                }
                keyMethodName = new String(codePoints, 0, count);
            }
            Method keyMethod = keyOwner.getDeclaredMethod(keyMethodName, null);
            Object keyResult;
            try {
                keyMethod.setAccessible(true);
                keyResult = keyMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The result must be a byte array or null. Any other type throws ClassCastException
            // and aborts the initializer.
            byte[] keyBytes = (byte[]) keyResult;
            String keyClass;
            {
                short key = (short) (StateMixer.getSeedHash() ^ 0x4391);
                int[] codePoints = new int[5];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    int value = mapper.toValue(codePoint);
                    // Additive form with the table: (table ^ (key + key + count)) + value. With a
                    // table entry of 1, key 2 and count 0, the shift is 1 ^ 4 = 5.
                    codePoints[count] = mapper.fromValue((KeyTable.values[count % KeyTable.values.length] ^ key + key + count) + value);
                    count++;
                }
                keyClass = new String(codePoints, 0, count);
            }
            String keyField;
            {
                short key = (short) (SeedGenerator2.getIntValue() ^ 0x4474);
                short step = (short) (SeedGenerator2.getIntValue() ^ 0x3825);
                int[] codePoints = new int[1];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    // The shift is key + count + value - step. With key 7, step 3 and count 2, a
                    // mapped value of 60 becomes 66.
                    codePoints[count] = mapper.fromValue(key + count + mapper.toValue(codePoint) - step);
                    count++;
                }
                keyField = new String(codePoints, 0, count);
            }
            // The byte array object itself is what gets stored. Any later change to its contents
            // is therefore visible to every reader of the field.
            try {
                Field targetField = Class.forName(keyClass).getDeclaredField(keyField);
                targetField.setAccessible(true);
                targetField.set(null, keyBytes);
            } catch (Throwable e) {}

            // Hash stage. It calls a method that returns a HashSet and stores the set into a
            // static field. Later lookups test membership through a Set read back by reflection.
            String hashOwnerName;
            {
                short key = (short) (SeedGenerator2.getIntValue() ^ 0x6115);
                short step = (short) (SeedGenerator2.getIntValue() ^ 0x17d8);
                int[] codePoints = new int[5];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    int value = mapper.toValue(codePoint);
                    codePoints[count] = mapper.fromValue((KeyTable.values[count % KeyTable.values.length] ^ key + key + count * step) + value);
                    count++;
                }
                hashOwnerName = new String(codePoints, 0, count);
            }
            Class<?> hashOwner = Class.forName(hashOwnerName);
            String hashMethodName;
            {
                short key = (short) (StateMixer.getSeedHash() ^ 0x4c98);
                short step = (short) (StateMixer.getSeedHash() ^ 0x67ce);
                int[] codePoints = new int[2];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    // Same subtracted form as the earlier field-name loops, table ^ (count * step
                    // + key). The two-slot array limits the method name to two code points.
                    codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (KeyTable.values[count % KeyTable.values.length] ^ count * step + key));
                    count++;
                }
                hashMethodName = new String(codePoints, 0, count);
            }
            Method hashMethod = hashOwner.getDeclaredMethod(hashMethodName, null);
            Object hashResult;
            try {
                hashMethod.setAccessible(true);
                hashResult = hashMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A raw cast, so the element types are not checked here. A set holding anything other
            // than ByteArrayKey values would only show up when a lookup fails to match.
            HashSet hashSet = (HashSet) hashResult;
            // Target class and field names for the hash set, each produced by a helper from two
            // seed-derived values.
            String hashClass = SdkBootstrap.buildText("", (short) (ConstantsA.value() ^ 0x271e),
                    (short) (ConstantsA.value() ^ 0x48cf));
            String hashField = ProbeHelper.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xfffffa0f),
                    (short) (SeedGenerator.getSeedInt() ^ 0xffffb796));
            try {
                Field targetField = Class.forName(hashClass).getDeclaredField(hashField);
                targetField.setAccessible(true);
                targetField.set(null, hashSet);
            } catch (Throwable e) {}

            // Unlike the other stages, the size stage calls getSizes directly rather than through
            // reflection. So this stage always stores the pair {22528, 12288} when its store
            // succeeds.
            long[] sizeValues = getSizes();
            String sizeClass = HostsFileParser.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x4d));
            String sizeField = InvokeStrings.decode("", (short) (MersenneRandom.nextInt() ^ 0xffff9773),
                    (short) (MersenneRandom.nextInt() ^ 0xfffff5fb));
            try {
                Field targetField = Class.forName(sizeClass).getDeclaredField(sizeField);
                targetField.setAccessible(true);
                targetField.set(null, sizeValues);
            } catch (Throwable e) {}
        } catch (Throwable e) {
            // A static initializer cannot declare checked exceptions, and rethrow$ gets around
            // that check by rethrowing the original Throwable unwrapped. The JVM then wraps any
            // non-Error in ExceptionInInitializerError, and later uses of the class fail with
            // NoClassDefFoundError.
            throw rethrow$(e);
        }
    }

    /**
     * Reads one file at a built path and reports a hit when its text contains a marker string
     * produced by CharsetHelper. On a hit, the path itself is recorded in the store. An exception
     * from reading is not caught here, so it surfaces in reportTampering's fallback catch.
     */
    private static boolean scanSuspiciousPath(ChecksumJsonStore jsonStore) {
        String targetPath;
        {
            // The key mixes two seed sources with a constant. The path loop below subtracts key ^
            // count from each mapped value and allows up to seventeen code points.
            short key = (short) (SeedGenerator2.getIntValue() ^ 0x31f12135 ^ SeedGenerator3.getSeed());
            int[] codePoints = new int[17];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ count));
                count++;
            }
            targetPath = new String(codePoints, 0, count);
        }
        // contains is a plain substring test, so the marker may appear anywhere in the file. If
        // readDecodedFile returns null, this throws NullPointerException.
        boolean suspicious = StringDecryptor.readDecodedFile(targetPath).contains(CharsetHelper.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffb0b7)));
        if (suspicious) {
            jsonStore.updateChecksum(targetPath);
        }
        return suspicious;
    }

    public static byte[] keyMaterial01() {
        return new byte[]{};
    }

    public static byte[] keyMaterial02() {
        return new byte[]{};
    }

    /**
     * Reads the entry list and hands it to matchAgainstHashes. An IOException while reading counts
     * as no hit, so the remaining probes in runChecks still run.
     */
    private static boolean scanPackageList(ChecksumJsonStore jsonStore) {
        List<ProcMapEntry> packageEntries;
        try {
            packageEntries = EnvironmentChecker.readEntries();
        } catch (IOException e) {
            return false;
        }
        // The true and false branches only mirror matchAgainstHashes. Any recording happens inside
        // that method, not here.
        if (matchAgainstHashes(jsonStore, packageEntries)) {
            return true;
        }
        return false;
    }

    public static byte[] keyMaterial03() {
        return new byte[]{};
    }

    /**
     * Entry point for the probe chain. It returns at once when CipherHelper2.isEnabled() is true.
     * Otherwise it sets up a digest and a store, runs the probes, and invokes one of two static
     * report methods by name. A Throwable that escapes every local catch is rethrown unwrapped
     * through rethrow$.
     */
    public static void reportTampering() {
        try {
            if (CipherHelper2.isEnabled()) {
                return;
            }
            // The digest algorithm name comes from a helper. If getInstance rejects it, digest
            // stays null. The enumeration pass then gets a null digest, and the later
            // digest.reset() throws, which ends the scan without a hit from the path list.
            String algorithm = StringDecryptor.decodeWithKey("", (short) (SeedGenerator2.getIntValue() ^ 0x317f));
            MessageDigest digest = null;
            try {
                digest = MessageDigest.getInstance(algorithm);
            } catch (Exception e) {}
            // A single store is shared by every probe in this run. Whatever an earlier probe
            // recorded is still present when a later probe writes.
            final ChecksumJsonStore jsonStore = new ChecksumJsonStore();
            // When the scan cannot be prepared or finds nothing, the clean state below is reported.
            prepare: {
                HashSet seenHashes;
                FileEnumeration[] entryEnumerators;
                try {
                    seenHashes = new HashSet<>();
                    // Eight slots, one per enumeration built below. The scan loop reads all eight,
                    // so each must be filled before that loop starts.
                    entryEnumerators = new FileEnumeration[8];
                } catch (Exception e) {
                    break prepare;
                }
                String firstPath;
                {
                    short key = (short) (SeedGenerator3.getSeed() ^ 0x6582);
                    int[] codePoints = new int[7];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasMore()) {
                        int codePoint = reader.next();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        // The first path allows up to seven code points. The shift subtracted is
                        // twice the key plus the index.
                        codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + count));
                        count++;
                    }
                    firstPath = new String(codePoints, 0, count);
                }
                try {
                    // If a FileEnumeration constructor throws, preparation ends. Control then
                    // skips the scan entirely and invokes the clean report.
                    entryEnumerators[0] = new FileEnumeration(firstPath);
                } catch (Exception e) {
                    break prepare;
                }
                String secondPath;
                {
                    short key = (short) (StateMixer.getSeedHash() ^ 0x1d7e);
                    short step = (short) (StateMixer.getSeedHash() ^ 0x7c5f);
                    int[] codePoints = new int[11];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasMore()) {
                        int codePoint = reader.next();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        // The second path subtracts key + count and then adds step, over up to
                        // eleven code points.
                        codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count) + step);
                        count++;
                    }
                    secondPath = new String(codePoints, 0, count);
                }
                try {
                    // The second and eighth enumerations receive true as a second constructor
                    // argument. The other six use the one-argument constructor.
                    entryEnumerators[1] = new FileEnumeration(secondPath, true);
                } catch (Exception e) {
                    break prepare;
                }
                String thirdPath = ServiceProbe.decodeString("", (short) (ConstantsA.value() ^ 0x162b));
                try {
                    entryEnumerators[2] = new FileEnumeration(thirdPath);
                } catch (Exception e) {
                    break prepare;
                }
                String fourthPath = ReflectionChecks.decodeString("", (short) (RandomSource.nextInt2() ^ 0x51e),
                        (short) (RandomSource.nextInt2() ^ 0x63ed));
                try {
                    entryEnumerators[3] = new FileEnumeration(fourthPath);
                } catch (Exception e) {
                    break prepare;
                }
                String fifthPath;
                {
                    short key = (short) (MersenneRandom.nextInt() ^ 0xffffc67d);
                    short step = (short) (MersenneRandom.nextInt() ^ 0xfffff2c4);
                    int[] codePoints = new int[18];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasMore()) {
                        int codePoint = reader.next();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        int value = mapper.toValue(codePoint);
                        // The fifth path uses the additive table form and allows eighteen code
                        // points. For example, with a table entry of 2, key 1, step 3 and count 1,
                        // the shift is 2 ^ 5 = 7.
                        codePoints[count] = mapper.fromValue((KeyTable.values[count % KeyTable.values.length] ^ key + key + count * step) + value);
                        count++;
                    }
                    fifthPath = new String(codePoints, 0, count);
                }
                try {
                    entryEnumerators[4] = new FileEnumeration(fifthPath);
                } catch (Exception e) {
                    break prepare;
                }
                String sixthPath = EnvironmentChecker.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x3e8e),
                        (short) (SeedGenerator2.getIntValue() ^ 0x68f8));
                try {
                    entryEnumerators[5] = new FileEnumeration(sixthPath);
                } catch (Exception e) {
                    break prepare;
                }
                String seventhPath;
                {
                    short key = (short) (StateMixer.getSeedHash() ^ 0x3bf6);
                    short step = (short) (StateMixer.getSeedHash() ^ 0x6429);
                    int[] codePoints = new int[13];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasMore()) {
                        int codePoint = reader.next();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        // The seventh path adds key + count + step to each mapped value, over up
                        // to thirteen code points.
                        codePoints[count] = mapper.fromValue(key + count + mapper.toValue(codePoint) + step);
                        count++;
                    }
                    seventhPath = new String(codePoints, 0, count);
                }
                try {
                    entryEnumerators[6] = new FileEnumeration(seventhPath);
                } catch (Exception e) {
                    break prepare;
                }
                String eighthPath;
                {
                    short key = (short) (RandomSource.nextInt2() ^ 0x64);
                    short step = (short) (RandomSource.nextInt2() ^ 0x59d1);
                    int[] codePoints = new int[11];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasMore()) {
                        int codePoint = reader.next();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        // The eighth path adds (count * step) ^ key. At count 0 this is just key.
                        codePoints[count] = mapper.fromValue((count * step ^ key) + mapper.toValue(codePoint));
                        count++;
                    }
                    eighthPath = new String(codePoints, 0, count);
                }
                try {
                    entryEnumerators[7] = new FileEnumeration(eighthPath, true);
                } catch (Exception e) {
                    break prepare;
                }
                // checkResult collects the outcome of every phase. It stays false unless some
                // phase explicitly sets it.
                boolean checkResult = false;
                // A break out of this block skips the remaining enumerations, the path list and
                // every fallback probe. checkResult keeps whatever value it had at that moment, so
                // a hit found earlier still leads to the hit report.
                scan: {
                    // Each enumeration is passed to the same kind of reflectively found static
                    // method, together with the digest, the shared seen-hash set and the store. A
                    // true result sets checkResult, but the loop still visits all eight so that
                    // each one can record its matches.
                    for (int index = 0; index < 8; index++) {
                        FileEnumeration entryEnum = entryEnumerators[index];
                        String runnerClassName;
                        {
                            short key = (short) (SeedGenerator3.getSeed() ^ 0x17ef);
                            int[] codePoints = new int[5];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasMore()) {
                                int codePoint = reader.next();
                                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                                codePoints[count] = mapper.fromValue((key ^ count) + mapper.toValue(codePoint));
                                count++;
                            }
                            // The runner class name, parameter types and method name are rebuilt
                            // from the seed calls on every pass. A lookup failure on any pass ends
                            // the scan.
                            runnerClassName = new String(codePoints, 0, count);
                        }
                        Class runnerClass;
                        Class[] classArray;
                        try {
                            runnerClass = Class.forName(runnerClassName);
                            // Four parameter types, in the same order as the argument array:
                            // digest, enumeration, seen-hash set, store.
                            classArray = new Class[4];
                        } catch (Exception e) {
                            break scan;
                        }
                        String firstType = InvokeStrings.decode("",
                                (short) (MersenneRandom.nextInt() ^ 0xfffffdca), (short) (MersenneRandom.nextInt() ^ 0xffffed5e));
                        try {
                            classArray[0] = Class.forName(firstType);
                        } catch (Exception e) {
                            break scan;
                        }
                        String secondType = UtilityHelper.decodeString("", (short) (ConstantsA.value() ^ 0x43c4));
                        try {
                            classArray[1] = Class.forName(secondType);
                        } catch (Exception e) {
                            break scan;
                        }
                        String thirdType = CharsetHelper.decodeString("",
                                (short) (SeedGenerator.getSeedInt() ^ 0xffffdabd));
                        try {
                            classArray[2] = Class.forName(thirdType);
                        } catch (Exception e) {
                            break scan;
                        }
                        String fourthType;
                        {
                            short key = (short) (SeedGenerator2.getIntValue() ^ 0x50e6);
                            int[] codePoints = new int[5];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasMore()) {
                                int codePoint = reader.next();
                                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                                codePoints[count] = mapper.fromValue(key + key + key + count + mapper.toValue(codePoint));
                                count++;
                            }
                            fourthType = new String(codePoints, 0, count);
                        }
                        Object[] argumentArray;
                        try {
                            classArray[3] = Class.forName(fourthType);
                            // getDeclaredMethod matches declared types exactly. The four resolved
                            // classes must therefore equal the method's parameter types, not just
                            // be supertypes or subtypes of them.
                            argumentArray = new Object[]{digest, entryEnum, seenHashes, jsonStore};
                        } catch (Exception e) {
                            break scan;
                        }
                        String runnerMethodName;
                        {
                            short key = (short) (EntropySource.randomInt() ^ 0xb99);
                            int[] codePoints = new int[1];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasMore()) {
                                int codePoint = reader.next();
                                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                                // The runner method name subtracts key + count and is limited to
                                // one code point.
                                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count));
                                count++;
                            }
                            runnerMethodName = new String(codePoints, 0, count);
                        }
                        try {
                            Method classMethod = runnerClass.getDeclaredMethod(runnerMethodName, classArray);
                            Object result;
                            try {
                                classMethod.setAccessible(true);
                                // A null receiver is passed because the target must be static.
                                // With an instance method, invoke would throw
                                // NullPointerException, which is caught and ends the scan.
                                result = classMethod.invoke(null, argumentArray);
                            } catch (InvocationTargetException e) {
                                // The cause is rethrown so that an Exception from the runner ends
                                // the scan. An Error is not an Exception, so it escapes this catch
                                // and leaves the method through rethrow$.
                                throw e.getCause();
                            }
                            // Unboxing a null result throws NullPointerException, and a result of
                            // another type throws ClassCastException. Both are caught below and
                            // end the scan.
                            if ((Boolean) result) {
                                checkResult = true;
                            }
                        } catch (Exception e) {
                            break scan;
                        }
                    }
                    String pathsClass;
                    {
                        short key = (short) (StateMixer.getSeedHash() ^ 0x7eaa);
                        int[] codePoints = new int[5];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasMore()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            // The paths class adds key + count to each mapped value, over up to
                            // five code points.
                            codePoints[count] = mapper.fromValue(key + count + mapper.toValue(codePoint));
                            count++;
                        }
                        pathsClass = new String(codePoints, 0, count);
                    }
                    String pathsField = ToolboxUtils.buildString("", (short) (SeedGenerator3.getSeed() ^ 0x2ac4),
                            (short) (SeedGenerator3.getSeed() ^ 0x61e9));
                    Object pathsObject = null;
                    try {
                        Field field = Class.forName(pathsClass).getDeclaredField(pathsField);
                        field.setAccessible(true);
                        // If the lookup fails, pathsObject stays null. The cast of null to
                        // String[] then succeeds, but reading length throws NullPointerException,
                        // which ends the scan.
                        pathsObject = field.get(null);
                    } catch (Throwable e) {}
                    String[] targetPaths;
                    int length;
                    try {
                        targetPaths = (String[]) pathsObject;
                        length = targetPaths.length;
                    } catch (Exception e) {
                        break scan;
                    }
                    boolean matched = false;
                    // Each path that exists is hashed as the salt bytes followed by the path
                    // bytes. A path that does not exist is skipped before the digest is touched,
                    // so it is never added to seenHashes.
                    for (int index = 0; index < length; index++) {
                        String targetPath;
                        try {
                            targetPath = targetPaths[index];
                            if (!new File(targetPath).exists()) {
                                continue;
                            }
                            // reset discards any partial input from an earlier aborted update.
                            // That way each hash covers exactly this salt and this path.
                            digest.reset();
                        } catch (Exception e) {
                            break scan;
                        }
                        String saltClass = CipherHelper2.decodeText("", (short) (EntropySource.randomInt() ^ 0x693));
                        String saltField;
                        {
                            short key = (short) (SeedGenerator.getSeedInt() ^ 0xffff852a);
                            int[] codePoints = new int[1];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasMore()) {
                                int codePoint = reader.next();
                                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + count));
                                count++;
                            }
                            saltField = new String(codePoints, 0, count);
                        }
                        Object salt = null;
                        try {
                            Field field = Class.forName(saltClass).getDeclaredField(saltField);
                            field.setAccessible(true);
                            // The salt is read again on each iteration. If the read fails, salt
                            // stays null and digest.update throws NullPointerException, which ends
                            // the scan.
                            salt = field.get(null);
                        } catch (Throwable e) {}
                        ByteArrayKey pathHash;
                        try {
                            digest.update((byte[]) salt);
                            // getBytes uses the platform default charset. The resulting hash
                            // therefore depends on that charset for any non-ASCII path.
                            digest.update(targetPath.getBytes());
                            pathHash = new ByteArrayKey(digest.digest());
                            // seenHashes is the same set handed to the enumeration methods, so a
                            // hash already present is skipped and not recorded twice. Duplicate
                            // detection relies on ByteArrayKey's equals and hashCode.
                            if (!seenHashes.add(pathHash)) {
                                continue;
                            }
                        } catch (Exception e) {
                            break scan;
                        }
                        String hashesClass;
                        {
                            short key = (short) (RandomSource.nextInt2() ^ 0x68e7);
                            int[] codePoints = new int[5];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasMore()) {
                                int codePoint = reader.next();
                                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                                // The shift subtracted is twice the key plus the index, so this
                                // name allows up to five code points.
                                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + count));
                                count++;
                            }
                            hashesClass = new String(codePoints, 0, count);
                        }
                        String hashesField;
                        {
                            short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffc152);
                            short step = (short) (SeedGenerator.getSeedInt() ^ 0xfffff7db);
                            int[] codePoints = new int[1];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasMore()) {
                                int codePoint = reader.next();
                                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                                // The field name subtracts key + count and then adds step, one
                                // code point long.
                                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count) + step);
                                count++;
                            }
                            hashesField = new String(codePoints, 0, count);
                        }
                        Object knownHashesSet = null;
                        try {
                            Field field = Class.forName(hashesClass).getDeclaredField(hashesField);
                            field.setAccessible(true);
                            knownHashesSet = field.get(null);
                        } catch (Throwable e) {}
                        try {
                            // A null or non-Set value throws here and ends the scan. Each match
                            // records its path, and the loop keeps going so that every matching
                            // path is recorded.
                            if (((Set) knownHashesSet).contains(pathHash)) {
                                jsonStore.updateChecksum(targetPath);
                                matched = true;
                            }
                        } catch (Exception e) {
                            break scan;
                        }
                    }
                    // Fallback order matters: each later probe runs only while checkResult is
                    // still false. So at most one fallback probe records anything, and a hit from
                    // the earlier phases skips all of them.
                    try {
                        if (matched) {
                            checkResult = true;
                        }
                        if (!checkResult) {
                            checkResult = scanSuspiciousPath(jsonStore);
                        }
                        if (!checkResult) {
                            checkResult = runChecks(jsonStore);
                        }
                        if (!checkResult) {
                            checkResult = checkTestKeysBuild(jsonStore);
                        }
                        if (!checkResult) {
                            checkResult = checkForeignProcess(jsonStore);
                        }
                    } catch (Exception e) {}
                }
                // After any hit, the report method is resolved by helper-built names and invoked.
                // The return that follows keeps the clean report below from also running.
                if (checkResult && !(new boolean[]{false})[0]) {
                    String reportClass = ServiceProbe.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x3d87));
                    String reportMethod = ReflectionChecks.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x35ce), (short) (SeedGenerator3.getSeed() ^ 0x3b05));
                    ReflectionUtils.invokeStaticMethod(reportClass, reportMethod);
                    return;
                }
            }
            String reportClass;
            {
                short key = (short) (EntropySource.randomInt() ^ 0x22ce);
                short step = (short) (EntropySource.randomInt() ^ 0xfc7);
                int[] codePoints = new int[5];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    int value = mapper.toValue(codePoint);
                    // The clean-report class name uses the additive table form over up to five
                    // code points. The method name below subtracts table ^ (count * step + key).
                    codePoints[count] = mapper.fromValue((KeyTable.values[count % KeyTable.values.length] ^ key + key + count * step) + value);
                    count++;
                }
                reportClass = new String(codePoints, 0, count);
            }
            String reportMethod;
            {
                short key = (short) (MersenneRandom.nextInt() ^ 0xffffc1d7);
                short step = (short) (MersenneRandom.nextInt() ^ 0xfffff3a3);
                int[] codePoints = new int[1];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (KeyTable.values[count % KeyTable.values.length] ^ count * step + key));
                    count++;
                }
                reportMethod = new String(codePoints, 0, count);
            }
            // This line is reached when preparation fails, when the scan ends without a hit, or
            // when a break out of the scan happens before any hit was found.
            ReflectionUtils.invokeStaticMethod(reportClass, reportMethod);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public static byte[] keyMaterial04() {
        return new byte[]{};
    }

    public static byte[] keyMaterial05() {
        return new byte[]{};
    }

    /**
     * Probes one fixed path. When the file exists and can be read, the path is passed to a
     * reflectively found one-parameter static method, and a true result records the path. A
     * missing or unreadable file is simply no hit. Lookup and invocation failures propagate to
     * runChecks.
     */
    private static boolean runFileChecks(ChecksumJsonStore jsonStore) throws Throwable {
        String libraryPath;
        {
            short key = (short) (SeedGenerator2.getIntValue() ^ 0x31f13f97 ^ SeedGenerator2.getIntValue());
            int[] codePoints = new int[20];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // The path loop subtracts table ^ (key + count), over up to twenty code points.
                // With a table entry of 6, key 1 and count 2, the shift is 6 ^ 3 = 5.
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (KeyTable.values[count % KeyTable.values.length] ^ key + count));
                count++;
            }
            libraryPath = new String(codePoints, 0, count);
        }
        File libraryFile = new File(libraryPath);
        // exists and canRead are checked before the reflective call. The probe method is never
        // handed a path the process cannot open.
        if (libraryFile.exists() && libraryFile.canRead()) {
            String scannerClass;
            {
                short key = (short) (RandomSource.nextInt2() ^ 0xefe45bc4 ^ RandomSource.nextInt2());
                int[] codePoints = new int[5];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromValue(key + key + key + count + mapper.toValue(codePoint));
                    count++;
                }
                scannerClass = new String(codePoints, 0, count);
            }
            Class<?> invoker = Class.forName(scannerClass);
            String parameterClass;
            {
                short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffc3b0);
                int[] codePoints = new int[16];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count));
                    count++;
                }
                parameterClass = new String(codePoints, 0, count);
            }
            // The single parameter type must match the declared type exactly. The path string is
            // passed as the argument.
            Class[] declaredMethodParams = {Class.forName(parameterClass)};
            Object[] declaredMethodArgs = {libraryPath};
            Method m = invoker.getDeclaredMethod(ReflectionUtils.transformText("",
                    (short) (MersenneRandom.nextInt() ^ 0x3191737e ^ MersenneRandom.nextInt())), declaredMethodParams);
            Object result;
            try {
                m.setAccessible(true);
                result = m.invoke(null, declaredMethodArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The Boolean result is unboxed here. A null result throws NullPointerException, which
            // propagates out of runChecks.
            boolean suspicious = (Boolean) result;
            if (suspicious) {
                jsonStore.updateChecksum(libraryPath);
            }
            return suspicious;
        }
        return false;
    }

    public static byte[] keyMaterial06() {
        return new byte[]{};
    }

    public static byte[] keyMaterial07() {
        return new byte[]{};
    }

    public static byte[] keyMaterial08() {
        return new byte[]{};
    }

    public static byte[] keyMaterial09() {
        return new byte[]{};
    }

    public static byte[] keyMaterial10() {
        return new byte[]{};
    }

    public static byte[] keyMaterial11() {
        return new byte[]{};
    }

    public static byte[] keyMaterial12() {
        return new byte[]{};
    }

    public static byte[] keyMaterial13() {
        return new byte[]{};
    }

    public static byte[] keyMaterial14() {
        return new byte[]{};
    }

    public static byte[] keyMaterial15() {
        return new byte[]{};
    }

    public static byte[] keyMaterial16() {
        return new byte[]{};
    }

    public static byte[] keyMaterial17() {
        return new byte[]{};
    }

    /**
     * Returns a new two-element array on every call, {largeSize, smallSize}, that is {22528,
     * 12288}. Each caller therefore gets its own copy that it may change freely.
     */
    public static long[] getSizes() {
        final long[] dummyLengths = {largeSize, smallSize};
        return dummyLengths;
    }

    /**
     * Looks at every id returned by SdkBootstrap.listFileIds except this process's own pid. For
     * each id, it lists a directory built from a prefix, the id and a suffix, and checks a file
     * under each listed entry. It also checks one more file per id. It returns true at the first
     * file whose content contains the target name.
     */
    private static boolean hasForeignProcess() {
        RuntimeUtils.decode("", (short) (RandomSource.nextInt2() ^ 0x72aa));
        int selfPid = android.os.Process.myPid();
        // Unchecked cast to List<Integer>. Each element is unboxed into pid, so a null element
        // throws NullPointerException.
        for (Integer pidValue : (List<Integer>) SdkBootstrap.listFileIds()) {
            int pid = pidValue;
            // Skips the current process, so the probe never matches its own files.
            if (selfPid == pid) {
                continue;
            }
            StringBuilder builder = new StringBuilder();
            String procPrefix = DecodingHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x7eed));
            // append returns the same StringBuilder, so pidBuilder and builder are one object. The
            // suffix is then appended to that same buffer.
            StringBuilder pidBuilder = builder.append(procPrefix).append(pid);
            String dirSuffix;
            {
                short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffb851);
                int[] codePoints = new int[6];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromValue(key + count + mapper.toValue(codePoint));
                    count++;
                }
                dirSuffix = new String(codePoints, 0, count);
            }
            String absPath = pidBuilder.append(dirSuffix).toString();
            // listFiles returns null when the path is not a readable directory. That case is
            // handled by the null check below.
            File[] subFiles = new File(absPath).listFiles();
            // The target name is built once per id, before the entries are walked, and reused for
            // both kinds of check.
            String procName = ToolboxUtils.buildString("", (short) (SeedGenerator3.getSeed() ^ 0x6825), (short) (SeedGenerator3.getSeed() ^ 0x710d));
            if (subFiles != null) {
                for (File subFile : subFiles) {
                    StringBuilder pathBuilder = new StringBuilder().append(subFile.getAbsolutePath());
                    String fileSuffix;
                    {
                        short key = (short) (SeedGenerator3.getSeed() ^ 0x74fb);
                        int[] codePoints = new int[7];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasMore()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            codePoints[count] = mapper.fromValue(key + key + count + mapper.toValue(codePoint));
                            count++;
                        }
                        fileSuffix = new String(codePoints, 0, count);
                    }
                    // For each listed entry, a suffix is appended to its absolute path and that
                    // file is read.
                    String content = StringDecryptor.readDecodedFile(pathBuilder.append(fileSuffix).toString());
                    String separator = StringDecryptor.decodeWithKey("", (short) (MersenneRandom.nextInt() ^ 0xffffe633));
                    try {
                        // split treats the separator as a regular expression. Only the part before
                        // the first separator is compared. An exception from null content or a bad
                        // pattern is ignored, and the next entry is tried.
                        if (content.split(separator)[0].contains(procName)) {
                            return true;
                        }
                    } catch (Exception ex) {}
                }
            }
            // This read is not wrapped in a try. An exception here leaves the method and reaches
            // reportTampering's fallback catch, ending the chain without a hit.
            if (StringDecryptor.readDecodedFile(procPrefix + pid + StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator3.getSeed() ^ 0x750b))).contains(procName)) {
                return true;
            }
        }
        return false;
    }

    public static byte[] keyMaterial18() {
        return new byte[]{};
    }

    public static byte[] keyMaterial19() {
        return new byte[]{};
    }

    public static byte[] keyMaterial20() {
        return new byte[]{};
    }

    /**
     * Returns exactly what hasTestKeys returns. Recording the match is left to hasTestKeys.
     */
    private static boolean checkTestKeysBuild(final ChecksumJsonStore modifications) throws Throwable {
        if (hasTestKeys(modifications)) {
            return true;
        }
        return false;
    }

    public static byte[] keyMaterial21() {
        return new byte[]{};
    }

    public static byte[] keyMaterial22() {
        return new byte[]{};
    }

    public static byte[] keyMaterial23() {
        return new byte[]{};
    }

    public static byte[] keyMaterial24() {
        return new byte[]{};
    }

    public static byte[] buildEmptyKey() {
        byte[] capacity = new byte[SeedGenerator3.getSeed() ^ 0xED250D3C];
        return keyMaterial21();
    }

    public static byte[] keyMaterial25() {
        return new byte[]{};
    }

    public static byte[] keyMaterial26() {
        return new byte[]{};
    }

    public static byte[] keyMaterial27() {
        return new byte[]{};
    }

    public static byte[] keyMaterial28() {
        return new byte[]{};
    }

    private static boolean checkForeignProcess(final ChecksumJsonStore checksumJsonStore) {
        // On a hit, a fixed helper-built name is recorded rather than a path, because
        // hasForeignProcess reports only true or false.
        if (hasForeignProcess()) {
            checksumJsonStore.updateChecksum(ReflectionChecks.decodeString("", (short) (RandomSource.nextInt2() ^ 0x70c6),
                    (short) (RandomSource.nextInt2() ^ 0x7341)));
            return true;
        }
        return false;
    }

    public static byte[] keyMaterial29() {
        return new byte[]{};
    }

    public static byte[] keyMaterial30() {
        return new byte[]{};
    }

    /**
     * Finds a name with getTempFileName and opens an indexed reader on it. It then reads a section
     * header at a named entry's offset and walks at most 100 entries. Each entry's name is
     * compared by suffix with a reflectively read String array, and the first match is recorded
     * and returns true. Any Throwable, including a null name from getTempFileName, ends in false.
     */
    private static boolean checkPackageArchive(final ChecksumJsonStore checksumJsonStore) {
        final String tempFileName = getTempFileName();
        try (final IndexedEntry apkReader = new IndexedEntry(IndexedEntry.findEntry2(tempFileName))) {
            // The word width and byte order are read once and used for every later header, entry
            // and name decode in this method.
            final boolean isWide = apkReader.isWide();
            final boolean isLittle = apkReader.isLittleEndian();
            String sectionName;
            {
                short key = (short) (SeedGenerator2.getIntValue() ^ 0x606c);
                short step = (short) (SeedGenerator2.getIntValue() ^ 0x8bd);
                int[] codePoints = new int[23];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    // The section name subtracts key + count and then adds step, over up to
                    // twenty-three code points.
                    codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count) + step);
                    count++;
                }
                sectionName = new String(codePoints, 0, count);
            }
            final long offset = apkReader.getEntryOffset(sectionName);
            // The header read is 16 bytes for the wide layout and 8 bytes otherwise.
            final int headerSize = isWide ? 16 : 8;
            byte[] entry;
            try {
                entry = InputValidator.fetchBytes(offset, headerSize);
            } catch (IOException e) {
                return false;
            }
            final int checksumSize = apkReader.getChecksum();
            final SectionHeader header = new SectionHeader(entry, checksumSize, isWide, isLittle);
            // Bounds check on the header: a count above 100, or a data offset past the end offset,
            // is treated as invalid. Control then falls to the IOException below, which the outer
            // catch turns into false.
            if (header.count <= 100L && header.dataOffset <= header.endOffset) {
                long entryCount = header.count;
                // A zero count with a nonzero data offset is read as a single entry. A zero count
                // with a zero data offset reads no entries and returns false.
                if (entryCount == 0L && header.dataOffset != 0L) {
                    entryCount = 1L;
                }
                for (long i = 0L; i < entryCount; ++i) {
                    byte[] entryBytes;
                    try {
                        // Entry i is read at dataOffset + blockSize * i, with its length taken
                        // from getChecksum. For example, data offset 64 and block size 24 put
                        // entry 2 at 112. A failed read skips only that entry.
                        entryBytes = InputValidator.fetchBytes(header.dataOffset + header.blockSize * i, apkReader.getChecksum());
                    } catch (IOException e) {
                        continue;
                    }
                    // The first unsigned value in the entry, read with the header's width and byte
                    // order, is used as the offset of the name record.
                    final long nameOffset = new EndianInputStream(entryBytes, isWide, isLittle).readUnsignedValue();
                    byte[] nameBytes;
                    try {
                        // A fixed window of 456 bytes is read at the name offset. A read failure
                        // skips that entry.
                        nameBytes = InputValidator.fetchBytes(nameOffset, 456);
                    } catch (IOException e) {
                        continue;
                    }
                    final VersionedDataReader entryReader = new VersionedDataReader(nameBytes, isWide, isLittle);
                    String className;
                    // The reader's direct name is used when it is present. Otherwise the name
                    // comes from the reader's entry, if that entry exists and passes the
                    // compressed-size checks.
                    if (entryReader.name != null && !entryReader.name.isEmpty()) {
                        className = entryReader.name;
                    } else {
                        if (entryReader.entry == null) {
                            continue;
                        }
                        // A compressed entry is skipped when its data offset exceeds maxSize (512)
                        // or its own uncompressed length. For example, an offset of 600 is
                        // skipped, and so is an offset of 100 with an uncompressed length of 80.
                        if (entryReader.entry.isCompressed() && (entryReader.entry.dataOffset > maxSize || entryReader.entry.dataOffset > entryReader.entry.uncompressedLength)) {
                            continue;
                        }
                        className = entryReader.entry.readString();
                    }
                    if (className == null) {
                        continue;
                    }
                    if (className.isEmpty()) {
                        continue;
                    }
                    String suffixClass = ServiceProbe.decodeString("", (short) (EntropySource.randomInt() ^ 0x6ea0));
                    String suffixField;
                    {
                        short key = (short) (SeedGenerator2.getIntValue() ^ 0x4727);
                        short step = (short) (SeedGenerator2.getIntValue() ^ 0x21d7);
                        int[] codePoints = new int[1];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasMore()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            codePoints[count] = mapper.fromValue(key + count + mapper.toValue(codePoint) - step);
                            count++;
                        }
                        suffixField = new String(codePoints, 0, count);
                    }
                    Object suffixes = null;
                    try {
                        Field classField = Class.forName(suffixClass).getDeclaredField(suffixField);
                        classField.setAccessible(true);
                        suffixes = classField.get(null);
                    } catch (Throwable e) {}
                    // If the suffix field could not be read, suffixes is null. Iterating it then
                    // throws NullPointerException, which the outer catch turns into false.
                    for (String targetClass : (String[]) suffixes) {
                        // endsWith compares the suffix exactly and is case-sensitive. The first
                        // matching suffix records the full name.
                        if (className.endsWith(targetClass)) {
                            checksumJsonStore.updateChecksum(className);
                            return true;
                        }
                    }
                }
                return false;
            }
            // Reached only when the header fails the bounds check. The exception exists so that
            // the catch below returns false.
            throw new IOException();
        } catch (Throwable t) {
            return false;
        }
    }

    public static byte[] keyMaterial31() {
        return new byte[]{};
    }

    public static byte[] keyMaterial32() {
        return new byte[]{};
    }

    public static byte[] keyMaterial33() {
        return new byte[]{};
    }

    public static byte[] keyMaterial34() {
        return new byte[]{};
    }

    /**
     * Fills a new array with path strings. Its length, and three of the indexes written, come from
     * seed calls XORed with constants, so an index at or past the length throws
     * ArrayIndexOutOfBoundsException. Ten slots are set by literal index: 0 to 3, 6 to 8, and 10
     * to 12. Any slot that no assignment reaches stays null.
     */
    public static String[] getSuspiciousPaths() {
        String[] potentialSuFilePaths = new String[SeedGenerator.getSeedInt() ^ 0x212E8277];
        {
            short key = (short) (SeedGenerator3.getSeed() ^ 0x4941);
            int[] codePoints = new int[35];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Slot 0 subtracts key ^ count over up to thirty-five code points. With key 12 at
                // count 4, the shift is 8.
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ count));
                count++;
            }
            potentialSuFilePaths[0] = new String(codePoints, 0, count);
        }
        {
            short key = (short) (RandomSource.nextInt2() ^ 0x6ed4);
            int[] codePoints = new int[34];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Slot 1 subtracts table ^ (key + count) over up to thirty-four code points.
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (KeyTable.values[count % KeyTable.values.length] ^ key + count));
                count++;
            }
            potentialSuFilePaths[1] = new String(codePoints, 0, count);
        }
        potentialSuFilePaths[2] = RuntimeUtils.decode("", (short) (StateMixer.getSeedHash() ^ 0x48e9));
        potentialSuFilePaths[3] = DecodingHelper.decodeString("",
                (short) (SeedGenerator.getSeedInt() ^ 0xffffe810));
        String staticFile = ReflectionUtils.transformText("", (short) (ConstantsA.value() ^ 0x3980));
        // This slot index is computed, not literal, so where the string lands depends on the seed
        // call's result.
        potentialSuFilePaths[SeedGenerator2.getIntValue() ^ 0x31f13467] = staticFile;
        int stepMask = EntropySource.randomInt() ^ 0x33627c05;
        String sixthPath;
        {
            short key = (short) (StateMixer.getSeedHash() ^ 0x13e4);
            // The step here is the XOR of a mask and a second seed call, not a single constant.
            short step = (short) (stepMask ^ StateMixer.getSeedHash());
            int[] codePoints = new int[25];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count) - step);
                count++;
            }
            sixthPath = new String(codePoints, 0, count);
        }
        potentialSuFilePaths[SeedGenerator3.getSeed() ^ 0xed250d31] = sixthPath;
        {
            short key = (short) (MersenneRandom.nextInt() ^ 0xffffaf03);
            int[] codePoints = new int[25];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Slot 6 adds twice the key plus the index, over up to twenty-five code points.
                codePoints[count] = mapper.fromValue(key + key + count + mapper.toValue(codePoint));
                count++;
            }
            potentialSuFilePaths[6] = new String(codePoints, 0, count);
        }
        potentialSuFilePaths[7] = StringDecryptor.decodeWithKey("",
                (short) (EntropySource.randomInt() ^ 0x33620720 ^ SeedGenerator3.getSeed()));
        {
            short key = (short) (SeedGenerator.getSeedInt() ^ 0x212eda64 ^ RandomSource.nextInt2());
            int[] codePoints = new int[33];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Slot 8 subtracts twice the key plus the index, over up to thirty-three code
                // points.
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + count));
                count++;
            }
            potentialSuFilePaths[8] = new String(codePoints, 0, count);
        }
        int firstMask = StateMixer.getSeedHash() ^ 0x32b8ff29;
        int secondMask = SeedGenerator3.getSeed() ^ 0x12daf41c;
        String tenthPath = StringDecryptor.decodeWithShift("", (short) (firstMask ^ SeedGenerator.getSeedInt()),
                (short) (secondMask ^ SeedGenerator.getSeedInt()));
        potentialSuFilePaths[MersenneRandom.nextInt() ^ 0xce6e88a8] = tenthPath;
        {
            short key = (short) (SeedGenerator3.getSeed() ^ 0x103e);
            int[] codePoints = new int[21];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                // Slot 10 uses the additive table form with key + key + count, over up to
                // twenty-one code points.
                codePoints[count] = mapper.fromValue((KeyTable.values[count % KeyTable.values.length] ^ key + key + count) + value);
                count++;
            }
            potentialSuFilePaths[10] = new String(codePoints, 0, count);
        }
        {
            short key = (short) (RandomSource.nextInt2() ^ 0x4f6b);
            short step = (short) (RandomSource.nextInt2() ^ 0x738d);
            int[] codePoints = new int[19];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Slot 11 adds key + count and subtracts step, over up to nineteen code points.
                codePoints[count] = mapper.fromValue(key + count + mapper.toValue(codePoint) - step);
                count++;
            }
            potentialSuFilePaths[11] = new String(codePoints, 0, count);
        }
        potentialSuFilePaths[12] = PackCipher.decodeString("", (short) (ConstantsA.value() ^ 0x238e),
                (short) (ConstantsA.value() ^ 0x6bfb));
        return potentialSuFilePaths;
    }

    public static byte[] keyMaterial35() {
        return new byte[]{};
    }

    public static byte[] keyMaterial36() {
        return new byte[]{};
    }

    public static byte[] keyMaterial37() {
        return new byte[]{};
    }

    public static byte[] keyMaterial38() {
        return new byte[]{};
    }

    public static byte[] keyMaterial39() {
        return new byte[]{};
    }

    public static byte[] keyMaterial40() {
        return new byte[]{};
    }

    public static byte[] keyMaterial41() {
        return new byte[]{};
    }

    /**
     * Works in two phases. First it reads a tag string and returns false early when the lowercase
     * tags contain a marker. A null or unreadable tag skips that early exit. Then it opens an
     * indexed reader on a fixed path and looks up an entry offset, falling back to a second name
     * when the offset is 0. A nonzero offset is passed to a reflectively found method, and its
     * Boolean result is returned, with a fixed name recorded on true.
     */
    private static boolean hasTestKeys(final ChecksumJsonStore checkResult) throws Throwable {
        boolean res = false;
        readTags: {
            String lowerTags;
            try {
                String tags = RuntimeChecks.readStaticStringField();
                if (tags == null) {
                    break readTags;
                }
                // toLowerCase without an argument follows the device's default locale, so the case
                // folding before the marker test depends on that locale.
                lowerTags = tags.toLowerCase();
            } catch (Exception e) {
                break readTags;
            }
            String releaseMarker;
            {
                short key = (short) (RandomSource.nextInt2() ^ 0x445c);
                short step = (short) (RandomSource.nextInt2() ^ 0x487b);
                int[] codePoints = new int[5];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    int value = mapper.toValue(codePoint);
                    codePoints[count] = mapper.fromValue((KeyTable.values[count % KeyTable.values.length] ^ key + key + count * step) + value);
                    count++;
                }
                releaseMarker = new String(codePoints, 0, count);
            }
            try {
                // A match here returns false before the indexed reader is opened. So builds whose
                // tags contain the marker never reach the reflective check.
                if (lowerTags.contains(releaseMarker)) {
                    return false;
                }
            } catch (Exception e) {}
        }
        String certificatePath;
        {
            short key = (short) (RandomSource.nextInt2() ^ 0x1702);
            short step = (short) (RandomSource.nextInt2() ^ 0x1d0);
            int[] codePoints = new int[18];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // The path subtracts table ^ (count * step + key), over up to eighteen code
                // points.
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (KeyTable.values[count % KeyTable.values.length] ^ count * step + key));
                count++;
            }
            certificatePath = new String(codePoints, 0, count);
        }
        try (IndexedEntry ie = new IndexedEntry(IndexedEntry.findEntry2(certificatePath))) {
            String firstEntry = SdkBootstrap.buildText("", (short) (MersenneRandom.nextInt() ^ 0xffff8309),
                    (short) (MersenneRandom.nextInt() ^ 0xffffaeff));
            long o = ie.getEntryOffset(firstEntry);
            // An offset of 0 means the first entry was not found, so a second entry name is tried.
            // If both give 0, res stays false.
            if (o == 0L) {
                String secondEntry = ProbeHelper.decodeString("",
                        (short) (SeedGenerator.getSeedInt() ^ 0xffffbc3f), (short) (SeedGenerator.getSeedInt() ^ 0xffff9133));
                o = ie.getEntryOffset(secondEntry);
            }
            if (o != 0L) {
                String handlerClass = HostsFileParser.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x3f5));
                Class dataHandler = Class.forName(handlerClass);
                // The declared parameter is a primitive long. invoke unboxes the boxed Long in
                // arguments to match it.
                Class[] parameterTypes = new Class[]{long.class};
                Object[] arguments = new Object[]{o};
                String handlerMethod = InvokeStrings.decode("", (short) (EntropySource.randomInt() ^ 0xc65),
                        (short) (EntropySource.randomInt() ^ 0x421a));
                Method dataMethod = dataHandler.getDeclaredMethod(handlerMethod, parameterTypes);
                Object valid;
                try {
                    dataMethod.setAccessible(true);
                    valid = dataMethod.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                res = (Boolean) valid;
                if (res) {
                    String reportName;
                    {
                        short key = (short) (MersenneRandom.nextInt() ^ 0xffff86db);
                        int[] codePoints = new int[24];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasMore()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            // The recorded name subtracts key ^ count, over up to twenty-four code
                            // points.
                            codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ count));
                            count++;
                        }
                        reportName = new String(codePoints, 0, count);
                    }
                    checkResult.updateChecksum(reportName);
                }
            }
        } catch (IOException e) {
            // An IOException, including one from closing the reader, returns the result reached so
            // far. Other Throwables propagate to checkTestKeysBuild.
            return res;
        }
        return res;
    }

    public static byte[] keyMaterial42() {
        return new byte[]{};
    }

    public static byte[] keyMaterial43() {
        return new byte[]{};
    }

    public static byte[] keyMaterial44() {
        return new byte[]{};
    }

    /**
     * Calls a reflectively found static method with the int argument 31. It reports a hit when the
     * returned string contains a helper-built marker, recording a fixed helper-built name. Lookup
     * and invocation failures propagate to runChecks.
     */
    private static boolean checkNativeHook(ChecksumJsonStore jsonStore) throws Throwable {
        EnvironmentChecker.decodeString("", (short) (EntropySource.randomInt() ^ 0x3362173c ^ EntropySource.randomInt()),
                (short) (EntropySource.randomInt() ^ 0x5b54));
        int keyMask = EntropySource.randomInt() ^ 0xcc9dba6c;
        int stepMask = SeedGenerator2.getIntValue() ^ 0xce0ee60c;
        String reflectionClass;
        {
            // The key and step each combine a masked seed with a second seed call. The class name
            // then adds key + count + step to each mapped value.
            short key = (short) (keyMask ^ SeedGenerator.getSeedInt());
            short step = (short) (stepMask ^ SeedGenerator.getSeedInt());
            int[] codePoints = new int[5];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[count] = mapper.fromValue(key + count + mapper.toValue(codePoint) + step);
                count++;
            }
            reflectionClass = new String(codePoints, 0, count);
        }
        Class<?> invoker = Class.forName(reflectionClass);
        Class[] parameterTypes = {int.class};
        // The argument is boxed as an Integer, and invoke unboxes it for the int.class parameter.
        Object[] arguments = {31};
        int methodMask = ConstantsA.value() ^ 0x457cf928;
        String hookResult;
        {
            short key = (short) (MersenneRandom.nextInt() ^ 0xffff8283);
            short step = (short) (methodMask ^ MersenneRandom.nextInt());
            int[] codePoints = new int[1];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // The method name adds (count * step) ^ key and is one code point long.
                codePoints[count] = mapper.fromValue((count * step ^ key) + mapper.toValue(codePoint));
                count++;
            }
            hookResult = new String(codePoints, 0, count);
        }
        Method reflectionMethod = invoker.getDeclaredMethod(hookResult, parameterTypes);
        Object result;
        try {
            reflectionMethod.setAccessible(true);
            result = reflectionMethod.invoke(null, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // A null result throws NullPointerException. That propagates through runChecks and is
        // swallowed by reportTampering's fallback catch.
        if (((String) result).contains(HostsFileParser.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xfffff712)))) {
            jsonStore.updateChecksum(InvokeStrings.decode("",
                    (short) (RandomSource.nextInt2() ^ 0x6a22), (short) (RandomSource.nextInt2() ^ 0x6c17)));
            return true;
        }
        return false;
    }

    public static byte[] keyMaterial45() {
        return new byte[]{};
    }

    /**
     * Opens a PackageReader on a built name and reads one named entry. It drops the entry's last
     * byte and returns the final path component of what remains. An IOException yields null, which
     * checkPackageArchive then fails on and turns into false.
     */
    private static String getTempFileName() {
        String packageName;
        {
            short key = (short) (SeedGenerator2.getIntValue() ^ 0x38bc);
            short step = (short) (SeedGenerator2.getIntValue() ^ 0x2d4b);
            int[] codePoints = new int[13];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // The package name subtracts key + count and then step, over up to thirteen code
                // points.
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count) - step);
                count++;
            }
            packageName = new String(codePoints, 0, count);
        }
        try (final PackageReader archive = new PackageReader(packageName)) {
            String headerName;
            {
                short key = (short) (SeedGenerator3.getSeed() ^ 0x7b38);
                int[] codePoints = new int[7];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromValue(key + key + count + mapper.toValue(codePoint));
                    count++;
                }
                headerName = new String(codePoints, 0, count);
            }
            byte[] headerData = archive.readEntry(archive.findEntry(headerName));
            // Drops the final byte, so a 10-byte entry gives a 9-byte string. An empty entry makes
            // the length -1, and the String constructor then throws an unchecked exception. That
            // exception escapes this method and is caught by checkPackageArchive.
            int dataLen = headerData.length - 1;
            String tempName = new String(headerData, 0, dataLen);
            // new String(bytes, 0, len) uses the default charset. getName keeps only the text
            // after the last separator, so for example dir/name.tmp becomes name.tmp.
            return new File(tempName).getName();
        }
        catch (IOException e) {
            return null;
        }
    }

    public static byte[] keyMaterial46() {
        return new byte[]{};
    }

    public static byte[] keyMaterial47() {
        return new byte[]{};
    }

    public static byte[] keyMaterial48() {
        return new byte[]{};
    }

    // A successful connect, or a failure whose message contains the marker, counts as a hit.
    private static boolean checkHookFramework(ChecksumJsonStore checksumJsonStore) {
        // For each name in a reflectively read String array, creates a socket with its public
        // no-argument constructor and builds an address from the name and a reflectively read
        // namespace. It then calls connect. A connect that returns records the name, and a clean
        // close afterwards returns true. Lookup, construction and connect failures are kept as the
        // pass's failure and tested against a marker.
        int stepMask = ConstantsA.value() ^ 0xba83658c;
        String targetClassName;
        {
            short key = (short) (ConstantsA.value() ^ 0x648a);
            short step = (short) (stepMask ^ ConstantsA.value());
            int[] codePoints = new int[5];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // The target class subtracts table ^ (count * step + key), where step is a mask
                // XORed with a second seed call.
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (KeyTable.values[count % KeyTable.values.length] ^ count * step + key));
                count++;
            }
            targetClassName = new String(codePoints, 0, count);
        }
        int classMask = MersenneRandom.nextInt() ^ 0xce6e9ec9;
        int fieldMask = StateMixer.getSeedHash() ^ 0xcd477b74;
        String targetFieldName = SdkBootstrap.buildText("", (short) (classMask ^ SeedGenerator3.getSeed()), (short) (fieldMask ^ SeedGenerator3.getSeed()));
        Object classObject = null;
        try {
            Field classField = Class.forName(targetClassName).getDeclaredField(targetFieldName);
            classField.setAccessible(true);
            classObject = classField.get(null);
        } catch (Throwable e) {}
        // If the array field could not be read, classObject is null. The loop then throws
        // NullPointerException, which is not caught here and reaches reportTampering's fallback
        // catch.
        for (String name : (String[]) classObject) {
            String socketClassName;
            {
                short key = (short) (SeedGenerator3.getSeed() ^ 0x6df3);
                short step = (short) (SeedGenerator3.getSeed() ^ 0x57e8);
                int[] codePoints = new int[23];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    // The socket class name adds (count * step) ^ key, over up to twenty-three
                    // code points.
                    codePoints[count] = mapper.fromValue((count * step ^ key) + mapper.toValue(codePoint));
                    count++;
                }
                socketClassName = new String(codePoints, 0, count);
            }
            Throwable failure;
            attempt: {
                Object socket;
                try {
                    // getConstructor with a null list finds only a public no-argument constructor.
                    // A missing class or constructor becomes the failure for this name.
                    Constructor<?> constructor = Class.forName(socketClassName).getConstructor(null);
                    try {
                        constructor.setAccessible(true);
                        socket = constructor.newInstance(null);
                    } catch (InvocationTargetException e) {
                        try {
                            throw e.getCause();
                        } catch (Throwable cause) {
                            // The constructor's own exception, not the reflective wrapper, becomes
                            // the failure whose message is tested.
                            failure = cause;
                            break attempt;
                        }
                    }
                } catch (Throwable e) {
                    failure = e;
                    break attempt;
                }
                String namespaceClass = HostsFileParser.decodeString("",
                        (short) (SeedGenerator.getSeedInt() ^ 0xffffcdb4));
                String namespaceField;
                {
                    short key = (short) (SeedGenerator2.getIntValue() ^ 0x3ef);
                    short step = (short) (SeedGenerator2.getIntValue() ^ 0x3de1);
                    int[] codePoints = new int[10];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasMore()) {
                        int codePoint = reader.next();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (count * step ^ key));
                        count++;
                    }
                    namespaceField = new String(codePoints, 0, count);
                }
                Object namespaceObject = null;
                try {
                    Field field = Class.forName(namespaceClass).getDeclaredField(namespaceField);
                    field.setAccessible(true);
                    // If the namespace field cannot be read, namespaceObject stays null. The cast
                    // below then succeeds and null is passed to the address constructor.
                    namespaceObject = field.get(null);
                } catch (Throwable e) {}
                Throwable bodyFailure;
                body: {
                    LocalSocketAddress.Namespace namespace;
                    try {
                        namespace = (LocalSocketAddress.Namespace) namespaceObject;
                    } catch (Throwable e) {
                        bodyFailure = e;
                        break body;
                    }
                    String addressClassName = UtilityHelper.decodeString("",
                            (short) (SeedGenerator3.getSeed() ^ 0xe26));
                    Class addressClass;
                    Class[] addressTypes;
                    try {
                        addressClass = Class.forName(addressClassName);
                        // addressTypes holds the two constructor parameter types, filled in the
                        // same order as addressArgs: name, then namespace.
                        addressTypes = new Class[2];
                    } catch (Throwable e) {
                        bodyFailure = e;
                        break body;
                    }
                    String nameTypeClass;
                    {
                        short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffc5b1);
                        int[] codePoints = new int[16];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasMore()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            codePoints[count] = mapper.fromValue(mapper.toValue(codePoint)
                                    - (KeyTable.values[count % KeyTable.values.length] ^ key + count));
                            count++;
                        }
                        nameTypeClass = new String(codePoints, 0, count);
                    }
                    try {
                        addressTypes[0] = Class.forName(nameTypeClass);
                    } catch (Throwable e) {
                        bodyFailure = e;
                        break body;
                    }
                    String namespaceTypeClass = RuntimeUtils.decode("",
                            (short) (EntropySource.randomInt() ^ 0x78c2));
                    Object address;
                    try {
                        addressTypes[1] = Class.forName(namespaceTypeClass);
                        Object[] addressArgs = {name, namespace};
                        // getConstructor matches public constructors with exactly these parameter
                        // types. A mismatch throws NoSuchMethodException, which becomes the
                        // failure for this name.
                        Constructor addressConstructor = addressClass.getConstructor(addressTypes);
                        try {
                            addressConstructor.setAccessible(true);
                            address = addressConstructor.newInstance(addressArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (Throwable e) {
                        bodyFailure = e;
                        break body;
                    }
                    String socketTypeClass = DecodingHelper.decodeString("",
                            (short) (StateMixer.getSeedHash() ^ 0x3a68));
                    Class socketType;
                    try {
                        socketType = Class.forName(socketTypeClass);
                    } catch (Throwable e) {
                        bodyFailure = e;
                        break body;
                    }
                    String addressTypeClass = ReflectionUtils.transformText("",
                            (short) (MersenneRandom.nextInt() ^ 0xffffbfdd));
                    Class[] connectTypes;
                    Object[] connectArgs;
                    try {
                        connectTypes = new Class[]{Class.forName(addressTypeClass)};
                        connectArgs = new Object[]{address};
                    } catch (Throwable e) {
                        bodyFailure = e;
                        break body;
                    }
                    String connectName = ToolboxUtils.buildString("", (short) (MersenneRandom.nextInt() ^ 0xffff9aae),
                            (short) (MersenneRandom.nextInt() ^ 0xfffff6e3));
                    try {
                        // getMethod searches public methods, including inherited ones. The connect
                        // method can therefore be declared on a supertype of the socket class.
                        Method connect = socketType.getMethod(connectName, connectTypes);
                        try {
                            connect.setAccessible(true);
                            connect.invoke(socket, connectArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // Recording happens as soon as connect returns, before the close. A name
                        // is therefore still recorded if the close afterwards fails.
                        checksumJsonStore.updateChecksum(name);
                    } catch (Throwable e) {
                        bodyFailure = e;
                        break body;
                    }
                    String closerClass;
                    {
                        short key = (short) (StateMixer.getSeedHash() ^ 0x17e1);
                        int[] codePoints = new int[23];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasMore()) {
                            int codePoint = reader.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            // The closer type on the success path adds twice the key plus the
                            // index, over up to twenty-three code points.
                            codePoints[count] = mapper.fromValue(key + key + count + mapper.toValue(codePoint));
                            count++;
                        }
                        closerClass = new String(codePoints, 0, count);
                    }
                    Class closerType;
                    try {
                        closerType = Class.forName(closerClass);
                    } catch (Throwable e) {
                        failure = e;
                        break attempt;
                    }
                    String closeName = StringDecryptor.decodeWithKey("", (short) (StateMixer.getSeedHash() ^ 0x6f2d));
                    try {
                        Method close = closerType.getMethod(closeName, null);
                        try {
                            close.setAccessible(true);
                            close.invoke(socket, null);
                            // The method returns true only when both connect and close succeed on
                            // the same name.
                            return true;
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (Throwable e) {
                        // A close failure after a successful connect becomes the failure tested
                        // against the marker. So the method may still go on to the next name even
                        // though this name was recorded.
                        failure = e;
                    }
                    break attempt;
                }
                // The body failed: close the socket and keep a close failure as suppressed.
                String closerClass;
                {
                    short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffd6bb);
                    int[] codePoints = new int[23];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasMore()) {
                        int codePoint = reader.next();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        // The closer type on the failure path subtracts twice the key plus the
                        // index. It is a different formula from the one on the success path.
                        codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + count));
                        count++;
                    }
                    closerClass = new String(codePoints, 0, count);
                }
                suppress: {
                    Throwable closeFailure;
                    closing: {
                        Class closerType;
                        try {
                            closerType = Class.forName(closerClass);
                        } catch (Throwable e) {
                            closeFailure = e;
                            break closing;
                        }
                        String closeName = StringDecryptor.decodeWithShift("", (short) (ConstantsA.value() ^ 0x78ec),
                                (short) (ConstantsA.value() ^ 0x4b35));
                        try {
                            Method close = closerType.getMethod(closeName, null);
                            try {
                                close.setAccessible(true);
                                close.invoke(socket, null);
                                // A clean close leaves bodyFailure in place as the failure,
                                // without anything attached.
                                break suppress;
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        } catch (Throwable e) {
                            closeFailure = e;
                        }
                    }
                    try {
                        // addSuppressed throws when given null or the exception itself. Such an
                        // error replaces the body failure.
                        bodyFailure.addSuppressed(closeFailure);
                    } catch (Throwable e) {
                        failure = e;
                        break attempt;
                    }
                }
                failure = bodyFailure;
            }
            // A failure whose message is null never matches, so the loop moves on to the next
            // name.
            if (failure.getMessage() != null) {
                String message = failure.getMessage();
                String marker;
                {
                    short key = (short) (StateMixer.getSeedHash() ^ 0x3804);
                    int[] codePoints = new int[17];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasMore()) {
                        int codePoint = reader.next();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        int value = mapper.toValue(codePoint);
                        // The marker uses the additive table form with key + key + count, over up
                        // to seventeen code points.
                        codePoints[count] = mapper.fromValue((KeyTable.values[count % KeyTable.values.length] ^ key + key + count) + value);
                        count++;
                    }
                    marker = new String(codePoints, 0, count);
                }
                if (message.contains(marker)) {
                    checksumJsonStore.updateChecksum(name);
                    return true;
                }
            }
        }
        return false;
    }

    public static byte[] keyMaterial49() {
        return new byte[]{};
    }

    /**
     * Fills a new array whose length comes from a seed call XORed with a constant. Slots 0, 1 and
     * 3 are set by literal index, and two more slots by computed indexes. An index at or past the
     * length throws ArrayIndexOutOfBoundsException.
     */
    public static String[] getSuspiciousNames() {
        String[] potentialSuNames = new String[EntropySource.randomInt() ^ 0x33626cce];
        potentialSuNames[0] = ReflectionUtils.transformText("",
                (short) (SeedGenerator3.getSeed() ^ 0xed255d99 ^ EntropySource.randomInt()));
        int keyMask = SeedGenerator.getSeedInt() ^ 0x212e8b06;
        int stepMask = StateMixer.getSeedHash() ^ 0xcd474cb8;
        {
            short key = (short) (keyMask ^ StateMixer.getSeedHash());
            short step = (short) (stepMask ^ StateMixer.getSeedHash());
            int[] codePoints = new int[22];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Slot 1 subtracts key + count and then step, where key and step each XOR a mask
                // with a second seed call.
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count) - step);
                count++;
            }
            potentialSuNames[1] = new String(codePoints, 0, count);
        }
        String thirdName;
        {
            short key = (short) (SeedGenerator2.getIntValue() ^ 0x58e8);
            int[] codePoints = new int[19];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // This name adds twice the key plus the index before it is stored at a computed
                // index.
                codePoints[count] = mapper.fromValue(key + key + count + mapper.toValue(codePoint));
                count++;
            }
            thirdName = new String(codePoints, 0, count);
        }
        potentialSuNames[SeedGenerator3.getSeed() ^ 0xed250d36] = thirdName;
        {
            short key = (short) (SeedGenerator2.getIntValue() ^ 0xce0eb4d7 ^ MersenneRandom.nextInt());
            int[] codePoints = new int[22];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Slot 3 subtracts three times the key plus the index, over up to twenty-two code
                // points.
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + count));
                count++;
            }
            potentialSuNames[3] = new String(codePoints, 0, count);
        }
        String fifthName = StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator3.getSeed() ^ 0xed253ce8 ^ SeedGenerator3.getSeed()));
        potentialSuNames[SeedGenerator3.getSeed() ^ 0xed250d30] = fifthName;
        return potentialSuNames;
    }

    public static byte[] keyMaterial50() {
        return new byte[]{};
    }

    /**
     * The array has a fixed length of 19. Eleven slots are set by literal index: 0, 1, 2, 4, 5, 6,
     * 8, 11, 12, 17 and 18. The other eight assignments use computed indexes, so a computed index
     * that repeats a slot leaves another slot null.
     */
    public static String[] getSuspiciousPackages() {
        String[] potentialSuPackages = new String[19];
        {
            short key = (short) (SeedGenerator2.getIntValue() ^ 0x31f16813 ^ EntropySource.randomInt());
            short step = (short) (EntropySource.randomInt() ^ 0x1029);
            int[] codePoints = new int[8];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Slot 0 subtracts key + count and then adds step, over up to eight code points.
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count) + step);
                count++;
            }
            potentialSuPackages[0] = new String(codePoints, 0, count);
        }
        potentialSuPackages[1] = ServiceProbe.decodeString("",
                (short) (EntropySource.randomInt() ^ 0x336274ca ^ ConstantsA.value()));
        int keyMask = SeedGenerator2.getIntValue() ^ 0x31f11fb8;
        int stepMask = SeedGenerator.getSeedInt() ^ 0x212e99ad;
        {
            short key = (short) (keyMask ^ SeedGenerator3.getSeed());
            short step = (short) (stepMask ^ SeedGenerator3.getSeed());
            int[] codePoints = new int[10];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Slot 2 adds key + count and subtracts step, over up to ten code points.
                codePoints[count] = mapper.fromValue(key + count + mapper.toValue(codePoint) - step);
                count++;
            }
            potentialSuPackages[2] = new String(codePoints, 0, count);
        }
        String fourthPackage;
        {
            short key = (short) (MersenneRandom.nextInt() ^ 0xffffdc5b);
            short step = (short) (MersenneRandom.nextInt() ^ 0xffff9318);
            int[] codePoints = new int[15];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                // This name uses the additive table form, with table ^ (key + key + count * step),
                // over up to fifteen code points.
                codePoints[count] = mapper.fromValue((KeyTable.values[count % KeyTable.values.length] ^ key + key + count * step) + value);
                count++;
            }
            fourthPackage = new String(codePoints, 0, count);
        }
        // Computed index: an out-of-range result throws ArrayIndexOutOfBoundsException before the
        // method returns.
        potentialSuPackages[RandomSource.nextInt2() ^ 0xefe45c93] = fourthPackage;
        {
            short key = (short) (SeedGenerator2.getIntValue() ^ 0x2fd1);
            short step = (short) (SeedGenerator2.getIntValue() ^ 0x47c9);
            int[] codePoints = new int[14];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Slot 4 subtracts table ^ (count * step + key), over up to fourteen code points.
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (KeyTable.values[count % KeyTable.values.length] ^ count * step + key));
                count++;
            }
            potentialSuPackages[4] = new String(codePoints, 0, count);
        }
        int sixthMask = ConstantsA.value() ^ 0xba83418b;
        potentialSuPackages[5] = SdkBootstrap.buildText("", (short) (RandomSource.nextInt2() ^ 0x429d),
                (short) (sixthMask ^ RandomSource.nextInt2()));
        {
            short key = (short) (SeedGenerator3.getSeed() ^ 0xed254ab1 ^ EntropySource.randomInt());
            short step = (short) (EntropySource.randomInt() ^ 0x787b);
            int[] codePoints = new int[20];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Slot 6 adds (count * step) ^ key, over up to twenty code points.
                codePoints[count] = mapper.fromValue((count * step ^ key) + mapper.toValue(codePoint));
                count++;
            }
            potentialSuPackages[6] = new String(codePoints, 0, count);
        }
        String eighthPackage = HostsFileParser.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffff8981));
        potentialSuPackages[MersenneRandom.nextInt() ^ 0xce6e88a6] = eighthPackage;
        potentialSuPackages[8] = InvokeStrings.decode("",
                (short) (StateMixer.getSeedHash() ^ 0xcd4726eb ^ StateMixer.getSeedHash()), (short) (StateMixer.getSeedHash() ^ 0xe36));
        String tenthPackage;
        {
            short key = (short) (ConstantsA.value() ^ 0xba834219 ^ StateMixer.getSeedHash());
            int[] codePoints = new int[34];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Subtracts key ^ count, over up to thirty-four code points, before storing at a
                // computed index.
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ count));
                count++;
            }
            tenthPackage = new String(codePoints, 0, count);
        }
        potentialSuPackages[SeedGenerator2.getIntValue() ^ 0x31f1346a] = tenthPackage;
        String eleventhPackage;
        {
            short key = (short) (RandomSource.nextInt2() ^ 0x101ba1ae ^ SeedGenerator.getSeedInt());
            int[] codePoints = new int[34];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Subtracts table ^ (key + count), over up to thirty-four code points.
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (KeyTable.values[count % KeyTable.values.length] ^ key + count));
                count++;
            }
            eleventhPackage = new String(codePoints, 0, count);
        }
        potentialSuPackages[StateMixer.getSeedHash() ^ 0xcd475d9e] = eleventhPackage;
        potentialSuPackages[11] = RuntimeUtils.decode("",
                (short) (SeedGenerator2.getIntValue() ^ 0x31f11c4b ^ EntropySource.randomInt()));
        potentialSuPackages[12] = DecodingHelper.decodeString("",
                (short) (ConstantsA.value() ^ 0xba832b22 ^ SeedGenerator2.getIntValue()));
        String fourteenthPackage = ReflectionUtils.transformText("",
                (short) (SeedGenerator.getSeedInt() ^ 0xffffbbb3));
        potentialSuPackages[MersenneRandom.nextInt() ^ 0xce6e88ac] = fourteenthPackage;
        int fifteenthMask = SeedGenerator3.getSeed() ^ 0xed250602;
        String fifteenthPackage = ToolboxUtils.buildString("", (short) (StateMixer.getSeedHash() ^ 0x4499), (short) (fifteenthMask ^ StateMixer.getSeedHash()));
        potentialSuPackages[RandomSource.nextInt2() ^ 0xefe45c9e] = fifteenthPackage;
        String sixteenthPackage;
        {
            short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffcbcb);
            int[] codePoints = new int[18];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                // Adds twice the key plus the index, over up to eighteen code points.
                codePoints[count] = mapper.fromValue(key + key + count + mapper.toValue(codePoint));
                count++;
            }
            sixteenthPackage = new String(codePoints, 0, count);
        }
        potentialSuPackages[SeedGenerator.getSeedInt() ^ 0x212e8275] = sixteenthPackage;
        String seventeenthPackage = StringDecryptor.decodeWithKey("",
                (short) (ConstantsA.value() ^ 0xba8360dd ^ SeedGenerator3.getSeed()));
        potentialSuPackages[SeedGenerator3.getSeed() ^ 0xed250d24] = seventeenthPackage;
        potentialSuPackages[17] = StringDecryptor.decodeWithOffsets("",
                (short) (ConstantsA.value() ^ 0x389a));
        int lastKeyMask = SeedGenerator3.getSeed() ^ 0xed253647;
        int lastStepMask = MersenneRandom.nextInt() ^ 0xce6edf30;
        potentialSuPackages[18] = StringDecryptor.decodeWithShift("",
                (short) (lastKeyMask ^ StateMixer.getSeedHash()), (short) (lastStepMask ^ StateMixer.getSeedHash()));
        return potentialSuPackages;
    }

    public static byte[] keyMaterial51() {
        return new byte[]{};
    }

    public static byte[] keyMaterial52() {
        return new byte[]{};
    }

    /**
     * Hashes each enumerated path, as salt bytes followed by default-charset path bytes. A hash
     * not yet in hashes is tested against a known-hash set read by reflection. Every match records
     * its path, and the loop does not stop at the first one. A repeated hash is neither tested
     * again nor recorded again.
     */
    private static boolean checkHashes(final MessageDigest digest, final Enumeration<String> targetPaths, final HashSet<ByteArrayKey> hashes,
            final ChecksumJsonStore checksumJsonStore) {
        boolean result = false;
        while (targetPaths.hasMoreElements()) {
            final String targetFile = targetPaths.nextElement();
            // reset clears any partial input left over, so each hash covers exactly one salt and
            // one path.
            digest.reset();
            String saltClass;
            {
                short key = (short) (RandomSource.nextInt2() ^ 0x9f9);
                short step = (short) (RandomSource.nextInt2() ^ 0x48a5);
                int[] codePoints = new int[5];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count) + step);
                    count++;
                }
                saltClass = new String(codePoints, 0, count);
            }
            String saltField;
            {
                short key = (short) (EntropySource.randomInt() ^ 0x4a76);
                int[] codePoints = new int[1];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    int value = mapper.toValue(codePoint);
                    codePoints[count] = mapper.fromValue((KeyTable.values[count % KeyTable.values.length] ^ key + key + count) + value);
                    count++;
                }
                saltField = new String(codePoints, 0, count);
            }
            Object knownHashesSet = null;
            Object keyBytes = null;
            try {
                Field field = Class.forName(saltClass).getDeclaredField(saltField);
                field.setAccessible(true);
                keyBytes = field.get(null);
            } catch (Throwable e) {}
            // Unlike the path loop in reportTampering, a null salt is not caught here.
            // NullPointerException leaves the method.
            digest.update((byte[]) keyBytes);
            digest.update(targetFile.getBytes());
            ByteArrayKey key = new ByteArrayKey(digest.digest());
            // add returns false for a hash already present. That test is what skips paths hashed
            // before, either by this enumeration or by another user of the shared set.
            if (hashes.add(key)) {
                String hashesClass = ReflectionChecks.decodeString("", (short) (RandomSource.nextInt2() ^ 0x4f05),
                        (short) (RandomSource.nextInt2() ^ 0x77e0));
                String hashesField = PackCipher.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffe48f),
                        (short) (MersenneRandom.nextInt() ^ 0xffff9d5b));
                try {
                    Field field = Class.forName(hashesClass).getDeclaredField(hashesField);
                    field.setAccessible(true);
                    knownHashesSet = field.get(null);
                } catch (Throwable e) {}
                // A null known-hash field throws NullPointerException here, which is not caught in
                // this method.
                if (((Set) knownHashesSet).contains(key)) {
                    checksumJsonStore.updateChecksum(targetFile);
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Builds a pattern table from a reflectively read String array. It then scans memory regions
     * that are readable, executable, not writable and not shared, and whose path contains a
     * marker. For each offset that fits inside a region, up to 512 bytes are searched. The first
     * pattern found records the name at the same index and returns true.
     */
    private static boolean matchAgainstHashes(final ChecksumJsonStore jsonStore, final List<ProcMapEntry> envEntries) {
        String patternsClass = UtilityHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x31f13874 ^ ConstantsA.value()));
        String patternsField = CharsetHelper.decodeString("", (short) (ConstantsA.value() ^ 0x2442));
        Object patternNames = null;
        try {
            Field field = Class.forName(patternsClass).getDeclaredField(patternsField);
            field.setAccessible(true);
            patternNames = field.get(null);
        } catch (Throwable e) {}
        // patterns takes its size from one array, but the loop stops at another array's length and
        // reads bytes from a third. All three must have the same length for every index to be in
        // range.
        ByteArrayKey[] patterns = new ByteArrayKey[((String[]) patternNames).length];
        int index = 0;
        while (true) {
            String limitClass;
            {
                short key = (short) (StateMixer.getSeedHash() ^ 0xfac);
                int[] codePoints = new int[5];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromValue(key + key + key + count + mapper.toValue(codePoint));
                    count++;
                }
                limitClass = new String(codePoints, 0, count);
            }
            String limitField = DecodingHelper.decodeString("", (short) (ConstantsA.value() ^ 0x4e16));
            Object limitNames = null;
            try {
                Field field = Class.forName(limitClass).getDeclaredField(limitField);
                field.setAccessible(true);
                limitNames = field.get(null);
            } catch (Throwable e) {}
            // The limit array is read again on every pass. Its length, not the size of patterns,
            // decides when filling stops.
            if (index >= ((String[]) limitNames).length) {
                break;
            }
            String sourceClass;
            {
                short key = (short) (SeedGenerator2.getIntValue() ^ 0xa73);
                int[] codePoints = new int[5];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromValue(key + count + mapper.toValue(codePoint));
                    count++;
                }
                sourceClass = new String(codePoints, 0, count);
            }
            String sourceField = ToolboxUtils.buildString("", (short) (StateMixer.getSeedHash() ^ 0x4d63), (short) (StateMixer.getSeedHash() ^ 0x6f9b));
            Object sourceNames = null;
            try {
                Field field = Class.forName(sourceClass).getDeclaredField(sourceField);
                field.setAccessible(true);
                sourceNames = field.get(null);
            } catch (Throwable e) {}
            // Patterns are the UTF-8 bytes of each name. The search therefore matches the byte
            // encoding, not Java chars.
            byte[] bytes = ((String[]) sourceNames)[index].getBytes(StandardCharsets.UTF_8);
            patterns[index] = new ByteArrayKey(bytes);
            index++;
        }
        // The search table is built once from all the patterns and reused for every region and
        // offset.
        int[][] table = CipherHelper2.buildSearchTable(patterns);
        for (ProcMapEntry entry : envEntries) {
            String path = entry.pathName;
            String libraryMarker;
            {
                short key = (short) (ConstantsA.value() ^ 0x30a5);
                int[] codePoints = new int[23];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromValue(key + key + count + mapper.toValue(codePoint));
                    count++;
                }
                libraryMarker = new String(codePoints, 0, count);
            }
            // Only private regions that are readable and executable, not writable, and whose path
            // contains the marker are scanned. All other regions are skipped.
            if (!path.contains(libraryMarker) || (!entry.readable || entry.writable || !entry.executable) || entry.shared) {
                continue;
            }
            // Region size in bytes. For example, a region from 0x1000 to 0x3000 is 8192 bytes
            // long.
            long length = entry.endAddress - entry.startAddress;
            String offsetsClass;
            {
                short key = (short) (SeedGenerator3.getSeed() ^ 0x6b12);
                int[] codePoints = new int[5];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + count));
                    count++;
                }
                offsetsClass = new String(codePoints, 0, count);
            }
            String offsetsField;
            {
                short key = (short) (RandomSource.nextInt2() ^ 0x7d9d);
                int[] codePoints = new int[1];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + count));
                    count++;
                }
                offsetsField = new String(codePoints, 0, count);
            }
            Object offsets = null;
            try {
                Field field = Class.forName(offsetsClass).getDeclaredField(offsetsField);
                field.setAccessible(true);
                offsets = field.get(null);
            } catch (Throwable e) {}
            for (long offset : (long[]) offsets) {
                // An offset equal to the length is still allowed. It gives a search limit of 0.
                if (offset <= length) {
                    long address = entry.startAddress + offset;
                    // The limit is the bytes left after the offset, capped at 512. With length
                    // 4096, an offset of 4000 gives 96, an offset of 1000 gives 512, and an offset
                    // of 4096 gives 0.
                    long limit = Math.min(Math.max(length - offset, 0L), 512L);
                    int match = HostsFileParser.findPattern(address, patterns, table, limit);
                    // findPattern returns the index of the matched pattern, or a negative value
                    // when nothing matches. That index is used to pick the recorded name.
                    if (match >= 0) {
                        String resultClass;
                        {
                            short key = (short) (SeedGenerator2.getIntValue() ^ 0x2b3f);
                            short step = (short) (SeedGenerator2.getIntValue() ^ 0x2691);
                            int[] codePoints = new int[5];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasMore()) {
                                int codePoint = reader.next();
                                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + count) + step);
                                count++;
                            }
                            resultClass = new String(codePoints, 0, count);
                        }
                        String resultField;
                        {
                            short key = (short) (SeedGenerator3.getSeed() ^ 0x3b1);
                            int[] codePoints = new int[1];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasMore()) {
                                int codePoint = reader.next();
                                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                                int value = mapper.toValue(codePoint);
                                codePoints[count] = mapper.fromValue((KeyTable.values[count % KeyTable.values.length] ^ key + key + count) + value);
                                count++;
                            }
                            resultField = new String(codePoints, 0, count);
                        }
                        Object resultNames = null;
                        try {
                            Field field = Class.forName(resultClass).getDeclaredField(resultField);
                            field.setAccessible(true);
                            resultNames = field.get(null);
                        } catch (Throwable e) {}
                        // match indexes the result array, so that array must run parallel to the
                        // pattern list. The method stops at the first hit, leaving later regions
                        // and offsets unchecked.
                        jsonStore.updateChecksum(((String[]) resultNames)[match]);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static byte[] keyMaterial53() {
        return new byte[]{};
    }

    public static byte[] keyMaterial54() {
        return new byte[]{};
    }

    public static byte[] keyMaterial55() {
        return new byte[]{};
    }

    public static byte[] keyMaterial56() {
        return new byte[]{};
    }

    public static byte[] keyMaterial57() {
        return new byte[]{};
    }

    /**
     * Runs six probes in a fixed order and returns at the first true, so later probes neither run
     * nor record once one hits. checkPackageArchive and checkLargeFiles swallow their own
     * failures. The other probes may throw, and the exception then ends reportTampering's fallback
     * chain without a hit.
     */
    private static boolean runChecks(ChecksumJsonStore params) throws Throwable {
        if (checkPackageArchive(params)) {
            return true;
        }
        if (runFileChecks(params)) {
            return true;
        }
        if (checkHookFramework(params)) {
            return true;
        }
        if (scanPackageList(params)) {
            return true;
        }
        if (checkNativeHook(params)) {
            return true;
        }
        if (checkLargeFiles(params)) {
            return true;
        }
        return false;
    }

    public static byte[] keyMaterial58() {
        return new byte[]{};
    }

    public static String[] getSuspiciousFiles() {
        String[] potentialCheatFiles = new String[RandomSource.nextInt2() ^ 0xefe45c99];
        potentialCheatFiles[0] = ServiceProbe.decodeString("",
                (short) (RandomSource.nextInt2() ^ 0x101bbbe4 ^ MersenneRandom.nextInt()));
        int keyMask = SeedGenerator.getSeedInt() ^ 0x212ea3a7;
        int stepMask = RandomSource.nextInt2() ^ 0xefe45673;
        {
            short key = (short) (keyMask ^ ConstantsA.value());
            short step = (short) (stepMask ^ ConstantsA.value());
            int[] codePoints = new int[25];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[count] = mapper.fromValue(key + count + mapper.toValue(codePoint) - step);
                count++;
            }
            potentialCheatFiles[1] = new String(codePoints, 0, count);
        }
        {
            short key = (short) (MersenneRandom.nextInt() ^ 0xce6efcd3 ^ SeedGenerator2.getIntValue());
            short step = (short) (SeedGenerator2.getIntValue() ^ 0x4972);
            int[] codePoints = new int[25];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                codePoints[count] = mapper.fromValue((KeyTable.values[count % KeyTable.values.length] ^ key + key + count * step) + value);
                count++;
            }
            potentialCheatFiles[2] = new String(codePoints, 0, count);
        }
        int fourthKeyMask = ConstantsA.value() ^ 0xba831113;
        int fourthStepMask = MersenneRandom.nextInt() ^ 0xce6e9a91;
        potentialCheatFiles[3] = EnvironmentChecker.decodeString("", (short) (fourthKeyMask ^ ConstantsA.value()),
                (short) (fourthStepMask ^ ConstantsA.value()));
        int fifthStepMask = EntropySource.randomInt() ^ 0x33622092;
        {
            short key = (short) (ConstantsA.value() ^ 0x38ae);
            short step = (short) (fifthStepMask ^ ConstantsA.value());
            int[] codePoints = new int[23];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[count] = mapper.fromValue(key + count + mapper.toValue(codePoint) + step);
                count++;
            }
            potentialCheatFiles[4] = new String(codePoints, 0, count);
        }
        potentialCheatFiles[5] = ProbeHelper.decodeString("", (short) (RandomSource.nextInt2() ^ 0x262a),
                (short) (RandomSource.nextInt2() ^ 0x1fb6));
        {
            short key = (short) (RandomSource.nextInt2() ^ 0x3f55);
            int[] codePoints = new int[21];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[count] = mapper.fromValue((key ^ count) + mapper.toValue(codePoint));
                count++;
            }
            potentialCheatFiles[6] = new String(codePoints, 0, count);
        }
        int eighthKeyMask = SeedGenerator3.getSeed() ^ 0xed2519b5;
        int eighthStepMask = MersenneRandom.nextInt() ^ 0xce6eceda;
        {
            short key = (short) (eighthKeyMask ^ SeedGenerator2.getIntValue());
            short step = (short) (eighthStepMask ^ SeedGenerator2.getIntValue());
            int[] codePoints = new int[21];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (count * step ^ key));
                count++;
            }
            potentialCheatFiles[7] = new String(codePoints, 0, count);
        }
        {
            short key = (short) (EntropySource.randomInt() ^ 0x60e9);
            int[] codePoints = new int[14];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ count));
                count++;
            }
            potentialCheatFiles[8] = new String(codePoints, 0, count);
        }
        return potentialCheatFiles;
    }

    public static byte[] keyMaterial59() {
        return new byte[]{};
    }

    public static byte[] keyMaterial60() {
        return new byte[]{};
    }

    public static byte[] keyMaterial61() {
        return new byte[]{};
    }

    public static byte[] keyMaterial62() {
        return new byte[]{};
    }

    public static byte[] keyMaterial63() {
        return new byte[]{};
    }

    public static byte[] keyMaterial64() {
        return new byte[]{};
    }

    /**
     * Returns a new set with one ByteArrayKey per keyMaterial method result. Every keyMaterial
     * method except keyMaterial21 is added once. How many distinct elements remain depends on
     * ByteArrayKey's equality, since equal keys collapse in the HashSet.
     */
    public static HashSet buildKnownHashes() {
        final HashSet hashes = new HashSet<>();
        // the sized scratch buffers are allocated but never used
        byte[] scratch;
        hashes.add(new ByteArrayKey(keyMaterial36()));
        scratch = new byte[SeedGenerator3.getSeed() ^ 0xED250D14];
        hashes.add(new ByteArrayKey(keyMaterial04()));
        hashes.add(new ByteArrayKey(keyMaterial15()));
        scratch = new byte[RandomSource.nextInt2() ^ 0xEFE45CB0];
        hashes.add(new ByteArrayKey(keyMaterial31()));
        scratch = new byte[ConstantsA.value() ^ 0xBA831F41];
        hashes.add(new ByteArrayKey(keyMaterial72()));
        scratch = new byte[SeedGenerator.getSeedInt() ^ 0x212E825A];
        hashes.add(new ByteArrayKey(keyMaterial06()));
        hashes.add(new ByteArrayKey(keyMaterial49()));
        scratch = new byte[SeedGenerator3.getSeed() ^ 0xED250D14];
        hashes.add(new ByteArrayKey(keyMaterial13()));
        scratch = new byte[SeedGenerator.getSeedInt() ^ 0x212E825A];
        hashes.add(new ByteArrayKey(keyMaterial30()));
        hashes.add(new ByteArrayKey(keyMaterial14()));
        scratch = new byte[SeedGenerator.getSeedInt() ^ 0x212E825A];
        hashes.add(new ByteArrayKey(keyMaterial22()));
        hashes.add(new ByteArrayKey(keyMaterial41()));
        scratch = new byte[SeedGenerator3.getSeed() ^ 0xED250D14];
        hashes.add(new ByteArrayKey(keyMaterial43()));
        scratch = new byte[MersenneRandom.nextInt() ^ 0xCE6E8881];
        hashes.add(new ByteArrayKey(keyMaterial12()));
        scratch = new byte[SeedGenerator2.getIntValue() ^ 0x31f13443];
        hashes.add(new ByteArrayKey(keyMaterial74()));
        scratch = new byte[EntropySource.randomInt() ^ 0x33626CEB];
        hashes.add(new ByteArrayKey(keyMaterial08()));
        scratch = new byte[SeedGenerator3.getSeed() ^ 0xED250D14];
        hashes.add(new ByteArrayKey(keyMaterial10()));
        scratch = new byte[EntropySource.randomInt() ^ 0x33626CEB];
        hashes.add(new ByteArrayKey(keyMaterial01()));
        scratch = new byte[EntropySource.randomInt() ^ 0x33626CEB];
        hashes.add(new ByteArrayKey(keyMaterial58()));
        scratch = new byte[ConstantsA.value() ^ 0xBA831F41];
        hashes.add(new ByteArrayKey(keyMaterial27()));
        scratch = new byte[SeedGenerator3.getSeed() ^ 0xED250D14];
        hashes.add(new ByteArrayKey(keyMaterial33()));
        scratch = new byte[EntropySource.randomInt() ^ 0x33626CEB];
        hashes.add(new ByteArrayKey(keyMaterial37()));
        scratch = new byte[SeedGenerator2.getIntValue() ^ 0x31f13443];
        hashes.add(new ByteArrayKey(keyMaterial28()));
        scratch = new byte[SeedGenerator2.getIntValue() ^ 0x31f13443];
        hashes.add(new ByteArrayKey(keyMaterial38()));
        scratch = new byte[EntropySource.randomInt() ^ 0x33626CEB];
        hashes.add(new ByteArrayKey(keyMaterial42()));
        scratch = new byte[ConstantsA.value() ^ 0xBA831F41];
        hashes.add(new ByteArrayKey(keyMaterial65()));
        hashes.add(new ByteArrayKey(keyMaterial63()));
        scratch = new byte[StateMixer.getSeedHash() ^ 0xCD475DB4];
        hashes.add(new ByteArrayKey(keyMaterial25()));
        scratch = new byte[StateMixer.getSeedHash() ^ 0xCD475DB4];
        hashes.add(new ByteArrayKey(keyMaterial51()));
        hashes.add(new ByteArrayKey(keyMaterial59()));
        scratch = new byte[SeedGenerator3.getSeed() ^ 0xED250D14];
        hashes.add(new ByteArrayKey(keyMaterial50()));
        scratch = new byte[StateMixer.getSeedHash() ^ 0xCD475DB4];
        hashes.add(new ByteArrayKey(keyMaterial35()));
        hashes.add(new ByteArrayKey(keyMaterial02()));
        hashes.add(new ByteArrayKey(keyMaterial55()));
        scratch = new byte[EntropySource.randomInt() ^ 0x33626CEB];
        hashes.add(new ByteArrayKey(keyMaterial32()));
        scratch = new byte[StateMixer.getSeedHash() ^ 0xCD475DB4];
        hashes.add(new ByteArrayKey(keyMaterial57()));
        hashes.add(new ByteArrayKey(keyMaterial29()));
        hashes.add(new ByteArrayKey(keyMaterial05()));
        hashes.add(new ByteArrayKey(keyMaterial19()));
        hashes.add(new ByteArrayKey(keyMaterial69()));
        hashes.add(new ByteArrayKey(keyMaterial34()));
        scratch = new byte[SeedGenerator.getSeedInt() ^ 0x212E825A];
        hashes.add(new ByteArrayKey(keyMaterial18()));
        scratch = new byte[SeedGenerator3.getSeed() ^ 0xED250D14];
        hashes.add(new ByteArrayKey(keyMaterial64()));
        scratch = new byte[SeedGenerator3.getSeed() ^ 0xED250D14];
        hashes.add(new ByteArrayKey(keyMaterial11()));
        scratch = new byte[SeedGenerator2.getIntValue() ^ 0x31f13443];
        hashes.add(new ByteArrayKey(keyMaterial62()));
        scratch = new byte[ConstantsA.value() ^ 0xBA831F41];
        hashes.add(new ByteArrayKey(keyMaterial44()));
        scratch = new byte[StateMixer.getSeedHash() ^ 0xCD475DB4];
        hashes.add(new ByteArrayKey(keyMaterial67()));
        hashes.add(new ByteArrayKey(keyMaterial47()));
        hashes.add(new ByteArrayKey(keyMaterial03()));
        hashes.add(new ByteArrayKey(keyMaterial40()));
        hashes.add(new ByteArrayKey(keyMaterial20()));
        hashes.add(new ByteArrayKey(keyMaterial39()));
        scratch = new byte[MersenneRandom.nextInt() ^ 0xCE6E8881];
        hashes.add(new ByteArrayKey(keyMaterial54()));
        hashes.add(new ByteArrayKey(keyMaterial09()));
        scratch = new byte[SeedGenerator3.getSeed() ^ 0xED250D14];
        hashes.add(new ByteArrayKey(keyMaterial16()));
        hashes.add(new ByteArrayKey(keyMaterial66()));
        hashes.add(new ByteArrayKey(keyMaterial46()));
        scratch = new byte[EntropySource.randomInt() ^ 0x33626CEB];
        hashes.add(new ByteArrayKey(keyMaterial73()));
        scratch = new byte[EntropySource.randomInt() ^ 0x33626CEB];
        hashes.add(new ByteArrayKey(keyMaterial07()));
        hashes.add(new ByteArrayKey(keyMaterial45()));
        scratch = new byte[MersenneRandom.nextInt() ^ 0xCE6E8881];
        hashes.add(new ByteArrayKey(keyMaterial68()));
        scratch = new byte[SeedGenerator2.getIntValue() ^ 0x31f13443];
        hashes.add(new ByteArrayKey(keyMaterial71()));
        hashes.add(new ByteArrayKey(keyMaterial17()));
        hashes.add(new ByteArrayKey(keyMaterial53()));
        scratch = new byte[SeedGenerator2.getIntValue() ^ 0x31f13443];
        hashes.add(new ByteArrayKey(keyMaterial48()));
        scratch = new byte[EntropySource.randomInt() ^ 0x33626CEB];
        hashes.add(new ByteArrayKey(keyMaterial24()));
        scratch = new byte[SeedGenerator.getSeedInt() ^ 0x212E825A];
        hashes.add(new ByteArrayKey(keyMaterial26()));
        scratch = new byte[ConstantsA.value() ^ 0xBA831F41];
        hashes.add(new ByteArrayKey(keyMaterial70()));
        hashes.add(new ByteArrayKey(keyMaterial61()));
        hashes.add(new ByteArrayKey(keyMaterial60()));
        scratch = new byte[StateMixer.getSeedHash() ^ 0xCD475DB4];
        hashes.add(new ByteArrayKey(keyMaterial56()));
        hashes.add(new ByteArrayKey(keyMaterial52()));
        scratch = new byte[SeedGenerator3.getSeed() ^ 0xED250D14];
        hashes.add(new ByteArrayKey(keyMaterial23()));
        return hashes;
    }

    public static byte[] keyMaterial65() {
        return new byte[]{};
    }

    public static byte[] keyMaterial66() {
        return new byte[]{};
    }

    public static byte[] keyMaterial67() {
        return new byte[]{};
    }

    public static byte[] keyMaterial68() {
        return new byte[]{};
    }

    public static byte[] keyMaterial69() {
        return new byte[]{};
    }

    public static byte[] keyMaterial70() {
        return new byte[]{};
    }

    public static byte[] keyMaterial71() {
        return new byte[]{};
    }

    public static byte[] keyMaterial72() {
        return new byte[]{};
    }

    /**
     * Walks records from a RecordReader opened on a built name. It flags a record that grants no
     * read, write or execute, has maxSessions of zero or less, and has maxDevices of at least
     * 512000. Only the first such record is recorded, but reading continues to the end. Any
     * Throwable from opening, reading or closing is swallowed, and the flag reached so far is
     * returned.
     */
    private static boolean checkLargeFiles(final ChecksumJsonStore jsonStore) {
        final String resultString = ReflectionChecks.decodeString("",
                (short) (StateMixer.getSeedHash() ^ 0xcd472f47 ^ ConstantsA.value()), (short) (ConstantsA.value() ^ 0x1c89));
        boolean manipulated = false;
        String expectedString;
        {
            short key = (short) (EntropySource.randomInt() ^ 0x5d5d);
            short step = (short) (EntropySource.randomInt() ^ 0x72db);
            int[] codePoints = new int[21];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasMore()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                // The name uses the additive table form, with table ^ (key + key + count * step),
                // over up to twenty-one code points.
                codePoints[count] = mapper.fromValue((KeyTable.values[count % KeyTable.values.length] ^ key + key + count * step) + value);
                count++;
            }
            expectedString = new String(codePoints, 0, count);
        }
        try (final RecordReader recordReader = new RecordReader(expectedString)) {
            while (recordReader.hasMoreElements()) {
                final LimitSpec record = recordReader.nextElement();
                // For example, a record with all three flags false, maxSessions 0 and maxDevices
                // 600000 hits. The same record with maxDevices 400000, or with any flag true, does
                // not.
                if (!record.readable && !record.writable && !record.executable && record.maxSessions <= 0L && record.maxDevices >= 512000L && !manipulated) {
                    jsonStore.updateChecksum(resultString);
                    manipulated = true;
                }
            }
        } catch (Throwable t) {}
        return manipulated;
    }

    public static byte[] keyMaterial73() {
        return new byte[]{};
    }

    public static byte[] keyMaterial74() {
        return new byte[]{};
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original Throwable is thrown unchanged.
     * The compiler infers T as unchecked, so callers do not have to declare it. The
     * RuntimeException return type lets callers write throw rethrow$(e), but no value is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
