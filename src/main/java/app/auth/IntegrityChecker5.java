/*
 * Checks the application's archives by reading a header from each matching archive entry and
 * folding the readings into two running values, a and b, with XOR. checkIntegrity makes four setup
 * calls and then runs verifyArchives, which reads its expected values from ChecksumUtil. It also
 * folds in the values of a map read from a static field, and counts the entries of the first
 * matching path against an expected offset. It then passes one of two name pairs to
 * ReflectionUtils.invokeStaticMethod, depending on whether all three comparisons hold. Failures
 * while scanning an archive are swallowed, while any other failure is rethrown unchecked.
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

public class IntegrityChecker5 {
    public static Map<ByteArrayKey, Integer> checksums;
    public static byte[] emptyBytes = emptyArray();

    /**
     * Runs the setup calls in this fixed order before verifyArchives; an exception from any of
     * them propagates and skips the check.
     */
    public static void checkIntegrity() throws Exception {
        DecodingHelper.addPositiveDelta(ConfigDefaults.scale);
        ChecksumWriter.recordValue(ConfigDefaults.scale);
        TaskLauncher.reapFinishedTasks();
        Defaults3.label = "";
        verifyArchives();
    }

    /**
     * Splits the path on a separator built at run time and keeps the last piece. If that piece
     * starts with a built prefix, its first 6 and last 4 characters are cut. For example, a
     * 20-character piece becomes the 10 characters at indices 6 to 15. A matching piece shorter
     * than 10 characters makes substring throw StringIndexOutOfBoundsException.
     */
    public static String lastSegment(String path) {
        int i = EntropySource.randomInt() ^ 0x33627f9d;
        String[] parts = path.split(CipherHelper.decodeString("", (short) (EntropySource.randomInt() ^ 0x1f54), (short) (i ^ EntropySource.randomInt())));
        String last = parts[parts.length - 1];
        return last.startsWith(HookLauncher.decodeString("", (short) (RandomSource.nextInt2() ^ 0x101bbe6e ^ MersenneRandom.nextInt()))) ? last.substring(6, last.length() - 4) : last;
    }

    public static byte[] emptyArray() {
        return new byte[0];
    }

    /**
     * Recomputes a and b from the archives listed by ChecksumWriter.collectDeviceInfo and compares
     * them, together with the leftover offset, against values from ChecksumUtil. The check is
     * skipped entirely when CipherHelper2.isEnabled returns true.
     */
    public static void verifyArchives() {
        try {
            if (CipherHelper2.isEnabled()) {
                return;
            }

            List entries = ChecksumWriter.collectDeviceInfo();
            int[] header = ChecksumUtil.readHashes();
            int[] weights = ChecksumUtil.readWeights();
            int count = ChecksumUtil.readLength();
            int offset = ChecksumUtil.readOffset();
            long timestamp = ChecksumUtil.readTimestamp();

            int h2 = header[2];
            int shift = MersenneRandom.nextInt() ^ 0xce6e88a9;

            // The shifts run in 32-bit int arithmetic before the result widens to long, so
            // overflow wraps at 32 bits, and Java uses only the low 5 bits of shift. For instance,
            // with header[2]=3, a shift of 8 and header[3]=5, expectedA is 3*256+5=773.
            long expectedA = (h2 << shift) + header[3];
            int shifted0 = header[0] << shift;
            long expectedB = shifted0 + header[1];

            String algoClass = ChecksumUtils.decodeString("", (short) (EntropySource.randomInt() ^ 0x336258cd ^ SeedGenerator3.getSeed()));
            String fieldName = ReflectionChecks.decodeString("", (short) (ConstantsA.get() ^ 0x321b));

            // Reads a static field reflectively; any failure leaves null, and the map fold near
            // the end is then skipped.
            Object fieldValue = null;
            try {
                Class<?> c = Class.forName(algoClass);
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                fieldValue = f.get(null);
            } catch (Throwable ignored) {
            }

            // A non-null field value that is not a Map throws ClassCastException here, which the
            // outer catch rethrows.
            Map outerMap = (Map) fieldValue;
            // Entry names must match this pattern in full, and its first group supplies the
            // entry's version number.
            Pattern pattern = Pattern.compile(DecodingHelper.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffa57e)));

            long a = 0L;
            long b = 0L;
            // first stays true until the first path whose last segment matches has been processed,
            // so all of that path's entries see it as true.
            boolean first = true;

            for (String item : (List<String>) entries) {
                String expected = lastSegment(item);

                // Builds a name one character at a time, shifting each by the key plus its
                // position. Paths whose last segment differs are skipped entirely and touch
                // neither a, b nor offset.
                short nameKey = (short) (ConstantsA.get() ^ 0x48b6);
                int[] nameChars = new int[8];
                CharCursor nameCursor = new CharCursor("");
                int nameLength = 0;
                while (nameCursor.hasNext()) {
                    int ch = nameCursor.next();
                    CharCodec codec = CharCodec.of(ch);
                    nameChars[nameLength] = codec.encode(nameKey + nameLength + codec.decode(ch));
                    nameLength++;
                }
                if (!expected.equals(new String(nameChars, 0, nameLength))) {
                    continue;
                }

                String zipClassName = StringTools.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xfffff1cc),
                        (short) (MersenneRandom.nextInt() ^ 0xffffbeb1));
                int fileCount;
                // Every exit from this block lands at the fileCount fold below. A failure to load
                // the class or to construct the archive counts the path as 0 entries.
                archive: {
                    Class zipClass;
                    try {
                        zipClass = Class.forName(zipClassName);
                    } catch (Throwable e) {
                        fileCount = 0;
                        break archive;
                    }
                    String pathClassName = CipherHelper2.decodeText("", (short) (StateMixer.getSeedHash() ^ 0x6b95));
                    ZipFile zipFile;
                    try {
                        Class[] paramTypes = {Class.forName(pathClassName)};
                        Object[] args = {item};
                        // The constructor takes one argument of a class loaded by name and
                        // receives the path string. InvocationTargetException is unwrapped so that
                        // the catch sees the real cause.
                        Constructor ctor = zipClass.getConstructor(paramTypes);
                        Object newObj;
                        try {
                            ctor.setAccessible(true);
                            newObj = ctor.newInstance(args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        zipFile = (ZipFile) newObj;
                    } catch (Throwable e) {
                        fileCount = 0;
                        break archive;
                    }

                    short ownerKey = (short) (SeedGenerator3.getSeed() ^ 0x3a22);
                    int[] ownerChars = new int[21];
                    CharCursor ownerCursor = new CharCursor("");
                    int ownerLength = 0;
                    while (ownerCursor.hasNext()) {
                        int ch = ownerCursor.next();
                        CharCodec codec = CharCodec.of(ch);
                        ownerChars[ownerLength] = codec.encode(codec.decode(ch) - (ownerKey + ownerKey + ownerKey + ownerLength));
                        ownerLength++;
                    }
                    String entriesClassName = new String(ownerChars, 0, ownerLength);

                    // a failure while scanning keeps the entries counted so far
                    Throwable failure;
                    // A clean scan runs to the close code after the loop and then leaves the
                    // archive block. A failure sets failure and jumps past that code to the
                    // fallback close below, keeping the count reached so far.
                    scan: {
                        Class entriesOwner;
                        try {
                            entriesOwner = Class.forName(entriesClassName);
                        } catch (Throwable e) {
                            failure = e;
                            fileCount = 0;
                            break scan;
                        }
                        short listKey = (short) (StateMixer.getSeedHash() ^ 0x46b6);
                        int[] listChars = new int[7];
                        CharCursor listCursor = new CharCursor("");
                        int listLength = 0;
                        while (listCursor.hasNext()) {
                            int ch = listCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            listChars[listLength] = codec.encode(codec.decode(ch) - (listKey + listKey + listLength));
                            listLength++;
                        }
                        String listName = new String(listChars, 0, listLength);
                        Enumeration enumeration;
                        try {
                            // A no-argument method, looked up by a name built above, is called on
                            // the archive, and its result must be an Enumeration of the entries.
                            Method method = entriesOwner.getMethod(listName);
                            Object result;
                            try {
                                method.setAccessible(true);
                                result = method.invoke(zipFile);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            enumeration = (Enumeration) result;
                        } catch (Throwable e) {
                            failure = e;
                            fileCount = 0;
                            break scan;
                        }
                        // Counting restarts at zero for each archive. Entries whose names fail the
                        // pattern are skipped by continue and are never counted.
                        fileCount = 0;
                        while (true) {
                            ZipEntry entry;
                            try {
                                if (!enumeration.hasMoreElements()) {
                                    break;
                                }
                                entry = (ZipEntry) enumeration.nextElement();
                            } catch (Throwable e) {
                                failure = e;
                                break scan;
                            }

                            short entryKey = (short) (ConstantsA.get() ^ 0x13bc);
                            short entryShift = (short) (ConstantsA.get() ^ 0x46d5);
                            int[] entryChars = new int[22];
                            CharCursor entryCursor = new CharCursor("");
                            int entryLength = 0;
                            while (entryCursor.hasNext()) {
                                int ch = entryCursor.next();
                                CharCodec codec = CharCodec.of(ch);
                                entryChars[entryLength] = codec.encode(codec.decode(ch) - (entryKey + entryLength) + entryShift);
                                entryLength++;
                            }
                            String entryClassName = new String(entryChars, 0, entryLength);
                            Class entryClass;
                            try {
                                entryClass = Class.forName(entryClassName);
                            } catch (Throwable e) {
                                failure = e;
                                break scan;
                            }

                            short getterKey = (short) (MersenneRandom.nextInt() ^ 0xffffe87a);
                            int[] getterChars = new int[7];
                            CharCursor getterCursor = new CharCursor("");
                            int getterLength = 0;
                            while (getterCursor.hasNext()) {
                                int ch = getterCursor.next();
                                CharCodec codec = CharCodec.of(ch);
                                int value = codec.decode(ch);
                                // Operator precedence makes this table[i] ^ (2*key + i), with the
                                // key table cycled by index. For example, table[0]=5 with key 1
                                // gives 5 ^ 2 = 7. An empty table would make the modulo throw
                                // ArithmeticException.
                                getterChars[getterLength] = codec.encode((StringKeys.table[getterLength % StringKeys.table.length]
                                        ^ getterKey + getterKey + getterLength) + value);
                                getterLength++;
                            }
                            String getterName = new String(getterChars, 0, getterLength);
                            int version;
                            byte[] skipped;
                            byte[] sums;
                            byte[] digest;
                            try {
                                Method method = entryClass.getMethod(getterName);
                                Object result;
                                try {
                                    method.setAccessible(true);
                                    result = method.invoke(entry);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                Matcher matcher = pattern.matcher((String) result);
                                if (!matcher.matches()) {
                                    continue;
                                }
                                String group = matcher.group(1);
                                // A missing or empty group gives version 1, and "12" gives 12. A
                                // non-numeric group throws NumberFormatException, which ends the
                                // scan. The three buffers are new and zero-filled for every entry.
                                version = group != null && !group.isEmpty() ? Integer.parseInt(group) : 1;
                                skipped = new byte[8];
                                sums = new byte[4];
                                digest = new byte[20];
                            } catch (Throwable e) {
                                failure = e;
                                break scan;
                            }

                            short streamKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffc31b);
                            short streamShift = (short) (SeedGenerator.getSeedInt() ^ 0xffffd194);
                            int[] streamChars = new int[21];
                            CharCursor streamCursor = new CharCursor("");
                            int streamLength = 0;
                            while (streamCursor.hasNext()) {
                                int ch = streamCursor.next();
                                CharCodec codec = CharCodec.of(ch);
                                streamChars[streamLength] = codec.encode(streamKey + streamLength + codec.decode(ch) - streamShift);
                                streamLength++;
                            }
                            String streamOwnerName = new String(streamChars, 0, streamLength);
                            // an entry whose header cannot be read still counts, with zeroed header bytes
                            readHeader: {
                                Class streamOwner;
                                try {
                                    streamOwner = Class.forName(streamOwnerName);
                                } catch (Throwable e) {
                                    break readHeader;
                                }
                                String entryTypeName = ClassNameDecoder.decode("",
                                        (short) (ConstantsA.get() ^ 0x1e01),
                                        (short) (ConstantsA.get() ^ 0x4f44));
                                Class[] openTypes;
                                Object[] openArgs;
                                try {
                                    openTypes = new Class[]{Class.forName(entryTypeName)};
                                    openArgs = new Object[]{entry};
                                } catch (Throwable e) {
                                    break readHeader;
                                }
                                short openKey = (short) (StateMixer.getSeedHash() ^ 0x6894);
                                short openStep = (short) (StateMixer.getSeedHash() ^ 0x100e);
                                int[] openChars = new int[14];
                                CharCursor openCursor = new CharCursor("");
                                int openLength = 0;
                                while (openCursor.hasNext()) {
                                    int ch = openCursor.next();
                                    CharCodec codec = CharCodec.of(ch);
                                    // As with the getter name, precedence groups this as table[i]
                                    // ^ (i*step + key) before subtracting it from the character.
                                    openChars[openLength] = codec.encode(codec.decode(ch)
                                            - (StringKeys.table[openLength % StringKeys.table.length]
                                            ^ openLength * openStep + openKey));
                                    openLength++;
                                }
                                String openName = new String(openChars, 0, openLength);
                                try {
                                    Method method = streamOwner.getMethod(openName, openTypes);
                                    Object result;
                                    try {
                                        method.setAccessible(true);
                                        // Opens a stream for this entry through the archive
                                        // object. The try-with-resources closes the stream even if
                                        // a read fails.
                                        result = method.invoke(zipFile, openArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                    try (InputStream stream = (InputStream) result) {
                                        // The reads must keep this order because the stream is
                                        // consumed in sequence: 8 bytes that are read and not used
                                        // afterwards, then 4 sum bytes, then 20 digest bytes.
                                        // Bytes stored before a failure remain, and the rest stay
                                        // zero.
                                        ChecksumWriter.readFully(stream, skipped, 8);
                                        ChecksumWriter.readFully(stream, sums, 4);
                                        ChecksumWriter.readFully(stream, digest, 20);
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                            // Incremented even when the header could not be read, so every entry
                            // whose name matches the pattern counts.
                            fileCount++;
                            try {
                                // Each pair of bytes forms a little-endian 16-bit value, and &
                                // 0xFF stops negative bytes from sign-extending. For example, sums
                                // {0x34, 0x12} give sumA 0x1234 = 4660, and a byte of -1
                                // contributes 255.
                                long sumA = ((sums[1] & 0xFF) << 8) + (sums[0] & 0xFF);
                                long sumB = ((sums[3] & 0xFF) << 8) + (sums[2] & 0xFF);

                                // weighted sums modulo 65521
                                if (first && version == count) {
                                    long dwl1 = timestamp - 12L;
                                    for (int idx = 0; idx < 20; idx++) {
                                        long dwl1m = (dwl1 - idx) % 65521L;
                                        // Adding 65521 before the remainder keeps the result
                                        // non-negative for non-negative weights. For example,
                                        // weights[0]=10 and a digest byte of 0x20 give
                                        // (10+65521-32)%65521 = 65499.
                                        long dwlc = (weights[idx] + 65521 - (digest[idx] & 0xFF)) % 65521;
                                        sumA = (sumA + 65521L + dwlc) % 65521L;
                                        sumB = (sumB + 65521L + dwlc * dwl1m % 65521L) % 65521L;
                                    }
                                    // ChecksumUtil supplies a high and a low part of each value
                                    // from the digest, combined as (high << 8) + low and mixed
                                    // into the sums.
                                    long highA = (ChecksumUtil.sumHigh(digest) << 8) + ChecksumUtil.sumLow(digest);
                                    long highB = (ChecksumUtil.crcHigh(digest) << 8) + ChecksumUtil.crcLow(digest);
                                    sumA ^= highA;
                                    sumB ^= highB;
                                }
                                // Because XOR is order-independent, the order of entries does not
                                // change a or b, and two identical contributions cancel each
                                // other.
                                a ^= sumA;
                                b ^= sumB;
                            } catch (Throwable e) {
                                failure = e;
                                break scan;
                            }
                        }

                        // Closes the archive through a no-argument method found by name. If the
                        // owning class cannot be loaded, the archive is left unclosed, and any
                        // error from the close call is ignored.
                        short closeKey = (short) (ConstantsA.get() ^ 0x6a4a);
                        short closeShift = (short) (ConstantsA.get() ^ 0x3a5f);
                        int[] closeOwnerChars = new int[21];
                        CharCursor closeOwnerCursor = new CharCursor("");
                        int closeOwnerLength = 0;
                        while (closeOwnerCursor.hasNext()) {
                            int ch = closeOwnerCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            closeOwnerChars[closeOwnerLength] = codec.encode(closeKey + closeOwnerLength + codec.decode(ch) + closeShift);
                            closeOwnerLength++;
                        }
                        String closeOwnerName = new String(closeOwnerChars, 0, closeOwnerLength);
                        Class closeOwner;
                        try {
                            closeOwner = Class.forName(closeOwnerName);
                        } catch (Throwable e) {
                            break archive;
                        }
                        short closeNameKey = (short) (ConstantsA.get() ^ 0x3642);
                        short closeNameStep = (short) (ConstantsA.get() ^ 0x5677);
                        int[] closeNameChars = new int[5];
                        CharCursor closeNameCursor = new CharCursor("");
                        int closeNameLength = 0;
                        while (closeNameCursor.hasNext()) {
                            int ch = closeNameCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            closeNameChars[closeNameLength] = codec.encode((closeNameLength * closeNameStep ^ closeNameKey) + codec.decode(ch));
                            closeNameLength++;
                        }
                        String closeName = new String(closeNameChars, 0, closeNameLength);
                        try {
                            Method mClose = closeOwner.getMethod(closeName);
                            try {
                                mClose.setAccessible(true);
                                mClose.invoke(zipFile);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        } catch (Throwable ignored) {
                        }
                        break archive;
                    }

                    // Reached only after a scan failure, where it makes its own attempt to close
                    // the archive. A successful close jumps straight to the rethrow-and-ignore
                    // step.
                    String fallbackOwnerName = TextDecoder.decode("", (short) (ConstantsA.get() ^ 0x3ff8));
                    closed: {
                        Throwable closeFailure;
                        lookup: {
                            Class fallbackOwner;
                            try {
                                fallbackOwner = Class.forName(fallbackOwnerName);
                            } catch (Throwable e) {
                                closeFailure = e;
                                break lookup;
                            }
                            String fallbackName = CipherHelper.decodeString("", (short) (RandomSource.nextInt2() ^ 0x6ae),
                                    (short) (RandomSource.nextInt2() ^ 0x5168));
                            try {
                                Method mClose = fallbackOwner.getMethod(fallbackName);
                                try {
                                    mClose.setAccessible(true);
                                    mClose.invoke(zipFile);
                                    break closed;
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                            } catch (Throwable e) {
                                closeFailure = e;
                            }
                        }
                        try {
                            // Records the close error on the scan failure. If addSuppressed itself
                            // throws, for example on a null argument, the block is left at once
                            // and the count is kept.
                            failure.addSuppressed(closeFailure);
                        } catch (Throwable e) {
                            break archive;
                        }
                    }
                    try {
                        throw failure;
                    } catch (Throwable ignored) {
                        // scan failures are not reported
                    }
                }

                // The first matching path's entry count is subtracted from offset, so offset
                // reaches 0 only when the two agree; for example, 5 minus 5 entries gives 0. Each
                // later path XORs its count into both a and b, so a count of 3 flips the two
                // lowest bits of each.
                if (first) {
                    offset = offset - fileCount;
                } else {
                    long shnp = fileCount;
                    a ^= shnp;
                    b ^= shnp;
                }
                first = false;
            }

            if (outerMap != null) {
                for (Map.Entry entry :
                        (Set<Map.Entry>) outerMap.entrySet()) {
                    Integer value = (Integer) entry.getValue();
                    // Each map value expands into four ints, and their pairs are combined the same
                    // way as the header values; a value that is not an Integer throws
                    // ClassCastException.
                    int[] decoded = ChecksumUtil.expandEntry(value);

                    long sumA = (decoded[2] << 8) + decoded[3];
                    long sumB = (decoded[0] << 8) + decoded[1];
                    a = a ^ sumA;
                    b = b ^ sumB;
                }
            }

            // A mismatch in any one of the three values, a, b or offset, is enough.
            boolean mismatch = a != expectedA || b != expectedB || offset != 0;

            String Xprefix;
            String Xsuffix;
            if (mismatch) {
                String deobf14 = HookLauncher.decodeString("", (short) (EntropySource.randomInt() ^ 0x2c18));
                // Calls a static no-argument method found by name and unboxes its result. A true
                // result selects the same target as the match case and returns early, while a null
                // result throws NullPointerException during unboxing.
                Class<?> cUtil = Class.forName(deobf14);
                short handleKey = (short) (ConstantsA.get() ^ 0x79a2);
                int[] handleChars = new int[1];
                CharCursor handleCursor = new CharCursor("");
                int handleLength = 0;
                while (handleCursor.hasNext()) {
                    int ch = handleCursor.next();
                    CharCodec codec = CharCodec.of(ch);
                    handleChars[handleLength] = codec.encode(codec.decode(ch)
                            - (StringKeys.table[handleLength % StringKeys.table.length] ^ handleKey + handleLength));
                    handleLength++;
                }
                Method mHandle = cUtil.getDeclaredMethod(new String(handleChars, 0, handleLength));
                Object hInstance;
                try {
                    mHandle.setAccessible(true);
                    hInstance = mHandle.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if ((Boolean) hInstance) {
                    Xprefix = ReflectionUtils.transformText("", (short) (RandomSource.nextInt2() ^ 0x552b));
                    Xsuffix = StringTools.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xfffffa3a),
                            (short) (SeedGenerator.getSeedInt() ^ 0xffffe543));
                    ReflectionUtils.invokeStaticMethod(Xprefix, Xsuffix);
                    return;
                }
            }

            if (mismatch) {
                // The casts keep only the low 16 bits of a and b; for example, 0x12345 becomes
                // 0x2345.
                new FieldInjector((short) (int) a, (short) (int) b);
                Xprefix = ReflectionChecks.decodeString("", (short) (RandomSource.nextInt2() ^ 0x5135));
                Xsuffix = DecodingHelper.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x39a6));
            } else {
                Xprefix = ReflectionUtils.transformText("", (short) (RandomSource.nextInt2() ^ 0x552b));
                Xsuffix = StringTools.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xfffffa3a), (short) (SeedGenerator.getSeedInt() ^ 0xffffe543));
            }
            // Both outcomes end in this single call with the name pair chosen above.
            ReflectionUtils.invokeStaticMethod(Xprefix, Xsuffix);
        } catch (Throwable t) {
            // Rethrows the same throwable unchanged, checked or not, without wrapping it.
            throw undeclaredThrowable(t);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException undeclaredThrowable(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is required, and
        // the erased cast lets the original object through. The RuntimeException return type only
        // lets callers write throw, and that return never happens.
        throw (T) thrown;
    }
}
