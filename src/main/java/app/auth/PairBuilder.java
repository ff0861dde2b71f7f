package app.auth;

final class PairBuilder extends TimeoutConfig {
    private long second;
    private long third;
    private byte flags;

    private Object dispatchLocal(int methodId, Object... args) {
        switch (methodId % (SeedGenerator3.getSeed() ^ -316341007)) {
            case 1:
                if (flags != 3) {
                    StringBuilder sb = new StringBuilder();
                    if ((flags & 1) == 0) {
                        short key = (short) (ConfigValues.randomInt() ^ 13564);
                        int[] missingChars = new int[12];
                        CharCursor cursor = new CharCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int c = cursor.next();
                            CharCodec codec = CharCodec.of(c);
                            missingChars[count] = codec.fromValue((key ^ count) + codec.toValue(c));
                            count++;
                        }
                        String secondMissing = new String(missingChars, 0, count);
                        sb.append(secondMissing);
                    }
                    if ((flags & 2) == 0) {
                        String thirdMissing = CipherHelper.decodeString("", (short) (ConstantsA.value() ^ 17944), (short) (ConstantsA.value() ^ 3413));
                        sb.append(thirdMissing);
                    }
                    throw new IllegalStateException(HookLauncher.decodeString("", (short) (SeedGenerator3.getSeed() ^ 31043)) + sb);
                }
                return new LongPair(second, third);
            case 2:
                third = (long) args[0];
                flags = (byte) (flags | 2);
                return this;
            case 3:
                second = (long) args[0];
                flags = (byte) (flags | 1);
                return this;
            default:
                return null;
        }
    }

    @Override
    public Object dispatch(int methodId, Object... args) {
        return dispatchLocal(methodId, args);
    }

    @Override
    public TimeoutConfig withConnectTimeout(long value) {
        return (TimeoutConfig) dispatchLocal(235097, value);
    }

    @Override
    public TimeoutConfig withReadTimeout(long value) {
        return (TimeoutConfig) dispatchLocal(210086, value);
    }

    @Override
    public Fingerprint build() {
        return (Fingerprint) dispatchLocal(27512);
    }
}
