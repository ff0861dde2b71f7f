/*
 * Checks the ZIP archives listed by ChecksumWriter.collectDeviceInfo against expected checksum
 * values, then either calls CipherHelper2.reportFailure or invokes a static method found by
 * reflection. initialize sets AppDefaults.defaultLabel, reaps tasks, and then runs verifyArchive.
 * verifyArchive returns at once when CipherHelper2.isEnabled() is true. Otherwise it keeps only
 * paths whose stripped name equals a built string, opens each as a ZipFile through reflection,
 * reads a 32-byte header from each entry whose name matches a pattern, and XOR-folds 16-bit values
 * into two running sums. A static map read by reflection adds more values, and a pending count
 * must reach zero before the sums are compared.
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
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ArchiveVerifier11 {

    /**
     * Filled by createData at class initialization, which returns a new zero-length array.
     */
    public static byte[] data = createData();

    public static Map<ByteArrayKey, Integer> registry;

    /**
     * The label and task reaping happen before verifyArchive, and anything verifyArchive throws
     * reaches the caller unchecked through rethrow.
     */
    public static void initialize() throws Exception {
        // The XOR result is cast to short, so only its low 16 bits become the key.
        short sInit = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFC80D);
        int[] fsInit = new int[4];
        CharCursor initCursor = new CharCursor("");
        // Each character's encoded ordinal is lowered by 2*sInit + i before decoding. fsInit holds
        // four values, so a fifth character from the cursor would make the array store throw.
        int i = 0;
        while (initCursor.hasNext()) {
            int ch = initCursor.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            int ordinal = codec.encodeChar(ch);
            ordinal = ordinal - (sInit + sInit + i);
            fsInit[i++] = codec.decodeChar(ordinal);
        }
        // The ints are taken as code points, and only the first i slots are used.
        String label = new String(fsInit, 0, i);

        AppDefaults.defaultLabel = label;
        TaskLauncher.reapFinishedTasks();

        double dInit = Math.random();
        double dp = Double.longBitsToDouble(4636737291354636288L);
        // Math.random() returns a value in [0, 1), so the product is negative only when dp is
        // negative. The SharedState4.count write depends on that.
        if (dInit * dp < 0) {
            SharedState4.count = Counter.counter - (Counter.counter * 2 - Counter.counter);
        }

        verifyArchive();
    }

    /**
     * Splits the path on a decoded separator, which String.split treats as a regex, and keeps the
     * last segment. If the name begins with a built prefix, it removes the first 6 and last 4
     * characters. A 20-character name becomes characters 6 to 15. A path made only of separators
     * splits to an empty array, so parts[parts.length - 1] throws.
     */
    public static String stripEntryName(final String path) {
        String[] parts = path.split(DecodingHelper.decodeString("", (short) (StateMixer.getSeedHash() ^ 0xCD477907 ^ StateMixer.getSeedHash())));
        String name = parts[parts.length - 1];

        short seed = (short) (SeedGenerator3.getSeed() ^ 0x6069);
        int[] values = new int[6];
        CharCursor cursor = new CharCursor("");

        int index = 0;
        while (cursor.hasNext()) {
            int currentChar = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(currentChar);
            currentChar = codec.encodeChar(currentChar);
            // Adds seed + index to each encoded ordinal. values holds six slots, which caps the
            // prefix at six characters.
            values[index] = codec.decodeChar(seed + index + currentChar);
            index++;
        }

        String pad = new String(values, 0, index);

        // The cut widths are fixed at 6 and 4 whatever the prefix length. A name that starts with
        // the prefix but is shorter than 10 characters makes substring throw.
        return name.startsWith(pad) ? name.substring(6, name.length() - 4) : name;
    }

    /**
     * Any Throwable, checked or not, leaves through the final catch, which rethrows it unchanged,
     * so a failure aborts the check instead of reporting a mismatch.
     */
    public static void verifyArchive() {
        try {
            if (CipherHelper2.isEnabled()) {
                return;
            }
            // The raw List is cast to List<String> when iterated below, so a non-String element
            // throws ClassCastException there.
            List archivePaths = ChecksumWriter.collectDeviceInfo();

            int[] firstTable = ChecksumUtil.getFirstTable();
            int[] secondTable = ChecksumUtil.getSecondTable();
            int expectedIndex = ChecksumUtil.getPrimary();
            int pending = ChecksumUtil.getSecondary();
            long totalLength = ChecksumUtil.getLongValue();
            // The table index and shift distance both come from the same seed XORed with different
            // constants.
            int highWord = firstTable[SeedGenerator3.getSeed() ^ 0xED250D36];
            int shift = SeedGenerator3.getSeed() ^ 0xED250D3C;
            // highWord << shift is int arithmetic and can overflow before it widens to long. Java
            // also uses only the low five bits of shift. For example, highWord 0x12 with shift 8
            // gives 0x1200 + firstTable[3].
            long expectedSumA = (highWord << shift) + firstTable[3];
            long expectedSumB = (firstTable[0] << shift) + firstTable[1];

            // sA2 combines seedBits with a fresh EntropySource value, so the key depends on both
            // seed sources.
            int seedBits = SeedGenerator.getSeedInt() ^ 0x212E9376;
            short sA1 = (short) (EntropySource.randomInt() ^ 0x26A9);
            short sA2 = (short) (seedBits ^ EntropySource.randomInt());

            int[] fsA = new int[5];
            CharCursor cursorA = new CharCursor("");
            int i = 0;
            while (cursorA.hasNext()) {
                int ch = cursorA.nextChar();
                CharCodec codecA = CharCodec.forCode(ch);
                int ordA = codecA.encodeChar(ch);
                int keyVal = sA1 + i + sA2;
                int decoded = ordA - keyVal;
                fsA[i++] = codecA.decodeChar(decoded);
            }
            String sA = new String(fsA, 0, i);

            // sB is added twice plus i. fsB holds one slot, so the built field name can have at
            // most one character.
            short sB = (short) (SeedGenerator2.getIntValue() ^ 0xCE0EC0AF ^ MersenneRandom.nextInt());
            int[] fsB = new int[1];
            CharCursor cursorB = new CharCursor("");
            i = 0;
            while (cursorB.hasNext()) {
                int ch = cursorB.nextChar();
                CharCodec codecB = CharCodec.forCode(ch);
                int ordB = codecB.encodeChar(ch);
                ordB = ordB + sB + sB + i;
                fsB[i++] = codecB.decodeChar(ordB);
            }
            String sBStr = new String(fsB, 0, i);
            Object registryValue = null;
            // Reads a static field by reflection. Any failure, including a missing class or field,
            // leaves registryValue null, and the null skips the map loop further down.
            try {
                Class ownerClass = Class.forName(sA);
                Field field = ownerClass.getDeclaredField(sBStr);
                field.setAccessible(true);
                registryValue = field.get(null);
            } catch (Throwable ignored) {
                // A missing field leaves the map absent
            }

            // A non-Map field value throws ClassCastException here, and the outer catch rethrows
            // it.
            Map extraChecksums = (Map) registryValue;
            // Group 1 of this pattern supplies the entry index parsed below.
            Pattern entryPattern = Pattern.compile(StringDecryptor.decodeWithKey("", (short) (StateMixer.getSeedHash() ^ 0x8A)));
            long sumA = 0L;
            long sumB = 0L;
            // Stays true until the first path that passes the name filter is finished. Only that
            // archive takes part in the signature correction and the pending subtraction.
            boolean firstArchive = true;

            for (String path : (List<String>) archivePaths) {
                String fileName = stripEntryName(path);

                short sM = (short) (MersenneRandom.nextInt() ^ 0xFFFFCFCE);
                int[] fsM = new int[8];
                CharCursor cursorM = new CharCursor("");
                i = 0;
                while (cursorM.hasNext()) {
                    int ch = cursorM.nextChar();
                    CharCodec codecM = CharCodec.forCode(ch);
                    int ordM = codecM.encodeChar(ch);
                    int keyVal = sM + sM + i;
                    int decoded = ordM - keyVal;
                    fsM[i++] = codecM.decodeChar(decoded);
                }
                String sM2 = new String(fsM, 0, i);

                // Paths whose stripped name differs are skipped completely: nothing is counted and
                // firstArchive is unchanged.
                if (!fileName.equals(sM2)) {
                    continue;
                }

                String zipClassName = StringDecryptor.decodeWithOffsets("", (short) (RandomSource.nextInt2() ^ 0x61D1), (short) (RandomSource.nextInt2() ^ 0x3C4C));
                int entryCount = 0;
                try {
                    // The archive is opened by reflection with the path as its one constructor
                    // argument. InvocationTargetException is unwrapped so the real cause reaches
                    // the catch below, which swallows it and leaves entryCount at zero.
                    Class zipClass = Class.forName(zipClassName);

                    String argClassName = ServiceProbe.decodeString("", (short) (RandomSource.nextInt2() ^ 0x3301));

                    Class[] constructorTypes = new Class[]{Class.forName(argClassName)};
                    Object[] constructorArgs = new Object[]{path};
                    Constructor constructor = zipClass.getConstructor(constructorTypes);
                    Object opened;
                    try {
                        constructor.setAccessible(true);
                        opened = constructor.newInstance(constructorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ZipFile file = (ZipFile) opened;

                    String entriesClassName = ProbeHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x2E41), (short) (SeedGenerator2.getIntValue() ^ 0x6198));

                    try {
                        Class entriesOwner = Class.forName(entriesClassName);

                        short sC1 = (short) (EntropySource.randomInt() ^ 0x6F82);
                        short sC2 = (short) (EntropySource.randomInt() ^ 0x6580);

                        int[] fsC = new int[7];
                        CharCursor cursorC = new CharCursor("");
                        i = 0;
                        while (cursorC.hasNext()) {
                            int ch = cursorC.nextChar();
                            CharCodec codecC = CharCodec.forCode(ch);
                            int ordC = codecC.encodeChar(ch);
                            // Java's ^ binds more loosely than +, so this is keys[...] ^ (2*sC1 +
                            // i*sC2), and that result is then added to the ordinal.
                            ordC = (KeyTable.keys[i % KeyTable.keys.length] ^ sC1 + sC1 + i * sC2) + ordC;
                            fsC[i++] = codecC.decodeChar(ordC);
                        }
                        String sC = new String(fsC, 0, i);

                        Enumeration entries;
                        Method entriesMethod = entriesOwner.getMethod(sC);
                        try {
                            entriesMethod.setAccessible(true);
                            // The enumeration comes from calling the method on the opened file.
                            // The entries loop below then needs the file open, and it is closed on
                            // both exit paths.
                            entries = (Enumeration) entriesMethod.invoke(file);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }

                        while (entries.hasMoreElements()) {
                            ZipEntry entry = (ZipEntry) entries.nextElement();

                            String entryClassName = SymbolDecoder.decodeString("", (short) (RandomSource.nextInt2() ^ 0x19CB), (short) (RandomSource.nextInt2() ^ 0x1383));
                            Class entryClass = Class.forName(entryClassName);

                            short sD1 = (short) (SeedGenerator3.getSeed() ^ 0x3E99);
                            short sD2 = (short) (SeedGenerator3.getSeed() ^ 0x4C5E);

                            int[] fsD = new int[7];
                            CharCursor cursorD = new CharCursor("");
                            i = 0;

                            while (cursorD.hasNext()) {
                                int ch = cursorD.nextChar();
                                CharCodec codecD = CharCodec.forCode(ch);
                                int ordD = codecD.encodeChar(ch);
                                ordD = sD1 + i + ordD + sD2;
                                fsD[i++] = codecD.decodeChar(ordD);
                            }

                            String sD = new String(fsD, 0, i);

                            String entryName;
                            Method nameMethod = entryClass.getMethod(sD);
                            try {
                                nameMethod.setAccessible(true);
                                entryName = (String) nameMethod.invoke(entry);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }

                            // Entries whose names do not fully match are skipped before counting,
                            // so they affect neither the sums nor entryCount.
                            Matcher matcher = entryPattern.matcher(entryName);
                            if (!matcher.matches()) {
                                continue;
                            }
                            String indexText = matcher.group(1);
                            int entryIndex;
                            // An absent or empty group means index 1, and "12" gives 12. Digits
                            // beyond the int range make parseInt throw, which closes the file and
                            // ends this archive.
                            if (indexText != null && !indexText.isEmpty()) {
                                entryIndex = Integer.parseInt(indexText);
                            } else {
                                entryIndex = 1;
                            }

                            // The three buffers together take the first 32 bytes of the entry: 8,
                            // then 4, then 20.
                            byte[] magic = new byte[8];
                            byte[] checksum = new byte[4];
                            byte[] signature = new byte[20];

                            String fileClassName = TokenDecoder.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x1E16), (short) (SeedGenerator3.getSeed() ^ 0xB14));
                            try {
                                Class fileClass = Class.forName(fileClassName);
                                short sD3 = (short) (SeedGenerator2.getIntValue() ^ 0x4760);
                                int[] fsD2 = new int[22];

                                CharCursor cursorD2 = new CharCursor("");

                                int d = 0;
                                while (cursorD2.hasNext()) {
                                    int ch = cursorD2.nextChar();
                                    CharCodec dCodec = CharCodec.forCode(ch);
                                    int ordD2 = dCodec.encodeChar(ch);
                                    // The key is (sD3 ^ d) added to the ordinal, because the
                                    // parentheses group the XOR first.
                                    int decoded = (sD3 ^ d) + ordD2;
                                    fsD2[d++] = dCodec.decodeChar(decoded);
                                }
                                String sQ2 = new String(fsD2, 0, d);

                                Class[] streamTypes = new Class[]{Class.forName(sQ2)};
                                Object[] streamArgs = new Object[]{entry};

                                short sQ1 = (short) (SeedGenerator3.getSeed() ^ 0x5E9D);
                                short sQ2b = (short) (SeedGenerator3.getSeed() ^ 0x4993);
                                int[] fsQ = new int[14];

                                CharCursor cursorQ = new CharCursor("");

                                int q = 0;
                                while (cursorQ.hasNext()) {
                                    int ch = cursorQ.nextChar();
                                    CharCodec qCodec = CharCodec.forCode(ch);
                                    int ordQ = qCodec.encodeChar(ch);

                                    // Multiplication binds tighter than ^, so the subtracted key
                                    // is (q*sQ2b) ^ sQ1.
                                    int decoded = ordQ - (q * sQ2b ^ sQ1);

                                    fsQ[q++] = qCodec.decodeChar(decoded);
                                }
                                String sQ = new String(fsQ, 0, q);

                                Method streamMethod = fileClass.getMethod(sQ, streamTypes);

                                Object stream;
                                try {
                                    streamMethod.setAccessible(true);
                                    stream = streamMethod.invoke(file, streamArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }

                                // Try-with-resources closes the entry stream even when a read
                                // fails partway.
                                try (InputStream input = (InputStream) stream) {
                                    ChecksumWriter.readFully(input, magic, 8);
                                    ChecksumWriter.readFully(input, checksum, 4);
                                    ChecksumWriter.readFully(input, signature, 20);
                                }
                            } catch (Throwable ignored) {
                                // Unreadable entries keep zero-filled header buffers
                            }

                            // The entry is counted whether or not its header was read, so an
                            // unreadable entry still adds to entryCount.
                            entryCount++;

                            // Each 16-bit value is read little-endian. Checksum bytes 34 12 78 56
                            // (hex) give partA 0x1234 and partB 0x5678.
                            long partA = ((checksum[1] & 0xFF) << 8) + (checksum[0] & 0xFF);
                            long partB = ((checksum[3] & 0xFF) << 8) + (checksum[2] & 0xFF);
                            // Raw header values are XORed in for every entry except the first
                            // archive's entry whose index equals expectedIndex. That one entry
                            // gets the correction below.
                            if (!firstArchive || entryIndex != expectedIndex) {
                                sumA ^= partA;
                                sumB ^= partB;
                                continue;
                            }

                            // Fold the stored signature bytes back into the two running sums (mod 65521)
                            long base = totalLength - 12L;
                            // delta is secondTable[k] minus the signature byte, kept non-negative
                            // by adding 65521. For table 5 and byte 7, delta is 65519. If base - k
                            // is negative, weight is negative too. Adding 65521 keeps partB
                            // non-negative, because the product term stays above -65521.
                            for (int k = 0; k < 20; k++) {
                                long weight = (base - k) % 65521L;
                                long delta = (secondTable[k] + 65521 - (signature[k] & 0xFF)) % 65521;
                                partA = (partA + 65521L + delta) % 65521L;
                                partB = (partB + 65521L + delta * weight % 65521L) % 65521L;
                            }

                            // ChecksumUtil helpers pull further values out of the signature bytes.
                            // They are XORed into the sums alongside the corrected parts.
                            long digestA = (ChecksumUtil.wordHigh(signature) << 8) + ChecksumUtil.wordLow(signature);
                            int digestHigh = ChecksumUtil.byteMid(signature) << 8;
                            int digestLow = ChecksumUtil.byteLow(signature);
                            sumA ^= partA ^ digestA;
                            sumB ^= partB ^ (digestHigh + digestLow);
                        }
                    } catch (Throwable failure) {
                        // Close the archive, keeping a close failure as suppressed
                        short sH = (short) (SeedGenerator.getSeedInt() ^ 0xFFFF9F9C);
                        int[] fsH = new int[21];
                        CharCursor cursorH = new CharCursor("");
                        i = 0;
                        while (cursorH.hasNext()) {
                            int ch = cursorH.nextChar();
                            CharCodec codecH = CharCodec.forCode(ch);
                            int ordH = codecH.encodeChar(ch);
                            // Three copies of sH plus the position are added to each ordinal.
                            ordH = sH + sH + sH + i + ordH;
                            fsH[i++] = codecH.decodeChar(ordH);
                        }
                        String closeClassName = new String(fsH, 0, i);
                        try {
                            Class closeOwner = Class.forName(closeClassName);

                            short sJ = (short) (MersenneRandom.nextInt() ^ 0xFFFFFF0F);
                            int[] fsJ = new int[5];
                            CharCursor cursorJ = new CharCursor("");
                            i = 0;
                            while (cursorJ.hasNext()) {
                                int ch = cursorJ.nextChar();
                                CharCodec codecJ = CharCodec.forCode(ch);
                                int ordJ = codecJ.encodeChar(ch);
                                ordJ = ordJ - (sJ + i);
                                fsJ[i++] = codecJ.decodeChar(ordJ);
                            }
                            String closeName = new String(fsJ, 0, i);

                            Method closeMethod = closeOwner.getMethod(closeName);
                            try {
                                closeMethod.setAccessible(true);
                                closeMethod.invoke(file);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        } catch (Throwable closeFailure) {
                            failure.addSuppressed(closeFailure);
                        }
                        throw failure;
                    }

                    // On normal completion the file is closed by reflection, and any failure in
                    // that close is discarded.
                    short sF = (short) (StateMixer.getSeedHash() ^ 0x1A4D);
                    int[] fsF = new int[21];
                    CharCursor cursorF = new CharCursor("");
                    i = 0;
                    while (cursorF.hasNext()) {
                        int ch = cursorF.nextChar();
                        CharCodec codecF = CharCodec.forCode(ch);
                        int ordF = codecF.encodeChar(ch);
                        ordF = ordF - (sF ^ i);
                        fsF[i++] = codecF.decodeChar(ordF);
                    }
                    String closeClassName = new String(fsF, 0, i);

                    try {
                        Class closeOwner = Class.forName(closeClassName);

                        short sG = (short) (EntropySource.randomInt() ^ 0x7261);
                        int[] fsG = new int[5];
                        CharCursor cursorG = new CharCursor("");
                        i = 0;
                        while (cursorG.hasNext()) {
                            int ch = cursorG.nextChar();
                            CharCodec codecG = CharCodec.forCode(ch);
                            int ordG = codecG.encodeChar(ch);
                            // ^ binds more loosely than +, so the subtracted key is keys[...] ^
                            // (sG + i).
                            ordG = ordG - (KeyTable.keys[i % KeyTable.keys.length] ^ sG + i);
                            fsG[i++] = codecG.decodeChar(ordG);
                        }
                        String closeName = new String(fsG, 0, i);

                        Method closeMethod = closeOwner.getMethod(closeName);
                        try {
                            closeMethod.setAccessible(true);
                            closeMethod.invoke(file);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (Throwable ignored) {
                        // Close failures are ignored
                    }
                } catch (Throwable ignored) {
                    // A failed archive keeps the entries counted so far
                }

                // For the first archive the entry count is subtracted from pending. For example,
                // pending 3 with 3 counted entries leaves 0. Each later archive XORs its count
                // into both sums.
                if (firstArchive) {
                    pending -= entryCount;
                } else {
                    long countBits = entryCount;
                    sumA ^= countBits;
                    sumB ^= countBits;
                }
                firstArchive = false;
            }

            if (extraChecksums != null) {
                // Map keys are ignored. A null value fails when unboxed, and the final catch
                // rethrows that failure.
                for (Map.Entry entry : (Set<Map.Entry>) extraChecksums.entrySet()) {
                    int[] range = ChecksumUtil.splitEntry((Integer) entry.getValue());
                    // splitEntry yields four ints: elements 2 and 3 make rangeA and elements 0 and
                    // 1 make rangeB, each as a high and a low part.
                    long rangeA = (range[2] << 8) + range[3];
                    long rangeB = (range[0] << 8) + range[1];
                    sumA ^= rangeA;
                    sumB ^= rangeB;
                }
            }

            boolean mismatch = false;
            // Any one difference among the two sums and the pending count is enough for a
            // mismatch.
            if (sumA != expectedSumA || sumB != expectedSumB || pending != 0) {
                mismatch = true;
            }

            boolean bypass = false;
            // The static no-arg method is looked up only on a mismatch, and its Boolean result is
            // unboxed. A null return throws NullPointerException, which goes to the final catch.
            if (mismatch) {
                Class<?> checkClass = Class.forName(ReflectionUtils.transformText("", (short) (ConstantsA.value() ^ 0x6FB5)));
                short sE1 = (short) (MersenneRandom.nextInt() ^ 0xFFFFC30D);
                short sE2 = (short) (MersenneRandom.nextInt() ^ 0xFFFF878D);
                int[] fsE = new int[1];
                CharCursor cursorE = new CharCursor("");
                i = 0;
                while (cursorE.hasNext()) {
                    int ch = cursorE.nextChar();
                    CharCodec codecE = CharCodec.forCode(ch);
                    int ordE = codecE.encodeChar(ch);
                    ordE = ordE - (sE1 + i) - sE2;
                    fsE[i++] = codecE.decodeChar(ordE);
                }
                Method checkMethod = checkClass.getDeclaredMethod(new String(fsE, 0, i));

                try {
                    checkMethod.setAccessible(true);
                    bypass = (Boolean) checkMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            // A mismatch together with a true bypass leads to the same static invocation as a
            // clean match. Only a mismatch without bypass reaches reportFailure.
            if (mismatch && bypass) {
                ReflectionUtils.invokeStaticMethod(CipherHelper2.decodeText("", (short) (ConstantsA.value() ^ 0x4B)), StringDecryptor.decodeWithKey("", (short) (ConstantsA.value() ^ 0x6661)));
            } else {
                if (mismatch) {
                    // The casts keep only the low 16 bits of each sum for the FieldInjector.
                    CipherHelper2.reportFailure(new FieldInjector((short) (int) sumA, (short) (int) sumB));
                } else {
                    ReflectionUtils.invokeStaticMethod(CipherHelper2.decodeText("", (short) (ConstantsA.value() ^ 0x4B)), StringDecryptor.decodeWithKey("", (short) (ConstantsA.value() ^ 0x6661)));
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. The throw keyword only satisfies the compiler that
            // this path ends.
            throw rethrow(thrown);
        }
    }

    public static byte[] createData() {
        return new byte[]{};
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic types are erased at run time, so this cast does nothing and the original
        // throwable propagates as it is.
        throw (T) thrown;
    }

}
