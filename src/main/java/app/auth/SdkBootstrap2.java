/*
 * Runs a startup check over archive files and acts on its result. init performs conditional setup,
 * reaps finished tasks, and then calls verifyIntegrity. verifyIntegrity takes path strings from
 * ChecksumWriter and opens, through reflection, each one whose stripped name equals a decoded
 * label. In each such archive it reads 32 bytes from every entry whose name matches a decoded
 * pattern, and folds them, together with the values of a reflectively read static map, into two
 * XOR accumulators. These and a remaining-entry counter are compared with values from
 * ChecksumUtil. On a mismatch, unless a reflected boolean probe returns true, a ChecksumMismatch
 * event goes to ClassProbe and the method stops; otherwise a decoded static method is invoked.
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

public class SdkBootstrap2 {

    /**
     * Holds a zero-length array made by newEmptyBytes when the class is initialised.
     */
    public static byte[] emptyBytes = newEmptyBytes();
    public static Map<ByteArrayKey, Integer> checksums;

    /**
     * The order matters: the decoded text is set first, finished tasks are reaped next, and
     * verifyIntegrity runs last, so it sees the state left by the earlier steps.
     */
    public static void init() throws Exception {
        // The decoding block runs only when AppConfig.label passes isValidChecksum; otherwise
        // Defaults4.defaultText is left as it was.
        if (InputValidator.isValidChecksum(AppConfig.label)) {
            StringBuilder builder = new StringBuilder().append(SharedDefaults.tag);
            short seedKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffcdf3);
            short rotateKey = (short) (SeedGenerator.getSeedInt() ^ 0xffff9911);
            // The buffer holds at most 8 decoded characters; a longer source would index past its
            // end and throw.
            int[] decoded = new int[8];
            int decodedLength = 0;
            CharCursor cursor = new CharCursor("");
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(ch);
                int encoded = codec.encodeChar(ch);
                // Each character's key mixes two seed-derived shorts with its position and is then
                // XORed with a KeyTable entry chosen by position modulo the table length, so equal
                // characters decode differently at different positions.
                int transformed = seedKey + seedKey + decodedLength * rotateKey;
                int keyByte = KeyTable.table[decodedLength % KeyTable.table.length];
                decoded[decodedLength] = codec.decodeChar((transformed ^ keyByte) + encoded);
                decodedLength++;
            }
            // The result is SharedDefaults.tag followed by the decoded characters.
            Defaults4.defaultText = builder.append(new String(decoded, 0, decodedLength)).toString();
        }
        TaskLauncher.reapFinishedTasks();
        // Counter3.count is set only when Constants6.label is null; otherwise it is left
        // unchanged.
        if (Constants6.label == null) {
            Counter3.count = Counter2.value + 1;
        }
        verifyIntegrity();
    }

    /**
     * Keeps the text after the last separator and, when it starts with the decoded prefix, trims
     * both ends of it. The separator is passed to String.split, so it is read as a regular
     * expression. A name made only of separators yields an empty array, and indexing it throws.
     */
    public static String stripEntryName(String fullName) {
        String sep = StringDecryptor.decodeWithKey("", (short) (SeedGenerator2.getIntValue() ^ 0x5e4a));
        String[] parts = fullName.split(sep);
        String name = parts[parts.length - 1];
        // The key combines a constant and a random value, so the decoded prefix depends on both at
        // each call.
        short seedKey = (short) (ConstantsA.getConstant() ^ 0xba837103 ^ RandomSource.nextInt2());
        int[] prefix = new int[6];
        int prefixLength = 0;
        CharCursor cursor = new CharCursor("");
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            int encoded = codec.encodeChar(ch);
            // Each character is shifted back by twice the key plus its index.
            int xorKey = seedKey + seedKey + prefixLength;
            prefix[prefixLength] = codec.decodeChar(encoded - xorKey);
            prefixLength++;
        }
        String prefixText = new String(prefix, 0, prefixLength);
        // Drops the 6-character prefix and the 4-character suffix
        return name.startsWith(prefixText)
                ? name.substring(6, name.length() - 4)
                : name;
    }

    /**
     * Every step runs inside one try; any Throwable, checked or not, leaves through rethrow
     * unwrapped.
     */
    public static void verifyIntegrity() {
        try {
            // When CipherHelper2.isEnabled() is true, the whole check is skipped and nothing is
            // invoked.
            if (CipherHelper2.isEnabled()) {
                return;
            }

            // Each element is later cast to String and used both as a path to open and as input to
            // stripEntryName.
            List entryTokens = ChecksumWriter.collectDeviceInfo();
            int[] weights = ChecksumUtil.getWeights();
            int[] deltas = ChecksumUtil.getDeltas();
            int remaining = ChecksumUtil.getCount();
            int limit = ChecksumUtil.getLimit();
            long dataStart = ChecksumUtil.getLength();

            // The shift amount and one weight index both come from the same seed call pattern, so
            // expectedHigh and expectedLow change together with the seed.
            int shift = SeedGenerator2.getIntValue() ^ 0x31f1346b;
            // The shift is done in int arithmetic before the sum is widened to long.
            long expectedHigh = (weights[2] << shift)
                    + weights[SeedGenerator2.getIntValue() ^ 0x31f13460];
            long expectedLow = (weights[0] << shift) + weights[1];

            String deviceClass;
            {
                short k1 = (short) (EntropySource.randomInt() ^ 0x33627c65 ^ EntropySource.randomInt());
                short k2 = (short) (EntropySource.randomInt() ^ 0x5ff7);
                int[] buf = new int[5];
                int len = 0;
                CharCursor c = new CharCursor("");
                while (c.hasNext()) {
                    int ch = c.nextChar();
                    CharCodec cc = CharCodec.forCode(ch);
                    int e = cc.encodeChar(ch);
                    buf[len] = cc.decodeChar(e - (k1 + len) + k2);
                    len++;
                }
                deviceClass = new String(buf, 0, len);
            }

            String registryField;
            {
                short k1 = (short) (SeedGenerator.getSeedInt() ^ 0xffffdb00);
                int[] buf = new int[1];
                int len = 0;
                CharCursor c = new CharCursor("");
                while (c.hasNext()) {
                    int ch = c.nextChar();
                    CharCodec cc = CharCodec.forCode(ch);
                    int e = cc.encodeChar(ch);
                    short seed = k1;
                    buf[len] = cc.decodeChar((KeyTable.table[len % KeyTable.table.length] ^ (seed + seed + len)) + e);
                    len++;
                }
                registryField = new String(buf, 0, len);
            }

            // A lookup failure leaves registryValue null, which later skips the map step instead
            // of ending the check.
            Object registryValue = null;
            try {
                Field f = Class.forName(deviceClass).getDeclaredField(registryField);
                f.setAccessible(true);
                registryValue = f.get(null);
            } catch (Throwable ignored) {
            }
            // A value that is not a Map makes this cast throw, and that error is rethrown from the
            // outer catch.
            Map registry = (Map) registryValue;

            Pattern pattern;
            {
                short k1 = (short) (StateMixer.getSeedHash() ^ 0x7779);
                short k2 = (short) (StateMixer.getSeedHash() ^ 0x2955);
                int[] buf = new int[22];
                int len = 0;
                CharCursor c = new CharCursor("");
                while (c.hasNext()) {
                    int ch = c.nextChar();
                    CharCodec cc = CharCodec.forCode(ch);
                    int e = cc.encodeChar(ch);
                    buf[len] = cc.decodeChar(e + k1 + len - k2);
                    len++;
                }
                // Group 1 of this pattern is later parsed as the entry index, so the pattern
                // decides both which entry names count and which index each one gets.
                pattern = Pattern.compile(new String(buf, 0, len));
            }

            // sumA and sumB accumulate by XOR, and first marks the first archive whose label
            // matched.
            long sumA = 0L;
            long sumB = 0L;
            boolean first = true;

            for (Object t : entryTokens) {
                String entryName = (String) t;
                String label = stripEntryName(entryName);
                String prefix;
                {
                    short k1 = (short) (StateMixer.getSeedHash() ^ 0x710d);
                    short k2 = (short) (StateMixer.getSeedHash() ^ 0x122d);
                    int[] buf = new int[8];
                    int len = 0;
                    CharCursor c = new CharCursor("");
                    while (c.hasNext()) {
                        int ch = c.nextChar();
                        CharCodec cc = CharCodec.forCode(ch);
                        int e = cc.encodeChar(ch);
                        buf[len] = cc.decodeChar((KeyTable.table[len % KeyTable.table.length] ^ (k1 + k1 + len * k2)) + e);
                        len++;
                    }
                    prefix = new String(buf, 0, len);
                }

                // Paths whose stripped name is not the decoded label add nothing, not even to the
                // entry counts.
                if (!label.equals(prefix)) {
                    continue;
                }

                String zipClassName;
                {
                    short k1 = (short) (ConstantsA.getConstant() ^ 0x6a9d);
                    short k2 = (short) (ConstantsA.getConstant() ^ 0x69d7);
                    int[] buf = new int[21];
                    int len = 0;
                    CharCursor c = new CharCursor("");
                    while (c.hasNext()) {
                        int ch = c.nextChar();
                        CharCodec cc = CharCodec.forCode(ch);
                        int e = cc.encodeChar(ch);
                        buf[len] = cc.decodeChar(e - (KeyTable.table[len % KeyTable.table.length] ^ (len * k2 + k1)));
                        len++;
                    }
                    zipClassName = new String(buf, 0, len);
                }

                // Number of matching entries seen; failures keep the count reached so far
                int processed = 0;
                // Any failure while opening or reading this archive is swallowed at the end of
                // this try, so the loop goes on with the next path and keeps the partial sums.
                try {
                    Class<?> zipClass = Class.forName(zipClassName);
                    String stringClassName = SdkBootstrap.buildText("",
                            (short) (EntropySource.randomInt() ^ 0x236a),
                            (short) (EntropySource.randomInt() ^ 0x6546));
                    Class<?> stringClass = Class.forName(stringClassName);
                    Constructor<?> ctor = zipClass.getConstructor(stringClass);
                    ZipFile zip;
                    try {
                        ctor.setAccessible(true);
                        // Unwrapping InvocationTargetException lets the real cause from the
                        // constructor reach the handlers, here and at each later reflective call.
                        zip = (ZipFile) ctor.newInstance(entryName);
                    } catch (InvocationTargetException ite) {
                        throw ite.getCause();
                    }

                    String entriesName;
                    {
                        short k1 = (short) (SeedGenerator.getSeedInt() ^ 0xffffa70a);
                        short k2 = (short) (SeedGenerator.getSeedInt() ^ 0xffffa440);
                        int[] buf = new int[21];
                        int len = 0;
                        CharCursor c = new CharCursor("");
                        while (c.hasNext()) {
                            int ch = c.nextChar();
                            CharCodec cc = CharCodec.forCode(ch);
                            int e = cc.encodeChar(ch);
                            buf[len] = cc.decodeChar(e + (k1 ^ (len * k2)));
                            len++;
                        }
                        entriesName = new String(buf, 0, len);
                    }

                    // If listing or reading entries fails, the archive is closed by reflection and
                    // the original error is rethrown, with any close error attached as suppressed.
                    try {
                        Class<?> zipFileClass = Class.forName(entriesName);
                        String entriesMethodName;
                        {
                            short k1 = (short) (ConstantsA.getConstant() ^ 0x29e0);
                            int[] buf = new int[7];
                            int len = 0;
                            CharCursor c = new CharCursor("");
                            while (c.hasNext()) {
                                int ch = c.nextChar();
                                CharCodec cc = CharCodec.forCode(ch);
                                int e = cc.encodeChar(ch);
                                buf[len] = cc.decodeChar(e + (k1 ^ len));
                                len++;
                            }
                            entriesMethodName = new String(buf, 0, len);
                        }

                        Method m = zipFileClass.getMethod(entriesMethodName);
                        Enumeration entries;
                        try {
                            m.setAccessible(true);
                            entries = (Enumeration) m.invoke(zip);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }

                        // Walks all entries of the archive in the order the enumeration gives
                        // them.
                        while (true) {
                            if (!entries.hasMoreElements()) {
                                break;
                            }
                            ZipEntry entry = (ZipEntry) entries.nextElement();

                            String entryClass;
                            {
                                short k1 = (short) (EntropySource.randomInt() ^ 0x334a);
                                short k2 = (short) (EntropySource.randomInt() ^ 0x441f);
                                entryClass = CipherHelper.decodeString("", k1, k2);
                            }
                            Class<?> entryClazz = Class.forName(entryClass);

                            String getNameMethod;
                            {
                                short k1 = (short) (SeedGenerator2.getIntValue() ^ 0x18ed);
                                int[] buf = new int[7];
                                int len = 0;
                                CharCursor c = new CharCursor("");
                                while (c.hasNext()) {
                                    int ch = c.nextChar();
                                    CharCodec cc = CharCodec.forCode(ch);
                                    int e = cc.encodeChar(ch);
                                    buf[len] = cc.decodeChar(e - (k1 ^ len));
                                    len++;
                                }
                                getNameMethod = new String(buf, 0, len);
                            }

                            Method getNameM = entryClazz.getMethod(getNameMethod);
                            String name;
                            try {
                                getNameM.setAccessible(true);
                                name = (String) getNameM.invoke(entry);
                            } catch (InvocationTargetException ite) {
                                throw ite.getCause();
                            }

                            // Only entries whose full name matches the pattern are read; the rest
                            // do not change processed or the sums.
                            Matcher matcher = pattern.matcher(name);
                            if (!matcher.matches()) {
                                continue;
                            }
                            String indexStr = matcher.group(1);
                            // An absent or empty group gives index 1; a group of "3" gives index
                            // 3. Non-digit text in the group would make parseInt throw.
                            int entryIndex = indexStr != null && !indexStr.isEmpty()
                                    ? Integer.parseInt(indexStr)
                                    : 1;
                            // The three buffers take 8, 4 and 20 bytes, read in that order from
                            // the start of the entry.
                            byte[] trailer = new byte[8];
                            byte[] trailerLen = new byte[4];
                            byte[] hash = new byte[20];

                            String streamClassName;
                            {
                                short k1 = (short) (SeedGenerator.getSeedInt() ^ 0xffffdd53);
                                int[] buf = new int[21];
                                int len = 0;
                                CharCursor c = new CharCursor("");
                                while (c.hasNext()) {
                                    int ch = c.nextChar();
                                    CharCodec cc = CharCodec.forCode(ch);
                                    int e = cc.encodeChar(ch);
                                    buf[len] = cc.decodeChar(e - (KeyTable.table[len % KeyTable.table.length] ^ (k1 + len)));
                                    len++;
                                }
                                streamClassName = new String(buf, 0, len);
                            }
                            // A failed read leaves the buffers zeroed
                            try {
                                Class<?> streamHelper = Class.forName(streamClassName);
                                String entryTypeName = TextDecoder.decode("",
                                        (short) (EntropySource.randomInt() ^ 0x754e));
                                Class<?> entryType = Class.forName(entryTypeName);
                                String openMethodName = ReflectionChecks.decodeString("",
                                        (short) (SeedGenerator2.getIntValue() ^ 0x58bd));
                                Method openMethod = streamHelper.getMethod(openMethodName, entryType);
                                InputStream opened;
                                try {
                                    openMethod.setAccessible(true);
                                    opened = (InputStream) openMethod.invoke(zip, entry);
                                } catch (InvocationTargetException ite) {
                                    throw ite.getCause();
                                }
                                // try-with-resources closes the entry stream even when a read
                                // throws.
                                try (InputStream stream = opened) {
                                    ChecksumWriter.readFully(stream, trailer, 8);
                                    ChecksumWriter.readFully(stream, trailerLen, 4);
                                    ChecksumWriter.readFully(stream, hash, 20);
                                }
                            } catch (Throwable ignored) {
                            }

                            // processed counts every matched entry, including ones whose read
                            // failed and left zeroed buffers.
                            processed++;

                            // Each pair of bytes is read little-endian: bytes 0x34 then 0x12 give
                            // 0x1234.
                            long trailerSum1 = ((trailerLen[1] & 0xff) << 8) + (trailerLen[0] & 0xff);
                            long trailerSum2 = ((trailerLen[3] & 0xff) << 8) + (trailerLen[2] & 0xff);
                            // The 20-byte adjustment is applied only in the first matching
                            // archive, and only to the entry whose index equals the remaining
                            // count from ChecksumUtil.
                            if (first && entryIndex == remaining) {
                                long pos = dataStart - 12L;
                                for (int j = 0; j < 20; j++) {
                                    long inv = pos - j;
                                    // Adding 65521 before each % keeps the left operand
                                    // non-negative, since Java's % takes the sign of the dividend.
                                    // With deltas[0] = 10 and hash[0] = 5, delta is (10 + 65521 -
                                    // 5) % 65521 = 5.
                                    long scale = inv % 65521L;
                                    long delta = (deltas[j] + 65521 - (hash[j] & 0xff)) % 65521L;
                                    trailerSum1 = (trailerSum1 + 65521L + delta) % 65521L;
                                    // The second sum weights each delta by the position, counted
                                    // down from dataStart - 12 by j, modulo 65521.
                                    trailerSum2 = (trailerSum2 + 65521L + delta * scale % 65521L) % 65521L;
                                }
                                long tail1 = (ChecksumUtil.weightedHigh(hash) << 8) + ChecksumUtil.weightedLow(hash);
                                long tail2 = (ChecksumUtil.plainHigh(hash) << 8) + ChecksumUtil.plainLow(hash);
                                // The values derived from the hash bytes are XORed in after the
                                // modular sums, not added.
                                trailerSum1 ^= tail1;
                                trailerSum2 ^= tail2;
                            }
                            // XOR makes the combined result independent of the order in which
                            // entries arrive.
                            sumA = (sumA ^ trailerSum1);
                            sumB = (sumB ^ trailerSum2);
                        }
                    } catch (Throwable err) {
                        String closeClassName = CipherHelper2.decodeString("",
                                (short) (EntropySource.randomInt() ^ 0x5ce2));
                        try {
                            Class<?> closeClass = Class.forName(closeClassName);
                            String closeName;
                            {
                                short k1 = (short) (MersenneRandom.nextInt() ^ 0xffffc4f3);
                                int[] buf = new int[5];
                                int len = 0;
                                CharCursor c = new CharCursor("");
                                while (c.hasNext()) {
                                    int ch = c.nextChar();
                                    CharCodec cc = CharCodec.forCode(ch);
                                    int e = cc.encodeChar(ch);
                                    buf[len] = cc.decodeChar(e - (k1 + k1 + k1 + len));
                                    len++;
                                }
                                closeName = new String(buf, 0, len);
                            }
                            Method closeM = closeClass.getMethod(closeName);
                            try {
                                closeM.setAccessible(true);
                                closeM.invoke(zip);
                            } catch (InvocationTargetException ite) {
                                throw ite.getCause();
                            }
                        } catch (Throwable suppressed) {
                            err.addSuppressed(suppressed);
                        }
                        throw err;
                    }

                    String closeClassName = ReflectionUtils.decodeString("",
                            (short) (EntropySource.randomInt() ^ 0x6241));
                    Class<?> closeClass = Class.forName(closeClassName);
                    String closeName;
                    {
                        short k1 = (short) (SeedGenerator3.getSeed() ^ 0x57a);
                        short k2 = (short) (SeedGenerator3.getSeed() ^ 0x7ff);
                        int[] buf = new int[5];
                        int len = 0;
                        CharCursor c = new CharCursor("");
                        while (c.hasNext()) {
                            int ch = c.nextChar();
                            CharCodec cc = CharCodec.forCode(ch);
                            int e = cc.encodeChar(ch);
                            buf[len] = cc.decodeChar(e - (k1 + len) - k2);
                            len++;
                        }
                        closeName = new String(buf, 0, len);
                    }
                    Method closeM = closeClass.getMethod(closeName);
                    try {
                        closeM.setAccessible(true);
                        closeM.invoke(zip);
                    } catch (InvocationTargetException ite) {
                        throw ite.getCause();
                    }
                } catch (Throwable ignored) {
                }

                // In the first matching archive, processed is subtracted from limit: 3 entries
                // with a limit of 3 leave 0. In later archives, processed is XORed into both sums
                // instead.
                if (!first) {
                    sumA = (long) (sumA ^ processed);
                    sumB = (long) (sumB ^ processed);
                } else {
                    limit -= processed;
                }
                // first is cleared after the first matching archive, even when opening or reading
                // it failed.
                first = false;
            }

            if (registry != null) {
                Set<Map.Entry> entries = registry.entrySet();
                for (Map.Entry entry : entries) {
                    int[] parts = ChecksumUtil.splitPair((Integer) entry.getValue());
                    // Each value is split into four parts; parts {1, 2, 3, 4} give high = 0x0304
                    // and low = 0x0102.
                    long high = (parts[2] << 8) + parts[3];
                    long low = (parts[0] << 8) + parts[1];
                    sumA = (long) (sumA ^ high);
                    sumB = (long) (sumB ^ low);
                }
            }

            // The check passes only when both sums equal their expected values and limit has
            // reached exactly 0.
            if (sumA != expectedHigh || sumB != expectedLow || limit != 0) {
                Class<?> probe = Class.forName(
                        StringDecryptor.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffa48e)));
                short k1 = (short) (EntropySource.randomInt() ^ 0x248b);
                short k2 = (short) (EntropySource.randomInt() ^ 0x716c);
                int[] buf = new int[1];
                int len = 0;
                CharCursor c = new CharCursor("");
                while (c.hasNext()) {
                    int ch = c.nextChar();
                    CharCodec cc = CharCodec.forCode(ch);
                    int e = cc.encodeChar(ch);
                    buf[len] = cc.decodeChar(e - (k1 + len) + k2);
                    len++;
                }
                Method probeM = probe.getDeclaredMethod(new String(buf, 0, len));
                boolean bypass;
                try {
                    probeM.setAccessible(true);
                    // A true result skips the event and falls through to the final invocation; a
                    // null result fails on unboxing and is rethrown.
                    bypass = (Boolean) probeM.invoke(null);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
                if (!bypass) {
                    // Both sums are truncated to short before they are handed to the event.
                    ClassProbe.processEvent(new ChecksumMismatch((short) (int) sumA, (short) (int) sumB));
                    return;
                }
            }

            String className;
            {
                short k1 = (short) (StateMixer.getSeedHash() ^ 0xbb9);
                int[] buf = new int[5];
                int len = 0;
                CharCursor c = new CharCursor("");
                while (c.hasNext()) {
                    int ch = c.nextChar();
                    CharCodec cc = CharCodec.forCode(ch);
                    int e = cc.encodeChar(ch);
                    buf[len] = cc.decodeChar(e + (KeyTable.table[len % KeyTable.table.length] ^ (k1 + k1 + len)));
                    len++;
                }
                className = new String(buf, 0, len);
            }

            String methodName;
            {
                short k1 = (short) (RandomSource.nextInt2() ^ 0x6f5c);
                short k2 = (short) (RandomSource.nextInt2() ^ 0x220a);
                int[] buf = new int[1];
                int len = 0;
                CharCursor c = new CharCursor("");
                while (c.hasNext()) {
                    int ch = c.nextChar();
                    CharCodec cc = CharCodec.forCode(ch);
                    int e = cc.encodeChar(ch);
                    buf[len] = cc.decodeChar(k1 + len + e - k2);
                    len++;
                }
                methodName = new String(buf, 0, len);
            }

            // Reached when the check passes or when the probe returned true.
            ReflectionUtils.invokeStaticMethod(className, methodName);
        } catch (Throwable err) {
            // rethrow itself throws, so this throw never runs; it only lets the catch block end
            // without a return value.
            throw rethrow(err);
        }
    }

    /**
     * Returns a new zero-length array on each call.
     */
    public static byte[] newEmptyBytes() {
        return new byte[]{};
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception passes out without being
        // wrapped or declared.
        throw (T) thrown;
    }

    /**
     * Returns value unchanged and ignores both keys; it is used this way to supply a class name in
     * verifyIntegrity.
     */
    public static String buildText(String value, short key, short key2) {
        return value;
    }
}
