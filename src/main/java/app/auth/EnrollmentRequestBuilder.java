/*
 * Copies or collects the seven values of an enrollment status and produces an EnrollmentState from
 * them. The copy constructor fills every field from an existing EnrollmentStatus and marks all
 * four primitive values as set, while the no-argument constructor starts empty. Every public
 * method hands a fixed code to route, which takes the code modulo a seed-derived value and picks a
 * case. Primitive cases record a bit in assignedMask, reference cases reject null, and the build
 * case checks everything before constructing. The builder is mutable and returns itself for
 * chaining.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;

final class EnrollmentRequestBuilder extends EnrollmentStatusBuilder {

    private int code;

    private boolean pending;

    private ClientStateBase policy;

    private AbstractRegistrationInfo authenticator;

    private UserEnrollment enrollment;

    private boolean active;

    private boolean ready;

    // Bit mask of the primitive fields that have been assigned.
    private byte assignedMask;

    /**
     * Mask 15 (binary 1111) sets bits 1, 2, 4 and 8, which stand for code, pending, active and
     * ready. A builder copied from a status can therefore build at once.
     */
    EnrollmentRequestBuilder(EnrollmentStatus enrollmentStatus) {
        this.code = enrollmentStatus.getCode();
        this.pending = enrollmentStatus.isPending();
        this.policy = enrollmentStatus.getPolicy();
        this.authenticator = enrollmentStatus.getSource();
        this.enrollment = enrollmentStatus.getEnrollment();
        this.active = enrollmentStatus.isActive();
        this.ready = enrollmentStatus.isReady();
        this.assignedMask = (byte) 15;
    }

    /**
     * Leaves assignedMask at 0 and every reference null, so building fails until every value is
     * supplied.
     */
    EnrollmentRequestBuilder() {
    }

    private Object route(int i, Object... objArr) {
        // The divisor is read from SeedGenerator3 on each call, so which case a given code reaches
        // depends on that seed.
        int seed = SeedGenerator3.getSeed() ^ -316341007;
        switch (i % seed) {
            // Primitive cases break out of the switch and reach the final return this. ORing in
            // the bit marks the value as given even when it equals the default, such as code 0 or
            // false.
            case 1:
                this.code = ((Integer) objArr[0]).intValue();
                this.assignedMask = (byte) (this.assignedMask | 1);
                break;
            case 2:
                // Only mask 15 with all three references non-null passes. For example, mask 13
                // (binary 1101) fails because bit 2 is clear, meaning pending was never set.
                if (this.assignedMask == 15 && this.policy != null && this.authenticator != null && this.enrollment != null) {
                    return new EnrollmentState(this.code, this.pending, this.policy, this.authenticator, this.enrollment, this.active, this.ready);
                }
                // Appends one text per missing value in the order code, pending, policy,
                // authenticator, enrollment, active, ready, then throws.
                StringBuilder stringBuilder = new StringBuilder();
                if ((this.assignedMask & 1) == 0) {
                    stringBuilder.append(DecodingHelper.decodeString("", (short) (StateMixer.getSeedHash() ^ 5968)));
                }
                if ((this.assignedMask & 2) == 0) {
                    stringBuilder.append(ReflectionUtils.transformText("", (short) (MersenneRandom.nextInt() ^ -12921)));
                }
                if (this.policy == null) {
                    stringBuilder.append(StringTools.decodeString("", (short) (SeedGenerator.getSeedInt() ^ -6310), (short) (SeedGenerator.getSeedInt() ^ -18448)));
                }
                if (this.authenticator == null) {
                    // Each character's code is shifted by twice the seed value plus its index
                    // before it is converted back.
                    short seedInt = (short) (SeedGenerator3.getSeed() ^ 19768);
                    int[] iArr = new int[13];
                    CharCursor charCursor = new CharCursor("");
                    int i2 = 0;
                    while (charCursor.hasNext()) {
                        int nextChar = charCursor.nextChar();
                        CharCodec forCode = CharCodec.forCode(nextChar);
                        iArr[i2] = forCode.decodeChar((seedInt + seedInt) + i2 + forCode.encodeChar(nextChar));
                        i2++;
                    }
                    stringBuilder.append(new String(iArr, 0, i2));
                }
                if (this.enrollment == null) {
                    stringBuilder.append(StringDecryptor.decodeWithKey("", (short) (MersenneRandom.nextInt() ^ -3599)));
                }
                if ((this.assignedMask & 4) == 0) {
                    stringBuilder.append(StringDecryptor.decodeWithShift("", (short) (MersenneRandom.nextInt() ^ -25903)));
                }
                if ((this.assignedMask & 8) == 0) {
                    // Here each character is shifted down by the first seed plus its index and up
                    // by the second seed.
                    short seedInt3 = (short) (SeedGenerator3.getSeed() ^ 5204);
                    short seedInt4 = (short) (SeedGenerator3.getSeed() ^ 8984);
                    int[] iArr2 = new int[16];
                    CharCursor charCursor2 = new CharCursor("");
                    int i3 = 0;
                    while (charCursor2.hasNext()) {
                        int nextChar2 = charCursor2.nextChar();
                        CharCodec forCode2 = CharCodec.forCode(nextChar2);
                        iArr2[i3] = forCode2.decodeChar(((forCode2.encodeChar(nextChar2) - (seedInt3 + i3)) + seedInt4));
                        i3++;
                    }
                    stringBuilder.append(new String(iArr2, 0, i3));
                }
                // Throwing ends this case, so no break is needed after it.
                throw new IllegalStateException(ServiceProbe.decodeString("", (short) (KeyProviderB.getIntValue() ^ 14200)) + stringBuilder);
            case 3:
                // Unboxing objArr[0] means a null or non-Boolean argument fails at this line and
                // is never stored.
                this.pending = ((Boolean) objArr[0]).booleanValue();
                this.assignedMask = (byte) (this.assignedMask | 2);
                break;
            case 4:
                this.active = ((Boolean) objArr[0]).booleanValue();
                this.assignedMask = (byte) (this.assignedMask | 4);
                break;
            case 5:
                this.ready = ((Boolean) objArr[0]).booleanValue();
                this.assignedMask = (byte) (this.assignedMask | 8);
                break;
            case 6:
                // Reference cases return this directly and leave assignedMask alone, since null
                // already marks them as missing.
                ClientStateBase policyValue = (ClientStateBase) objArr[0];
                if (policyValue != null) {
                    this.policy = policyValue;
                    return this;
                }
                throw new NullPointerException(InvokeStrings.decode("", (short) (StateMixer.getSeedHash() ^ 23323), (short) (StateMixer.getSeedHash() ^ 3975)));
            case 7:
                AbstractRegistrationInfo authenticatorValue = (AbstractRegistrationInfo) objArr[0];
                if (authenticatorValue != null) {
                    this.authenticator = authenticatorValue;
                    return this;
                }
                // The null message for the authenticator mixes each index with a key from
                // KeyTable.keys. It cycles through the table by index modulo its length and adds a
                // seed term that grows with the index times the second seed.
                short seedHash = (short) (StateMixer.getSeedHash() ^ 31836);
                int i4 = 0;
                short seedHash2 = (short) (StateMixer.getSeedHash() ^ 5771);
                int[] iArr3 = new int[17];
                CharCursor charCursor3 = new CharCursor("");
                while (charCursor3.hasNext()) {
                    int nextChar3 = charCursor3.nextChar();
                    CharCodec forCode3 = CharCodec.forCode(nextChar3);
                    int encodeChar = forCode3.encodeChar(nextChar3);
                    iArr3[i4] = forCode3.decodeChar((KeyTable.keys[i4 % KeyTable.keys.length] ^ (seedHash + seedHash + i4 * seedHash2)) + encodeChar);
                    i4++;
                }
                throw new NullPointerException(new String(iArr3, 0, i4));
            case 8:
                UserEnrollment userEnrollment = (UserEnrollment) objArr[0];
                if (userEnrollment != null) {
                    this.enrollment = userEnrollment;
                    return this;
                }
                throw new NullPointerException(EnvironmentChecker.decodeString("", (short) (EntropySource.randomInt() ^ 6568), (short) (EntropySource.randomInt() ^ 24318)));
            // An unknown remainder returns null, so a caller that casts the result gets null
            // rather than an exception.
            default:
                return null;
        }
        return this;
    }

    @Override
    public EnrollmentStatusBuilder setPolicy(ClientStateBase policy) {
        return (EnrollmentStatusBuilder) route(210090, policy);
    }

    @Override
    public EnrollmentStatusBuilder setEnrollment(UserEnrollment userEnrollment) {
        return (EnrollmentStatusBuilder) route(142565, userEnrollment);
    }

    /**
     * Boxes the boolean so it can pass through the Object varargs that route takes, where the
     * matching case unboxes it again.
     */
    @Override
    public EnrollmentStatusBuilder setReady(boolean ready) {
        return (EnrollmentStatusBuilder) route(60029, Boolean.valueOf(ready));
    }

    /**
     * Gives holders of the base type a way to send any code into the same switch.
     */
    @Override
    public Object dispatch(int i, Object... objArr) {
        return route(i, objArr);
    }

    @Override
    public EnrollmentStatus build() {
        return (EnrollmentStatus) route(57525, new Object[0]);
    }

    @Override
    public EnrollmentStatusBuilder setCode(int code) {
        // The int is boxed to Integer for route's varargs, and the receiving case reads it back
        // with intValue.
        return (EnrollmentStatusBuilder) route(245099, Integer.valueOf(code));
    }

    @Override
    public EnrollmentStatusBuilder setAuthenticator(AbstractRegistrationInfo authenticatorEntry) {
        return (EnrollmentStatusBuilder) route(22516, authenticatorEntry);
    }

    @Override
    public EnrollmentStatusBuilder setEnabled(boolean enabled) {
        return (EnrollmentStatusBuilder) route(37519, Boolean.valueOf(enabled));
    }

    @Override
    public EnrollmentStatusBuilder setPending(boolean pending) {
        return (EnrollmentStatusBuilder) route(112548, Boolean.valueOf(pending));
    }
}
