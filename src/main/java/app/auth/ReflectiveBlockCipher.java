/*
 * Wraps another BlockCipher and keeps a one-block buffer of chaining state that is passed,
 * together with each block, to a static five-argument helper. After each call the buffer is
 * replaced: encryptBlock leaves the delegate's output there, and decryptBlock stores the block it
 * just read. Every call to the delegate, to the random source and to the helper goes through
 * reflection, with class and method names rebuilt at run time. Exceptions raised inside reflective
 * calls are unwrapped to their cause and rethrown unchecked, so checked errors can escape methods
 * that do not declare them.
 */
package app.auth;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Arrays;

public class ReflectiveBlockCipher implements BlockCipher {

    /**
     * Underlying cipher; every block operation and reset is forwarded to it by reflection.
     */
    private final BlockCipher delegate;
    /**
     * Chaining state one block long. Its length is the block size this class reports, and
     * encryptBlock and decryptBlock overwrite it on each call, so each call sees the state left by
     * the previous one.
     */
    private final byte[] buffer;

    // the given bytes are cut or zero-padded to the delegate's block size
    public ReflectiveBlockCipher(byte[] random, BlockCipher delegate) throws Throwable {
        // The delegate is stored first because the reflective size lookup below is invoked on it.
        this.delegate = delegate;
        Class<?> reflectiveClass2 = Class.forName(DecodingHelper.decodeString("", (short) (RandomSource.nextInt2() ^ 1902)));
        short key = (short) (EntropySource.randomInt() ^ 0xcc9ddde1 ^ SeedGenerator.getSeedInt());
        int[] codePoints = new int[12];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codePoints[index] = codec.fromValue(key + index + codec.toValue(codePoint));
            index++;
        }
        // The name is rebuilt from code points and looked up as a no-argument method on the class
        // loaded above.
        Method method = reflectiveClass2.getMethod(new String(codePoints, 0, index));
        try {
            method.setAccessible(true);
            // The int returned by the delegate sets the buffer length, which getBlockSize later
            // reports. For example, a 10-byte array with a result of 16 gives 16 bytes, the last 6
            // zero.
            buffer = Arrays.copyOf(random, (int) method.invoke(this.delegate));
        } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so the caller sees the delegate's own exception,
            // which the constructor's throws Throwable lets through.
            throw e.getCause();
        }
    }

    @Override
    public int getBlockSize() {
        // Reports the buffer length fixed in the constructor, not a fresh query of the delegate.
        return buffer.length;
    }

    // XORs the buffer with bytes filled in by a SecureRandom, then resets the delegate
    @Override
    public void reset() throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException {
        try {
            // Both seeds feed the keys that rebuild the random-source class name below.
            int firstSeed = ConstantsA.getConstant() ^ 0xba830ecd;
            int secondSeed = SeedGenerator2.getIntValue() ^ 0x31f10429;
            short key = (short) (firstSeed ^ RandomSource.nextInt2());
            short step = (short) (secondSeed ^ RandomSource.nextInt2());
            int[] codePoints = new int[26];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (index * step ^ key));
                index++;
            }
            Constructor<?> constructor = Class.forName(new String(codePoints, 0, index)).getConstructor();
            Object obj;
            try {
                constructor.setAccessible(true);
                // A new instance is created on each reset; none is kept between calls.
                obj = constructor.newInstance();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The reflectively created object must be a SecureRandom, or this cast throws
            // ClassCastException, which the outer catch rethrows.
            SecureRandom secureRandom = (SecureRandom) obj;
            Object[] args = new Object[1];
            // Random bytes are drawn for exactly the buffer length, so the XOR below covers every
            // buffer byte.
            byte[] rand = new byte[buffer.length];
            args[0] = rand;

            Class<?> randomClass = Class.forName(HookLauncher.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x2fe4)));
            Class<?>[] aclass = new Class[1];
            aclass[0] = byte[].class;
            Method meth2 = randomClass.getMethod(ChecksumUtils.decodeString("", (short) (ConstantsA.getConstant() ^ 22411)), aclass);
            try {
                meth2.setAccessible(true);
                // Fills rand in place through the single byte[] method looked up above.
                meth2.invoke(secureRandom, args);
            } catch(InvocationTargetException e) {
                throw e.getCause();
            }
            for(int i = 0; i < buffer.length; i++) {
                buffer[i] ^= rand[i];
            }
            Class<?> reflectiveClass3 = Class.forName(ReflectionChecks.decodeString("", (short) (ConstantsA.getConstant() ^ 29790)));
            Method method = reflectiveClass3.getMethod(DecodingHelper.decodeString("", (short) (EntropySource.randomInt() ^ 10263)));
            try {
                method.setAccessible(true);
                // The delegate is reset only after the buffer has been refreshed; if any earlier
                // step throws, the delegate keeps its state.
                method.invoke(delegate);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable e) {
            // Any failure, checked or not, leaves through rethrow unchanged and unwrapped.
            throw rethrow(e);
        }
    }

    @Override
    public int encryptBlock(byte[] inp, int inpOff, byte[] out, int outOff) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            // Loads the class that declares the size method; its name comes from RuntimeUtils.
            final Class<?> reflectiveClass = Class.forName(RuntimeUtils.decode("", (short) (SeedGenerator3.getSeed() ^ 3276), (short) (SeedGenerator3.getSeed() ^ 315)));
            short key = (short) (EntropySource.randomInt() ^ 0x33623456 ^ SeedGenerator2.getIntValue());
            short step = (short) (SeedGenerator2.getIntValue() ^ 0x5b93);
            int[] codePoints = new int[12];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                codePoints[index] = codec.fromValue((KeyTable.KEY[index % KeyTable.KEY.length] ^ key + key + index * step) + value);
                index++;
            }
            // A no-argument method is looked up by the rebuilt name. Its Integer result on this
            // object gives the block length n used for the rest of the call.
            Method method = reflectiveClass.getMethod(new String(codePoints, 0, index));

            Integer ret;
            try {
                method.setAccessible(true);
                ret = (Integer) method.invoke(this);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            final Class<?> reflectiveClass1 = Class.forName(EnvironmentChecker.decodeString("", (short) (StateMixer.getSeedHash() ^ 13067), (short) (StateMixer.getSeedHash() ^ 19737)));
            final Class<?>[] builders = new Class<?>[5];
            builders[0] = byte[].class;
            builders[1] = int.class;
            builders[2] = byte[].class;
            builders[3] = int.class;
            builders[4] = int.class;

            int i = 0;
            // n is both the count passed to the helper and the number of bytes copied out and
            // returned.
            int n = ret;
            final Object[] params = new Object[5];
            // The helper receives the chaining buffer at offset 0 and the input block at inpOff,
            // plus n; the input array itself is never handed to the delegate.
            params[0] = buffer;
            params[1] = i;
            byte[] bytes3 = inp;
            int index2 = inpOff;
            params[2] = bytes3;
            params[3] = index2;
            params[4] = n;

            short nameKey = (short) (RandomSource.nextInt2() ^ 0x6dae);
            short nameOffset = (short) (RandomSource.nextInt2() ^ 0x1c5a);
            int[] nameCodePoints = new int[1];
            CodePointIterator nameIterator = new CodePointIterator("");
            int nameIndex = 0;
            while (nameIterator.hasNext()) {
                int codePoint = nameIterator.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                nameCodePoints[nameIndex] = codec.fromValue(nameKey + nameIndex + codec.toValue(codePoint) + nameOffset);
                nameIndex++;
            }
            final Method method2 = reflectiveClass1.getDeclaredMethod(new String(nameCodePoints, 0, nameIndex), builders);
            try {
                method2.setAccessible(true);
                // Invoked with a null target, so the declared method must be static.
                method2.invoke(null, params);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // the delegate then processes the buffer in place
            short classKey = (short) (StateMixer.getSeedHash() ^ 0x672c);
            short classStep = (short) (StateMixer.getSeedHash() ^ 0x4020);
            int[] classCodePoints = new int[5];
            CodePointIterator classIterator = new CodePointIterator("");
            int classIndex = 0;
            while (classIterator.hasNext()) {
                int codePoint = classIterator.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                classCodePoints[classIndex] = codec.fromValue((classIndex * classStep ^ classKey) + codec.toValue(codePoint));
                classIndex++;
            }
            Class<?> delegateClass = Class.forName(new String(classCodePoints, 0, classIndex));
            Class<?>[] blockParams = {byte[].class, int.class, byte[].class, int.class};
            // Source and destination are both the buffer at offset 0. Afterwards the buffer holds
            // the delegate's output and becomes the chaining state for the next encryptBlock.
            Object[] blockArgs = {buffer, i, buffer, i};
            short methodKey = (short) (StateMixer.getSeedHash() ^ 0x3231);
            int[] methodCodePoints = new int[2];
            CodePointIterator methodIterator = new CodePointIterator("");
            int methodIndex = 0;
            while (methodIterator.hasNext()) {
                int codePoint = methodIterator.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                methodCodePoints[methodIndex] = codec.fromValue((methodKey ^ methodIndex) + codec.toValue(codePoint));
                methodIndex++;
            }
            Method method3 = delegateClass.getMethod(new String(methodCodePoints, 0, methodIndex), blockParams);
            try {
                method3.setAccessible(true);
                method3.invoke(this.delegate, blockArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Copies n bytes of that result to out at outOff. out needs room for outOff plus n
            // bytes, or arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(buffer, 0, out, outOff, n);
            return n;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public int decryptBlock(byte[] inputBytes, int inputOffset, byte[] outputBytes, int outputOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            // The class name for the size lookup is rebuilt from code points with keys from
            // SeedGenerator and SeedGenerator2.
            short key = (short) (SeedGenerator.getSeedInt() ^ 0x212eca4b ^ SeedGenerator2.getIntValue());
            short offset = (short) (SeedGenerator2.getIntValue() ^ 0x67b9);
            int[] codePoints = new int[5];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key + index) - offset);
                index++;
            }
            // As in encryptBlock, a no-argument method invoked on this supplies the block length.
            Method method1 = Class.forName(new String(codePoints, 0, index)).getMethod(CipherHelper2.decodeText("", (short) (RandomSource.nextInt2() ^ 18238)));
            Object ret;
            try {
                method1.setAccessible(true);
                ret = (int) method1.invoke(this);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // the delegate processes the input into the output
            short classKey = (short) (SeedGenerator.getSeedInt() ^ 0xffff9d72);
            int[] classCodePoints = new int[5];
            CodePointIterator classIterator = new CodePointIterator("");
            int classIndex = 0;
            while (classIterator.hasNext()) {
                int codePoint = classIterator.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                classCodePoints[classIndex] = codec.fromValue(codec.toValue(codePoint) - (classKey + classKey + classKey + classIndex));
                classIndex++;
            }
            Class<?> delegateClass = Class.forName(new String(classCodePoints, 0, classIndex));
            Class<?>[] blockParams = {byte[].class, int.class, byte[].class, int.class};
            // Unlike encryptBlock, the delegate reads straight from the caller's input and writes
            // straight to the caller's output.
            Object[] blockArgs = {inputBytes, inputOffset, outputBytes, outputOffset};
            // The input block is saved before the delegate runs, because input and output may
            // share an array and the delegate could overwrite it. For n = 16 and inputOffset = 32,
            // this copies bytes 32 to 47.
            byte[] cipherText = Arrays.copyOfRange(inputBytes, inputOffset, inputOffset + (int) ret);
            short methodKey = (short) (SeedGenerator.getSeedInt() ^ 0xffff9fb9);
            int[] methodCodePoints = new int[2];
            CodePointIterator methodIterator = new CodePointIterator("");
            int methodIndex = 0;
            while (methodIterator.hasNext()) {
                int codePoint = methodIterator.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                methodCodePoints[methodIndex] = codec.fromValue(codec.toValue(codePoint) - (methodKey + methodKey + methodIndex));
                methodIndex++;
            }
            Method method2 = delegateClass.getMethod(new String(methodCodePoints, 0, methodIndex), blockParams);
            try {
                method2.setAccessible(true);
                method2.invoke(this.delegate, blockArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            final Class<?> reflectiveClass = Class.forName(StringDecryptor.decodeWithOffsets("", (short) (StateMixer.getSeedHash() ^ 12121), (short) (StateMixer.getSeedHash() ^ 20936)));
            final Class<?>[] builders = new Class<?>[5];
            builders[0] = byte[].class;
            builders[1] = int.class;
            builders[2] = byte[].class;
            builders[3] = int.class;
            builders[4] = int.class;

            int index1 = 0;
            final Object[] params = new Object[5];
            // The helper now takes the output block at outputOffset and the previous chaining
            // buffer at 0, with length ret, after the delegate has written the output.
            params[0] = outputBytes;
            params[1] = outputOffset;
            params[2] = buffer;
            params[3] = index1;
            params[4] = ret;

            final Method method3 = reflectiveClass.getDeclaredMethod(ServiceProbe.decodeString("", (short) (ConstantsA.getConstant() ^ 4638)), builders);
            try {
                method3.setAccessible(true);
                method3.invoke(null, params);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // The buffer is replaced by the saved input block only after the helper has used the
            // old state, so it is ready for the next decryptBlock.
            System.arraycopy(cipherText, 0, buffer, 0, (int) ret);
            return (int) ret;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the given throwable itself. The cast to an unchecked type parameter lets checked
        // exceptions pass undeclared, and the RuntimeException return type lets callers write
        // throw rethrow(e), so their methods need no unreachable return.
        throw (T) thrown;
    }
}
