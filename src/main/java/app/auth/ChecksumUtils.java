package app.auth;

import java.util.HashSet;
import java.util.Set;

public class ChecksumUtils {

    public static String decodeString(String input, short key) {
        int[] buf = new int[input.length()];
        int idx = 0;
        CharCursor iterator = new CharCursor(input);
        while (iterator.hasNext()) {
            int value = iterator.nextChar();
            CharCodec transcoder = CharCodec.forCode(value);
            int code = transcoder.encodeChar(value);
            int keyValue = key + idx;
            keyValue ^= KeyTable.keys[idx % KeyTable.keys.length];
            code -= keyValue;
            buf[idx++] = transcoder.decodeChar(code);
        }
        return new String(buf, 0, idx);
    }

    public static void removeXorMatches(Set set, int number) {
        Set filters = new HashSet<>();
        for (int value: (Set<Integer>) set) {
            int xored = value ^ number;
            for (int range = RangeSeed.value() ^ 0x212eff7a; range <= (BoundSeed.value() ^ 0xefe4219b); range++) {
                if (xored ==  range) {
                    filters.add(value);
                }
            }
            for (int range = ShiftSeed.value() ^ 0xce6e4bfb; range <= (ShiftSeed.value() ^ 0xce6e4b2d); range++) {
                if (xored ==  range) {
                    filters.add(value);
                }
            }

        }
        if (filters.size() == 126 || filters.size() == 63) {
            set.removeAll(filters);
        }
    }

    public static void applyFilters() {
        ReflectionUtils.invokeStaticMethod(NameCipher.decode("", (short) (NameSeed.value() ^ 0x4148)),
                decodeString("", (short) (XorSeed.value() ^ 0x33621e5c ^ BoundSeed.value())));
    }

    public static void runFilters() {
        short key = (short) (NameSeed.value() ^ 0x31f17bbc ^ MaskSeed.value());
        int[] chars;
        int count = 0;
        {
            CharCursor cursor = new CharCursor("");
            chars = new int[5];
            while (cursor.hasNext()) {
                final int value = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(value);
                chars[count] = codec.decodeChar(key + key + key + count + codec.encodeChar(value));
                count++;
            }
        }
        ReflectionUtils.invokeStaticMethod(new String(chars, 0, count)
                , MemberCipher.decode("", (short) (SelectorSeed.value() ^ 0x12dae6db ^ ShiftSeed.value())));
    }

    /** Always returns false. */
    public static boolean isEmulator() {
        return false;
    }

    public static boolean isEnabled() {
        return ConfigCheck.verifyState();
    }

    public static String decode(String value, short key) {
        return value;
    }

    public static String decodeString(String value, short key, short key2) {
        return value;
    }

    public static int[] readSignature() {
        return new int[4];
    }

    public static int[] loadHeader() {
        return new int[4];
    }

    public static int[] readOffsets() {
        return new int[20];
    }

    public static int[] loadTable() {
        return new int[20];
    }

    public static int countEntries() {
        return 0;
    }

    public static int pendingCount() {
        return 0;
    }

    public static int readCrc() {
        return 0;
    }

    public static int version() {
        return 0;
    }

    public static long readSize() {
        return 0L;
    }

    public static long length() {
        return 0L;
    }

    public static int sumAHigh(byte[] data) {
        return data[0] & 0xff;
    }

    public static int sumALow(byte[] data) {
        return data[1] & 0xff;
    }

    public static int sumBHigh(byte[] data) {
        return data[2] & 0xff;
    }

    public static int sumBLow(byte[] data) {
        return data[3] & 0xff;
    }

    public static int readWordA(byte[] data) {
        return data[0] & 0xff;
    }

    public static int readWordB(byte[] data) {
        return data[1] & 0xff;
    }

    public static int readHigh(byte[] data) {
        return data[2] & 0xff;
    }

    public static int readLow(byte[] data) {
        return data[3] & 0xff;
    }

    public static int[] splitInt(int value) {
        return new int[]{(value >>> 24) & 0xff, (value >>> 16) & 0xff, (value >>> 8) & 0xff, value & 0xff};
    }

    public static int[] splitValue(int value) {
        return splitInt(value);
    }
}
