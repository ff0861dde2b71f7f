package app.auth;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

public class BiometricBootstrap extends SentinelInitializer {

    public static int resultFlag;
    public static int flagMask;
    public static byte[] payloadBytes;
    public static final String[] stringTable = null;
    public static int[] keyCodes;
    public static Set<ByteArrayKey> reflectedClasses;
    public static Set<ByteArrayKey> hiddenClasses;
    public static Set<ByteArrayKey> hookClasses;
    public static ByteArrayKey[] handlers;
    private static final Object sentinel3 = null;

    private static List<Class<?>> classCache;

    static {
        Object taskRef = new Object();
        String holderClass = ObfuscationLayer1.decodeString("", (short) (ConfigValues.randomInt() ^ 0x6bb5));
        short seed1 = (short) (ConfigValues.randomInt() ^ 0xcc9dc99f ^ MersenneRandom.nextInt());
        int[] decoded = new int[1];
        int charIdx = 0;
        for (PeekAheadIterator charIterator = new PeekAheadIterator("");
             charIterator.hasNext(); charIdx++) {
            int codedChar = charIterator.nextChar();
            CharCodec decoder = CharCodec.forCode(codedChar);
            decoded[charIdx] = decoder.decodeByte(seed1 + seed1 + seed1 + charIdx + decoder.encodeChar(codedChar));
        }
        String holderField = new String(decoded, 0, charIdx);
        try {
            Class<?> holder = Class.forName(holderClass);
            Field field = holder.getDeclaredField(holderField);
            field.setAccessible(true);
            field.set(null, taskRef);
        } catch (Throwable t) {
        }
        short seed2 = (short) (MersenneRandom.nextInt() ^ 0xffff8aa7);
        int[] decoded1 = new int[5];
        charIdx = 0;
        for (PeekAheadIterator charIterator = new PeekAheadIterator("");
             charIterator.hasNext(); charIdx++) {
            int codedChar = charIterator.nextChar();
            CharCodec decoder = CharCodec.forCode(codedChar);
            decoded1[charIdx] = decoder.decodeByte(decoder.encodeChar(codedChar) - (seed2 + charIdx));
        }
        String tableValue3 = new String(decoded1, 0, charIdx);
        String tableValue4 = ReflectionUtils.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x14));
        short seed3 = (short) (StateMixer.getSeedHash() ^ 0x58bb);
        short offset3 = (short) (StateMixer.getSeedHash() ^ 0x378b);
        int[] decoded2 = new int[5];
        charIdx = 0;
        for (PeekAheadIterator charIterator = new PeekAheadIterator("");
             charIterator.hasNext(); charIdx++) {
            int codedChar = charIterator.nextChar();
            CharCodec decoder = CharCodec.forCode(codedChar);
            decoded2[charIdx] = decoder.decodeByte(decoder.encodeChar(codedChar) - (seed3 + charIdx) - offset3);
        }
        String tableValue0 = new String(decoded2, 0, charIdx);
        short seed4 = (short) (SeedGenerator2.getIntValue() ^ 0x521f);
        int[] decoded3 = new int[8];
        charIdx = 0;
        for (PeekAheadIterator charIterator = new PeekAheadIterator("");
             charIterator.hasNext(); charIdx++) {
            int codedChar = charIterator.nextChar();
            CharCodec decoder = CharCodec.forCode(codedChar);
            decoded3[charIdx] = decoder.decodeByte(seed4 + seed4 + charIdx + decoder.encodeChar(codedChar));
        }
        String tableValue1 = new String(decoded3, 0, charIdx);
        short seed5 = (short) (SeedGenerator.getSeedInt() ^ 0xffffd016);
        int[] decoded4 = new int[5];
        charIdx = 0;
        for (PeekAheadIterator charIterator = new PeekAheadIterator("");
             charIterator.hasNext(); charIdx++) {
            int codedChar = charIterator.nextChar();
            CharCodec decoder = CharCodec.forCode(codedChar);
            decoded4[charIdx] = decoder.decodeByte(decoder.encodeChar(codedChar) - (seed5 + seed5 + seed5 + charIdx));
        }
        String[] tableValues = {tableValue0, tableValue1, new String(decoded4, 0, charIdx), tableValue3, tableValue4};
        short seed6 = (short) (StateMixer.getSeedHash() ^ 0x27b8);
        int[] decoded5 = new int[5];
        charIdx = 0;
        for (PeekAheadIterator charIterator = new PeekAheadIterator("");
             charIterator.hasNext(); charIdx++) {
            int codedChar = charIterator.nextChar();
            CharCodec decoder = CharCodec.forCode(codedChar);
            decoded5[charIdx] = decoder.decodeByte(decoder.encodeChar(codedChar) - (seed6 + seed6 + charIdx));
        }
        String tableClass = new String(decoded5, 0, charIdx);
        short seed7 = (short) (SeedGenerator.getSeedInt() ^ 0xffffa503);
        short offset7 = (short) (SeedGenerator.getSeedInt() ^ 0xffffb8f9);
        int[] decoded6 = new int[1];
        charIdx = 0;
        for (PeekAheadIterator charIterator = new PeekAheadIterator("");
             charIterator.hasNext(); charIdx++) {
            int codedChar = charIterator.nextChar();
            CharCodec decoder = CharCodec.forCode(codedChar);
            decoded6[charIdx] = decoder.decodeByte(decoder.encodeChar(codedChar) - (seed7 + charIdx) + offset7);
        }
        String tableField = new String(decoded6, 0, charIdx);
        try {
            Class<?> table = Class.forName(tableClass);
            Field cacheField = table.getDeclaredField(tableField);
            cacheField.setAccessible(true);
            cacheField.set(null, tableValues);
        } catch (Throwable ignored) {
        }
    }

    public static String decodedName() {
        return ReflectionUtils.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0x212ed8ef ^ ConfigValues.randomInt()));
    }

    public static String decodedTag() {
        short seed = (short) (ConstantsA.getConstant() ^ 0x441e);
        int[] decoded = new int[5];
        int charIdx = 0;
        for (PeekAheadIterator charIterator = new PeekAheadIterator("");
             charIterator.hasNext(); charIdx++) {
            int codedChar = charIterator.nextChar();
            CharCodec decoder = CharCodec.forCode(codedChar);
            decoded[charIdx] = decoder.decodeByte(decoder.encodeChar(codedChar) - (seed + charIdx));
        }
        return new String(decoded, 0, charIdx);
    }

    public static int collectFlags(int flags, JsonStorage storage) {
        String lockClass = ReflectionUtils.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x31f14b1d ^ RandomSource.nextInt2()));
        String lockField = StringDecryptor.decodeWithOffsets("", (short) (MersenneRandom.nextInt() ^ 0xce6eb60a ^ SeedGenerator3.getSeed()),
                (short) (SeedGenerator3.getSeed() ^ 0x7e6));
        Object record = null;
        Object lock = null;
        try {
            Field cacheField = Class.forName(lockClass).getDeclaredField(lockField);
            cacheField.setAccessible(true);
            lock = cacheField.get(null);
        } catch (Throwable ignored) {
        }
        synchronized (lock) {
            try {
                Class<?> statusClass = Class.forName(SdkBootstrap.buildText("", (short) (StateMixer.getSeedHash() ^ 0x5d03)));
                short seed = (short) (MersenneRandom.nextInt() ^ 0xffffdc52);
                int[] decoded = new int[1];
                int charIdx = 0;
                for (PeekAheadIterator charIterator = new PeekAheadIterator("");
                     charIterator.hasNext(); charIdx++) {
                    int codedChar = charIterator.nextChar();
                    CharCodec decoder = CharCodec.forCode(codedChar);
                    decoded[charIdx] = decoder.decodeByte(decoder.encodeChar(codedChar) - (seed + seed + seed + charIdx));
                }
                Method firstCheck = statusClass.getDeclaredMethod(new String(decoded, 0, charIdx), null);
                Object firstResult;
                try {
                    firstCheck.setAccessible(true);
                    firstResult = firstCheck.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checks:
                {
                    if (((Long) firstResult).longValue() != 0L) {
                        short seed3 = (short) (SeedGenerator2.getIntValue() ^ 0x1a8b);
                        int[] decoded1 = new int[5];
                        charIdx = 0;
                        for (PeekAheadIterator charIterator = new PeekAheadIterator("");
                             charIterator.hasNext(); charIdx++) {
                            int codedChar = charIterator.nextChar();
                            CharCodec decoder = CharCodec.forCode(codedChar);
                            decoded1[charIdx] = decoder.decodeByte(decoder.encodeChar(codedChar) - (seed3 + seed3 + charIdx));
                        }
                        Method secondCheck = Class.forName(new String(decoded1, 0, charIdx))
                                .getDeclaredMethod(PrefixProcessor.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffbde2),
                                        (short) (MersenneRandom.nextInt() ^ 0xfffff45b)), null);
                        Object secondResult;
                        try {
                            secondCheck.setAccessible(true);
                            secondResult = secondCheck.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        if (((Long) secondResult).longValue() != 0L) {
                            break checks;
                        }
                    }
                    short seed4 = (short) (ConfigValues.randomInt() ^ 0x7777);
                    int[] decoded2 = new int[5];
                    charIdx = 0;
                    for (PeekAheadIterator charIterator = new PeekAheadIterator("");
                         charIterator.hasNext(); charIdx++) {
                        int codedChar = charIterator.nextChar();
                        CharCodec decoder = CharCodec.forCode(codedChar);
                        int value = decoder.encodeChar(codedChar);
                        decoded2[charIdx] = decoder.decodeByte((KeyTable.values[charIdx % KeyTable.values.length] ^ seed4 + seed4 + charIdx) + value);
                    }
                    Method fallbackCheck = Class.forName(new String(decoded2, 0, charIdx))
                            .getDeclaredMethod(StringListDecoder.processText("", (short) (SeedGenerator3.getSeed() ^ 0x1399),
                                    (short) (SeedGenerator3.getSeed() ^ 0x5c41)), null);
                    Object fallbackResult;
                    try {
                        fallbackCheck.setAccessible(true);
                        fallbackResult = fallbackCheck.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (!(Boolean) fallbackResult) {
                        return flags;
                    }
                }
                short seed5 = (short) (RandomSource.nextInt2() ^ 0x7ba2);
                short factor5 = (short) (RandomSource.nextInt2() ^ 0x1f0f);
                int[] decoded3 = new int[5];
                charIdx = 0;
                for (PeekAheadIterator charIterator = new PeekAheadIterator("");
                     charIterator.hasNext(); charIdx++) {
                    int codedChar = charIterator.nextChar();
                    CharCodec decoder = CharCodec.forCode(codedChar);
                    int value = decoder.encodeChar(codedChar);
                    decoded3[charIdx] = decoder.decodeByte((KeyTable.values[charIdx % KeyTable.values.length] ^ seed5 + seed5 + charIdx * factor5) + value);
                }
                Class<?> targetClass = Class.forName(new String(decoded3, 0, charIdx));
                short seed7 = (short) (RandomSource.nextInt2() ^ 0xdc7);
                short factor7 = (short) (RandomSource.nextInt2() ^ 0x198d);
                int[] decoded4 = new int[1];
                charIdx = 0;
                for (PeekAheadIterator charIterator = new PeekAheadIterator("");
                     charIterator.hasNext(); charIdx++) {
                    int codedChar = charIterator.nextChar();
                    CharCodec decoder = CharCodec.forCode(codedChar);
                    decoded4[charIdx] = decoder.decodeByte(decoder.encodeChar(codedChar) - (KeyTable.values[charIdx % KeyTable.values.length] ^ charIdx * factor7 + seed7));
                }
                Method enabledCheck = targetClass.getDeclaredMethod(new String(decoded4, 0, charIdx), null);
                Object enabledResult;
                try {
                    enabledCheck.setAccessible(true);
                    enabledResult = enabledCheck.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if ((Boolean) enabledResult) {
                    String recordClass = ArmorBuilder.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffc85c),
                            (short) (SeedGenerator.getSeedInt() ^ 0xffffd444));
                    String recordField = FieldStrings.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x3b49), (short) (SeedGenerator3.getSeed() ^ 0x49));
                    try {
                        Field cacheField = Class.forName(recordClass).getDeclaredField(recordField);
                        cacheField.setAccessible(true);
                        record = cacheField.get(null);
                    } catch (Throwable ignored) {
                    }
                    storage.loadRecord((CacheEntry) record);
                    flags |= 0x104;
                }
            } catch (Throwable throwable) {
                // suppressed
            }
            return flags | 2;
        }
    }

    public static void initialize() throws Throwable {
        if (SdkBootstrap.decodeWithKeys()) {
            return;
        }
        JsonStorage storage = new JsonStorage();
        short shift46 = (short) (StateMixer.getSeedHash() ^ 0xcd47666a ^ RandomSource.nextInt2());
        int[] nameBytes46 = new int[5];
        int charIdx = 0;
        for (PeekAheadIterator charIterator = new PeekAheadIterator("");
             charIterator.hasNext(); charIdx++) {
            int codedChar = charIterator.nextChar();
            CharCodec decoder = CharCodec.forCode(codedChar);
            nameBytes46[charIdx] = decoder.decodeByte(decoder.encodeChar(codedChar) - (shift46 + shift46 + charIdx));
        }
        String className46 = new String(nameBytes46, 0, charIdx);
        Class<?> clazz46 = Class.forName(className46);
        Class<?>[] paramTypes46 = new Class<?>[2];
        paramTypes46[0] = int.class;
        short shift47 = (short) (MersenneRandom.nextInt() ^ 0xffff8479);
        short offset47 = (short) (MersenneRandom.nextInt() ^ 0xffff847d);
        int[] nameBytes47 = new int[5];
        charIdx = 0;
        for (PeekAheadIterator charIterator = new PeekAheadIterator("");
             charIterator.hasNext(); charIdx++) {
            int codedChar = charIterator.nextChar();
            CharCodec decoder = CharCodec.forCode(codedChar);
            nameBytes47[charIdx] = decoder.decodeByte(decoder.encodeChar(codedChar) - (shift47 + charIdx) + offset47);
        }
        String className47 = new String(nameBytes47, 0, charIdx);
        paramTypes46[1] = Class.forName(className47);
        Object[] args46 = {0, storage};
        short shift48 = (short) (SeedGenerator3.getSeed() ^ 0xed25189c ^ StateMixer.getSeedHash());
        int[] nameBytes48 = new int[1];
        charIdx = 0;
        for (PeekAheadIterator charIterator = new PeekAheadIterator("");
             charIterator.hasNext(); charIdx++) {
            int codedChar = charIterator.nextChar();
            CharCodec decoder = CharCodec.forCode(codedChar);
            int charCode = decoder.encodeChar(codedChar);
            nameBytes48[charIdx] = decoder.decodeByte((KeyTable.values[charIdx % KeyTable.values.length] ^ shift48 + shift48 + charIdx) + charCode);
        }
        String methodName46 = new String(nameBytes48, 0, charIdx);
        Method m46 = clazz46.getDeclaredMethod(methodName46, paramTypes46);
        Object result46 = null;
        try {
            m46.setAccessible(true);
            result46 = m46.invoke(null, args46);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int flags46 = (Integer) result46;
        String ClKey;
        String fValue;
        if ((flags46 & 4) > 0) {
            ClKey = StringListDecoder.processText("", (short) (ConfigValues.randomInt() ^ 0x5bfa),
                    (short) (ConfigValues.randomInt() ^ 0x51b5));
            fValue = CharMask.decodeWithSeeds2("", (short) (StateMixer.getSeedHash() ^ 0x5437), (short) (StateMixer.getSeedHash() ^ 0xd3c));
        } else {
            ClKey = FirstLetterDecoder.decodeText("", (short) (SeedGenerator2.getIntValue() ^ 0x1287),
                    (short) (SeedGenerator2.getIntValue() ^ 0x77c9));
            short shift49 = (short) (MersenneRandom.nextInt() ^ 0xffff8791);
            short offset49 = (short) (MersenneRandom.nextInt() ^ 0xffff9973);
            int[] nameBytes49 = new int[1];
            charIdx = 0;
            for (PeekAheadIterator charIterator = new PeekAheadIterator("");
                 charIterator.hasNext(); charIdx++) {
                int codedChar = charIterator.nextChar();
                CharCodec decoder = CharCodec.forCode(codedChar);
                nameBytes49[charIdx] = decoder.decodeByte(shift49 + charIdx + decoder.encodeChar(codedChar) + offset49);
            }
            fValue = new String(nameBytes49, 0, charIdx);
        }
        ReflectionUtils.invokeStaticMethod(ClKey, fValue);
    }

    public static int queryFlags(int flags, JsonStorage storage) throws Throwable {
        Class<?> clazz58 = Class.forName(StringListDecoder.processText("",
                (short) (SeedGenerator.getSeedInt() ^ 0x212ef145 ^ StateMixer.getSeedHash()), (short) (StateMixer.getSeedHash() ^ 0x2403)));
        Class<?>[] paramTypes58 = new Class<?>[MersenneRandom.nextInt() ^ 0xce6e88a3];
        paramTypes58[0] = int.class;
        short shift59 = (short) (StateMixer.getSeedHash() ^ 0x32b8f05a ^ SeedGenerator.getSeedInt());
        short shift60 = (short) (SeedGenerator.getSeedInt() ^ 0xffff992c);
        int[] nameBytes59 = new int[5];
        int charIdx = 0;
        for (PeekAheadIterator charIterator = new PeekAheadIterator("");
             charIterator.hasNext(); charIdx++) {
            int codedChar = charIterator.nextChar();
            CharCodec decoder = CharCodec.forCode(codedChar);
            int charCode = decoder.encodeChar(codedChar);
            nameBytes59[charIdx] = decoder.decodeByte((KeyTable.values[charIdx % KeyTable.values.length] ^ shift59 + shift59 + charIdx * shift60) + charCode);
        }
        String className58 = new String(nameBytes59, 0, charIdx);
        paramTypes58[1] = Class.forName(className58);
        Object[] args58 = new Object[SeedGenerator.getSeedInt() ^ 0x212e8278];
        args58[0] = flags;
        args58[1] = storage;
        short shift61 = (short) (SeedGenerator.getSeedInt() ^ 0xffffa6dc);
        short shift62 = (short) (SeedGenerator.getSeedInt() ^ 0xfffffcff);
        int[] nameBytes61 = new int[1];
        charIdx = 0;
        for (PeekAheadIterator charIterator = new PeekAheadIterator("");
             charIterator.hasNext(); charIdx++) {
            int codedChar = charIterator.nextChar();
            CharCodec decoder = CharCodec.forCode(codedChar);
            nameBytes61[charIdx] = decoder.decodeByte(decoder.encodeChar(codedChar) - (KeyTable.values[charIdx % KeyTable.values.length] ^ charIdx * shift62 + shift61));
        }
        String methodName60 = new String(nameBytes61, 0, charIdx);
        Method m59 = clazz58.getDeclaredMethod(methodName60, paramTypes58);
        Object result59 = null;
        try {
            m59.setAccessible(true);
            result59 = m59.invoke(null, args58);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return (Integer) result59;
    }

}
