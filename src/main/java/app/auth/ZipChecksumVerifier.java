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

/**
 * Checks the checksum entries of the application's archives against the expected header values.
 */
public class ZipChecksumVerifier {

    public static Map<ByteArrayKey, Integer> entryCounts;
    public static byte[] s_initialBytes = m_initialBytes();

    public static void m_init() throws Exception {
        short seed = (short) (KeySeed.value() ^ 0x212ef0bc ^ KeyMask.value());
        int[] chars = new int[4];
        CodePointReader iter = new CodePointReader("");
        int count = 0;
        while (iter.hasNext()) {
            int codePoint = iter.next();
            CharMapper mapper = CharMapper.of(codePoint);
            chars[count] = mapper.fromValue(seed + seed + seed + count + mapper.toValue(codePoint));
            count++;
        }
        String sizeText = new String(chars, 0, count);
        int sz = Integer.parseInt(sizeText);
        // The length check always holds, so the body runs once.
        do {
            String part = PlainDecoder.decode("", (short) (KeySalt.value() ^ 0x5796)) + NameSuffix.value;
            ResolvedName.value = NamePrefix.value + part
                    + MaskedDecoder.decode("", (short) (KeyShift.value() ^ 0xefe44223 ^ KeyPad.value()));
            if (part.length() >= 0) {
                break;
            }
            TableDecoder.process(part);
            sz--;
        } while (sz > sizeText.length());
        Bootstrap.init();
        KeyedDecoder.install(PrimaryHook.instance);
        SaltedDecoder.install(SecondaryHook.instance);
        m_doVerifyWork();
    }

    /**
     * Takes the last segment of the path; a segment with the decoded prefix also loses
     * its leading part and its last four characters.
     */
    public static String m_getSmltClsName(String path) {
        String[] parts = path.split(PairedDecoder.decode("",
                (short) (KeySalt.value() ^ 0x31f14e78 ^ KeyShift.value()),
                (short) (KeyShift.value() ^ 0x7a15)));
        String name = parts[parts.length - 1];
        if (name.startsWith(ShiftDecoder.decode("", (short) (KeySalt.value() ^ 0xce0eeac6 ^ KeySeed.value())))) {
            int end = name.length() - 4;
            name = name.substring(KeyBase.value() ^ 0xed250d32, end);
        }
        return name;
    }

    public static byte[] m_initialBytes() {
        return new byte[] {};
    }

