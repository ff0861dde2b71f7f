/*
 * Checks 16-bit checksum values read from archive entries against expected words and reacts when
 * they differ. run does some housekeeping and then calls verifyArchives. verifyArchives loads
 * expected words and counts from ChecksumUtil and reads a map from a static field through
 * reflection. It opens each selected name from ChecksumWriter.collectDeviceInfo as a zip archive
 * and XOR-folds values from the headers of entries whose names match a pattern, then folds in the
 * map's values. A mismatch in either word, or a nonzero remaining count, leads to a reflective
 * check whose false result logs the folded words. Otherwise a final reflective static call is
 * made. Class, member and argument names are rebuilt from encoded text at run time, and nearly
 * every call goes through reflection.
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

public class IntegrityChecker4 {
    public static Map<ByteArrayKey, Integer> errorCount;

    /**
     * Set from createPayload, which returns an empty array.
     */
    public static byte[] payload = createPayload();

    public static int counter;

    public static void run() throws Exception {
        // The label is rewritten with two decoded strings only when no current session exists.
        if (SessionHolder.current == null) {
            LabelHolder.label.replaceAll(StringDecoder.decodeString("", (short) (RandomSource.nextInt2() ^ 0x1e56), (short) (RandomSource.nextInt2() ^ 0x19b2)), DecodingHelper.decodeString("", (short) (ConstantsA.nextValue() ^ 0xba83346f ^ StateMixer.getSeedHash())));
        }
        // Finished tasks are reaped before the archive check, in every run.
        TaskLauncher.reapFinishedTasks();
        // Only an infinite scale is recorded, and only then is a delta applied: the scale plus a
        // float rebuilt from the bits of a random-derived int.
        if (DecodingHelper.isInfinite(ScaleSettings.scale)) {
            ChecksumWriter.recordValue(ScaleSettings.scale);
            ValueCodec.addPositiveDelta(ScaleSettings.scale + Float.intBitsToFloat(EntropySource.randomInt() ^ 0xce26ccb));
        }
        verifyArchives();
    }

    public static byte[] createPayload() {
        return new byte[]{};
    }

    /**
     * Splits the input on a decoded regular expression and keeps the last piece. If that piece
     * starts with a decoded prefix, six leading and four trailing characters are removed;
     * otherwise the piece is returned unchanged.
     */
    public static String extractName(String input) {
        short key = (short) (EntropySource.randomInt() ^ 0x33621731 ^ SeedGenerator3.getSeed());
        int[] enc = new int[1];
        CharCursor cur = new CharCursor("");
        int idx = 0;
        while (cur.hasNext()) {
            int c = cur.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            int mapped = codec.encodeChar(c);
            // The per-character key is twice the short key plus the position, XORed with the
            // KeyTable word for that position and added to the codec index.
            int k = key + key + idx;
            int dec = (KeyTable.table[idx % KeyTable.table.length] ^ k) + mapped;
            enc[idx++] = codec.decodeChar(dec);
        }
        String delim = new String(enc, 0, idx);

        // String.split treats the delimiter as a regex, and trailing empty pieces are dropped
        // before the last element is taken.
        String[] split = input.split(delim);
        String last = split[split.length - 1];

        int seedMix = StateMixer.getSeedHash() ^ 0xcd471091;
        short base2 = (short) (ConstantsA.nextValue() ^ 0x67c8);
        short delta = (short) (seedMix ^ ConstantsA.nextValue());
        int[] dec2 = new int[6];
        CharCursor cur2 = new CharCursor("");
        int count2 = 0;
        while (cur2.hasNext()) {
            int c = cur2.nextChar();
            CharCodec codec2 = CharCodec.forCode(c);
            int m2 = codec2.encodeChar(c);
            dec2[count2] = codec2.decodeChar(base2 + count2 + m2 - delta);
            count2++;
        }
        String infix = new String(dec2, 0, count2);
        if (last.startsWith(infix)) {
            // Example: a 15-character piece gives substring(6, 11), keeping indices 6 through 10.
            return last.substring(6, last.length() - 4);
        }
        return last;
    }

    /**
     * Accumulates two words from the archive entries and the map, then compares them and the
     * remaining count against ChecksumUtil's expected values. Any throwable, checked or not,
     * escapes through rethrow.
     */
    @SuppressWarnings("unchecked")
    public static void verifyArchives() {
        try {
            // No check at all is made while CipherHelper2 reports enabled.
            if (CipherHelper2.isEnabled()) return;

            List<String> nameList = ChecksumWriter.collectDeviceInfo();
            int[] baseVals = ChecksumUtil.getWordsA();
            int[] addVals = ChecksumUtil.getWordsB();
            int cnt = ChecksumUtil.getCount();
            // Starts as the expected entry count. Only the first accepted archive's matching
            // entries are subtracted, and the result must reach zero.
            int missing = ChecksumUtil.getOffset();
            long totalFiles = ChecksumUtil.getTotal();

            int highWord = baseVals[RandomSource.nextInt2() ^ 0xefe45c92];
            int wordShift = SeedGenerator.getSeedInt() ^ 0x212e8272;
            // Each expected word is a shifted word plus another. Example: with a shift of 16,
            // words 0x1234 and 0x5678 give 0x12345678.
            long expectedHigh = (highWord << wordShift) + baseVals[StateMixer.getSeedHash() ^ 0xcd475d97];
            long expectedLow = (baseVals[0] << wordShift) + baseVals[1];

            int shift = SeedGenerator.getSeedInt() ^ 0x212eb155;
            int mixer = MersenneRandom.nextInt() ^ 0xce6eaec6;
            short init = (short) (shift ^ SeedGenerator2.getIntValue());
            short incr = (short) (mixer ^ SeedGenerator2.getIntValue());
            int[] dec = new int[5];
            int decLen = 0;

            CharCursor cursor = new CharCursor("");
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(c);
                int index = codec.encodeChar(c);

                // Each character's key is twice init plus its position times incr. That key is
                // XORed with the KeyTable word and added to the codec index.
                int t1 = init + init + decLen * incr;
                int t2 = (KeyTable.table[decLen % KeyTable.table.length] ^ t1) + index;

                dec[decLen] = codec.decodeChar(t2);
                decLen++;
            }
            String klassName = new String(dec, 0, decLen);

            int seed = MersenneRandom.nextInt() ^ 0xce6ee04b;
            short base = (short) (ConstantsA.nextValue() ^ 0x260f);
            short delta = (short) (seed ^ ConstantsA.nextValue());
            int[] dec2 = new int[1];
            int dec2Len = 0;
            CharCursor cur2 = new CharCursor("");
            while (cur2.hasNext()) {
                int c = cur2.nextChar();
                CharCodec codec = CharCodec.forCode(c);
                int input = codec.encodeChar(c);
                // This name subtracts its per-position key instead of adding it, with delta
                // scaling the position and base as the offset.
                int t1 = KeyTable.table[dec2Len % KeyTable.table.length] ^ (delta * dec2Len + base);
                int idx = input - t1;
                dec2[dec2Len++] = codec.decodeChar(idx);
            }
            String fieldName = new String(dec2, 0, dec2Len);

            Object fieldValue = null;
            // Any failure to find or read the static field leaves fieldValue null, so the map's
            // contribution below is skipped rather than failing the check.
            try {
                Class<?> cls = Class.forName(klassName);
                Field f = cls.getDeclaredField(fieldName);
                f.setAccessible(true);
                fieldValue = f.get(null);
            } catch (Throwable ignore) {
            }
            Map<ByteArrayKey, Integer> counts = (Map<ByteArrayKey, Integer>) fieldValue;

            // Group 1 of this pattern, when present and non-empty, supplies an entry's sequence
            // number.
            String regex = SdkBootstrap.buildText("",
                    (short) (StateMixer.getSeedHash() ^ 0x2bc4),
                    (short) (StateMixer.getSeedHash() ^ 0x63bd));
            Pattern pattern = Pattern.compile(regex);

            long actualHigh = 0L, actualLow = 0L;
            // Stays true only until the first name that passes the filter has been processed. That
            // archive is handled differently for counts and for the sequence-matched entry.
            boolean skipFirst = true;
            for (String name : nameList) {
                // Names whose extracted part differs from the decoded reference are skipped and do
                // not clear skipFirst.
                if (!extractName(name).equals(StringDecoder.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x4bc2), (short) (SeedGenerator3.getSeed() ^ 0x55e8)))) continue;

                short ekey = (short) (EntropySource.randomInt() ^ 0x11d2);
                int[] dec3 = new int[21];
                int dec3Len = 0;
                CharCursor cur3 = new CharCursor("");
                while (cur3.hasNext()) {
                    int c = cur3.nextChar();
                    CharCodec codec = CharCodec.forCode(c);
                    int input = codec.encodeChar(c);
                    int idx2 = ekey ^ dec3Len;
                    int encoded = input + idx2;
                    dec3[dec3Len++] = codec.decodeChar(encoded);
                }
                String zipClsName = new String(dec3, 0, dec3Len);

                // Number of matching entries; stays 0 when the archive cannot be opened or listed
                int entryCount = 0;
                Class<?> zipCls = null;
                // If the zip class cannot be loaded, no archive is read for this name and its
                // entryCount stays 0.
                try {
                    zipCls = Class.forName(zipClsName);
                } catch (Throwable ignore) {
                }
                if (zipCls != null) {
                    short pBase = (short) (ConstantsA.nextValue() ^ 0x285f);
                    short pMul = (short) (ConstantsA.nextValue() ^ 0x381a);
                    int[] dec4 = new int[16];
                    int dec4Len = 0;
                    CharCursor cur4 = new CharCursor("");
                    while (cur4.hasNext()) {
                        int c = cur4.nextChar();
                        CharCodec codec = CharCodec.forCode(c);
                        int input = codec.encodeChar(c);
                        dec4[dec4Len] = codec.decodeChar(input - (dec4Len * pMul ^ pBase));
                        dec4Len++;
                    }
                    String paramClassName = new String(dec4, 0, dec4Len);

                    ZipFile zipFile = null;
                    try {
                        Class<?> paramCls = Class.forName(paramClassName);
                        Constructor<?> ctor = zipCls.getConstructor(paramCls);
                        Object zipObj;
                        try {
                            ctor.setAccessible(true);
                            // The name is passed to a one-argument constructor. Any failure,
                            // including the unwrapped cause of an InvocationTargetException,
                            // leaves zipFile null.
                            zipObj = ctor.newInstance(name);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        zipFile = (ZipFile) zipObj;
                    } catch (Throwable ignore) {
                    }

                    if (zipFile != null) {
                        String archiveClassName = ClassNameCodec.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xfffff41a));
                        Throwable failure = null;
                        try {
                            Class<?> archiveCls = Class.forName(archiveClassName);
                            String entriesMethodName = MemberNameCodec.decode("", (short) (SeedGenerator3.getSeed() ^ 0x1fd9));
                            Method entriesMethod = archiveCls.getMethod(entriesMethodName);
                            Object entriesResult;
                            try {
                                entriesMethod.setAccessible(true);
                                // The entries are obtained by a reflective no-argument call on the
                                // open archive.
                                entriesResult = entriesMethod.invoke(zipFile);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            Enumeration<?> entries = (Enumeration<?>) entriesResult;

                            while (entries.hasMoreElements()) {
                                ZipEntry entry = (ZipEntry) entries.nextElement();
                                String entryNameClass = ConstantPool.decodeString("", (short) (RandomSource.nextInt2() ^ 0x5fdd));
                                Class<?> entryClass = Class.forName(entryNameClass);
                                String getNameMethod = ValueCodec.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffc20e));
                                Method nameMethod = entryClass.getMethod(getNameMethod);
                                Object methodResult;
                                try {
                                    nameMethod.setAccessible(true);
                                    methodResult = nameMethod.invoke(entry);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                String zname = (String) methodResult;

                                Matcher m = pattern.matcher(zname);
                                // Entries whose names do not fully match the pattern are neither
                                // read nor counted.
                                if (!m.matches()) continue;
                                String g1 = m.group(1);
                                // An absent or empty group counts as sequence 1, so "3" gives 3.
                                // Non-numeric digits would throw and end the entry loop through
                                // the catch that records failure.
                                int seq = (g1 != null && !g1.isEmpty()) ? Integer.parseInt(g1) : 1;
                                // These buffers stay all zero when the header read below fails,
                                // and the zeros then enter the fold.
                                byte[] addBuf = new byte[8];
                                byte[] rawChecksum = new byte[4];
                                byte[] files = new byte[20];

                                // Read the entry header; any failure leaves the buffers zeroed
                                String streamOwnerName = ReflectionUtils.transformText("", (short) (SeedGenerator2.getIntValue() ^ 0x1b33));
                                try {
                                    Class<?> streamOwner = Class.forName(streamOwnerName);
                                    short eBase2 = (short) (StateMixer.getSeedHash() ^ 0x13c6);
                                    short eMul = (short) (StateMixer.getSeedHash() ^ 0x3276);
                                    int[] decam1 = new int[22];
                                    int decam1Len = 0;
                                    CharCursor cam1 = new CharCursor("");
                                    while (cam1.hasNext()) {
                                        int ch = cam1.nextChar();
                                        CharCodec cc2 = CharCodec.forCode(ch);
                                        int idx3 = cc2.encodeChar(ch);
                                        int val = idx3 - (eBase2 + decam1Len) - eMul;
                                        decam1[decam1Len++] = cc2.decodeChar(val);
                                    }
                                    String entryParamName = new String(decam1, 0, decam1Len);
                                    Class<?>[] param1 = new Class<?>[]{Class.forName(entryParamName)};
                                    Object[] args1 = new Object[]{entry};

                                    short ekeyBacked = (short) (RandomSource.nextInt2() ^ 0x2a72);
                                    int[] decBacked = new int[14];
                                    int decBackedLen = 0;
                                    CharCursor cam2 = new CharCursor("");
                                    while (cam2.hasNext()) {
                                        int ch = cam2.nextChar();
                                        CharCodec cc2 = CharCodec.forCode(ch);
                                        int idx3 = cc2.encodeChar(ch);
                                        int val = ekeyBacked + ekeyBacked + decBackedLen + idx3;
                                        decBacked[decBackedLen++] = cc2.decodeChar(val);
                                    }
                                    String streamMethodName = new String(decBacked, 0, decBackedLen);

                                    Method myMethod = streamOwner.getMethod(streamMethodName, param1);
                                    Object retam1;
                                    try {
                                        myMethod.setAccessible(true);
                                        // Opens an input stream on the archive for this entry,
                                        // with the entry as the single argument.
                                        retam1 = myMethod.invoke(zipFile, args1);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                    // Try-with-resources closes the stream. The header is read in
                                    // a fixed order: 8 bytes, then 4 checksum bytes, then 20
                                    // bytes.
                                    try (InputStream is = (InputStream) retam1) {
                                        ChecksumWriter.readFully(is, addBuf, 8);
                                        ChecksumWriter.readFully(is, rawChecksum, 4);
                                        ChecksumWriter.readFully(is, files, 20);
                                    }
                                } catch (Throwable ignore) {
                                }
                                // Counted even when the header could not be read, because every
                                // read error is swallowed above.
                                entryCount++;

                                // Each value is a little-endian 16-bit pair. Example: bytes 0x34
                                // then 0x12 give 0x1234.
                                long bacA = ((rawChecksum[1] & 0xff) << 8) + (rawChecksum[0] & 0xff);
                                long bacB = ((rawChecksum[3] & 0xff) << 8) + (rawChecksum[2] & 0xff);
                                // Every entry except the one in the first archive whose sequence
                                // equals cnt is folded raw into both words.
                                if (!skipFirst || seq != cnt) {
                                    actualHigh ^= bacA;
                                    actualLow ^= bacB;
                                    continue;
                                }

                                long aOut = bacA;
                                long bOut = bacB;
                                // For the chosen entry, each of the 20 header bytes is replaced by
                                // its ChecksumUtil counterpart, and both sums are updated modulo
                                // 65521, in the manner of Adler-32's A and B sums.
                                long len = totalFiles - 12L;
                                for (int i = 0; i < 20; i++) {
                                    long weight = (len - i) % 65521L;
                                    // Example: addVals[i] = 10 and a byte of 3 give 7. With len =
                                    // 100 and i = 0, aOut grows by 7 and bOut by 7 * 100 = 700,
                                    // both modulo 65521.
                                    int modded = (addVals[i] + 65521 - (files[i] & 0xff)) % 65521;
                                    long value = modded;
                                    aOut = (aOut + 65521L + value) % 65521L;
                                    bOut = (bOut + 65521L + value * weight % 65521L) % 65521L;
                                }
                                // The ChecksumUtil sums of the raw bytes are folded in beside the
                                // adjusted sums, so both sets of values affect the result.
                                long decA = (ChecksumUtil.sumHighA(files) << 8) + ChecksumUtil.sumLowA(files);
                                long decB = (ChecksumUtil.sumHighB(files) << 8) + ChecksumUtil.sumLowB(files);
                                actualHigh ^= aOut ^ decA;
                                actualLow ^= decB ^ bOut;
                            }
                        } catch (Throwable t) {
                            failure = t;
                        }

                        // Close the archive; errors while closing are ignored
                        if (failure == null) {
                            short closeKey = (short) (SeedGenerator2.getIntValue() ^ 0x733b);
                            int[] dec5 = new int[21];
                            int dec5Len = 0;
                            CharCursor cur5 = new CharCursor("");
                            while (cur5.hasNext()) {
                                int c = cur5.nextChar();
                                CharCodec codec = CharCodec.forCode(c);
                                int input = codec.encodeChar(c);
                                dec5[dec5Len] = codec.decodeChar(input - (closeKey + closeKey + closeKey + dec5Len));
                                dec5Len++;
                            }
                            String closeClassName = new String(dec5, 0, dec5Len);
                            Class<?> closeCls = null;
                            try {
                                closeCls = Class.forName(closeClassName);
                            } catch (Throwable ignore) {
                            }
                            if (closeCls != null) {
                                short closeMethodKey = (short) (EntropySource.randomInt() ^ 0xcdf);
                                int[] dec6 = new int[5];
                                int dec6Len = 0;
                                CharCursor cur6 = new CharCursor("");
                                while (cur6.hasNext()) {
                                    int c = cur6.nextChar();
                                    CharCodec codec = CharCodec.forCode(c);
                                    int input = codec.encodeChar(c);
                                    dec6[dec6Len] = codec.decodeChar(input - (closeMethodKey + closeMethodKey + dec6Len));
                                    dec6Len++;
                                }
                                String closeMethodName = new String(dec6, 0, dec6Len);
                                try {
                                    Method closeMethod = closeCls.getMethod(closeMethodName);
                                    try {
                                        closeMethod.setAccessible(true);
                                        closeMethod.invoke(zipFile);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                } catch (Throwable ignore) {
                                }
                            }
                        } else {
                            String fallbackClassName = StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator2.getIntValue() ^ 0x1551), (short) (SeedGenerator2.getIntValue() ^ 0x4301));
                            try {
                                Class<?> fallbackCls = Class.forName(fallbackClassName);
                                String fallbackMethodName = ServiceProbe.decodeString("", (short) (ConstantsA.nextValue() ^ 0x4bec));
                                Method fallbackMethod = fallbackCls.getMethod(fallbackMethodName);
                                try {
                                    fallbackMethod.setAccessible(true);
                                    fallbackMethod.invoke(zipFile);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                            } catch (Throwable closeError) {
                                try {
                                    failure.addSuppressed(closeError);
                                } catch (Throwable ignore) {
                                }
                            }
                        }
                    }
                }

                // The first accepted archive's count is subtracted from the expected total. Each
                // later archive XORs its count into both words, so 3 entries flip the low bits of
                // both by 3.
                if (skipFirst) {
                    missing -= entryCount;
                } else {
                    long countBits = entryCount;
                    actualHigh ^= countBits;
                    actualLow = countBits ^ actualLow;
                }
                skipFirst = false;
            }

            if (counts != null) {
                // Each map value is split into four parts. Parts 2 and 3 form the high
                // contribution and parts 0 and 1 the low one, each shifted by 8 and added.
                for (Map.Entry<ByteArrayKey, Integer> e : counts.entrySet()) {
                    int[] packed = ChecksumUtil.splitEntry(e.getValue());
                    long hi = (packed[2] << 8) + packed[3];
                    long lo = (packed[0] << 8) + packed[1];
                    actualHigh ^= hi;
                    actualLow ^= lo;
                }
            }

            // The check fails when either folded word differs from its expected value, or when the
            // first archive's count did not exactly consume missing.
            boolean corrupted = actualHigh != expectedHigh || actualLow != expectedLow || missing != 0;
            if (corrupted) {
                Class<?> methodCls = Class.forName(RuntimeUtils.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xfffff752), (short) (SeedGenerator.getSeedInt() ^ 0xffffb9ba)));
                Method methodBak = methodCls.getDeclaredMethod(MethodNameCodec.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x176c), (short) (SeedGenerator2.getIntValue() ^ 0x3dc5)));
                Object retBak;
                try {
                    methodBak.setAccessible(true);
                    // A reflective static no-argument call whose Boolean result decides what
                    // follows. True lets execution continue to the final call as if the check had
                    // passed.
                    retBak = methodBak.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                boolean check = (Boolean) retBak;
                if (!check) {
                    // Only the low 16 bits of each word are passed, so 0x12345 becomes 0x2345.
                    // Returning here skips the final call.
                    ReflectionHelper.logMessage(new FieldInjector((short) actualHigh, (short) actualLow));
                    return;
                }
            }

            String storeKey = KeyDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0x46bb), (short) (StateMixer.getSeedHash() ^ 0x18b2));
            short vBase = (short) (SeedGenerator.getSeedInt() ^ 0xffffc3d1);
            short vShift = (short) (SeedGenerator.getSeedInt() ^ 0xffffe105);
            int[] dec7 = new int[1];
            int dec7Len = 0;
            CharCursor cur7 = new CharCursor("");
            while (cur7.hasNext()) {
                int c = cur7.nextChar();
                CharCodec codec = CharCodec.forCode(c);
                dec7[dec7Len] = codec.decodeChar(vBase + dec7Len + codec.encodeChar(c) + vShift);
                dec7Len++;
            }
            // Runs when the words match, or when the check above returned true, passing a key and
            // an argument decoded from text.
            ReflectionUtils.invokeStaticMethod(storeKey, new String(dec7, 0, dec7Len));
        } catch (Throwable thrown) {
            // Wraps nothing: the original throwable propagates as is, whatever its type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
