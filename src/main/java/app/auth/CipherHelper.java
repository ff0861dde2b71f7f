package app.auth;

import android.os.Build;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherHelper {

    public static void reportStatus(AuthMarker result) {
        String className = decodeString("", (short) (SeedGenerator3.getSeed() ^ 0xed2539f2 ^ RandomSource.nextInt2()), (short) (RandomSource.nextInt2() ^ 0x189b));
        // Decode the method name
        short key = (short) (SeedGenerator.getSeedInt() ^ 0x212ecab4 ^ EntropySource.randomInt());
        int[] buffer = new int[1];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            buffer[index] = codec.decodeChar(codec.encodeChar(c) - (key ^ index));
            index++;
        }
        String methodName = new String(buffer, 0, index);
        ReflectionUtils.invokeStaticMethod(className, methodName);
    }

    public static byte[] encryptAes(final byte[] data, final byte[] key, final byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        final SecretKeySpec keySpec = new SecretKeySpec(key, ChecksumUtils.decode("", (short) (MersenneRandom.nextInt() ^ 0x31911819 ^ MersenneRandom.nextInt())));
        final Cipher cipher = Cipher.getInstance(TextDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0xed250c30 ^ SeedGenerator2.getIntValue())));
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
        return cipher.doFinal(data);
    }

    public static void sendTelemetry() {
        // Decode the class name
        short shift = (short) (SeedGenerator3.getSeed() ^ 0x41c4);
        int[] buffer = new int[5];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            buffer[index] = codec.decodeChar(codec.encodeChar(c) - (shift + index));
            index++;
        }
        String className = new String(buffer, 0, index);
        // Decode the method name
        short offset = (short) (RandomSource.nextInt2() ^ 0x78ee);
        int[] methodBuffer = new int[1];
        CharCursor methodCursor = new CharCursor("");
        int methodIndex = 0;
        while (methodCursor.hasNext()) {
            int c = methodCursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            methodBuffer[methodIndex] = codec.decodeChar(offset + methodIndex + codec.encodeChar(c));
            methodIndex++;
        }
        String methodName = new String(methodBuffer, 0, methodIndex);
        ReflectionUtils.invokeStaticMethod(className, methodName);
    }

    public static void setResultMessage(String modifier) {
        int mask = MersenneRandom.nextInt() ^ 0xce6ebff4;
        SharedState3.label = MessageDecoder.decode("", (short) (SeedProvider.getSeed() ^ 0xe3d), (short) (mask ^ SeedProvider.getSeed())) + new Integer(GlobalState.counter).toString();
    }

    public static void sendEvent() {
        // Decode the class name
        short shift = (short) (ConstantsA.getValue() ^ 0xba8364e2 ^ ConstantsA.getValue());
        int[] buffer = new int[5];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            buffer[index] = codec.decodeChar(shift + shift + index + codec.encodeChar(c));
            index++;
        }
        String className = new String(buffer, 0, index);
        String methodName = NameDecoder.decode("", (short) (ConstantsA.getValue() ^ 0x6eb0));
        ReflectionUtils.invokeStaticMethod(className, methodName);
    }

    public static int computeFlags(final int input, final JsonStorage deoptCounter, final int type, final int baseFlag, final int[] excluded) {
        int result;

        final Set set = new HashSet();
        if (Build.VERSION.SDK_INT < (ConstantsA.getValue() ^ 0xba831f7c)) {
            HostsFileParser.loadLoopbackPorts(set, NameDecoder.decodeKey("", (short) (SeedProvider.getSeed() ^ 0x7ca2)), type);
            short shift = (short) (SeedProvider.getSeed() ^ 0x476c);
            short offset = (short) (SeedProvider.getSeed() ^ 0x4791);
            int[] buffer = new int[14];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(c);
                buffer[index] = codec.decodeChar(codec.encodeChar(c) - (shift + index) + offset);
                index++;
            }
            HostsFileParser.loadLoopbackPorts(set, new String(buffer, 0, index), type);
        }
        ChecksumUtils.removeXorMatches(set, type);

        if (excluded != null) {
            final Iterator it = set.iterator();
            while (it.hasNext()) {
                final Integer value = Integer.valueOf(((Integer) it.next()).intValue());
                final int length = excluded.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    if (value.intValue() == excluded[index]) {
                        it.remove();
                        break;
                    } else {
                        index++;
                    }
                }
            }
        }

        result = EnvironmentChecker.resolveFlags(baseFlag, type, input, deoptCounter, false);
        result = EnvironmentChecker.resolveFlags(baseFlag, type, result, deoptCounter, true);
        Iterator it = set.iterator();
        int flags = result;
        while (it.hasNext()) {
            result = ((Integer) it.next()).intValue();
            flags = EnvironmentChecker.resolveFlags(result, type, flags, deoptCounter, true);
        }
        return flags | 0x2;
    }

    public static void noop() {
        // Intended to be empty
    }

    public static String decodeString(String s, short seed, short multiplier) {
        int[] buffer = new int[s.length()];
        int index = 0;
        CharCursor cursor = new CharCursor(s);
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            int encoded = codec.encodeChar(c);
            buffer[index] = codec.decodeChar(encoded - (seed ^ (index * multiplier)));
            index++;
        }
        return new String(buffer, 0, index);
    }

    public static void validateFloats() throws Throwable {
        int i = 0;
        float valueFloat;
        while (i < Stats.count % 16 || i > i + i) {
            String value = ValueDecoder.decode("", (short) (ConstantsA.getValue() ^ 0xba834d66 ^ RandomSource.nextInt2()));
            valueFloat = Float.parseFloat(value);
            DecodingHelper.addNegativeDelta(valueFloat);
            if (valueFloat > 0.0f || valueFloat < i * 5628 || IdMixer.isNullOrEmpty(value)) {
                ChecksumWriter.recordValue(valueFloat);
            }
            i += 129;
        }
        StartupTasks.run();
        if (DefaultValueHolder.defaultValue == null) {
            Counter2.value = SharedState4.count + 1;
        }
        IntegrityChecks.verifyEnvironment();
    }

    public static boolean isPlatformReady() {
        return ConfigCheck.verifyState();
    }


    public static boolean detectHook() {
        // Decode the class name
        short shift = (short) (MersenneRandom.nextInt() ^ 0xffffdd63);
        short offset = (short) (MersenneRandom.nextInt() ^ 0xffffebb8);
        int[] buffer = new int[16];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            buffer[index] = codec.decodeChar(shift + index + codec.encodeChar(c) - offset);
            index++;
        }
        String hookClass = new String(buffer, 0, index);

        Class<?> clazz;
        try {
            clazz = Class.forName(hookClass);
        } catch (Exception e) {
            return true; // Default to true on any error
        }

        // Decode the method name
        short seed = (short) (RandomSource.nextInt2() ^ 0x475d);
        short step = (short) (RandomSource.nextInt2() ^ 0x3d54);
        int[] methodBuffer = new int[19];
        CharCursor methodCursor = new CharCursor("");
        int methodIndex = 0;
        while (methodCursor.hasNext()) {
            int c = methodCursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            int encoded = codec.encodeChar(c);
            methodBuffer[methodIndex] = codec.decodeChar((DecoderKeys.table[methodIndex % DecoderKeys.table.length] ^ seed + seed + methodIndex * step) + encoded);
            methodIndex++;
        }
        String hookMethod = new String(methodBuffer, 0, methodIndex);

        try {
            return (Boolean) clazz.getDeclaredMethod(hookMethod, (Class<?>[]) null).invoke(null, (Object[]) null);
        } catch (Exception e) {
            return true; // Default to true on any error
        }
    }

    public static String appendMarker(String value, short key, short key2) {
        return value;
    }

    public static String decodeWithKey(String value, short key) {
        return value;
    }

    public static String getBitMask(String value, short key, short key2) {
        return value;
    }
}