    public static void m_doVerifyWork() {
        try {
            if (FileAccessGuard.m_isWhitelisted()) {
                return;
            }
            List entries = ChecksumWriter.collectDeviceInfo();
            int[] mHdIndicesCoreA = ChecksumUtil.headerA();
            int[] mHdIndicesCoreB = ChecksumUtil.headerB();
            int mHdIndicesCoreC = ChecksumUtil.index();
            int nEntriesAfterIndex = ChecksumUtil.remaining();
            long preIndexSize = ChecksumUtil.totalSize();
            long preIndexSum0 = (mHdIndicesCoreA[2] << 8) + mHdIndicesCoreA[KeyMask.value() ^ 0xba831f62];
            int count = 0;
            long preIndexSum1 = (mHdIndicesCoreA[0] << 8) + mHdIndicesCoreA[1];

            // Optional map of extra checksums, read reflectively from a static field.
            int fieldKey = KeySeed.value() ^ 0x212ec6c2;
            String holderClassName = OffsetDecoder.decode("", (short) (KeyOffset.value() ^ 0x5456),
                    (short) (KeyOffset.value() ^ fieldKey));
            String holderFieldName = XorDecoder.decode("", (short) (KeySeed.value() ^ 0xffffe0f2));
            Object holder = null;
            try {
                Field fld = Class.forName(holderClassName).getDeclaredField(holderFieldName);
                fld.setAccessible(true);
                holder = fld.get(null);
            } catch (Throwable ignored) {
            }
            Map sme = (Map) holder;

            short key = (short) (KeySalt.value() ^ 0x10c8);
            int[] chars = new int[22];
            CodePointReader iter = new CodePointReader("");
            while (iter.hasNext()) {
                int codePoint = iter.next();
                CharMapper mapper = CharMapper.of(codePoint);
                chars[count] = mapper.fromValue(mapper.toValue(codePoint)
                        - (KeyTable.values[count % KeyTable.values.length] ^ key + count));
                count++;
            }
            Pattern pttEId = Pattern.compile(new String(chars, 0, count));

            long mHdIndicesA = 0L;
            long mHdIndicesB = 0L;
            boolean isFirstEntry = true;
            for (String entryName : (List<String>) entries) {
                if (!m_getSmltClsName(entryName)
                        .equals(SaltedDecoder.decode("", (short) (KeyMask.value() ^ 0x7c32)))) {
                    continue;
                }
                String zipClassName = PlainDecoder.decode("", (short) (KeyOffset.value() ^ 0x5b7b));
                int enr = 0;

                // Opens the archive reflectively; an archive that cannot be opened counts no entries.
                Class<?> klass = null;
                try {
                    klass = Class.forName(zipClassName);
                } catch (Throwable ignored) {
                }
                ZipFile zf = null;
                if (klass != null) {
                    String pathClassName = MaskedDecoder.decode("", (short) (KeyShift.value() ^ 0x6732));
                    try {
                        Constructor ctr = klass.getConstructor(Class.forName(pathClassName));
                        Object opened;
                        try {
                            ctr.setAccessible(true);
                            opened = ctr.newInstance(entryName);
                        } catch (InvocationTargetException e14) {
                            throw e14.getCause();
                        }
                        zf = (ZipFile) opened;
                    } catch (Throwable ignored) {
                    }
                }

                if (zf != null) {
                    short entriesKey = (short) (KeySalt.value() ^ 0x2797);
                    short entriesOffset = (short) (KeySalt.value() ^ 0x446e);
                    int[] entriesChars = new int[21];
                    CodePointReader entriesIter = new CodePointReader("");
                    int entriesLength = 0;
                    while (entriesIter.hasNext()) {
                        int codePoint = entriesIter.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        entriesChars[entriesLength] = mapper.fromValue(mapper.toValue(codePoint)
                                - (entriesKey + entriesLength) - entriesOffset);
                        entriesLength++;
                    }
                    String entriesClassName = new String(entriesChars, 0, entriesLength);

                    // Any failure while reading the entries ends the scan; it is never rethrown.
                    Throwable failure = null;
                    Class<?> entriesClass = null;
                    try {
                        entriesClass = Class.forName(entriesClassName);
                    } catch (Throwable e) {
                        failure = e;
                    }
                    if (failure == null) {
                        short methodKey = (short) (KeyTweak.value() ^ 0xffffc51d);
                        int[] methodChars = new int[7];
                        CodePointReader methodIter = new CodePointReader("");
                        int methodLength = 0;
                        while (methodIter.hasNext()) {
                            int codePoint = methodIter.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            methodChars[methodLength] = mapper.fromValue(methodKey + methodKey + methodLength
                                    + mapper.toValue(codePoint));
                            methodLength++;
                        }
                        String entriesMethodName = new String(methodChars, 0, methodLength);
                        Enumeration entryEnum = null;
                        try {
                            Method method = entriesClass.getMethod(entriesMethodName);
                            try {
                                method.setAccessible(true);
                                entryEnum = (Enumeration) method.invoke(zf);
                            } catch (InvocationTargetException e15) {
                                throw e15.getCause();
                            }
                        } catch (Throwable e) {
                            failure = e;
                        }

                        while (failure == null) {
                            ZipEntry ze;
                            try {
                                if (!entryEnum.hasMoreElements()) {
                                    break;
                                }
                                ze = (ZipEntry) entryEnum.nextElement();
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            short nameKey = (short) (KeyBase.value() ^ 0x43eb);
                            int[] nameChars = new int[22];
                            CodePointReader nameIter = new CodePointReader("");
                            int nameLength = 0;
                            while (nameIter.hasNext()) {
                                int codePoint = nameIter.next();
                                CharMapper mapper = CharMapper.of(codePoint);
                                nameChars[nameLength] = mapper.fromValue(mapper.toValue(codePoint)
                                        - (nameKey + nameKey + nameKey + nameLength));
                                nameLength++;
                            }
                            String nameClassName = new String(nameChars, 0, nameLength);
                            Class<?> nameClass;
                            try {
                                nameClass = Class.forName(nameClassName);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            String nameMethodName = KeyedDecoder.decode("", (short) (KeyShift.value() ^ 0x1dbb));
                            int entryNumber;
                            byte[] buf;
                            byte[] mdd;
                            byte[] bbd;
                            try {
                                Method method = nameClass.getMethod(nameMethodName);
                                Object name;
                                try {
                                    method.setAccessible(true);
                                    name = method.invoke(ze);
                                } catch (InvocationTargetException e16) {
                                    throw e16.getCause();
                                }
                                Matcher matcher = pttEId.matcher((String) name);
                                if (!matcher.matches()) {
                                    continue;
                                }
                                String number = matcher.group(1);
                                entryNumber = number != null && !number.isEmpty() ? Integer.parseInt(number) : 1;
                                buf = new byte[8];
                                mdd = new byte[4];
                                bbd = new byte[20];
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }

                            // Reads the leading bytes of the entry; read errors leave the buffers as they are.
                            String streamClassName = KeyedDecoder.decodePair("",
                                    (short) (KeySeed.value() ^ 0xffffb4bc),
                                    (short) (KeySeed.value() ^ 0xffff8a51));
                            Class<?> streamClass = null;
                            try {
                                streamClass = Class.forName(streamClassName);
                            } catch (Throwable ignored) {
                            }
                            if (streamClass != null) {
                                short entryKey = (short) (KeyBase.value() ^ 0x59ad);
                                int[] entryChars = new int[22];
                                CodePointReader entryIter = new CodePointReader("");
                                int entryLength = 0;
                                while (entryIter.hasNext()) {
                                    int codePoint = entryIter.next();
                                    CharMapper mapper = CharMapper.of(codePoint);
                                    int value = mapper.toValue(codePoint);
                                    entryChars[entryLength] = mapper.fromValue(
                                            (KeyTable.values[entryLength % KeyTable.values.length]
                                                    ^ entryKey + entryKey + entryLength) + value);
                                    entryLength++;
                                }
                                String entryClassName = new String(entryChars, 0, entryLength);
                                Class[] parameterTypes = null;
                                try {
                                    parameterTypes = new Class[] {Class.forName(entryClassName)};
                                } catch (Throwable ignored) {
                                }
                                if (parameterTypes != null) {
                                    String streamMethodName = RotatingDecoder.decode("",
                                            (short) (KeySeed.value() ^ 0xfffff8ad),
                                            (short) (KeySeed.value() ^ 0xffffd796));
                                    try {
                                        Method md = streamClass.getMethod(streamMethodName, parameterTypes);
                                        Object opened;
                                        try {
                                            md.setAccessible(true);
                                            opened = md.invoke(zf, ze);
                                        } catch (InvocationTargetException e17) {
                                            throw e17.getCause();
                                        }
                                        try (InputStream is = (InputStream) opened) {
                                            ChecksumWriter.readFully(is, buf, 8);
                                            ChecksumWriter.readFully(is, mdd, 4);
                                            ChecksumWriter.readFully(is, bbd, 20);
                                        }
                                    } catch (Throwable ignored) {
                                    }
                                }
                            }
                            enr++;

                            try {
                                long readA = ((mdd[1] & 0xff) << 8) + (mdd[0] & 0xff);
                                long readB = ((mdd[3] & 0xff) << 8) + (mdd[2] & 0xff);
                                if (isFirstEntry && entryNumber == mHdIndicesCoreC) {
                                    // Folds the expected header bytes into the running sums modulo 65521.
                                    long lPreIndexCpA = preIndexSize - 12L;
                                    for (int i = 0; i < 20; i++) {
                                        long centrCp = (lPreIndexCpA - i) % 65521L;
                                        long centrCn = (mHdIndicesCoreB[i] + 65521 - (bbd[i] & 0xff)) % 65521;
                                        readA = (readA + 65521L + centrCn) % 65521L;
                                        readB = (readB + 65521L + centrCn * centrCp % 65521L) % 65521L;
                                    }
                                    long centrFl2 = (ChecksumUtil.sumHigh(bbd) << 8) + ChecksumUtil.sumLow(bbd);
                                    int centrFl1 = (ChecksumUtil.sumMid(bbd) << 8) + ChecksumUtil.sumTail(bbd);
                                    readA = readA ^ centrFl2;
                                    readB = readB ^ centrFl1;
                                }
                                mHdIndicesA = mHdIndicesA ^ readA;
                                mHdIndicesB = mHdIndicesB ^ readB;
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                    }

                    // Closes the archive reflectively; errors while closing are dropped.
                    if (failure == null) {
                        String closeClassName = MixedDecoder.decode("",
                                (short) (KeySalt.value() ^ 0x5ae2), (short) (KeySalt.value() ^ 0x20fb));
                        Class<?> closeClass = null;
                        try {
                            closeClass = Class.forName(closeClassName);
                        } catch (Throwable ignored) {
                        }
                        if (closeClass != null) {
                            short closeKey = (short) (KeyOffset.value() ^ 0x7019);
                            short closeStep = (short) (KeyOffset.value() ^ 0x5f2e);
                            int[] closeChars = new int[5];
                            CodePointReader closeIter = new CodePointReader("");
                            int closeLength = 0;
                            while (closeIter.hasNext()) {
                                int codePoint = closeIter.next();
                                CharMapper mapper = CharMapper.of(codePoint);
                                closeChars[closeLength] = mapper.fromValue(mapper.toValue(codePoint)
                                        - (KeyTable.values[closeLength % KeyTable.values.length]
                                                ^ closeLength * closeStep + closeKey));
                                closeLength++;
                            }
                            String closeMethodName = new String(closeChars, 0, closeLength);
                            try {
                                Method cdm = closeClass.getMethod(closeMethodName);
                                try {
                                    cdm.setAccessible(true);
                                    cdm.invoke(zf);
                                } catch (InvocationTargetException e18) {
                                    throw e18.getCause();
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    } else {
                        String closeClassName = TableDecoder.decode("",
                                (short) (KeySalt.value() ^ 0x2e3), (short) (KeySalt.value() ^ 0x285));
                        Throwable closeFailure = null;
                        Class<?> closeClass = null;
                        try {
                            closeClass = Class.forName(closeClassName);
                        } catch (Throwable e) {
                            closeFailure = e;
                        }
                        if (closeClass != null) {
                            short closeKey = (short) (KeyPad.value() ^ 0x3eee);
                            short closeStep = (short) (KeyPad.value() ^ 0x4c36);
                            int[] closeChars = new int[5];
                            CodePointReader closeIter = new CodePointReader("");
                            int closeLength = 0;
                            while (closeIter.hasNext()) {
                                int codePoint = closeIter.next();
                                CharMapper mapper = CharMapper.of(codePoint);
                                closeChars[closeLength] = mapper.fromValue((closeLength * closeStep ^ closeKey)
                                        + mapper.toValue(codePoint));
                                closeLength++;
                            }
                            String closeMethodName = new String(closeChars, 0, closeLength);
                            try {
                                Method cdm = closeClass.getMethod(closeMethodName);
                                try {
                                    cdm.setAccessible(true);
                                    cdm.invoke(zf);
                                } catch (InvocationTargetException e19) {
                                    throw e19.getCause();
                                }
                            } catch (Throwable e) {
                                closeFailure = e;
                            }
                        }
                        if (closeFailure != null) {
                            try {
                                failure.addSuppressed(closeFailure);
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }

                if (isFirstEntry) {
                    nEntriesAfterIndex -= enr;
                } else {
                    long csCfd = enr;
                    mHdIndicesA = mHdIndicesA ^ csCfd;
                    mHdIndicesB = csCfd ^ mHdIndicesB;
                }
                isFirstEntry = false;
            }

            if (sme != null) {
                for (Map.Entry entry : (Set<Map.Entry>) sme.entrySet()) {
                    int[] parts = ChecksumUtil.splitValue((Integer) entry.getValue());
                    long partA = (parts[2] << 8) + parts[3];
                    long partB = (parts[0] << 8) + parts[1];
                    mHdIndicesA ^= partA;
                    mHdIndicesB ^= partB;
                }
            }

            boolean mismatch;
            if (mHdIndicesA == preIndexSum0 && mHdIndicesB == preIndexSum1 && nEntriesAfterIndex == 0) {
                mismatch = false;
            } else {
                mismatch = true;
            }
            if (mismatch) {
                // A mismatch is only reported when the reflective check does not allow it.
                short classKey = (short) (KeyPad.value() ^ 0x2a73);
                int[] classChars = new int[5];
                CodePointReader classIter = new CodePointReader("");
                int classLength = 0;
                while (classIter.hasNext()) {
                    int codePoint = classIter.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    classChars[classLength] = mapper.fromValue((classKey ^ classLength) + mapper.toValue(codePoint));
                    classLength++;
                }
                Class<?> cls = Class.forName(new String(classChars, 0, classLength));
                short methodKey = (short) (KeyMask.value() ^ 0x41dd);
                short methodStep = (short) (KeyMask.value() ^ 0x32a9);
                int[] methodChars = new int[1];
                CodePointReader methodIter = new CodePointReader("");
                int methodLength = 0;
                while (methodIter.hasNext()) {
                    int codePoint = methodIter.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    methodChars[methodLength] = mapper.fromValue(mapper.toValue(codePoint)
                            - (methodLength * methodStep ^ methodKey));
                    methodLength++;
                }
                Method declaredMethod = cls.getDeclaredMethod(new String(methodChars, 0, methodLength));
                Object allowed;
                try {
                    declaredMethod.setAccessible(true);
                    allowed = declaredMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (!(Boolean) allowed) {
                    ClassProbe.processEvent(new ChecksumPair((short) (int) mHdIndicesA, (short) (int) mHdIndicesB));
                    return;
                }
            }

            short doneKey = (short) (KeyMask.value() ^ 0x579f);
            int[] doneChars = new int[5];
            CodePointReader doneIter = new CodePointReader("");
            int doneLength = 0;
            while (doneIter.hasNext()) {
                int codePoint = doneIter.next();
                CharMapper mapper = CharMapper.of(codePoint);
                doneChars[doneLength] = mapper.fromValue(mapper.toValue(codePoint) - (doneKey ^ doneLength));
                doneLength++;
            }
            MaskedDecoder.dispatch(new String(doneChars, 0, doneLength),
                    BlockDecoder.decode("", (short) (KeyPad.value() ^ 0x2cbd)));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
