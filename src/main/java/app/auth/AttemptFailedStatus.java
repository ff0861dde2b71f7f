/*
 * Holds an immutable pair of remaining retries and cool-down seconds, and answers the
 * FailedAttempt accessors and the Object methods through one private dispatch. Each public method
 * passes a fixed code; dispatch reduces it modulo a value from SeedGenerator3 and picks a branch
 * from the result. The branches return the cool-down, the retries, a hash of both fields, a text
 * built from both fields, or the result of an equality test against any FailedAttempt.
 */
package app.auth;

final class AttemptFailedStatus extends FailedAttempt {

    private Object dispatch(int i, Object... os) {
        // The divisor is read from SeedGenerator3 on every call. A remainder that matches none of
        // the branches below returns null.
        int i2 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        boolean z = true;
        if (i2 == 362) {
            return coolDownSeconds;
        }
        if (i2 != 547) {
            if (i2 != 1168) {
                if (i2 != 1902) {
                    if (i2 != 2190) {
                        return null;
                    }
                    // Builds the text form from five pieces in order: a decoded prefix, the
                    // retries, a decoded separator, the cool-down, and a decoded suffix. Each
                    // decoded piece comes from its own CharCursor walk.
                    StringBuilder builder = new StringBuilder();
                    short s = (short) (SeedGenerator4.getSeed() ^ 0x4d35);
                    short s1 = (short) (SeedGenerator4.getSeed() ^ 0x5132);
                    int[] iArr = new int[50];
                    CharCursor it = new CharCursor("");
                    int i3 = 0;
                    while (it.hasNext()) {
                        int index = it.nextChar();
                        CharCodec codec = CharCodec.forCode(index);
                        iArr[i3] = codec.decodeChar(s + i3 + codec.encodeChar(index) + s1);
                        i3++;
                    }
                    StringBuilder builder1 = builder.append(new String(iArr, 0, i3)).append(retries)
                            .append(ProbeHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x5ac1),
                                    (short) (SeedGenerator2.getIntValue() ^ 0x106)))
                            .append(coolDownSeconds);
                    short s2 = (short) (SeedGenerator.getSeedInt() ^ 0xfffffde9);
                    int[] iArr1 = new int[1];
                    CharCursor it1 = new CharCursor("");
                    int i4 = 0;
                    while (it1.hasNext()) {
                        int index = it1.nextChar();
                        CharCodec codec = CharCodec.forCode(index);
                        iArr1[i4] = codec.decodeChar((s2 ^ i4) + codec.encodeChar(index));
                        i4++;
                    }
                    return builder1.append(new String(iArr1, 0, i4)).toString();
                }
                return retries;
            }

            // The long cool-down is folded to an int by xoring its upper and lower 32 bits. It is
            // then mixed with the retries, so two objects with equal fields always get equal
            // hashes, which matches the equality branch below.
            long v = coolDownSeconds;
            return (0xf4243 ^ retries) * 1000003 ^ ((int) (v ^ (v >>> 32)));

        }

        // Equality branch, where os[0] is the other object. The same instance is equal at once.
        // Any other FailedAttempt is compared through its accessors, so a different FailedAttempt
        // subclass holding the same two values also counts as equal.
        Object object = os[0];
        if (object != this) {
            boolean equals;
            if (object instanceof FailedAttempt) {
                FailedAttempt failedAttempt = (FailedAttempt) object;
                equals = (retries == failedAttempt.remainingRetries()) &&
                        (coolDownSeconds == failedAttempt.coolDownTimeInSeconds());
            } else {
                equals = false;
            }
            z = equals ? true : false;
        }
        return z;
    }

    public Object invoke(int i, Object... os) {
        return dispatch(i, os);
    }

    private final int retries;
    private final long coolDownSeconds;

    /**
     * Stores both values exactly as given. There is no range check, so a negative retry count or
     * cool-down is kept as is.
     */
    AttemptFailedStatus(int remainingRetries, long coolDownSeconds) {
        this.retries = remainingRetries;
        this.coolDownSeconds = coolDownSeconds;
    }

    @Override
    public int remainingRetries() {
        return (int) dispatch(116948);
    }

    @Override
    public long coolDownTimeInSeconds() {
        return (long) dispatch(245460);
    }

    @Override
    public String toString() {
        return (String) dispatch(84723);
    }

    @Override
    public boolean equals(Object other) {
        return (boolean) dispatch(170615, other);
    }

    @Override
    public int hashCode() {
        return (int) dispatch(121216);
    }
}
