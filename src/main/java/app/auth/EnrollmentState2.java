/*
 * Immutable snapshot of three OS enrollment flags: enrolled, enrolled with a Class 2 or Class 3
 * sensor, and verified. equals, hashCode and toString are all value-based. The accessors and
 * Object overrides pass fixed keys to one private dispatcher, and isSupported reports the verified
 * flag. Equality reads any OsEnrollmentProvider through its three getters, so other
 * implementations with the same flags compare equal. invoke exposes the same dispatcher to outside
 * callers.
 */
package app.auth;

final class EnrollmentState2 extends OsEnrollmentProvider {
    private final boolean enrolled;
    private final boolean enrolledWithClass2OrClass3Sensor;
    private final boolean enrollmentVerified;

    EnrollmentState2(boolean enrolled, boolean enrolledWithClass2OrClass3Sensor, boolean enrollmentVerified) {
        this.enrolled = enrolled;
        this.enrolledWithClass2OrClass3Sensor = enrolledWithClass2OrClass3Sensor;
        this.enrollmentVerified = enrollmentVerified;
    }

    // The operation is chosen by the key reduced modulo the runtime seed.
    private Object dispatchInternal(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return this.enrollmentVerified;
            case 547: {
                // The same reference is equal. Any object that is not an OsEnrollmentProvider,
                // including null, is unequal. Otherwise all three flags must match.
                boolean equal = true;
                Object obj = objArr[0];
                if (obj != this) {
                    if (obj instanceof OsEnrollmentProvider) {
                        OsEnrollmentProvider osEnrollmentProvider = (OsEnrollmentProvider) obj;
                        // The third flag is compared against isSupported(), which this class backs
                        // with enrollmentVerified.
                        if (this.enrolled != osEnrollmentProvider.isEnrolled()
                                || this.enrolledWithClass2OrClass3Sensor
                                        != osEnrollmentProvider.isEnrolledWithClass2OrClass3Sensor()
                                || this.enrollmentVerified != osEnrollmentProvider.isSupported()) {
                            equal = false;
                        }
                    } else {
                        equal = false;
                    }
                }
                return equal;
            }
            case 1168:
                // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and the
                // three flags are folded in field order with the multiplier 1000003. Swapping two
                // differing flags therefore changes the hash.
                return (((this.enrolled ? 1231 : 1237) ^ 0xf4243) * 1000003
                                ^ (this.enrolledWithClass2OrClass3Sensor ? 1231 : 1237)) * 1000003
                        ^ (!this.enrollmentVerified ? 1237 : 1231);
            case 1293:
                return this.enrolled;
            case 1295:
                return this.enrolledWithClass2OrClass3Sensor;
            case 2190: {
                // The string form places runtime-built labels before each flag, in the order
                // enrolled, sensor class, verified, and closes with a suffix.
                StringBuilder builder = new StringBuilder();
                short key = (short) (SeedGenerator2.getIntValue() ^ 0x4da8);
                int[] codePoints = new int[35];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    codePoints[index] = codec.decodeChar(key + key + index + codec.encodeChar(codePoint));
                    index++;
                }
                StringBuilder withEnrolled = builder.append(new String(codePoints, 0, index)).append(this.enrolled);
                short key2 = (short) (MersenneRandom.nextInt() ^ 0x3663);
                int[] codePoints2 = new int[37];
                CodePointIterator iterator2 = new CodePointIterator("");
                int index2 = 0;
                while (iterator2.hasNext()) {
                    int codePoint = iterator2.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    codePoints2[index2] = codec.decodeChar(codec.encodeChar(codePoint) - (key2 + key2 + key2 + index2));
                    index2++;
                }
                return withEnrolled.append(new String(codePoints2, 0, index2))
                        .append(this.enrolledWithClass2OrClass3Sensor)
                        .append(StringDecryptor.decodeWithShift("", (short) (SeedGenerator3.getSeed() ^ 0x6e57)))
                        .append(this.enrollmentVerified)
                        .append(
                                StringDecryptor.decodeWithOffsets(
                                        "",
                                        (short) (StateMixer.getSeedHash() ^ 0x65a9),
                                        (short) (StateMixer.getSeedHash() ^ 0x5af5)))
                        .toString();
            }
            // An unmatched remainder yields null, and the Boolean and Integer unboxing in the
            // accessors would then throw NullPointerException.
            default:
                return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatchInternal(135601, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatchInternal(23677)).intValue();
    }

    @Override
    public boolean isEnrolled() {
        return ((Boolean) dispatchInternal(166359)).booleanValue();
    }

    @Override
    public boolean isEnrolledWithClass2OrClass3Sensor() {
        return ((Boolean) dispatchInternal(173864)).booleanValue();
    }

    @Override
    boolean isSupported() {
        // This accessor is package-private, unlike the other two flag getters, and returns the
        // verified flag.
        return ((Boolean) dispatchInternal(177572)).booleanValue();
    }

    @Override
    public String toString() {
        return (String) dispatchInternal(162254);
    }

    @Override
    public Object invoke(int i, Object... objArr) {
        return dispatchInternal(i, objArr);
    }
}
