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

public class IntegrityVerifier {
    public static byte[] buffer = createEmptyBytes();

    public static Map<ByteArrayKey, Integer> entryCounts;

    public static void tick() throws Exception {
        for (int accent = 0; accent < ModeConstants.count % 8 || accent > accent + accent; accent += 69) {
            ModeConstants.count = accent + 1;
        }
        Bootstrap.reapFinishedTasks();
        if (Math.random() * Double.longBitsToDouble(KeySourceE.nextSeed() ^ 0x5682ed45ce6e88a1L) < 0.0) {
            switch (AppConstants.counter) {
                case 1:
                    ClockConstants.scale += ClockConstants.scale;
                    // falls through
                case 2:
                    ClockConstants.scale += ClockConstants.scale;
                    // falls through
                case 3:
                    ClockConstants.scale -= ClockConstants.scale * Float.intBitsToFloat(-1073741824);
                    break;
            }
        }
        verifyArchive();
    }

    public static void verifyArchive() {
        try {
            if (EnvironmentChecker.isEnabled()) {
                return;
            }

            List<String> archivePaths = ChecksumWriter.collectDeviceInfo();
            int[] primaryTable = ChecksumUtil.getPrimaryTable();
            int[] secondaryTable = ChecksumUtil.getSecondaryTable();
            int expectedBlocks = ChecksumUtil.getExpectedBlock();
            int remaining = ChecksumUtil.getTotal();
            long bytesLeft = ChecksumUtil.getTotalSize();
            long expectedA = (primaryTable[KeyProviderC.getSeedInt() ^ 0x212e8278] << 8) + primaryTable[KeySourceE.getIntValue() ^ 0xce6e88a2];
            long expectedB = (primaryTable[0] << 8) + primaryTable[1];
            boolean expectLead = true;
            String keyClassName = ClassName.decodeClassName("", (short) (ConstantsA.getIntValue() ^ 0xba834c7e ^ KeyProviderB.getIntValue()));
            String keyFieldName = FieldName.decodeFieldName("", (short) (KeyProviderA.getIntValue() ^ 0xcc9da773 ^ KeyProviderC.getSeedInt()));

            Object keysValue = null;
            try {
                Field keyField = Class.forName(keyClassName).getDeclaredField(keyFieldName);
                keyField.setAccessible(true);
                keysValue = keyField.get(null);
            } catch (Throwable ignored) {
            }
            Map<?, ?> keys = (Map<?, ?>) keysValue;

            Pattern digitPattern = Pattern.compile(EncodedStrings.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x338e)));
            long digestA = 0L;
            long digestB = 0L;

