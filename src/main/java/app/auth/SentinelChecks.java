package app.auth;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

public class SentinelChecks extends SentinelInitializer {
    private static final Object sentinel2 = null;
    private static List<Class<?>> classCache;
    public static byte[] encodedPayload;
    public static ByteArrayKey[] hookArray;
    public static Set<ByteArrayKey> activeHandlers;
    public static Set<ByteArrayKey> pendingHandlers;
    public static Set<ByteArrayKey> sessionHandlers;
    public static int[] keyTable;
    public static int flags;
    public static int mask;
    public static final String[] symbolNames = null;

    // Publishes a marker object and a symbol table into static fields resolved by name.
    static {
        Object marker = new Object();
        short classNameSeed = (short) (SeedGenerator3.getSeed() ^ 0x12dad9a0 ^ MersenneRandom.nextInt());
        short classNameShift = (short) (MersenneRandom.nextInt() ^ 0xffffc9d3);
        int[] classNameBuf = new int[5];
        CharCursor classNameCursor = new CharCursor("");
        int classNameSize = 0;
        while (classNameCursor.hasNext()) {
            int code = classNameCursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            classNameBuf[classNameSize] = codec.decodeChar(codec.encodeChar(code)
                    - (KeyTable.keys[classNameSize % KeyTable.keys.length] ^ classNameSize * classNameShift + classNameSeed));
            classNameSize++;
        }
        String className = new String(classNameBuf, 0, classNameSize);
        String fieldName = NameDecoder.decodeString("", (short) (RandomSource.nextInt2() ^ 0x101b84e8 ^ SeedGenerator.getSeedInt()),
                (short) (SeedGenerator.getSeedInt() ^ 0xfffff90d));
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, marker);
        } catch (Throwable ignored) {
        }
        String symbol4 = ProbeHelper.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffee52),
                (short) (SeedGenerator.getSeedInt() ^ 0xffffe06e));
        String symbol5 = TextTransformer.transformText("", (short) (MersenneRandom.nextInt() ^ 0xffffdc04));
        short classOldSeed = (short) (ConstantsA.value() ^ 0x7060);
        short classOldShift = (short) (ConstantsA.value() ^ 0x5844);
        int[] classOldBuf = new int[5];
        CharCursor classOldCursor = new CharCursor("");
        int classOldSize = 0;
        while (classOldCursor.hasNext()) {
            int code = classOldCursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            classOldBuf[classOldSize] = codec.decodeChar(codec.encodeChar(code) - (classOldSize * classOldShift ^ classOldSeed));
            classOldSize++;
        }
        String[] symbols = {new String(classOldBuf, 0, classOldSize), HookLauncher.decodeString("", (short) (ConstantsA.value() ^ 0x55a8)),
                ChecksumUtils.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x469e)), symbol4, symbol5};
        String initClass = ReflectionChecks.decodeString("", (short) (EntropySource.randomInt() ^ 0x63ac));
        String initField = DecodingHelper.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffc888));
        try {
            Field field = Class.forName(initClass).getDeclaredField(initField);
            field.setAccessible(true);
            field.set(null, symbols);
        } catch (Throwable ignored) {
        }
    }

    public static String decodeLiteral() {
        short decodeSeed = (short) (SeedGenerator3.getSeed() ^ 0xed2502a8 ^ EntropySource.randomInt());
        int[] buf = new int[1];
        CharCursor cursor = new CharCursor("");
        int size = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            buf[size] = codec.decodeChar((decodeSeed ^ size) + codec.encodeChar(code));
            size++;
        }
        return new String(buf, 0, size);
    }

    public static String getLabel() {
        int seedB = MersenneRandom.nextInt() ^ 0xce6e9bf8;
        return ProbeHelper.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x38a9), (short) (seedB ^ SeedGenerator3.getSeed()));
    }

    public static int collectFlags(int state, JsonStorage storage) {
        String lockClass = TextTransformer.transformText("", (short) (ConstantsA.value() ^ 0x5e6f));
        int lockSeed = StateMixer.getSeedHash() ^ 0xcd477738;
        String lockField = FieldDecoder.decodeString("", (short) (ConstantsA.value() ^ 0x3fa7), (short) (lockSeed ^ ConstantsA.value()));
        Object entry = null;
        Object lock = null;
        try {
            Field field = Class.forName(lockClass).getDeclaredField(lockField);
            field.setAccessible(true);
            lock = field.get(null);
        } catch (Throwable ignored) {
        }
        synchronized (lock) {
            try {
                short counterClassSeed = (short) (RandomSource.nextInt2() ^ 0x7783);
                int[] counterClassBuf = new int[5];
                CharCursor counterClassCursor = new CharCursor("");
                int counterClassSize = 0;
                while (counterClassCursor.hasNext()) {
                    int code = counterClassCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    counterClassBuf[counterClassSize] = codec.decodeChar(codec.encodeChar(code) - (counterClassSeed ^ counterClassSize));
                    counterClassSize++;
                }
                Class<?> counterClass = Class.forName(new String(counterClassBuf, 0, counterClassSize));
                short counterMethodSeed = (short) (EntropySource.randomInt() ^ 0x1881);
                int[] counterMethodBuf = new int[1];
                CharCursor counterMethodCursor = new CharCursor("");
                int counterMethodSize = 0;
                while (counterMethodCursor.hasNext()) {
                    int code = counterMethodCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    counterMethodBuf[counterMethodSize] = codec.decodeChar(codec.encodeChar(code)
                            - (KeyTable.keys[counterMethodSize % KeyTable.keys.length] ^ counterMethodSeed + counterMethodSize));
                    counterMethodSize++;
                }
                Method counterMethod = counterClass.getDeclaredMethod(new String(counterMethodBuf, 0, counterMethodSize), null);
                Object counter;
                try {
                    counterMethod.setAccessible(true);
                    counter = counterMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Both counters non-zero skip the state check; otherwise a false state ends here.
                check: {
                    if (((Long) counter).longValue() != 0L) {
                        Method secondCounterMethod = Class.forName(ReflectionChecks.decodeString("",
                                (short) (ConstantsA.value() ^ 0x54be)))
                                .getDeclaredMethod(DecodingHelper.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x403f)), null);
                        Object secondCounter;
                        try {
                            secondCounterMethod.setAccessible(true);
                            secondCounter = secondCounterMethod.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        if (((Long) secondCounter).longValue() != 0L) {
                            break check;
                        }
                    }
                    Method stateMethod = Class.forName(ReflectionUtils.decodeString("",
                            (short) (ConstantsA.value() ^ 0x701)))
                            .getDeclaredMethod(StringTools.decodeString("", (short) (RandomSource.nextInt2() ^ 0x491),
                            (short) (RandomSource.nextInt2() ^ 0x18d7)), null);
                    Object stateResult;
                    try {
                        stateMethod.setAccessible(true);
                        stateResult = stateMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (!(Boolean) stateResult) {
                        return state;
                    }
                }
                short enabledClassSeed = (short) (MersenneRandom.nextInt() ^ 0xffffa557);
                int[] enabledClassBuf = new int[5];
                CharCursor enabledClassCursor = new CharCursor("");
                int enabledClassSize = 0;
                while (enabledClassCursor.hasNext()) {
                    int code = enabledClassCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    enabledClassBuf[enabledClassSize] = codec.decodeChar(enabledClassSeed + enabledClassSeed + enabledClassSize + codec.encodeChar(code));
                    enabledClassSize++;
                }
                Class<?> enabledClass = Class.forName(new String(enabledClassBuf, 0, enabledClassSize));
                short enabledMethodSeed = (short) (ConstantsA.value() ^ 0x21c3);
                int[] enabledMethodBuf = new int[1];
                CharCursor enabledMethodCursor = new CharCursor("");
                int enabledMethodSize = 0;
                while (enabledMethodCursor.hasNext()) {
                    int code = enabledMethodCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    enabledMethodBuf[enabledMethodSize] = codec.decodeChar(codec.encodeChar(code)
                            - (enabledMethodSeed + enabledMethodSeed + enabledMethodSeed + enabledMethodSize));
                    enabledMethodSize++;
                }
                Method enabledMethod = enabledClass.getDeclaredMethod(new String(enabledMethodBuf, 0, enabledMethodSize), null);
                Object enabled;
                try {
                    enabledMethod.setAccessible(true);
                    enabled = enabledMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if ((Boolean) enabled) {
                    String entryClass = StringDecryptor.decodeWithKey("", (short) (SeedGenerator2.getIntValue() ^ 0x51a3));
                    short entrySeed = (short) (StateMixer.getSeedHash() ^ 0x7aea);
                    short entryShift = (short) (StateMixer.getSeedHash() ^ 0x71c4);
                    int[] entryFieldBuf = new int[1];
                    CharCursor entryFieldCursor = new CharCursor("");
                    int entryFieldSize = 0;
                    while (entryFieldCursor.hasNext()) {
                        int code = entryFieldCursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        entryFieldBuf[entryFieldSize] = codec.decodeChar(codec.encodeChar(code) - (entrySeed + entryFieldSize) + entryShift);
                        entryFieldSize++;
                    }
                    String entryField = new String(entryFieldBuf, 0, entryFieldSize);
                    try {
                        Field field = Class.forName(entryClass).getDeclaredField(entryField);
                        field.setAccessible(true);
                        entry = field.get(null);
                    } catch (Throwable ignored) {
                    }
                    storage.loadRecord((CacheEntry) entry);
                    state |= 0x104;
                }
            } catch (Throwable ignored) {
            }
            return state | 2;
        }
    }

    public static void runSetup() throws Throwable {
        if (EnvironmentChecker.isEnabled()) {
            return;
        }
        JsonStorage storage = new JsonStorage();
        Class<?> targetClass = Class.forName(ReflectionChecks.decodeString("",
                (short) (SeedGenerator3.getSeed() ^ 0xed256ee7 ^ RandomSource.nextInt2())));
        Class[] paramTypes = new Class[2];
        paramTypes[0] = int.class;
        short typeSeed = (short) (StateMixer.getSeedHash() ^ 0xcd47189c ^ ConstantsA.value());
        int[] typeBuf = new int[5];
        CharCursor typeCursor = new CharCursor("");
        int typeSize = 0;
        while (typeCursor.hasNext()) {
            int code = typeCursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            typeBuf[typeSize] = codec.decodeChar(codec.encodeChar(code) - (typeSeed + typeSize));
            typeSize++;
        }
        paramTypes[1] = Class.forName(new String(typeBuf, 0, typeSize));
        Object[] args = new Object[SeedGenerator3.getSeed() ^ 0xed250d36];
        args[0] = 0;
        args[1] = storage;
        short invokeSeed = (short) (SeedGenerator3.getSeed() ^ 0xed25702c ^ SeedGenerator2.getIntValue());
        int[] invokeBuf = new int[1];
        CharCursor invokeCursor = new CharCursor("");
        int invokeSize = 0;
        while (invokeCursor.hasNext()) {
            int code = invokeCursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            invokeBuf[invokeSize] = codec.decodeChar(invokeSeed + invokeSize + codec.encodeChar(code));
            invokeSize++;
        }
        Method method = targetClass.getDeclaredMethod(new String(invokeBuf, 0, invokeSize), paramTypes);
        Object ret;
        try {
            method.setAccessible(true);
            ret = method.invoke(null, args);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }

        String className2;
        String methodName;
        if ((((Integer) ret).intValue() & 4) > 0) {
            className2 = StringTools.decodeString("", (short) (RandomSource.nextInt2() ^ 0x3a7e),
                    (short) (RandomSource.nextInt2() ^ 0xeab));
            methodName = EnvironmentChecker.decodeText("", (short) (RandomSource.nextInt2() ^ 0x7edf));
        } else {
            className2 = StringDecryptor.decodeWithShift("", (short) (MersenneRandom.nextInt() ^ 0xffff93dc));
            short methodNameSeed = (short) (StateMixer.getSeedHash() ^ 0x26fc);
            int[] methodNameBuf = new int[1];
            CharCursor methodNameCursor = new CharCursor("");
            int methodNameSize = 0;
            while (methodNameCursor.hasNext()) {
                int code = methodNameCursor.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                methodNameBuf[methodNameSize] = codec.decodeChar(codec.encodeChar(code) - (methodNameSeed + methodNameSeed + methodNameSize));
                methodNameSize++;
            }
            methodName = new String(methodNameBuf, 0, methodNameSize);
        }

        ReflectionUtils.invokeStaticMethod(className2, methodName);
    }

    public static int invokeCheck(int mask, JsonStorage storage) throws Throwable {
        int seedX = SeedGenerator3.getSeed() ^ 0xed250bed;
        int seedY = SeedGenerator3.getSeed() ^ 0xed253caf;
        short seedShiftX = (short) (seedX ^ SeedGenerator2.getIntValue());
        short seedShiftY = (short) (seedY ^ SeedGenerator2.getIntValue());
        int[] buf = new int[5];
        CharCursor cursor = new CharCursor("");
        int size = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            buf[size] = codec.decodeChar(codec.encodeChar(code) - (seedShiftX + size) - seedShiftY);
            size++;
        }
        Class<?> targetClass = Class.forName(new String(buf, 0, size));

        Class[] paramTypes = new Class[SeedGenerator.getSeedInt() ^ 0x212e8278];
        paramTypes[0] = int.class;
        short paramSeed = (short) (EntropySource.randomInt() ^ 0x1aa4);
        int[] paramBuf = new int[5];
        CharCursor paramCursor = new CharCursor("");
        int paramSize = 0;
        while (paramCursor.hasNext()) {
            int code = paramCursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            paramBuf[paramSize] = codec.decodeChar(paramSeed + paramSeed + paramSize + codec.encodeChar(code));
            paramSize++;
        }
        paramTypes[1] = Class.forName(new String(paramBuf, 0, paramSize));

        Object[] args = {mask, storage};
        short invokeSeed = (short) (EntropySource.randomInt() ^ 0x3362563a ^ StateMixer.getSeedHash());
        int[] invokeBuf = new int[1];
        CharCursor invokeCursor = new CharCursor("");
        int invokeSize = 0;
        while (invokeCursor.hasNext()) {
            int code = invokeCursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            invokeBuf[invokeSize] = codec.decodeChar(codec.encodeChar(code) - (invokeSeed + invokeSeed + invokeSeed + invokeSize));
            invokeSize++;
        }
        Method method = targetClass.getDeclaredMethod(new String(invokeBuf, 0, invokeSize), paramTypes);

        Object ret;
        try {
            method.setAccessible(true);
            ret = method.invoke(null, args);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
        return (Integer) ret;
    }
}
