/*
 * A block cipher that splits each block into two words, with the key schedule and most per-word
 * work reached through reflection. The constructor resolves a key-schedule method by name, calls
 * it with the key, and keeps the returned int array as mask. encryptBlock reads two words of
 * config.halfSize bytes, runs one add-and-XOR round per mask entry using two reflected int mixing
 * calls, and writes the words back. decryptBlock walks mask backwards and undoes each step in the
 * opposite order. reset XORs the round keys in place, so it changes what later block calls
 * produce.
 */
package app.auth;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

/**
 * Every Class.forName and getDeclaredMethod lookup sits inside the method that uses it, and no
 * resolved Class or Method is cached, so each block call repeats all of its lookups.
 */
public class ReflectiveCipher implements BlockCipher {

    /**
     * Source of every size and rotation parameter: halfSize, height, depth, offset and size are
     * read from here on each call.
     */
    private final IntArrayConfig config;
    /**
     * Round keys from the key schedule; its length sets the number of rounds in both encryptBlock
     * and decryptBlock, and reset changes its entries in place.
     */
    private final int[] mask;

    public ReflectiveCipher(byte[] key, IntArrayConfig config) throws Throwable {
        // Assigned before the reflected key-schedule call because that call runs on this instance
        // and reads config.
        this.config = config;
        // Look up the key schedule class and method
        Class<?> cls = Class.forName(CipherClassNames.decode("", (short) (PrimarySeed.value() ^ 0x27de)));
        String methodName;
        {
            // The method name is built one code point at a time: each code point goes through its
            // codec, is offset by three times this seed-derived shift plus its position, and is
            // mapped back.
            var shiftValue = (short) (SecondarySeed.value() ^ 0x2e14);
            var nameChars = new int[1];
            var nameCharIndex = 0;
            for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                var codePoint = charCursor.nextChar();
                var codec = CharCodec.forCode(codePoint);
                var shiftedCode = codec.encodeChar(codePoint);
                nameChars[nameCharIndex] = codec.decodeChar(shiftValue + shiftValue + shiftValue + nameCharIndex + shiftedCode);
                nameCharIndex++;
            }
            // Only the first nameCharIndex entries of nameChars are used, so the array length is
            // only an upper bound on the name length.
            methodName = new String(nameChars, 0, nameCharIndex);
        }
        // Invoke it to build the round keys
        Method method = cls.getDeclaredMethod(methodName, byte[].class);
        Object result;
        try {
            // setAccessible lets the lookup reach a private declared method, which
            // getDeclaredMethod can return.
            method.setAccessible(true);
            // Invoked on this instance with the key as its only argument; the result becomes the
            // round-key array.
            result = method.invoke(this, new Object[]{key});
        } catch (InvocationTargetException e) {
            // Unwrapping InvocationTargetException passes the invoked method's own exception, such
            // as a rejected key length, to the caller instead of the reflection wrapper.
            throw e.getCause();
        }
        // A result that is not an int[] fails here with ClassCastException; the array is stored
        // directly, and later reset calls modify it.
        mask = (int[]) result;
    }

    /**
     * Expands a key into N + height - 2 round keys, where N = key.length / halfSize, but only if
     * key.length equals one of the sizes reported by config; otherwise an IllegalArgumentException
     * listing those sizes is thrown. For example, a 16-byte key with halfSize 4 gives N = 4, and a
     * height of 10 would give 12 round keys. The first key comes straight from the key bytes, and
     * each later one is derived from the one before it.
     */
    private int[] deriveRoundKeys(byte[] key) throws Throwable {
        var config = this.config;
        Class<?> cfgCls = Class.forName(ConfigClassNames.decode("", (short) (ConfigSeed.value() ^ 0xffffbb01)));
        Method keysizesMethod;
        {
            // This shift mixes two seed values; the name loop then adds the shift and the position
            // to each encoded code point.
            var shiftValue = (short) (RoundSeed.value() ^ 0xce6e99e3 ^ MessageSeed.value());
            var nameChars = new int[2];
            var nameCharIndex = 0;
            for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                var codePoint = charCursor.nextChar();
                var codec = CharCodec.forCode(codePoint);
                var shiftedCode = codec.encodeChar(codePoint);
                nameChars[nameCharIndex] = codec.decodeChar(shiftValue + nameCharIndex + shiftedCode);
                nameCharIndex++;
            }
            String methodName = new String(nameChars, 0, nameCharIndex);
            // getMethod is used here, so the accessor must be public and take no arguments; it is
            // invoked on config below.
            keysizesMethod = cfgCls.getMethod(methodName);
        }
        Object keysizesResult;
        try {
            keysizesMethod.setAccessible(true);
            keysizesResult = keysizesMethod.invoke(config);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Sizes are checked in order and the first match wins; a duplicate size does nothing
        // extra, and an empty array falls straight through to the exception.
        int[] keysizes = (int[]) keysizesResult;
        for (var keysize : keysizes) {
            if (key.length == keysize) {
                var blockSize = this.config.halfSize;
                // N counts whole words in the key; with halfSize 4, a 24-byte key gives N = 6.
                var N = key.length / blockSize;
                var H = this.config.height;
                // Index 0 is filled from the key, and the loop below fills indices 1 through N + H
                // - 3, so every slot is written.
                var roundKeys = new int[N + H - 2];

                // First subkey (from the right)
                Class<?> breakBytes = Class.forName(ByteReaderClassNames.decode("", (short) (PrimarySeed.value() ^ 0x2e0),
                        (short) (PrimarySeed.value() ^ 0x20d3)));
                Method breakBytesMethod;
                {
                    // The name loop adds twice this shift plus the position to each encoded code
                    // point.
                    var shiftValue = (short) (RoundSeed.value() ^ 0xffff8de7);
                    var nameChars = new int[1];
                    var nameCharIndex = 0;
                    for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                        var codePoint = charCursor.nextChar();
                        var codec = CharCodec.forCode(codePoint);
                        var shiftedCode = codec.encodeChar(codePoint);
                        nameChars[nameCharIndex] = codec.decodeChar(shiftValue + shiftValue + nameCharIndex + shiftedCode);
                        nameCharIndex++;
                    }
                    String methodName = new String(nameChars, 0, nameCharIndex);
                    breakBytesMethod = breakBytes.getDeclaredMethod(methodName, byte[].class, int.class, int.class);
                }
                try {
                    breakBytesMethod.setAccessible(true);
                    // Static reader invoked with a null receiver: roundKeys[0] is the word at (N -
                    // 1) * blockSize, the last word of the key. With N = 4 and halfSize 4, that is
                    // bytes 12 to 15.
                    roundKeys[0] = (int) breakBytesMethod.invoke(null, key, (N - 1) * blockSize, blockSize);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                // ks has N slots, but only the first N - 1 are loaded from the key. Slot N - 1
                // starts at zero and is first written at r = 0, before it is first read at r = N -
                // 1.
                var ks = new int[N];
                // Remaining key words, read from right to left
                for (var i = 0; i < N - 1; i++) {
                    // i = 0 reads offset (N - 2) * blockSize, so words are taken right to left.
                    // With N = 4 and halfSize 4, ks[0], ks[1] and ks[2] come from offsets 8, 4 and
                    // 0.
                    var keyOffset = (N - 2 - i) * blockSize;
                    Class<?> spread;
                    {
                        var shiftValue = (short) (RoundSeed.value() ^ 0xffff99db);
                        var nameChars = new int[5];
                        var nameCharIndex = 0;
                        for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                            var codePoint = charCursor.nextChar();
                            var codec = CharCodec.forCode(codePoint);
                            var shiftedCode = codec.encodeChar(codePoint);
                            // This loop subtracts three times the shift plus the position from
                            // each encoded code point, and the result is loaded as a class name.
                            nameChars[nameCharIndex] = codec.decodeChar(shiftedCode - (shiftValue + shiftValue + shiftValue + nameCharIndex));
                            nameCharIndex++;
                        }
                        String className = new String(nameChars, 0, nameCharIndex);
                        spread = Class.forName(className);
                    }
                    Method spreadMethod = spread.getDeclaredMethod(ByteReaderNames.decodeMethod("",
                            (short) (PrimarySeed.value() ^ 0x24c6)), byte[].class, int.class, int.class);
                    try {
                        spreadMethod.setAccessible(true);
                        ks[i] = (int) spreadMethod.invoke(null, key, keyOffset, blockSize);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }

                // Each pass reads ks[r % N] and overwrites ks[(r + N - 1) % N]. With N = 4, r = 0
                // reads ks[0] and writes ks[3], and r = 1 reads ks[1] and writes ks[0], the slot
                // the previous pass read.
                for (var r = 0; r < N + H - 3; r++) {
                    var slot = (r + N - 1) % N;
                    var input = ks[r % N];
                    var depth = this.config.depth;
                    Class<?> mistTrain;
                    {
                        var shiftValue = (short) (PrimarySeed.value() ^ 0xf16);
                        var xorShiftValue = (short) (PrimarySeed.value() ^ 0x167);
                        var nameChars = new int[5];
                        var nameCharIndex = 0;
                        for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                            var codePoint = charCursor.nextChar();
                            var codec = CharCodec.forCode(codePoint);
                            var encodedCode = codec.encodeChar(codePoint);
                            // Here the position-adjusted shift is subtracted and a second
                            // seed-derived value is added back.
                            nameChars[nameCharIndex] = codec.decodeChar(encodedCode - (shiftValue + nameCharIndex) + xorShiftValue);
                            nameCharIndex++;
                        }
                        String className = new String(nameChars, 0, nameCharIndex);
                        mistTrain = Class.forName(className);
                    }
                    Method mistTrainMethod = mistTrain.getDeclaredMethod(MethodNames.decode("",
                            (short) (SecondarySeed.value() ^ 0x271a)), int.class, int.class);
                    Object output;
                    try {
                        mistTrainMethod.setAccessible(true);
                        // Invoked on this with a key word and config.depth, the same call shape as
                        // the right-word mixing step in encryptBlock.
                        output = mistTrainMethod.invoke(this, input, depth);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Because + binds tighter than ^, this is (mixed + roundKeys[r]) ^ r, so the
                    // new key word folds in the previous round key and the pass index.
                    ks[slot] = ((Integer) output).intValue() + roundKeys[r] ^ r;

                    var breakBytesInput = roundKeys[r];
                    var breakBytesOffset = this.config.offset;
                    Class<?> breakBytes2;
                    {
                        var shiftValue = (short) (MixSeed.value() ^ 0x2bf0);
                        var xorShiftValue = (short) (MixSeed.value() ^ 0x4df);
                        var nameChars = new int[5];
                        var nameCharIndex = 0;
                        for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                            var codePoint = charCursor.nextChar();
                            var codec = CharCodec.forCode(codePoint);
                            var encodedCode = codec.encodeChar(codePoint);
                            // The encoded code point gets the shift and position added and the
                            // second seed value subtracted.
                            nameChars[nameCharIndex] = codec.decodeChar(shiftValue + nameCharIndex + encodedCode - xorShiftValue);
                            nameCharIndex++;
                        }
                        String className = new String(nameChars, 0, nameCharIndex);
                        breakBytes2 = Class.forName(className);
                    }
                    Method breakBytesMethod2;
                    {
                        var shiftValue = (short) (MixSeed.value() ^ 0x320a);
                        var xorShiftValue = (short) (MixSeed.value() ^ 0x2cc8);
                        var nameChars = new int[1];
                        var nameCharIndex = 0;
                        for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                            var codePoint = charCursor.nextChar();
                            var codec = CharCodec.forCode(codePoint);
                            var encodedCode = codec.encodeChar(codePoint);
                            // The per-position key comes from NameKeys.values, cycled by position;
                            // ^ binds more loosely than +, so it XORs against twice the shift plus
                            // position times the second value.
                            nameChars[nameCharIndex] = codec.decodeChar((NameKeys.values[nameCharIndex % NameKeys.values.length]
                                    ^ shiftValue + shiftValue + nameCharIndex * xorShiftValue) + encodedCode);
                            nameCharIndex++;
                        }
                        String methodName = new String(nameChars, 0, nameCharIndex);
                        breakBytesMethod2 = breakBytes2.getDeclaredMethod(methodName, int.class, int.class);
                    }
                    Object output2;
                    try {
                        breakBytesMethod2.setAccessible(true);
                        // Invoked on this with the previous round key and config.offset, the same
                        // call shape as the left-word step of an encryption round.
                        output2 = breakBytesMethod2.invoke(this, breakBytesInput, breakBytesOffset);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // roundKeys[r + 1] depends on roundKeys[r] and on the ks slot written just
                    // above, so the passes must run in increasing r and the ks write must come
                    // first.
                    roundKeys[r + 1] = ((Integer) output2).intValue() ^ ks[slot];
                }
                return roundKeys;
            }
        }
        // Reached only when no accepted size equals key.length, including when config reports no
        // sizes at all.
        StringBuilder builder = new StringBuilder();
        String prefix;
        {
            var shiftValue = (short) (IndexSeed.value() ^ 0x4d2e);
            var xorShiftValue = (short) (IndexSeed.value() ^ 0x79dc);
            var nameChars = new int[19];
            var nameCharIndex = 0;
            for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                var codePoint = charCursor.nextChar();
                var codec = CharCodec.forCode(codePoint);
                var encodedCode = codec.encodeChar(codePoint);
                // Here the NameKeys-based term is subtracted from each encoded code point to build
                // the message prefix.
                nameChars[nameCharIndex] = codec.decodeChar(encodedCode - (NameKeys.values[nameCharIndex % NameKeys.values.length]
                        ^ nameCharIndex * xorShiftValue + shiftValue));
                nameCharIndex++;
            }
            prefix = new String(nameChars, 0, nameCharIndex);
        }
        // The message is the prefix, then the accepted sizes as rendered by Arrays.toString, then
        // a suffix string.
        String message = builder.append(prefix).append(Arrays.toString(keysizes))
                .append(MessageStrings.decode("", (short) (MessageSeed.value() ^ 0x7bf6),
                        (short) (MessageSeed.value() ^ 0x6679))).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Rotates right within a word of 8 * halfSize bits. With halfSize 4, rotateRight(0x00000001,
     * 8) gives 0x01000000. With amount 0, Java masks the shift of 32 down to 0, so the value comes
     * back unchanged.
     */
    private int rotateRight(int ivValue, int amount) {
        return (ivValue << ((8 * config.halfSize) - amount)) | (ivValue >>> amount);
    }

    /**
     * Mirror of rotateRight. With halfSize 4, rotateLeft(0x01000000, 8) gives 0x00000001, undoing
     * the rotateRight example for the same amount.
     */
    private int rotateLeft(int ivValue, int amount) {
        return (ivValue >>> ((8 * config.halfSize) - amount)) | (ivValue << amount);
    }

    @Override
    public int getBlockSize() {
        // Returns config.size, which is read separately from halfSize; the block methods
        // themselves read and write 2 * halfSize bytes.
        return config.size;
    }

    @Override
    public void reset() throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException {
        try {
            Class<?> rndClass;
            {
                // The class name is built by subtracting the shift plus the position from each
                // encoded code point, then instantiated through its public no-argument
                // constructor.
                var shiftValue = (short) (MixSeed.value() ^ 0x31f152da ^ RandomSeed.value());
                var nameChars = new int[26];
                var nameCharIndex = 0;
                for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                    var codePoint = charCursor.nextChar();
                    var codec = CharCodec.forCode(codePoint);
                    var encodedCode = codec.encodeChar(codePoint);
                    nameChars[nameCharIndex] = codec.decodeChar(encodedCode - (shiftValue + nameCharIndex));
                    nameCharIndex++;
                }
                String className = new String(nameChars, 0, nameCharIndex);
                rndClass = Class.forName(className);
            }
            Constructor<?> constructor = rndClass.getConstructor();
            Object instance;
            try {
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The new instance must be a SecureRandom, or a ClassCastException is thrown and
            // passed on unchanged by the catch below.
            Random rng = (SecureRandom) instance;
            // Scramble the round keys
            for (var i = 0; i < mask.length; i++) {
                // Each round key is XORed in place with a new random int. After reset,
                // encryptBlock and decryptBlock use these altered keys instead of the ones derived
                // from the key.
                mask[i] ^= rng.nextInt();
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves through rethrow without being wrapped, even
            // though it is not in the throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public int encryptBlock(byte[] block, int blockOffset, byte[] output, int outputOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            // halfSize is the byte length of each word, so a block spans 2 * halfSize bytes from
            // blockOffset.
            var blockSize = this.config.halfSize;
            int left;
            {
                Class<?> cls = Class.forName(ByteReaderNames.decodeClass("", (short) (RandomSeed.value() ^ 0x3e6e),
                        (short) (RandomSeed.value() ^ 0x2152)));
                Class<?>[] paramTypes = new Class<?>[3];
                paramTypes[0] = byte[].class;
                paramTypes[1] = int.class;
                paramTypes[2] = int.class;
                Object[] args = new Object[3];
                args[0] = block;
                args[1] = blockOffset;
                args[IndexSeed.value() ^ 0xed250d36] = blockSize;
                Method method = cls.getDeclaredMethod(MethodNames.decode("", (short) (MessageSeed.value() ^ 0x7e2d)), paramTypes);
                try {
                    method.setAccessible(true);
                    // Static reader invoked with a null receiver; it reads the left word from the
                    // first blockSize bytes.
                    left = (int) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            int right;
            {
                Class<?> cls = Class.forName(BlockReaderClassNames.decode("", (short) (IndexSeed.value() ^ 0x2795),
                        (short) (IndexSeed.value() ^ 0x694f)));
                Method method;
                {
                    var shiftValue = (short) (PrimarySeed.value() ^ 0x583c);
                    var xorShiftValue = (short) (PrimarySeed.value() ^ 0x6633);
                    var nameChars = new int[1];
                    var nameCharIndex = 0;
                    for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                        var codePoint = charCursor.nextChar();
                        var codec = CharCodec.forCode(codePoint);
                        var encodedCode = codec.encodeChar(codePoint);
                        // The method name uses the NameKeys-based per-position offset, which is
                        // added to each encoded code point.
                        nameChars[nameCharIndex] = codec.decodeChar((NameKeys.values[nameCharIndex % NameKeys.values.length]
                                ^ shiftValue + shiftValue + nameCharIndex * xorShiftValue) + encodedCode);
                        nameCharIndex++;
                    }
                    String methodName = new String(nameChars, 0, nameCharIndex);
                    method = cls.getDeclaredMethod(methodName, byte[].class, int.class, int.class);
                }
                try {
                    method.setAccessible(true);
                    // The right word is read from the next blockSize bytes, starting at
                    // blockOffset + blockSize.
                    right = (int) method.invoke(null, block, blockOffset + blockSize, blockSize);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // One round per mask entry, in array order, so the round count equals mask.length; an
            // empty mask skips the round loop.
            for (var ivAndSubkeySlot : mask) {
                var depth = this.config.depth;
                Class<?> mixFunc1;
                {
                    var shiftValue = (short) (RoundSeed.value() ^ 0xffffca39);
                    var xorShiftValue = (short) (RoundSeed.value() ^ 0xffffc8f5);
                    var nameChars = new int[5];
                    var nameCharIndex = 0;
                    for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                        var codePoint = charCursor.nextChar();
                        var codec = CharCodec.forCode(codePoint);
                        var encodedCode = codec.encodeChar(codePoint);
                        nameChars[nameCharIndex] = codec.decodeChar(encodedCode - (NameKeys.values[nameCharIndex % NameKeys.values.length]
                                ^ nameCharIndex * xorShiftValue + shiftValue));
                        nameCharIndex++;
                    }
                    String className = new String(nameChars, 0, nameCharIndex);
                    mixFunc1 = Class.forName(className);
                }
                Method mixFunc1Method;
                {
                    var shiftValue = (short) (MixSeed.value() ^ 0x267f);
                    var xorShiftValue = (short) (MixSeed.value() ^ 0x4652);
                    var nameChars = new int[1];
                    var nameCharIndex = 0;
                    for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                        var codePoint = charCursor.nextChar();
                        var codec = CharCodec.forCode(codePoint);
                        var encodedCode = codec.encodeChar(codePoint);
                        // The name loop adds the shift, the position and a second seed value to
                        // each encoded code point.
                        nameChars[nameCharIndex] = codec.decodeChar(shiftValue + nameCharIndex + encodedCode + xorShiftValue);
                        nameCharIndex++;
                    }
                    String methodName = new String(nameChars, 0, nameCharIndex);
                    mixFunc1Method = mixFunc1.getDeclaredMethod(methodName, int.class, int.class);
                }
                try {
                    mixFunc1Method.setAccessible(true);
                    // Parsed as (mixed(right, depth) + left) ^ roundKey because + binds tighter
                    // than ^. The right word must be updated first, since the left step below XORs
                    // in the new right.
                    right = ((int) mixFunc1Method.invoke(this, right, depth)) + left ^ ivAndSubkeySlot;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                var offset = this.config.offset;
                Class<?> mixFunc2 = Class.forName(SharedClassNames.decode("", (short) (MessageSeed.value() ^ 0x2d4f),
                        (short) (MessageSeed.value() ^ 0x4462)));
                Method mixFunc2Method = mixFunc2.getDeclaredMethod(RotationMethodNames.decode("", (short) (SecondarySeed.value() ^ 0x37f3)),
                        int.class, int.class);
                try {
                    mixFunc2Method.setAccessible(true);
                    // The left word becomes mixed(left, offset) ^ new right, which completes one
                    // round.
                    left = ((int) mixFunc2Method.invoke(this, left, offset)) ^ right;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            Class<?> int2bytesBc = Class.forName(CodecClassNames.decode("", (short) (RandomSeed.value() ^ 0x376f),
                    (short) (RandomSeed.value() ^ 0x84b)));
            Method int2bytesBcMethod;
            {
                var shiftValue = (short) (RoundSeed.value() ^ 0xffffac5a);
                var nameChars = new int[1];
                var nameCharIndex = 0;
                for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                    var codePoint = charCursor.nextChar();
                    var codec = CharCodec.forCode(codePoint);
                    var encodedCode = codec.encodeChar(codePoint);
                    // Here the shift is XORed with the position, not added, before being
                    // subtracted from each encoded code point.
                    nameChars[nameCharIndex] = codec.decodeChar(encodedCode - (shiftValue ^ nameCharIndex));
                    nameCharIndex++;
                }
                String methodName = new String(nameChars, 0, nameCharIndex);
                int2bytesBcMethod = int2bytesBc.getDeclaredMethod(methodName, int.class, byte[].class, int.class, int.class);
            }
            try {
                int2bytesBcMethod.setAccessible(true);
                // Writes left to output at outputOffset and right just after it, the same order in
                // which they were read.
                int2bytesBcMethod.invoke(null, left, output, outputOffset, blockSize);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Class<?> int2bytesBc2 = Class.forName(CipherClassNames.decode("", (short) (RandomSeed.value() ^ 0x4a77)));
            Method int2bytesBcMethod2 = int2bytesBc2.getDeclaredMethod(OperationNames.decode("", (short) (IndexSeed.value() ^ 0xe8)),
                    int.class, byte[].class, int.class, int.class);
            try {
                int2bytesBcMethod2.setAccessible(true);
                int2bytesBcMethod2.invoke(null, right, output, outputOffset + blockSize, blockSize);
                // The returned count covers both words.
                return blockSize * 2;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int decryptBlock(byte[] block, int blockOffset, byte[] output, int outputOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            // Uses the same word layout as encryptBlock, so a block encrypted there is read back
            // here as the same two words.
            var blockSize = this.config.halfSize;
            int left;
            {
                Class<?> cls = Class.forName(SharedClassNames.decode("", (short) (IndexSeed.value() ^ 0x48db),
                        (short) (IndexSeed.value() ^ 0x372d)));
                Class<?>[] paramTypes = new Class<?>[3];
                paramTypes[0] = byte[].class;
                paramTypes[1] = int.class;
                paramTypes[RandomSeed.value() ^ 0xefe45c92] = int.class;
                Object[] args = new Object[IndexSeed.value() ^ 0xed250d37];
                args[0] = block;
                args[1] = blockOffset;
                args[2] = blockSize;
                Method method;
                {
                    var shiftValue = (short) (PrimarySeed.value() ^ 0x336217f2 ^ MixSeed.value());
                    var nameChars = new int[1];
                    var nameCharIndex = 0;
                    for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                        var codePoint = charCursor.nextChar();
                        var codec = CharCodec.forCode(codePoint);
                        var encodedCode = codec.encodeChar(codePoint);
                        // The shift XORed with the position is added to each encoded code point to
                        // form the reader's method name.
                        nameChars[nameCharIndex] = codec.decodeChar((shiftValue ^ nameCharIndex) + encodedCode);
                        nameCharIndex++;
                    }
                    String methodName = new String(nameChars, 0, nameCharIndex);
                    method = cls.getDeclaredMethod(methodName, paramTypes);
                }
                try {
                    method.setAccessible(true);
                    left = (int) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            int right;
            {
                Class<?> cls = Class.forName(CodecClassNames.decode("", (short) (MessageSeed.value() ^ 0x4902),
                        (short) (MessageSeed.value() ^ 0x1c9d)));
                Method method = cls.getDeclaredMethod(ReadMethodNames.decode("", (short) (IndexSeed.value() ^ 0x71a6)),
                        byte[].class, int.class, int.class);
                try {
                    method.setAccessible(true);
                    // The right word comes from blockOffset + blockSize, matching the layout
                    // encryptBlock writes.
                    right = (int) method.invoke(null, block, blockOffset + blockSize, blockSize);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // Round keys are used from last to first, the reverse of the order in encryptBlock.
            for (var i = mask.length - 1; i >= 0; i--) {
                var offset = this.config.offset;
                Class<?> mixFunc2 = Class.forName(CipherClassNames.decode("", (short) (IndexSeed.value() ^ 0x1f92)));
                Method mixFunc2Method = mixFunc2.getDeclaredMethod(OperationNames.decode("", (short) (PrimarySeed.value() ^ 0x4a1d)),
                        int.class, int.class);
                try {
                    mixFunc2Method.setAccessible(true);
                    // The left step is undone first, because encryption set left from the new
                    // right. left ^ right strips the right word off, and the result is passed
                    // through the second mixing call with config.offset.
                    left = ((int) mixFunc2Method.invoke(this, left ^ right, offset));
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The right step is undone in reverse order: XOR off the round key, then subtract
                // the recovered left, because encryption added left before XORing the key.
                var difference = (right ^ mask[i]) - left;
                var depth = this.config.depth;
                Class<?> mixFunc1;
                {
                    var shiftValue = (short) (RandomSeed.value() ^ 0x7ccc);
                    var nameChars = new int[5];
                    var nameCharIndex = 0;
                    for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                        var codePoint = charCursor.nextChar();
                        var codec = CharCodec.forCode(codePoint);
                        var encodedCode = codec.encodeChar(codePoint);
                        nameChars[nameCharIndex] = codec.decodeChar(encodedCode - (shiftValue + nameCharIndex));
                        nameCharIndex++;
                    }
                    String className = new String(nameChars, 0, nameCharIndex);
                    mixFunc1 = Class.forName(className);
                }
                Method mixFunc1Method = mixFunc1.getDeclaredMethod(ShiftMethodNames.decode("", (short) (SecondarySeed.value() ^ 0x53a)),
                        int.class, int.class);
                try {
                    mixFunc1Method.setAccessible(true);
                    // Passing the difference through the first mixing call with config.depth gives
                    // the right word as it was before this round.
                    right = ((int) mixFunc1Method.invoke(this, difference, depth));
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            Class<?> int2bytesBc;
            {
                var shiftValue = (short) (PrimarySeed.value() ^ 0x3467);
                var xorShiftValue = (short) (PrimarySeed.value() ^ 0x217b);
                var nameChars = new int[5];
                var nameCharIndex = 0;
                for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                    var codePoint = charCursor.nextChar();
                    var codec = CharCodec.forCode(codePoint);
                    var encodedCode = codec.encodeChar(codePoint);
                    // Both the position-adjusted shift and a second seed value are subtracted from
                    // each encoded code point.
                    nameChars[nameCharIndex] = codec.decodeChar(encodedCode - (shiftValue + nameCharIndex) - xorShiftValue);
                    nameCharIndex++;
                }
                String className = new String(nameChars, 0, nameCharIndex);
                int2bytesBc = Class.forName(className);
            }
            Method int2bytesBcMethod;
            {
                var shiftValue = (short) (MixSeed.value() ^ 0x4c22);
                var nameChars = new int[1];
                var nameCharIndex = 0;
                for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                    var codePoint = charCursor.nextChar();
                    var codec = CharCodec.forCode(codePoint);
                    var encodedCode = codec.encodeChar(codePoint);
                    nameChars[nameCharIndex] = codec.decodeChar(shiftValue + shiftValue + nameCharIndex + encodedCode);
                    nameCharIndex++;
                }
                String methodName = new String(nameChars, 0, nameCharIndex);
                int2bytesBcMethod = int2bytesBc.getDeclaredMethod(methodName, int.class, byte[].class, int.class, int.class);
            }
            try {
                int2bytesBcMethod.setAccessible(true);
                // Writes the recovered left word at outputOffset, the position it was read from
                // during encryption.
                int2bytesBcMethod.invoke(null, left, output, outputOffset, blockSize);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The right word goes directly after the left word.
            var secondHalfOffset = outputOffset + blockSize;
            Class<?> int2bytesBc2;
            {
                var shiftValue = (short) (RoundSeed.value() ^ 0xffffcdd4);
                var nameChars = new int[5];
                var nameCharIndex = 0;
                for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                    var codePoint = charCursor.nextChar();
                    var codec = CharCodec.forCode(codePoint);
                    var encodedCode = codec.encodeChar(codePoint);
                    // Three times the shift plus the position is subtracted from each encoded code
                    // point to build this class name.
                    nameChars[nameCharIndex] = codec.decodeChar(encodedCode - (shiftValue + shiftValue + shiftValue + nameCharIndex));
                    nameCharIndex++;
                }
                String className = new String(nameChars, 0, nameCharIndex);
                int2bytesBc2 = Class.forName(className);
            }
            Method int2bytesBcMethod2;
            {
                var shiftValue = (short) (PrimarySeed.value() ^ 0xa15);
                var nameChars = new int[1];
                var nameCharIndex = 0;
                for (var charCursor = new CharCursor(""); charCursor.hasNext(); ) {
                    var codePoint = charCursor.nextChar();
                    var codec = CharCodec.forCode(codePoint);
                    var encodedCode = codec.encodeChar(codePoint);
                    nameChars[nameCharIndex] = codec.decodeChar(encodedCode - (shiftValue + shiftValue + nameCharIndex));
                    nameCharIndex++;
                }
                String methodName = new String(nameChars, 0, nameCharIndex);
                int2bytesBcMethod2 = int2bytesBc2.getDeclaredMethod(methodName, int.class, byte[].class, int.class, int.class);
            }
            try {
                int2bytesBcMethod2.setAccessible(true);
                int2bytesBcMethod2.invoke(null, right, output, secondHalfOffset, blockSize);
                // Returns the byte count for both words, matching encryptBlock.
                return blockSize * 2;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is, even a
        // checked one the caller never declares. The RuntimeException return type only lets
        // callers write throw rethrow(...), since the method never returns.
        throw (T) thrown;
    }
}
