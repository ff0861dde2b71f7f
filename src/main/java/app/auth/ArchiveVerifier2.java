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

public class ArchiveVerifier2 {

    public static Map<ByteArrayKey, Integer> entryCounts;
    public static byte[] seed = emptySeed();


    public static void verifyAndRun() throws Exception {
        if (ReflectiveInvoker13.isAboveThreshold(SharedState3.counter) && SecurityChecks4.isSuspicious(0)) {
            ReflectionChecks.applyOffset(1);
            ReflectionChecks.applyOffset(1);
            ReflectionChecks.applyOffset(AppDefaults.defaultLabel
                    .compareTo(TextDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0xed2559c8 ^ ConstantsA.getConstant()))));
        }

        TaskLauncher.reapFinishedTasks();

        if (Math.random() * Double.longBitsToDouble(EntropySource.randomLong() ^ 0xfe8eaf1233626ccbL) < 0.0)
            DecodingHelper.addNegativeDelta(CounterHolder.counter * ConfigDefaults.scale);
        verifyArchive();
    }


    public static String extractSuffix(String s) {
        int delimiterSeed = StateMixer.getSeedHash() ^ 0x32b8825d;
        short delimiterKey = (short) (MersenneRandom.nextInt() ^ 0xffffaa60);
        short delimiterOffset = (short) (delimiterSeed ^ MersenneRandom.nextInt());
        int[] delimiterChars = new int[1];
        CodePointIterator delimiterIt = new CodePointIterator("");
        int delimiterIndex = 0;
        while (delimiterIt.hasNext()) {
            int codePoint = delimiterIt.nextCodePoint();
            CharCodec codec = CharCodec.forCode(codePoint);
            delimiterChars[delimiterIndex] = codec.fromValue(delimiterKey + delimiterIndex + codec.toValue(codePoint) + delimiterOffset);
            delimiterIndex++;
        }
        String[] components = s.split(new String(delimiterChars, 0, delimiterIndex));
        String suffix = components[components.length - 1];
        int prefixSeed = MersenneRandom.nextInt() ^ 0xce6eafcf;
        int stepSeed = SeedGenerator.getSeedInt() ^ 0x212eb4c5;
        short prefixKey = (short) (prefixSeed ^ EntropySource.randomInt());
        short prefixStep = (short) (stepSeed ^ EntropySource.randomInt());
        int[] prefixChars = new int[6];
        CodePointIterator prefixIt = new CodePointIterator("");
        int prefixIndex = 0;
        while (prefixIt.hasNext()) {
            int codePoint = prefixIt.nextCodePoint();
            CharCodec codec = CharCodec.forCode(codePoint);
            prefixChars[prefixIndex] = codec.fromValue((prefixIndex * prefixStep ^ prefixKey) + codec.toValue(codePoint));
            prefixIndex++;
        }
        if (suffix.startsWith(new String(prefixChars, 0, prefixIndex))) {
            int end = suffix.length() - 4;
            suffix = suffix.substring(EntropySource.randomInt() ^ 0x33626ccd, end);
        }
        return suffix;
    }


    public static void verifyArchive() {
        try {
            if (ChecksumUtils.isEnabled()) {
                return;
            }

            List files = ChecksumWriter.collectDeviceInfo();
            int[] hashA = ChecksumUtil.getHeaderA();
            int[] hashB = ChecksumUtil.getHeaderB();
            int numEntries = ChecksumUtil.getCountA();
            int digestSize = ChecksumUtil.getCountB();
            long lastModified = ChecksumUtil.getTimestamp();
            long modLow = (hashA[MersenneRandom.nextInt() ^ 0xce6e88a3] << 8) + hashA[3];
            int holderIndex = 0;
            long modHigh = (hashA[0] << 8) + hashA[1];
            short holderKey = (short) (SeedGenerator3.getSeed() ^ 0x6d60);
            int[] holderChars = new int[5];
            CodePointIterator holderIt = new CodePointIterator("");
            while (holderIt.hasNext()) {
                int codePoint = holderIt.nextCodePoint();
                CharCodec codec = CharCodec.forCode(codePoint);
                holderChars[holderIndex] = codec.fromValue((holderKey ^ holderIndex) + codec.toValue(codePoint));
                holderIndex++;
            }
            String holderClassName = new String(holderChars, 0, holderIndex);
            int fieldSeed = SeedGenerator2.getIntValue() ^ 0x31f14e83;
            int fieldStep = StateMixer.getSeedHash() ^ 0xcd4728b2;
            String fieldName = SymbolDecoder.decode("", (short) (fieldSeed ^ SeedGenerator3.getSeed()),
                    (short) (fieldStep ^ SeedGenerator3.getSeed()));
            Object fieldValue = null;
            try {
                Field declaredField = Class.forName(holderClassName).getDeclaredField(fieldName);
                declaredField.setAccessible(true);
                fieldValue = declaredField.get(null);
            } catch (Throwable e) {}
            Map symbolMap = (Map) fieldValue;

            Pattern pattern = Pattern.compile(PatternDecoder.decode("",
                    (short) (RandomSource.nextInt2() ^ 0x56a2)));
            long computedLow = 0L;
            long computedHigh = 0L;
            boolean first = true;
            for (String name : (List<String>) files) {
                if (!extractSuffix(name).equals(TextDecoder.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x3392)))) {
                    continue;
                }
                short zipKey = (short) (ConstantsA.getConstant() ^ 0x4505);
                int[] zipChars = new int[21];
                CodePointIterator zipIt = new CodePointIterator("");
                int zipIndex = 0;
                while (zipIt.hasNext()) {
                    int codePoint = zipIt.nextCodePoint();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    zipChars[zipIndex] = codec.fromValue(zipKey + zipKey + zipKey + zipIndex + codec.toValue(codePoint));
                    zipIndex++;
                }
                String className = new String(zipChars, 0, zipIndex);
                int chunkIndex;
                counted: {
                    opened: {
                        Class zipClass;
                        Throwable openError;
                        try {
                            zipClass = Class.forName(className);
                        } catch (Throwable e) {
                            openError = e;
                            break opened;
                        }
                        String argClassName = DecodingHelper.decodeString("", (short) (EntropySource.randomInt() ^ 0x5f28));
                        ZipFile file;
                        try {
                            Class[] argTypes = {Class.forName(argClassName)};
                            Object[] args = {name};
                            Constructor constructor = zipClass.getConstructor(argTypes);
                            Object instance;
                            try {
                                constructor.setAccessible(true);
                                instance = constructor.newInstance(args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            file = (ZipFile) instance;
                        } catch (Throwable e) {
                            openError = e;
                            break opened;
                        }
                        short listKey = (short) (RandomSource.nextInt2() ^ 0x2f40);
                        int[] listChars = new int[21];
                        CodePointIterator listIt = new CodePointIterator("");
                        int listIndex = 0;
                        while (listIt.hasNext()) {
                            int codePoint = listIt.nextCodePoint();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            listChars[listIndex] = codec.fromValue(listKey + listIndex + codec.toValue(codePoint));
                            listIndex++;
                        }
                        String fileClassName = new String(listChars, 0, listIndex);
                        closed: {
                            Throwable failure;
                            Throwable closeFailure;
                            scanned: {
                                failed: {
                                    listing: {
                                        Class fileClass;
                                        try {
                                            fileClass = Class.forName(fileClassName);
                                        } catch (Throwable e) {
                                            failure = e;
                                            break listing;
                                        }
                                        String entriesName = MemberNameDecoder.decode("", (short) (MersenneRandom.nextInt() ^ 0xffffc057),
                                                (short) (MersenneRandom.nextInt() ^ 0xffff9228));
                                        Enumeration enumeration;
                                        listed: {
                                            InvocationTargetException invocationError;
                                            listFailed: {
                                                try {
                                                    Method method = fileClass.getMethod(entriesName, (Class[]) null);
                                                    Object result;
                                                    try {
                                                        method.setAccessible(true);
                                                        result = method.invoke(file, (Object[]) null);
                                                    } catch (InvocationTargetException e) {
                                                        invocationError = e;
                                                        break listFailed;
                                                    }
                                                    enumeration = (Enumeration) result;
                                                    chunkIndex = 0;
                                                    break listed;
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    break listing;
                                                }
                                            }
                                            try {
                                                throw invocationError.getCause();
                                            } catch (Throwable e) {
                                                failure = e;
                                                break failed;
                                            }
                                        }
                                        while (true) {
                                            entryFailed: {
                                                ZipEntry entry;
                                                try {
                                                    if (!enumeration.hasMoreElements()) {
                                                        break;
                                                    }
                                                    entry = (ZipEntry) enumeration.nextElement();
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    break entryFailed;
                                                }
                                                short entryKey = (short) (SeedGenerator3.getSeed() ^ 0x61a9);
                                                int[] entryChars = new int[22];
                                                CodePointIterator entryIt = new CodePointIterator("");
                                                int entryIndex = 0;
                                                while (entryIt.hasNext()) {
                                                    int codePoint = entryIt.nextCodePoint();
                                                    CharCodec codec = CharCodec.forCode(codePoint);
                                                    entryChars[entryIndex] = codec.fromValue(entryKey + entryKey + entryIndex + codec.toValue(codePoint));
                                                    entryIndex++;
                                                }
                                                String entryClassName = new String(entryChars, 0, entryIndex);
                                                entryProcessed: {
                                                    Class entryClass;
                                                    try {
                                                        entryClass = Class.forName(entryClassName);
                                                    } catch (Throwable e) {
                                                        failure = e;
                                                        break entryProcessed;
                                                    }
                                                    String nameGetter = NameCipher.decode("",
                                                            (short) (EntropySource.randomInt() ^ 0x2be0));
                                                    int id;
                                                    byte[] data;
                                                    byte[] littleEndian;
                                                    byte[] largeData;
                                                    try {
                                                        Method method = entryClass.getMethod(nameGetter, (Class[]) null);
                                                        Object entryName;
                                                        try {
                                                            method.setAccessible(true);
                                                            entryName = method.invoke(entry, (Object[]) null);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getCause();
                                                        }
                                                        Matcher matcher = pattern.matcher((String) entryName);
                                                        if (!matcher.matches()) {
                                                            continue;
                                                        }
                                                        String idString = matcher.group(1);
                                                        id = idString != null && !idString.isEmpty() ? Integer.parseInt(idString) : 1;
                                                        data = new byte[8];
                                                        littleEndian = new byte[4];
                                                        largeData = new byte[20];
                                                    } catch (Throwable e) {
                                                        failure = e;
                                                        break entryProcessed;
                                                    }
                                                    short streamKey = (short) (MersenneRandom.nextInt() ^ 0xffffccd4);
                                                    int[] streamChars = new int[21];
                                                    CodePointIterator streamIt = new CodePointIterator("");
                                                    int streamIndex = 0;
                                                    while (streamIt.hasNext()) {
                                                        int codePoint = streamIt.nextCodePoint();
                                                        CharCodec codec = CharCodec.forCode(codePoint);
                                                        streamChars[streamIndex] = codec.fromValue(codec.toValue(codePoint) - (streamKey + streamKey + streamIndex));
                                                        streamIndex++;
                                                    }
                                                    String streamClassName = new String(streamChars, 0, streamIndex);
                                                    streamRead: {
                                                        Class streamClass;
                                                        Throwable readFailure;
                                                        try {
                                                            streamClass = Class.forName(streamClassName);
                                                        } catch (Throwable e) {
                                                            readFailure = e;
                                                            break streamRead;
                                                        }
                                                        String entryTypeName = NameCipher.decodeWithKeys("",
                                                                (short) (SeedGenerator.getSeedInt() ^ 0xfffff5df),
                                                                (short) (SeedGenerator.getSeedInt() ^ 0xffffb7e7));
                                                        Class[] argTypes;
                                                        Object[] args;
                                                        try {
                                                            argTypes = new Class[]{Class.forName(entryTypeName)};
                                                            args = new Object[]{entry};
                                                        } catch (Throwable e) {
                                                            readFailure = e;
                                                            break streamRead;
                                                        }
                                                        short getterKey = (short) (MersenneRandom.nextInt() ^ 0xfffffa8f);
                                                        int[] getterChars = new int[14];
                                                        CodePointIterator getterIt = new CodePointIterator("");
                                                        int getterIndex = 0;
                                                        while (getterIt.hasNext()) {
                                                            int codePoint = getterIt.nextCodePoint();
                                                            CharCodec codec = CharCodec.forCode(codePoint);
                                                            int value = codec.toValue(codePoint);
                                                            getterChars[getterIndex] = codec.fromValue((KeyTable.table[getterIndex
                                                                    % KeyTable.table.length] ^ getterKey + getterKey + getterIndex) + value);
                                                            getterIndex++;
                                                        }
                                                        String getterName = new String(getterChars, 0, getterIndex);
                                                        try {
                                                            Method method = streamClass.getMethod(getterName, argTypes);
                                                            Object result;
                                                            try {
                                                                method.setAccessible(true);
                                                                result = method.invoke(file, args);
                                                            } catch (InvocationTargetException e) {
                                                                throw e.getCause();
                                                            }
                                                            try (InputStream inStream = (InputStream) result) {
                                                                ChecksumWriter.readFully(inStream, data, 8);
                                                                ChecksumWriter.readFully(inStream, littleEndian, 4);
                                                                ChecksumWriter.readFully(inStream, largeData, 20);
                                                            }
                                                        } catch (Throwable e) {
                                                            readFailure = e;
                                                        }
                                                    }
                                                    chunkIndex++;
                                                    try {
                                                        long littleEndianInt = ((littleEndian[1] & 0xff) << 8) + (littleEndian[0] & 0xff);
                                                        long largeInt = ((littleEndian[3] & 0xff) << 8) + (littleEndian[2] & 0xff);
                                                        if (first && id == numEntries) {
                                                            // running sums modulo 65521 over the entry header
                                                            long remainingWork = lastModified - 12L;
                                                            for (int i = 0; i < 20; i++) {
                                                                long weight = (remainingWork - i) % 65521L;
                                                                long addend = (hashB[i] + 65521 - (largeData[i] & 0xff)) % 65521;
                                                                littleEndianInt = (littleEndianInt + 65521L + addend) % 65521L;
                                                                largeInt = (largeInt + 65521L + addend * weight % 65521L) % 65521L;
                                                            }
                                                            long digestLow = (ChecksumUtil.checksumHigh(largeData) << 8) + ChecksumUtil.checksumLow(largeData);
                                                            long digestHigh = (ChecksumUtil.sumHigh(largeData) << 8) + ChecksumUtil.sumLow(largeData);
                                                            computedLow ^= littleEndianInt ^ digestLow;
                                                            computedHigh ^= digestHigh ^ largeInt;
                                                            continue;
                                                        }
                                                        computedLow ^= littleEndianInt;
                                                        computedHigh ^= largeInt;
                                                        continue;
                                                    } catch (Throwable e) {
                                                        failure = e;
                                                    }
                                                }
                                            }
                                            break scanned;
                                        }
                                        short closeKey = (short) (MersenneRandom.nextInt() ^ 0xffffd7ee);
                                        short closeOffset = (short) (MersenneRandom.nextInt() ^ 0xffffd987);
                                        int[] closeChars = new int[21];
                                        CodePointIterator closeIt = new CodePointIterator("");
                                        int closeIndex = 0;
                                        while (closeIt.hasNext()) {
                                            int codePoint = closeIt.nextCodePoint();
                                            CharCodec codec = CharCodec.forCode(codePoint);
                                            closeChars[closeIndex] = codec.fromValue(closeKey + closeIndex + codec.toValue(codePoint) - closeOffset);
                                            closeIndex++;
                                        }
                                        String closeClassName = new String(closeChars, 0, closeIndex);
                                        Class closeClass;
                                        try {
                                            closeClass = Class.forName(closeClassName);
                                        } catch (Throwable e) {
                                            closeFailure = e;
                                            break closed;
                                        }
                                        short closeNameKey = (short) (StateMixer.getSeedHash() ^ 0x4de2);
                                        short closeNameStep = (short) (StateMixer.getSeedHash() ^ 0x472c);
                                        int[] closeNameChars = new int[5];
                                        CodePointIterator closeNameIt = new CodePointIterator("");
                                        int closeNameIndex = 0;
                                        while (closeNameIt.hasNext()) {
                                            int codePoint = closeNameIt.nextCodePoint();
                                            CharCodec codec = CharCodec.forCode(codePoint);
                                            int value = codec.toValue(codePoint);
                                            closeNameChars[closeNameIndex] = codec.fromValue((KeyTable.table[closeNameIndex % KeyTable.table.length]
                                                    ^ closeNameKey + closeNameKey + closeNameIndex * closeNameStep) + value);
                                            closeNameIndex++;
                                        }
                                        String closeName = new String(closeNameChars, 0, closeNameIndex);
                                        try {
                                            Method method = closeClass.getMethod(closeName, (Class[]) null);
                                            try {
                                                method.setAccessible(true);
                                                method.invoke(file, (Object[]) null);
                                                break counted;
                                            } catch (InvocationTargetException e) {
                                                throw e.getCause();
                                            }
                                        } catch (Throwable e) {
                                            closeFailure = e;
                                            break closed;
                                        }
                                    }
                                }
                                chunkIndex = 0;
                            }
                            // close the archive after a failure, keeping the close error as suppressed
                            String fileCloseClassName = ClassNameDecoder.decode("",
                                    (short) (MersenneRandom.nextInt() ^ 0xffffbb7a), (short) (MersenneRandom.nextInt() ^ 0xffffc42e));
                            suppressed: {
                                Throwable suppressedError;
                                closeFailed: {
                                    Class fileCloseClass;
                                    try {
                                        fileCloseClass = Class.forName(fileCloseClassName);
                                    } catch (Throwable e) {
                                        suppressedError = e;
                                        break closeFailed;
                                    }
                                    short fileCloseKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffce60);
                                    short fileCloseOffset = (short) (SeedGenerator.getSeedInt() ^ 0xffffa9c3);
                                    int[] fileCloseChars = new int[5];
                                    CodePointIterator fileCloseIt = new CodePointIterator("");
                                    int fileCloseIndex = 0;
                                    while (fileCloseIt.hasNext()) {
                                        int codePoint = fileCloseIt.nextCodePoint();
                                        CharCodec codec = CharCodec.forCode(codePoint);
                                        fileCloseChars[fileCloseIndex] = codec.fromValue(fileCloseKey + fileCloseIndex + codec.toValue(codePoint) + fileCloseOffset);
                                        fileCloseIndex++;
                                    }
                                    String fileCloseName = new String(fileCloseChars, 0, fileCloseIndex);
                                    try {
                                        Method method = fileCloseClass.getMethod(fileCloseName, (Class[]) null);
                                        try {
                                            method.setAccessible(true);
                                            method.invoke(file, (Object[]) null);
                                            break suppressed;
                                        } catch (InvocationTargetException e) {
                                            throw e.getCause();
                                        }
                                    } catch (Throwable e) {
                                        suppressedError = e;
                                    }
                                }
                                try {
                                    failure.addSuppressed(suppressedError);
                                } catch (Throwable e) {
                                    closeFailure = e;
                                    break closed;
                                }
                            }
                            try {
                                throw failure;
                            } catch (Throwable e) {
                                closeFailure = e;
                            }
                        }
                        break counted;
                    }
                    chunkIndex = 0;
                }

                if (first) {
                    digestSize -= chunkIndex;
                } else {
                    long delta = chunkIndex;
                    computedLow ^= delta;
                    computedHigh ^= delta;
                }
                first = false;
            }

            if (symbolMap != null) {
                for (Map.Entry entry : (Set<Map.Entry>) symbolMap.entrySet()) {
                    int[] parts = ChecksumUtil.splitValue((Integer) entry.getValue());
                    long partLow = (parts[2] << 8) + parts[3];
                    long partHigh = (parts[0] << 8) + parts[1];
                    computedLow ^= partLow;
                    computedHigh ^= partHigh;
                }
            }
            boolean mismatch = computedLow != modLow || computedHigh != modHigh || digestSize != 0;
            reported: {
                if (mismatch) {
                    short checkKey = (short) (RandomSource.nextInt2() ^ 0x1b84);
                    short checkStep = (short) (RandomSource.nextInt2() ^ 0x55ce);
                    int[] checkChars = new int[5];
                    CodePointIterator checkIt = new CodePointIterator("");
                    int checkIndex = 0;
                    while (checkIt.hasNext()) {
                        int codePoint = checkIt.nextCodePoint();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        checkChars[checkIndex] = codec.fromValue((checkIndex * checkStep ^ checkKey) + codec.toValue(codePoint));
                        checkIndex++;
                    }
                    Method isNegative = Class.forName(new String(checkChars, 0, checkIndex))
                            .getDeclaredMethod(MethodNameDecoder.decode("", (short) (EntropySource.randomInt() ^ 0x399c)), (Class[]) null);
                    Object isNegativeResult;
                    try {
                        isNegative.setAccessible(true);
                        isNegativeResult = isNegative.invoke((Object) null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if ((Boolean) isNegativeResult) {
                        break reported;
                    }
                }
                if (mismatch) {
                    ReflectionHelper.logMessage(new FieldInjector((short) computedLow, (short) computedHigh));
                    return;
                }
            }
            short targetKey = (short) (SeedGenerator3.getSeed() ^ 0x3ec3);
            short targetStep = (short) (SeedGenerator3.getSeed() ^ 0x63b5);
            int[] targetChars = new int[5];
            CodePointIterator targetIt = new CodePointIterator("");
            int targetIndex = 0;
            while (targetIt.hasNext()) {
                int codePoint = targetIt.nextCodePoint();
                CharCodec codec = CharCodec.forCode(codePoint);
                targetChars[targetIndex] = codec.fromValue(codec.toValue(codePoint) - (targetIndex * targetStep ^ targetKey));
                targetIndex++;
            }
            String targetName = new String(targetChars, 0, targetIndex);
            short argumentKey = (short) (MersenneRandom.nextInt() ^ 0xffffcb06);
            int[] argumentChars = new int[1];
            CodePointIterator argumentIt = new CodePointIterator("");
            int argumentIndex = 0;
            while (argumentIt.hasNext()) {
                int codePoint = argumentIt.nextCodePoint();
                CharCodec codec = CharCodec.forCode(codePoint);
                argumentChars[argumentIndex] = codec.fromValue(codec.toValue(codePoint) - (argumentKey ^ argumentIndex));
                argumentIndex++;
            }
            ReflectionUtils.invokeStaticMethod(targetName, new String(argumentChars, 0, argumentIndex));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public static byte[] emptySeed() {
        return new byte[]{};
    }


    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
