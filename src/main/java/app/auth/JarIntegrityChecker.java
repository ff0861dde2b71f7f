/*
 * Checks the running program's archives against checksums supplied by ChecksumUtil, and either
 * reports a mismatch or continues to a launch step. verify runs some preparatory calls, may derive
 * and store a secondary key, and then calls checkIntegrity. checkIntegrity opens each collected
 * path whose trimmed name equals a decoded value. For every entry whose name matches a decoded
 * pattern, it reads the first 32 bytes and folds them into two XOR accumulators, s1 and s2. Entry
 * counts and an optional map read by reflection also feed the result. On a mismatch a LaunchResult
 * goes to ClassProbe.processEvent unless a reflected check grants an exemption; otherwise a
 * decoded static method is invoked.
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

public class JarIntegrityChecker {

    public static Map<ByteArrayKey, Integer> checksums;

    /**
     * Exceptions from the preparatory steps propagate to the caller, while checkIntegrity rethrows
     * its own failures unchecked.
     */
    public static void verify() throws Exception {

        // This block runs only when HostsFileParser judges ClockConstants.scale infinite; for
        // finite values it is skipped entirely.
        if (HostsFileParser.isInfinite(ClockConstants.scale))
        {
            ChecksumWriter.recordValue(ClockConstants.scale);
            DecodingHelper.addPositiveDelta(ClockConstants.scale + Float.intBitsToFloat(1065353216));
        }

        TaskLauncher.reapFinishedTasks();
        String secondaryKey = AuthListener.defaultValue;
        // A null AuthListener.defaultValue means no secondary key exists yet, so one is derived
        // from DefaultSettings.text and stored; a non-null value skips the derivation.
        if (secondaryKey == null) {
            String label = DefaultSettings.text;
            String regex = HookLauncher.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x4212));
            short replacementKey = (short) (MaskSource.next() ^ 0xffff8355);
            // The buffer holds at most five code points, so a longer decoded replacement would
            // throw ArrayIndexOutOfBoundsException.
            int[] replacementChars = new int[5];
            CodePointReader replacementReader = new CodePointReader("");
            int replacementLength = 0;
            while (replacementReader.hasMore()) {
                int codePoint = replacementReader.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forChar(codePoint);
                // Each code point is shifted down within its GlyphCodec's index space by a
                // key-table entry XOR (replacementKey + position), because + binds before ^. The
                // table index wraps modulo its length.
                replacementChars[replacementLength] = codec.fromIndex(codec.toIndex(codePoint)
                        - (KeyTable.values[replacementLength % KeyTable.values.length] ^ replacementKey + replacementLength));
                replacementLength++;
            }
            // replaceAll treats the decoded regex as a pattern and the second argument as a
            // replacement string, so any '$' or backslash in it is interpreted specially.
            secondaryKey = label.replaceAll(regex, new String(replacementChars, 0, replacementLength));
            SdkBootstrap.storeValue(secondaryKey);
        }
        // Runs on both paths, after the secondary key is known to be set.
        checkIntegrity();
    }

    /**
     * Splits the name by a decoded regex and keeps only the last piece, so a name without a
     * separator is used whole.
     */
    public static String extractEntryName(String fullName) {
        String[] parts = fullName.split(EnvironmentChecker.decodeString("",(short)((SeedGenerator2.getIntValue()^0x31f1682c)^StateMixer.getSeedHash()),(short)((SeedGenerator2.getIntValue()^0x31f11a96)^StateMixer.getSeedHash())));
        String fileName = parts[parts.length - 1];
        if (fileName.startsWith(SdkBootstrap.buildText("",(short)(ConstantsA.getValue()^0x2d3),(short)(ConstantsA.getValue()^0x4d94)))) {
            // Returns characters from index 6 up to four before the end. For example, a
            // 12-character name yields only its characters 6 and 7.
            return fileName.substring(6, fileName.length() - 4);
        }
        return fileName;
    }

    /**
     * Every throwable escaping the body, checked or not, is passed through rethrow and reaches the
     * caller unchanged and undeclared.
     */
    public static void checkIntegrity() {
        try {
            // When CipherHelper2 reports enabled, the whole check ends here, with no report and no
            // launch.
            if (CipherHelper2.isEnabled()) {
                return;
            }

            List<String> entryNames = ChecksumWriter.collectDeviceInfo();
            // The expected values come from ChecksumUtil. h holds four parts of the expected sums,
            // sums holds 20 per-byte terms, n is the entry index that triggers the footer
            // correction, remaining is the expected entry count and expectedTotal is the length
            // used for checkedLength.
            int[] h = ChecksumUtil.firstWords();
            int[] sums = ChecksumUtil.secondWords();
            int n = ChecksumUtil.count();
            int remaining = ChecksumUtil.totalLength();
            long expectedTotal = ChecksumUtil.checksumValue();

            // shift is decoded at run time. h[2] and h[3] form expectedS1, and h[0] and h[1] form
            // expectedS2, with the high part shifted in int arithmetic before widening to long.
            int shift = EntropySource.randomInt() ^ 0x33626cc3;
            long expectedS1 = (h[2] << shift) + h[3];
            long expectedS2 = (h[0] << shift) + h[1];

            // Optional table of extra checksums, read from a static field by reflection
            int holderKeyA = RandomSource.nextInt2() ^ 0xefe40fe5;
            int holderKeyB = StateMixer.getSeedHash() ^ 0xcd4727ba;
            String holderClassName = CryptoUtils.decodeString("", (short) (RandomSource.nextInt2() ^ holderKeyA),
                    (short) (RandomSource.nextInt2() ^ holderKeyB));
            String holderFieldName = HostsFileParser.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x51e6));
            Object holderValue = null;
            try {
                // Any failure here (class or field absent, access refused) leaves holderValue
                // null, which simply disables the extra XOR terms applied after the archive loop.
                Field declaredField = Class.forName(holderClassName).getDeclaredField(holderFieldName);
                declaredField.setAccessible(true);
                holderValue = declaredField.get(null);
            } catch (Throwable e) {
                // no table available
            }
            // A non-null value that is not a Map throws ClassCastException here, and the outer
            // handler rethrows it.
            Map<?, ?> registeredChecksums = (Map<?, ?>) holderValue;

            short patternKey = (short) (StateMixer.getSeedHash() ^ 0x39c5);
            short patternStep = (short) (StateMixer.getSeedHash() ^ 0x4b98);
            // At most 22 decoded code points fit in this buffer.
            int[] patternChars = new int[22];
            CodePointReader patternReader = new CodePointReader("");
            int patternLength = 0;
            while (patternReader.hasMore()) {
                int codePoint = patternReader.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forChar(codePoint);
                // Character i is shifted down by (i * patternStep) XOR patternKey, because
                // multiplication binds before XOR.
                patternChars[patternLength] = codec.fromIndex(codec.toIndex(codePoint)
                        - (patternLength * patternStep ^ patternKey));
                patternLength++;
            }
            // Compiled once and reused for every entry; its group 1 supplies the chunk index.
            Pattern chunkPattern = Pattern.compile(new String(patternChars, 0, patternLength));

            long s1 = 0;
            long s2 = 0;
            // s1 and s2 accumulate only by XOR, so entry and archive order does not change them.
            // first marks the first archive that passes the name filter.
            boolean first = true;

            for (String fullName : entryNames) {
                // Paths whose trimmed name differs are skipped completely and contribute nothing,
                // not even their entry count.
                if (!extractEntryName(fullName).equals(HookLauncher.decodeString("",(short)(RandomSource.nextInt2()^0x2f1)))) {
                    continue;
                }
                String zipClassName = ChecksumUtils.decodeString("", (short) (EntropySource.randomInt() ^ 0x4bc9));
                int entryCount = 0;
                // Breaking out of this labelled block jumps straight to the count bookkeeping
                // after it, with entryCount as it stood at the failure.
                openArchive: {
                    Class<?> zipClass;
                    try {
                        zipClass = Class.forName(zipClassName);
                    } catch (Throwable e) {
                        // If the archive class cannot be loaded, entryCount stays 0 for this path.
                        break openArchive;
                    }

                    short pathTypeKey = (short) (OffsetSource.next() ^ 0xffffe2b6);
                    int[] pathTypeChars = new int[16];
                    CodePointReader pathTypeReader = new CodePointReader("");
                    int pathTypeLength = 0;
                    while (pathTypeReader.hasMore()) {
                        int codePoint = pathTypeReader.nextCodePoint();
                        GlyphCodec codec = GlyphCodec.forChar(codePoint);
                        // Each character is shifted up by three times pathTypeKey plus its
                        // position.
                        pathTypeChars[pathTypeLength] = codec.fromIndex(pathTypeKey + pathTypeKey + pathTypeKey
                                + pathTypeLength + codec.toIndex(codePoint));
                        pathTypeLength++;
                    }
                    String pathTypeName = new String(pathTypeChars, 0, pathTypeLength);

                    ZipFile zipFile;
                    try {
                        // The constructor is looked up with one decoded parameter type and called
                        // with the full path. InvocationTargetException is unwrapped so the real
                        // cause reaches the catch, and the created object is cast to ZipFile.
                        Class<?>[] constructorTypes = {Class.forName(pathTypeName)};
                        Object[] constructorArgs = {fullName};
                        Constructor<?> constructor = zipClass.getConstructor(constructorTypes);
                        Object created;
                        try {
                            constructor.setAccessible(true);
                            created = constructor.newInstance(constructorArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        zipFile = (ZipFile) created;
                    } catch (Throwable e) {
                        // An archive that cannot be opened counts as having zero entries.
                        break openArchive;
                    }

                    short entriesOwnerKey = (short) (SeedGenerator2.getIntValue() ^ 0x52d8);
                    int[] entriesOwnerChars = new int[21];
                    CodePointReader entriesOwnerReader = new CodePointReader("");
                    int entriesOwnerLength = 0;
                    while (entriesOwnerReader.hasMore()) {
                        int codePoint = entriesOwnerReader.nextCodePoint();
                        GlyphCodec codec = GlyphCodec.forChar(codePoint);
                        entriesOwnerChars[entriesOwnerLength] = codec.fromIndex(codec.toIndex(codePoint)
                                - (entriesOwnerKey + entriesOwnerLength));
                        entriesOwnerLength++;
                    }
                    String entriesOwnerName = new String(entriesOwnerChars, 0, entriesOwnerLength);

                    try {
                        Class<?> entriesOwner = Class.forName(entriesOwnerName);
                        String entriesMethodName = ReflectionUtils.transformText("", (short) (ConstantsA.getValue() ^ 0x1809));
                        // The entries method is found by name on a decoded owner class and invoked
                        // on zipFile with no arguments.
                        Method getEntries = entriesOwner.getMethod(entriesMethodName, null);
                        Object entriesResult;
                        try {
                            getEntries.setAccessible(true);
                            entriesResult = getEntries.invoke(zipFile, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        Enumeration<?> entries = (Enumeration<?>) entriesResult;

                        // Every entry is visited, but only names that fully match chunkPattern are
                        // read and counted.
                        while (entries.hasMoreElements()) {
                            ZipEntry entry = (ZipEntry) entries.nextElement();
                            String entryClassName = StringTools.decodeString("",
                                    (short) (SeedGenerator2.getIntValue() ^ 0xe05),
                                    (short) (SeedGenerator2.getIntValue() ^ 0x6a8d));
                            Class<?> entryClass = Class.forName(entryClassName);

                            short nameKey = (short) (StateMixer.getSeedHash() ^ 0xcab);
                            int[] nameChars = new int[7];
                            CodePointReader nameReader = new CodePointReader("");
                            int nameLength = 0;
                            while (nameReader.hasMore()) {
                                int codePoint = nameReader.nextCodePoint();
                                GlyphCodec codec = GlyphCodec.forChar(codePoint);
                                nameChars[nameLength] = codec.fromIndex(nameKey + nameKey + nameLength
                                        + codec.toIndex(codePoint));
                                nameLength++;
                            }
                            String nameMethodName = new String(nameChars, 0, nameLength);

                            Method getNameMethod = entryClass.getMethod(nameMethodName, null);
                            Object entryName;
                            try {
                                getNameMethod.setAccessible(true);
                                entryName = getNameMethod.invoke(entry, null);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            Matcher matcher = chunkPattern.matcher((String) entryName);
                            if (!matcher.matches()) {
                                continue;
                            }
                            String indexText = matcher.group(1);
                            // A missing or empty group 1 makes the index 1. A non-numeric group
                            // throws NumberFormatException, which reaches the close handler below
                            // and ends this archive's loop.
                            int index = indexText != null && !indexText.isEmpty() ? Integer.parseInt(indexText) : 1;
                            // The three buffers receive the first 8, the next 4 and the next 20
                            // bytes of the entry. They start zeroed, so a short or failed read
                            // leaves zeros in the unread positions.
                            byte[] firstEocdLenBytes = new byte[8];
                            byte[] firstEocdCrcBytes = new byte[4];
                            byte[] footerBytes = new byte[20];

                            short streamOwnerKey = (short) (StateMixer.getSeedHash() ^ 0x62a0);
                            int[] streamOwnerChars = new int[21];
                            CodePointReader streamOwnerReader = new CodePointReader("");
                            int streamOwnerLength = 0;
                            while (streamOwnerReader.hasMore()) {
                                int codePoint = streamOwnerReader.nextCodePoint();
                                GlyphCodec codec = GlyphCodec.forChar(codePoint);
                                streamOwnerChars[streamOwnerLength] = codec.fromIndex(codec.toIndex(codePoint)
                                        - (streamOwnerKey + streamOwnerKey + streamOwnerKey + streamOwnerLength));
                                streamOwnerLength++;
                            }
                            String streamOwnerName = new String(streamOwnerChars, 0, streamOwnerLength);

                            try {
                                Class<?> streamOwner = Class.forName(streamOwnerName);

                                short entryTypeKey = (short) (ConstantsA.getValue() ^ 0x73c2);
                                int[] entryTypeChars = new int[22];
                                CodePointReader entryTypeReader = new CodePointReader("");
                                int entryTypeLength = 0;
                                while (entryTypeReader.hasMore()) {
                                    int codePoint = entryTypeReader.nextCodePoint();
                                    GlyphCodec codec = GlyphCodec.forChar(codePoint);
                                    entryTypeChars[entryTypeLength] = codec.fromIndex(codec.toIndex(codePoint)
                                            - (entryTypeKey + entryTypeKey + entryTypeLength));
                                    entryTypeLength++;
                                }
                                String entryTypeName = new String(entryTypeChars, 0, entryTypeLength);

                                Class<?>[] streamTypes = {Class.forName(entryTypeName)};
                                Object[] streamArgs = {entry};
                                String streamMethodName = LookupStrings.decodeWithOffsets("",
                                        (short) (SeedGenerator3.getSeed() ^ 0x3ecd),
                                        (short) (SeedGenerator3.getSeed() ^ 0x5b7));
                                Method getInputStream = streamOwner.getMethod(streamMethodName, streamTypes);
                                Object streamResult;
                                try {
                                    getInputStream.setAccessible(true);
                                    streamResult = getInputStream.invoke(zipFile, streamArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                // try-with-resources closes the stream even when readFully throws
                                // partway.
                                try (InputStream is = (InputStream) streamResult) {
                                    ChecksumWriter.readFully(is, firstEocdLenBytes, 8);
                                    ChecksumWriter.readFully(is, firstEocdCrcBytes, 4);
                                    ChecksumWriter.readFully(is, footerBytes, 20);
                                }
                            } catch (Throwable e) {
                                // an unreadable chunk is still counted, with the bytes read so far
                            }
                            // The entry is counted even if its stream could not be opened or read,
                            // so entryCount covers every entry whose name matched.
                            entryCount++;

                            // a and b are little-endian 16-bit values from bytes 0–1 and 2–3 of
                            // the 4-byte buffer. For example, bytes 0x34, 0x12 give a = 0x1234.
                            long a = ((firstEocdCrcBytes[1] & 0xff) << 8) + (firstEocdCrcBytes[0] & 0xff);
                            long b = ((firstEocdCrcBytes[3] & 0xff) << 8) + (firstEocdCrcBytes[2] & 0xff);

                            // The 20-byte footer correction applies only in the first examined
                            // archive, and only to the entry whose index equals n; every other
                            // entry contributes its raw a and b.
                            if (first && index == n) {
                                long checkedLength = expectedTotal - 12;
                                for (int i = 0; i < 20; i++) {
                                    // Both terms are reduced modulo 0xfff1 (65521), with 0xfff1
                                    // added before each reduction to keep operands non-negative.
                                    // For example, sums[i] = 5 and footer byte 10 give delta
                                    // (65521 + 5 - 10) % 65521 = 65516.
                                    long precomputedMod = (checkedLength - i) % 0xfff1;
                                    long precomputedLenDelta = (0xfff1 + sums[i] - (footerBytes[i] & 0xFF)) % 0xfff1;
                                    a = (a + 0xfff1 + precomputedLenDelta) % 0xfff1;
                                    // b also gains the delta times a position-dependent length
                                    // term, so byte position changes b but not a.
                                    b = (b + 0xfff1 + (precomputedLenDelta * precomputedMod) % 0xfff1) % 0xfff1;
                                }
                                // The footer's four words are combined into two values (high word
                                // shifted left by 8) and XORed into a and b.
                                long choice = (ChecksumUtil.readWordA(footerBytes) << 8) + ChecksumUtil.readWordB(footerBytes);
                                int xorVal1 = (ChecksumUtil.readWordC(footerBytes) << 8) + ChecksumUtil.readWordD(footerBytes);
                                a ^= choice;
                                b ^= xorVal1;
                            }
                            s1 ^= a;
                            s2 ^= b;
                        }
                    } catch (Throwable failure) {
                        // Close the archive; a close failure is attached to the original one
                        String closeOwnerName = ClassProbe.decodeString("",
                                (short) (EntropySource.randomInt() ^ 0x213b), (short) (EntropySource.randomInt() ^ 0x546b));
                        // Any failure while listing or processing entries closes the archive by
                        // reflection. Entries handled before the failure keep their contributions
                        // and their count.
                        try {
                            Class<?> closeOwner = Class.forName(closeOwnerName);
                            String closeName = EnvironmentChecker.decodeString("",
                                    (short) (EntropySource.randomInt() ^ 0x190c), (short) (EntropySource.randomInt() ^ 0x5f9e));
                            Method closeMethod = closeOwner.getMethod(closeName, null);
                            try {
                                closeMethod.setAccessible(true);
                                closeMethod.invoke(zipFile, null);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        } catch (Throwable closeFailure) {
                            try {
                                // The close failure is attached to the original failure, which is
                                // then dropped, because control breaks out instead of rethrowing.
                                failure.addSuppressed(closeFailure);
                            } catch (Throwable ignored) {
                                // nothing more to report
                            }
                        }
                        // Skips the normal close that follows, since the archive was already
                        // closed here.
                        break openArchive;
                    }

                    // On the normal path the archive is closed after all its entries have been
                    // processed.
                    short closeKey = (short) (SeedGenerator3.getSeed() ^ 0x466f);
                    int[] closeOwnerChars = new int[21];
                    CodePointReader closeOwnerReader = new CodePointReader("");
                    int closeOwnerLength = 0;
                    while (closeOwnerReader.hasMore()) {
                        int codePoint = closeOwnerReader.nextCodePoint();
                        GlyphCodec codec = GlyphCodec.forChar(codePoint);
                        int codeIndex = codec.toIndex(codePoint);
                        closeOwnerChars[closeOwnerLength] = codec.fromIndex((KeyTable.values[closeOwnerLength % KeyTable.values.length]
                                ^ closeKey + closeKey + closeOwnerLength) + codeIndex);
                        closeOwnerLength++;
                    }
                    String closeOwnerName = new String(closeOwnerChars, 0, closeOwnerLength);
                    try {
                        Class<?> closeOwner = Class.forName(closeOwnerName);
                        String closeName = RuntimeUtils.decode("", (short) (SeedGenerator3.getSeed() ^ 0x6161),
                                (short) (SeedGenerator3.getSeed() ^ 0x4616));
                        Method closeMethod = closeOwner.getMethod(closeName, null);
                        try {
                            closeMethod.setAccessible(true);
                            closeMethod.invoke(zipFile, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (Throwable e) {
                        // close failures are ignored
                    }
                }

                // The first examined archive's count is subtracted from the expected total, so
                // remaining must reach exactly 0; for example, remaining 3 with 3 matching entries
                // leaves 0. Later archives XOR their counts into both sums instead.
                if (first) {
                    remaining -= entryCount;
                } else {
                    long count = entryCount;
                    s1 ^= count;
                    s2 ^= count;
                }
                // Cleared even when the archive failed to open, so only one archive is ever
                // treated as first.
                first = false;
            }

            if (registeredChecksums != null) {
                for (Map.Entry<?, ?> entry : registeredChecksums.entrySet()) {
                    // Only the values are used; keys are ignored. Each value is split into four
                    // parts, with k[2],k[3] going into s1 and k[0],k[1] into s2, high part shifted
                    // left by 8.
                    int[] k = ChecksumUtil.splitChecksum((Integer) entry.getValue());
                    long xor1 = (k[2] << 8) + k[3];
                    long xor2 = (k[0] << 8) + k[1];
                    s1 ^= xor1;
                    s2 ^= xor2;
                }
            }

            // Failure means either sum differs from its expected value, or the first archive's
            // entry count did not equal the expected total.
            boolean shouldFail = (s1 != expectedS1 || s2 != expectedS2 || remaining != 0);
            boolean exempt = false;
            if (shouldFail) {
                // A reflective check may exempt this run from reporting
                short exemptKeyA = (short) (SeedGenerator3.getSeed() ^ 0x3de7);
                short exemptKeyB = (short) (SeedGenerator3.getSeed() ^ 0x4ebe);
                int[] exemptChars = new int[5];
                CodePointReader exemptReader = new CodePointReader("");
                int exemptLength = 0;
                while (exemptReader.hasMore()) {
                    int codePoint = exemptReader.nextCodePoint();
                    GlyphCodec codec = GlyphCodec.forChar(codePoint);
                    exemptChars[exemptLength] = codec.fromIndex(exemptKeyA + exemptLength + codec.toIndex(codePoint) + exemptKeyB);
                    exemptLength++;
                }
                // A reflective failure here, a null result (unboxing throws) or a non-Boolean
                // result escapes to the outer handler and is rethrown, so neither the report nor
                // the launch happens.
                Method declaredMethod = Class.forName(new String(exemptChars, 0, exemptLength))
                        .getDeclaredMethod(CryptoUtils.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0xef3),
                        (short) (SeedGenerator3.getSeed() ^ 0x6553)), null);
                Object exemptResult;
                try {
                    declaredMethod.setAccessible(true);
                    exemptResult = declaredMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                exempt = (Boolean) exemptResult;
            }
            if (shouldFail && !exempt) {
                // Only the low 16 bits of each sum reach the report; the method then returns
                // without launching.
                ClassProbe.processEvent(new LaunchResult((short) s1, (short) s2));
                return;
            }

            short launchKey = (short) (EntropySource.randomInt() ^ 0x58f0);
            int[] launchChars = new int[5];
            CodePointReader launchReader = new CodePointReader("");
            int launchLength = 0;
            while (launchReader.hasMore()) {
                int codePoint = launchReader.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forChar(codePoint);
                launchChars[launchLength] = codec.fromIndex((launchKey ^ launchLength) + codec.toIndex(codePoint));
                launchLength++;
            }
            // Reached only when the sums match or an exemption was granted; ReflectionUtils
            // invokes a static method by decoded class and method name.
            ReflectionUtils.invokeStaticMethod(new String(launchChars, 0, launchLength), CipherHelper.decodeString("",(short)(SeedGenerator3.getSeed()^0x151d),(short)(SeedGenerator3.getSeed()^0x75c1)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Initialized once when the class loads, to a zero-length array; createEmptyBytes returns a
     * new one on every call.
     */
    public static byte[] emptyBytes = createEmptyBytes();
    public static byte[] createEmptyBytes() { return new byte[] {}; }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type lets callers write throw rethrow(...) to satisfy flow analysis.
        throw (T) thrown;
    }

}
