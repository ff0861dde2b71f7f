/*
 * Recomputes two checksums over the entries of selected archives and compares them with expected
 * values from ChecksumUtils, then either passes a FieldInjector to ReflectionHelper.logMessage or
 * reports through StatusReporter. verify runs some setup calls and then check. check turns each
 * path from ChecksumWriter.collectDeviceInfo that passes the baseName filter into a ZipFile
 * through reflection. It reads a 32-byte header from every entry whose name matches a pattern and
 * XOR-folds values from that header into sum1 and sum2. Only the first matching archive gets the
 * weighted table fold and has its entry count taken off pending; values from a reflectively read
 * static map are folded in last.
 */
package app.auth;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class IntegrityChecker12 {

    public static Map<ByteArrayKey, Integer> entryCounts;
    public static byte[] emptyBytes=emptyByteArray();

    /**
     * Runs the CipherHelper and TaskLauncher calls first, runs the label branch only when
     * DefaultValues.label is null, and ends with check on every path that does not throw.
     */
    public static void verify() throws Exception {
        CipherHelper.setResultMessage(MessageStore.message);
        TaskLauncher.reapFinishedTasks();

        String label = DefaultValues.label;
        if (label == null) {
            String text = AppDefaults.defaultLabel;
            int mask = SeedGenerator.getSeedInt() ^ 0x212eab14;
            short base = (short) (SeedGenerator3.getSeed() ^ 0x680);
            short step = (short) (mask ^ SeedGenerator3.getSeed());
            int[] codes = new int[7];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int index = codec.toIndex(codePoint);
                // Java's + binds tighter than ^, so the shift is the table value XOR (2*base +
                // length*step); with base 3, step 2 and length 1, the table value is XORed with 8
                // before index is added.
                codes[length] = codec.fromIndex((KeyTable.values[length % KeyTable.values.length] ^ base + base + length * step) + index);
                length++;
            }
            text.replaceAll(new String(codes, 0, length),
                    EnvironmentChecker.decodeString("", (short) (RandomSource.nextInt2() ^ 0x3621), (short) (RandomSource.nextInt2() ^ 0xa80)));
            SdkBootstrap.storeHash(label);
        }
        check();
    }

    /**
     * Takes the last segment of the path after splitting on a decoded separator; if that segment
     * starts with a decoded prefix, it trims the segment at both ends before returning it, and
     * check compares the result with a decoded name.
     */
    public static String baseName(String path) {
        String[] parts = path.split(StringDecryptor.decodeWithKey("", (short) (EntropySource.randomInt() ^ 0x6c53)));
        String base = parts[parts.length - 1];
        short key = (short) (ConstantsA.getConstant() ^ 0x457cb695 ^ SaltSource.value());
        int[] codes = new int[6];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The shift grows by one per position: with key 5, position 0 subtracts 10 and
            // position 1 subtracts 11 from the codec index.
            codes[length] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + length));
            length++;
        }
        if (base.startsWith(new String(codes, 0, length))) {
            // end drops the last four characters, so a 12-character segment keeps characters up to
            // index 8; a segment shorter than four characters gives a negative end, and substring
            // throws.
            int end = base.length() - 4;
            base = base.substring(MersenneRandom.nextInt() ^ 0xce6e88a7, end);
        }
        return base;
    }

    /**
     * Every Throwable, checked or not, leaves through the single outer catch and sneakyThrow, so
     * callers see the original exception undeclared.
     */
    public static void check() {
        try {
            // When CipherHelper2.isEnabled returns true, no archive is read and nothing is
            // reported.
            if (CipherHelper2.isEnabled()) {
                return;
            }

            // Each string here is used twice: as input to baseName for filtering and as the sole
            // constructor argument of the archive object.
            List<String> order = ChecksumWriter.collectDeviceInfo();

            // Expected values
            final int[] dirs = ChecksumUtils.loadHeader();
            final int[] cnts = ChecksumUtils.loadTable();
            final int version      = ChecksumUtils.version();
            int pending            = ChecksumUtils.pendingCount();
            final long totalLen    = ChecksumUtils.length();
            final int shift        = ConstantsA.getConstant() ^ 0xba831f69;
            // aLong is the value sum1 must end with, built from header slots 2 and 3, and bLong is
            // the target for sum2 from slots 0 and 1; this is the same pairing the map fold below
            // uses for c2 and c1.
            final long aLong       = (dirs[2] << shift) + dirs[3];
            final long bLong       = (dirs[0] << shift) + dirs[1];

            int holderMask = SaltSource.value() ^ 0x31913550;
            short holderBase = (short) (SeedGenerator.getSeedInt() ^ 0xffff937f);
            short holderOffset = (short) (SeedGenerator.getSeedInt() ^ holderMask);
            int[] holderCodes = new int[5];
            CodePointReader holderReader = new CodePointReader("");
            int holderLength = 0;
            while (holderReader.hasNext()) {
                int codePoint = holderReader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                holderCodes[holderLength] = codec.fromIndex(codec.toIndex(codePoint) - (holderBase + holderLength) + holderOffset);
                holderLength++;
            }
            String holderClassName = new String(holderCodes, 0, holderLength);

            short fieldKey = (short) (KeySource.value() ^ 0xcd474a46 ^ ConstantsA.getConstant());
            int[] fieldCodes = new int[1];
            CodePointReader fieldReader = new CodePointReader("");
            int fieldLength = 0;
            while (fieldReader.hasNext()) {
                int codePoint = fieldReader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int index = codec.toIndex(codePoint);
                fieldCodes[fieldLength] = codec.fromIndex((KeyTable.values[fieldLength % KeyTable.values.length] ^ fieldKey + fieldKey + fieldLength) + index);
                fieldLength++;
            }
            String fieldName = new String(fieldCodes, 0, fieldLength);

            // Embedded checksums, read from a static field if present
            Object stored = null;
            try {
                // The field is static, so it is read with a null receiver; a missing class or
                // field or a failed access leaves stored null, and the map fold is then skipped.
                Field declaredField = Class.forName(holderClassName).getDeclaredField(fieldName);
                declaredField.setAccessible(true);
                stored = declaredField.get(null);
            } catch (Throwable ignored) {
            }
            // The cast is unchecked; a stored value that is not a Map fails only when the map is
            // iterated, and that failure is rethrown by the outer catch.
            final Map<?, Integer> map = (Map<?, Integer>) stored;

            short patternBase = (short) (RandomSource.nextInt2() ^ 0x7fe6);
            short patternOffset = (short) (RandomSource.nextInt2() ^ 0x372b);
            int[] patternCodes = new int[22];
            CodePointReader patternReader = new CodePointReader("");
            int patternLength = 0;
            while (patternReader.hasNext()) {
                int codePoint = patternReader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each code point's index is moved by patternBase + patternLength - patternOffset,
                // so the shift rises by one per position.
                patternCodes[patternLength] = codec.fromIndex(patternBase + patternLength + codec.toIndex(codePoint) - patternOffset);
                patternLength++;
            }
            // matches requires the whole entry name to fit the pattern, and group 1 supplies the
            // entry version parsed below.
            final Pattern marker = Pattern.compile(new String(patternCodes, 0, patternLength));

            long sum1 = 0L;
            long sum2 = 0L;
            // first stays true only until the first archive that passes the name filter has been
            // handled, whether or not opening it succeeded.
            boolean first = true;

            for (String info : order) {
                // Paths whose base name differs are skipped entirely: they change neither the sums
                // nor pending.
                if (!baseName(info).equals(ClassProbe.decodeString("", (short) (SaltSource.value() ^ 0xffff8386),
                        (short) (SaltSource.value() ^ 0xffffca3f)))) continue;

                String zipClassName = EnvironmentChecker.decodeString("", (short) (EntropySource.randomInt() ^ 0x9a),
                        (short) (EntropySource.randomInt() ^ 0x1a7b));
                // count restarts at zero for each archive and counts only entries whose names
                // match the pattern.
                int count = 0;
                try {
                    Class<?> zipClass = Class.forName(zipClassName);
                    String pathClassName = SdkBootstrap.decode("", (short) (KeySource.value() ^ 0x70ef),
                            (short) (KeySource.value() ^ 0x38e));
                    Class<?>[] constructorTypes = {Class.forName(pathClassName)};
                    Object[] constructorArgs = {info};
                    Constructor<?> constructor = zipClass.getConstructor(constructorTypes);
                    Object created;
                    try {
                        constructor.setAccessible(true);
                        created = constructor.newInstance(constructorArgs);
                    } catch (InvocationTargetException e) {
                        // Unwrapping InvocationTargetException lets the real cause reach the catch
                        // blocks; each reflective call below does the same.
                        throw e.getCause();
                    }
                    ZipFile zipFile = (ZipFile) created;

                    String entriesOwnerName = HookLauncher.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x3f7f),
                            (short) (SeedGenerator3.getSeed() ^ 0x13af));
                    // This try closes the archive only on failure; after a normal enumeration the
                    // archive is closed by the second close call below.
                    try {
                        Class<?> entriesOwner = Class.forName(entriesOwnerName);
                        short entriesKey = (short) (SeedGenerator3.getSeed() ^ 0x414f);
                        int[] entriesCodes = new int[7];
                        CodePointReader entriesReader = new CodePointReader("");
                        int entriesLength = 0;
                        while (entriesReader.hasNext()) {
                            int codePoint = entriesReader.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            // Here the XOR is parenthesized, so with key 4 at position 1 the index
                            // is raised by 5.
                            entriesCodes[entriesLength] = codec.fromIndex((entriesKey ^ entriesLength) + codec.toIndex(codePoint));
                            entriesLength++;
                        }
                        Method entriesMethod = entriesOwner.getMethod(new String(entriesCodes, 0, entriesLength), null);
                        Object entriesResult;
                        try {
                            entriesMethod.setAccessible(true);
                            entriesResult = entriesMethod.invoke(zipFile, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // The entry enumeration comes from a reflected no-argument method invoked
                        // on the ZipFile, and each element is cast to ZipEntry.
                        Enumeration<?> e = (Enumeration<?>) entriesResult;
                        while (e.hasMoreElements()) {
                            ZipEntry zipEntry = (ZipEntry) e.nextElement();

                            short entryBase = (short) (SeedGenerator3.getSeed() ^ 0xcba);
                            short entryStep = (short) (SeedGenerator3.getSeed() ^ 0x23ea);
                            int[] entryCodes = new int[22];
                            CodePointReader entryReader = new CodePointReader("");
                            int entryLength = 0;
                            while (entryReader.hasNext()) {
                                int codePoint = entryReader.nextCodePoint();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                // * binds tighter than ^, so the shift is (position * entryStep)
                                // XOR entryBase; with step 3, base 1 and position 2, that is 6 ^ 1
                                // = 7.
                                entryCodes[entryLength] = codec.fromIndex(codec.toIndex(codePoint) - (entryLength * entryStep ^ entryBase));
                                entryLength++;
                            }
                            Class<?> classCounterType = Class.forName(new String(entryCodes, 0, entryLength));
                            String nameMethodName = SingleKeyDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x6ee7));
                            // The class, the method name and the Method are looked up again for
                            // every entry, and the name is read from that entry.
                            Method nameMethod = classCounterType.getMethod(nameMethodName, null);
                            Object nameResult;
                            try {
                                nameMethod.setAccessible(true);
                                nameResult = nameMethod.invoke(zipEntry, null);
                            } catch (InvocationTargetException ex) {
                                throw ex.getCause();
                            }

                            Matcher m = marker.matcher((String) nameResult);
                            // Entries whose names do not match are neither counted nor folded into
                            // the sums.
                            if (!m.matches()) continue;

                            String g = m.group(1);
                            // A missing or empty group gives version 1, and a group of "3" gives
                            // version 3.
                            int entryVersion = g != null && !g.isEmpty() ? Integer.parseInt(g) : 1;

                            // Per-entry header: 8, 4 and 20 bytes
                            byte[] context = new byte[8];
                            byte[] sig = new byte[4];
                            byte[] aln = new byte[20];

                            short streamKey = (short) (EntropySource.randomInt() ^ 0x9f0);
                            int[] streamCodes = new int[21];
                            CodePointReader streamReader = new CodePointReader("");
                            int streamLength = 0;
                            while (streamReader.hasNext()) {
                                int codePoint = streamReader.nextCodePoint();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                streamCodes[streamLength] = codec.fromIndex(codec.toIndex(codePoint)
                                        - (KeyTable.values[streamLength % KeyTable.values.length] ^ streamKey + streamLength));
                                streamLength++;
                            }
                            String streamOwnerName = new String(streamCodes, 0, streamLength);
                            // A failed read leaves the header bytes as they are
                            try {
                                Class<?> classCounterInt = Class.forName(streamOwnerName);
                                short paramKey = (short) (ConstantsA.getConstant() ^ 0x5460);
                                int[] paramCodes = new int[22];
                                CodePointReader paramReader = new CodePointReader("");
                                int paramLength = 0;
                                while (paramReader.hasNext()) {
                                    int codePoint = paramReader.nextCodePoint();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    paramCodes[paramLength] = codec.fromIndex(paramKey + paramKey + paramKey + paramLength
                                            + codec.toIndex(codePoint));
                                    paramLength++;
                                }
                                Class<?>[] parameterTypes = {Class.forName(new String(paramCodes, 0, paramLength))};
                                Object[] arguments = {zipEntry};
                                String streamMethodName = SeededDecoder.decode("", (short) (ConstantsA.getConstant() ^ 0x793d));
                                Method streamMethod = classCounterInt.getMethod(streamMethodName, parameterTypes);
                                Object opened;
                                try {
                                    streamMethod.setAccessible(true);
                                    opened = streamMethod.invoke(zipFile, arguments);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getCause();
                                }
                                // try-with-resources closes the entry stream even when a read
                                // throws.
                                try (InputStream in = (InputStream) opened) {
                                    ChecksumWriter.readFully(in, context, 8);
                                    ChecksumWriter.readFully(in, sig, 4);
                                    ChecksumWriter.readFully(in, aln, 20);
                                }
                            } catch (Throwable ignored) {
                            }
                            count++;

                            // The four signature bytes are two little-endian 16-bit words: sig
                            // {0x34, 0x12, 0x78, 0x56} gives low 0x1234 and high 0x5678.
                            long low = ((sig[1] & 0xff) << 8) + (sig[0] & 0xff);
                            long high = ((sig[3] & 0xff) << 8) + (sig[2] & 0xff);
                            // Only entries of the first archive whose version equals
                            // ChecksumUtils.version get the table fold; other entries contribute
                            // their raw signature words.
                            if (first && entryVersion == version) {
                                // Fold the 20 trailer bytes against the table, weighted by position (mod 65521)
                                long base = totalLen - 12L;
                                for (int i = 0; i < 20; i++) {
                                    long w = (base - i) % 65521L;
                                    // v is the table value minus the trailer byte, kept modulo
                                    // 65521, the modulus Adler-32 uses. With cnts[0] = 5, aln[0] =
                                    // 3 and weight 88, v is 2, low grows by 2 and high by 176.
                                    long v = (cnts[i] + 65521 - (aln[i] & 0xff)) % 65521;
                                    low = (low + 65521L + v) % 65521L;
                                    high = (high + 65521L + v * w % 65521L) % 65521L;
                                }
                                // After the fold, words read from the same 20 bytes by
                                // ChecksumUtils are XORed into low and high.
                                final long decA = (ChecksumUtils.readWordA(aln) << 8) + ChecksumUtils.readWordB(aln);
                                final int alnSmallHi = ChecksumUtils.readHigh(aln) << 8;
                                final int alnSmallLo = ChecksumUtils.readLow(aln);
                                low ^= decA;
                                high ^= (long) (alnSmallHi + alnSmallLo);
                            }
                            // XOR makes the result independent of entry order, and two entries
                            // with identical low and high values cancel each other out.
                            sum1 ^= low;
                            sum2 ^= high;
                        }
                    } catch (Throwable failure) {
                        // Close the file, keeping a close failure as suppressed
                        short closeKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffe371);
                        int[] closeCodes = new int[21];
                        CodePointReader closeReader = new CodePointReader("");
                        int closeLength = 0;
                        while (closeReader.hasNext()) {
                            int codePoint = closeReader.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            closeCodes[closeLength] = codec.fromIndex(closeKey + closeKey + closeLength + codec.toIndex(codePoint));
                            closeLength++;
                        }
                        String closeOwnerName = new String(closeCodes, 0, closeLength);
                        try {
                            Class<?> closeOwner = Class.forName(closeOwnerName);
                            String closeName = StringDecryptor.decodeWithKey("", (short) (SeedGenerator3.getSeed() ^ 0x6c37));
                            Method closeMethod = closeOwner.getMethod(closeName, null);
                            try {
                                closeMethod.setAccessible(true);
                                closeMethod.invoke(zipFile, null);
                            } catch (InvocationTargetException ex) {
                                throw ex.getCause();
                            }
                        } catch (Throwable closeFailure) {
                            failure.addSuppressed(closeFailure);
                        }
                        // The rethrown failure is swallowed by the per-archive catch below, so the
                        // archive keeps the count it had reached and the normal close after the
                        // loop is skipped.
                        throw failure;
                    }

                    // This close runs only after every entry has been enumerated without a
                    // failure.
                    Class<?> clazzLong = Class.forName(StatusReporter.decode("", (short) (SeedGenerator3.getSeed() ^ 0x7315)));
                    short closeBase = (short) (OffsetSource.value() ^ 0x7dd0);
                    short closeOffset = (short) (OffsetSource.value() ^ 0x5ce3);
                    int[] closeCodes = new int[5];
                    CodePointReader closeReader = new CodePointReader("");
                    int closeLength = 0;
                    while (closeReader.hasNext()) {
                        int codePoint = closeReader.nextCodePoint();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        closeCodes[closeLength] = codec.fromIndex(codec.toIndex(codePoint) - (closeBase + closeLength) - closeOffset);
                        closeLength++;
                    }
                    Method closeMethod = clazzLong.getMethod(new String(closeCodes, 0, closeLength), null);
                    try {
                        closeMethod.setAccessible(true);
                        closeMethod.invoke(zipFile, null);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                } catch (Throwable ignored) {
                }

                if (first) {
                    // For the first archive, its counted entries are taken off the expected total;
                    // pending must end at exactly zero.
                    pending -= count;
                } else {
                    // Counts of later archives are XORed into both sums, so the expected values
                    // have to account for them.
                    long countValue = count;
                    sum1 ^= countValue;
                    sum2 ^= countValue;
                }
                first = false;
            }

            // Add embedded checksums from map
            if (map != null) {
                // Each map value is split into four parts, and the two pairs are XORed in the
                // opposite order to the header pairing: kv[2]/kv[3] go into sum1 and kv[0]/kv[1]
                // go into sum2.
                for (Map.Entry<?, Integer> e : map.entrySet()) {
                    final int[] kv = ChecksumUtils.splitValue(e.getValue());
                    // With kv {1, 2, 3, 4}, c2 is 0x304 (772) and c1 is 0x102 (258).
                    final long c2 = (kv[2] << 8) + kv[3];
                    final long c1 = (kv[0] << 8) + kv[1];
                    sum1 ^= c2;
                    sum2 ^= c1;
                }
            }

            // Compare final values against expected
            boolean compromise = !(sum1 == aLong && sum2 == bLong) || pending != 0;

            // The flag is consulted only on a mismatch; otherwise it stays false and control goes
            // straight to the report.
            boolean skipDispatch = false;
            if (compromise) {
                short ownerKey = (short) (SaltSource.value() ^ 0xffff9458);
                int[] ownerCodes = new int[5];
                CodePointReader ownerReader = new CodePointReader("");
                int ownerLength = 0;
                while (ownerReader.hasNext()) {
                    int codePoint = ownerReader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    ownerCodes[ownerLength] = codec.fromIndex(codec.toIndex(codePoint) - (ownerKey + ownerKey + ownerLength));
                    ownerLength++;
                }
                Class<?> cls = Class.forName(new String(ownerCodes, 0, ownerLength));
                short flagBase = (short) (SeedGenerator3.getSeed() ^ 0x4d0d);
                short flagOffset = (short) (SeedGenerator3.getSeed() ^ 0x43b5);
                int[] flagCodes = new int[1];
                CodePointReader flagReader = new CodePointReader("");
                int flagLength = 0;
                while (flagReader.hasNext()) {
                    int codePoint = flagReader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    flagCodes[flagLength] = codec.fromIndex(codec.toIndex(codePoint) - (flagBase + flagLength) + flagOffset);
                    flagLength++;
                }
                Method declaredMethod = cls.getDeclaredMethod(new String(flagCodes, 0, flagLength), null);
                Object flag;
                try {
                    declaredMethod.setAccessible(true);
                    // The reflected method is static and takes no arguments; a null result would
                    // fail when unboxed at the cast below and be rethrown by the outer catch.
                    flag = declaredMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                skipDispatch = (Boolean) flag;
            }

            // On a mismatch with the flag false, the notice is logged and the method returns
            // without reporting; with the flag true, execution falls through to the same report
            // that a passing check reaches.
            if (compromise && !skipDispatch) {
                final int sum1Int = (int) sum1;
                // Only the low 16 bits survive into FieldInjector: a sum1 of 0x12345 becomes the
                // short 0x2345.
                final int sum2Int = (int) sum2;

                ReflectionHelper.logMessage(new FieldInjector((short) sum1Int, (short) sum2Int));
                return;
            }

            // This point is reached either when both sums and pending match, or when they do not
            // but the reflected flag was true.
            short reportKey = (short) (ConstantsA.getConstant() ^ 0x4957);
            int[] reportCodes = new int[5];
            CodePointReader reportReader = new CodePointReader("");
            int reportLength = 0;
            while (reportReader.hasNext()) {
                int codePoint = reportReader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int index = codec.toIndex(codePoint);
                reportCodes[reportLength] = codec.fromIndex((KeyTable.values[reportLength % KeyTable.values.length] ^ reportKey + reportKey + reportLength) + index);
                reportLength++;
            }
            StatusReporter.report(new String(reportCodes, 0, reportLength),
                    DualKeyDecoder.decode("", (short) (OffsetSource.value() ^ 0x6d83), (short) (OffsetSource.value() ^ 0x48e0)));
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and writing throw here satisfies the compiler's check
            // that the catch block completes abruptly.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each call returns a new zero-length array; emptyBytes holds the one created when the class
     * is initialized.
     */
    public static byte[] emptyByteArray() {
        return new byte[]{};
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked at runtime, so any Throwable passes through
        // unchanged.
        throw (T) thrown;
    }

}