            for (String path : archivePaths) {
                String archiveName = extractName(path);

                short nameShift = (short) (KeyProviderC.getSeedInt() ^ 0xffffd46f);
                int[] nameChars = new int[8];
                CharIterator nameIterator = new CharIterator("");
                int nameLength = 0;
                while (nameIterator.hasNext()) {
                    int code = nameIterator.next();
                    CharCodec codec = CharCodec.of(code);
                    nameChars[nameLength] = codec.encode(nameShift + nameLength + codec.decode(code));
                    nameLength++;
                }
                if (!archiveName.equals(new String(nameChars, 0, nameLength))) {
                    continue;
                }

                short zipBase = (short) (KeyProviderA.getIntValue() ^ 0x49bb);
                short zipOffset = (short) (KeyProviderA.getIntValue() ^ 0x3407);
                int[] zipChars = new int[21];
                CharIterator zipIterator = new CharIterator("");
                int zipLength = 0;
                while (zipIterator.hasNext()) {
                    int code = zipIterator.next();
                    CharCodec codec = CharCodec.of(code);
                    zipChars[zipLength] = codec.encode(codec.decode(code) - (zipBase + zipLength) - zipOffset);
                    zipLength++;
                }
                String zipClassName = new String(zipChars, 0, zipLength);

                int streamCount = 0;
                // opens the archive reflectively; if that fails the archive counts as empty
                ZipFile zip;
                try {
                    Class<?> zipClass = Class.forName(zipClassName);
                    String pathTypeName = EnvironmentChecker.decodeString("", (short) (ConstantsA.getIntValue() ^ 0x64f9));
                    Constructor<?> zipCtor = zipClass.getConstructor(Class.forName(pathTypeName));
                    Object created;
                    try {
                        zipCtor.setAccessible(true);
                        created = zipCtor.newInstance(new Object[]{path});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    zip = (ZipFile) created;
                } catch (Throwable e) {
                    zip = null;
                }

                if (zip != null) {
                    short zipFileShift = (short) (KeyProviderA.getIntValue() ^ 0x70a8);
                    int[] zipFileChars = new int[21];
                    CharIterator zipFileIterator = new CharIterator("");
                    int zipFileLength = 0;
                    while (zipFileIterator.hasNext()) {
                        int code = zipFileIterator.next();
                        CharCodec codec = CharCodec.of(code);
                        zipFileChars[zipFileLength] = codec.encode(codec.decode(code) - (zipFileShift + zipFileShift + zipFileShift + zipFileLength));
                        zipFileLength++;
                    }
                    String zipFileClassName = new String(zipFileChars, 0, zipFileLength);

                    Throwable failure = null;
                    try {
                        Class<?> zipFileClass = Class.forName(zipFileClassName);
                        Method entriesMethod = zipFileClass.getMethod(MethodNameDecoder.decodeString("", (short) (KeyProviderC.getSeedInt() ^ 0xffff9356)));
                        Enumeration<?> enumeration;
                        try {
                            entriesMethod.setAccessible(true);
                            enumeration = (Enumeration<?>) entriesMethod.invoke(zip);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        while (enumeration.hasMoreElements()) {
                            ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();

                            short entryBase = (short) (ConstantsA.getIntValue() ^ 0x6658);
                            short entryOffset = (short) (ConstantsA.getIntValue() ^ 0x71b6);
                            int[] entryChars = new int[22];
                            CharIterator entryIterator = new CharIterator("");
                            int entryLength = 0;
                            while (entryIterator.hasNext()) {
                                int code = entryIterator.next();
                                CharCodec codec = CharCodec.of(code);
                                entryChars[entryLength] = codec.encode(codec.decode(code) - (entryBase + entryLength) + entryOffset);
                                entryLength++;
                            }
                            String entryClassName = new String(entryChars, 0, entryLength);

                            Class<?> entryClass = Class.forName(entryClassName);
                            Method getNameMethod = entryClass.getMethod(AccessorDecoder.decode("", (short) (KeyProvider2.getSeed() ^ 0x16d4)));
                            Object innerName;
                            try {
                                getNameMethod.setAccessible(true);
                                innerName = getNameMethod.invoke(zipEntry);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            Matcher matcher = digitPattern.matcher((String) innerName);
                            if (!matcher.matches()) {
                                continue;
                            }
                            String prefix = matcher.group(1);
                            int salt = prefix != null && !prefix.isEmpty() ? Integer.parseInt(prefix) : 1;

                            byte[] headerBytes = new byte[8];
                            byte[] sumBytes = new byte[4];
                            byte[] keyBytes = new byte[20];

                            short ownerBase = (short) (KeyProviderC.getSeedInt() ^ 0xfffff26e);
                            short ownerOffset = (short) (KeyProviderC.getSeedInt() ^ 0xffffa883);
                            int[] ownerChars = new int[21];
                            CharIterator ownerIterator = new CharIterator("");
                            int ownerLength = 0;
                            while (ownerIterator.hasNext()) {
                                int code = ownerIterator.next();
                                CharCodec codec = CharCodec.of(code);
                                ownerChars[ownerLength] = codec.encode(ownerBase + ownerLength + codec.decode(code) - ownerOffset);
                                ownerLength++;
                            }
                            String streamOwnerClassName = new String(ownerChars, 0, ownerLength);

                            // a header that cannot be read leaves the buffers zeroed
                            try {
                                Class<?> streamOwnerClass = Class.forName(streamOwnerClassName);
                                String entryTypeName = TypeNameDecoder.decode("",
                                        (short) (KeySourceE.getIntValue() ^ 0xfffffea4),
                                        (short) (KeySourceE.getIntValue() ^ 0xffffc96c));
                                Class<?>[] parameterTypes = {Class.forName(entryTypeName)};
                                Object[] arguments = {zipEntry};

                                short methodBase = (short) (KeyProviderF.getIntValue() ^ 0x7a63);
                                short methodStep = (short) (KeyProviderF.getIntValue() ^ 0x77b7);
                                int[] methodChars = new int[14];
                                CharIterator methodIterator = new CharIterator("");
                                int methodLength = 0;
                                while (methodIterator.hasNext()) {
                                    int code = methodIterator.next();
                                    CharCodec codec = CharCodec.of(code);
                                    methodChars[methodLength] = codec.encode(codec.decode(code)
                                            - (KeyTable.values[methodLength % KeyTable.values.length]
                                            ^ methodLength * methodStep + methodBase));
                                    methodLength++;
                                }
                                String streamMethodName = new String(methodChars, 0, methodLength);

                                Method getInputMethod = streamOwnerClass.getMethod(streamMethodName, parameterTypes);
                                Object opened;
                                try {
                                    getInputMethod.setAccessible(true);
                                    opened = getInputMethod.invoke(zip, arguments);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                try (InputStream input = (InputStream) opened) {
                                    ChecksumWriter.readFully(input, headerBytes, headerBytes.length);
                                    ChecksumWriter.readFully(input, sumBytes, sumBytes.length);
                                    ChecksumWriter.readFully(input, keyBytes, keyBytes.length);
                                }
                            } catch (Throwable ignored) {
                            }
                            streamCount++;

                            long hashA = ((sumBytes[1] & 0xff) << 8) + (sumBytes[0] & 0xff);
                            long hashB = ((sumBytes[3] & 0xff) << 8) + (sumBytes[2] & 0xff);

                            if (expectLead && salt == expectedBlocks) {
                                long weight = bytesLeft - 12L;
                                // Adler-32 style sums (modulus 65521) over the key bytes
                                for (int i = 0; i < 20; i++) {
                                    long offset = (weight - i) % 65521L;
                                    int diff = (secondaryTable[i] + 65521 - (keyBytes[i] & 0xff)) % 65521;
                                    long delta = diff;
                                    hashA = (hashA + 65521L + delta) % 65521L;
                                    hashB = (hashB + 65521L + delta * offset % 65521L) % 65521L;
                                }
                                long keyA = (ChecksumUtil.highByteA(keyBytes) << 8) + ChecksumUtil.lowByteA(keyBytes);
                                long keyB = (ChecksumUtil.highByteB(keyBytes) << 8) + ChecksumUtil.lowByteB(keyBytes);

                                hashA ^= keyA;
                                hashB ^= keyB;

                                digestA ^= hashA;
                                digestB ^= hashB;
                            } else {
                                digestA ^= hashA;
                                digestB ^= hashB;
                            }
                        }
                    } catch (Throwable e1) {
                        failure = e1;
                    }

                    // the archive is always closed; errors on the way are not propagated
                    if (failure == null) {
                        try {
                            Class<?> closeClass = Class.forName(ReflectionNameDecoder.decode("",
                                    (short) (KeyProvider2.getSeed() ^ 0x4ee6), (short) (KeyProvider2.getSeed() ^ 0x7701)));
                            short closeBase = (short) (KeySourceE.getIntValue() ^ 0xfffffc9b);
                            short closeStep = (short) (KeySourceE.getIntValue() ^ 0xffffc105);
                            int[] closeChars = new int[5];
                            CharIterator closeIterator = new CharIterator("");
                            int closeLength = 0;
                            while (closeIterator.hasNext()) {
                                int code = closeIterator.next();
                                CharCodec codec = CharCodec.of(code);
                                closeChars[closeLength] = codec.encode((closeLength * closeStep ^ closeBase) + codec.decode(code));
                                closeLength++;
                            }
                            String closeName = new String(closeChars, 0, closeLength);
                            Method closeMethod = closeClass.getMethod(closeName);
                            try {
                                closeMethod.setAccessible(true);
                                closeMethod.invoke(zip);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        } catch (Throwable ignored) {
                        }
                    } else {
                        try {
                            Class<?> closeClass = Class.forName(FallbackNameDecoder.decode("", (short) (KeyProviderB.getIntValue() ^ 0x13a7)));
                            Method closeMethod = closeClass.getMethod(TokenDecoder.decode("",
                                    (short) (KeySourceE.getIntValue() ^ 0xfffffba2), (short) (KeySourceE.getIntValue() ^ 0xffff925c)));
                            try {
                                closeMethod.setAccessible(true);
                                closeMethod.invoke(zip);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        } catch (Throwable e2) {
                            failure.addSuppressed(e2);
                        }
                    }
                }

                if (expectLead) {
                    remaining -= streamCount;
                } else {
                    digestA ^= (long) streamCount;
                    digestB ^= (long) streamCount;
                }
                expectLead = false;
            }
            if (keys != null) {
                for (Map.Entry<?, ?> entry : keys.entrySet()) {
                    int[] words = ChecksumUtil.getWordPair((Integer) entry.getValue());
                    long keyA = (words[2] << 8) + words[3];
                    long keyB = (words[0] << 8) + words[1];
                    digestA ^= keyA;
                    digestB ^= keyB;
                }
            }
            boolean mismatch = digestA != expectedA || digestB != expectedB || remaining != 0;
            String expectedStage;
            String expectedDetail;
            if (mismatch) {
                short checkShift = (short) (KeyProviderC.getSeedInt() ^ 0xffffedf0);
                int[] checkChars = new int[5];
                CharIterator checkIterator = new CharIterator("");
                int checkLength = 0;
                while (checkIterator.hasNext()) {
                    int code = checkIterator.next();
                    CharCodec codec = CharCodec.of(code);
                    checkChars[checkLength] = codec.encode(codec.decode(code) - (checkShift ^ checkLength));
                    checkLength++;
                }
                Method checkMethod = Class.forName(new String(checkChars, 0, checkLength))
                        .getDeclaredMethod(ClassName.decodeClassName("", (short) (KeyProviderB.getIntValue() ^ 0x6d88)));
                Object checkResult;
                try {
                    checkMethod.setAccessible(true);
                    checkResult = checkMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if ((Boolean) checkResult) {
                    expectedStage = ResultReporter.decodeString("", (short) (KeyProviderC.getSeedInt() ^ 0xffffd213));
                    expectedDetail = StatusDecoder.decode("", (short) (KeyProviderA.getIntValue() ^ 0xdb6), (short) (KeyProviderA.getIntValue() ^ 0x413));
                    ResultReporter.report(expectedStage, expectedDetail);
                    return;
                }
            }

            if (mismatch) {
                new LaunchResult((short) (int) digestA, (short) (int) digestB);
                short stageShift = (short) (KeyProviderB.getIntValue() ^ 0x7adb);
                int[] stageChars = new int[5];
                CharIterator stageIterator = new CharIterator("");
                int stageLength = 0;
                while (stageIterator.hasNext()) {
                    int code = stageIterator.next();
                    CharCodec codec = CharCodec.of(code);
                    stageChars[stageLength] = codec.encode(stageShift + stageShift + stageShift + stageLength + codec.decode(code));
                    stageLength++;
                }
                expectedStage = new String(stageChars, 0, stageLength);
                short detailShift = (short) (KeySourceE.getIntValue() ^ 0xffffa67c);
                int[] detailChars = new int[1];
                CharIterator detailIterator = new CharIterator("");
                int detailLength = 0;
                while (detailIterator.hasNext()) {
                    int code = detailIterator.next();
                    CharCodec codec = CharCodec.of(code);
                    detailChars[detailLength] = codec.encode(codec.decode(code) - (detailShift + detailLength));
                    detailLength++;
                }
                expectedDetail = new String(detailChars, 0, detailLength);
            } else {
                expectedStage = ResultReporter.decodeString("", (short) (KeyProviderC.getSeedInt() ^ 0xffffd213));
                expectedDetail = StatusDecoder.decode("", (short) (KeyProviderA.getIntValue() ^ 0xdb6), (short) (KeyProviderA.getIntValue() ^ 0x413));
            }
            ResultReporter.report(expectedStage, expectedDetail);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static byte[] createEmptyBytes() {
        return new byte[]{};
    }

    public static String extractName(String value) {
        int mask = KeyProviderA.getIntValue() ^ 0x33621abe;
        String[] parts = value.split(TokenDecoder.decode("", (short) (KeyProvider2.getSeed() ^ 0x517d), (short) (mask ^ KeyProvider2.getSeed())));
        String name = parts[parts.length - 1];
        if (name.startsWith(MarkerDecoder.decode("", (short) (KeyProviderC.getSeedInt() ^ 0xffffd214)))) {
            int end = name.length() - 4;
            name = name.substring(KeyProviderC.getSeedInt() ^ 0x212e827c, end);
        }
        return name;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
