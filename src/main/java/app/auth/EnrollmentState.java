/*
 * Holds an immutable enrollment status made of an int version, three booleans, a ClientStateBase,
 * an AbstractRegistrationInfo and a UserEnrollment. Each overridden method forwards a fixed
 * selector to dispatch2. dispatch2 reduces the selector modulo a seed-derived value and returns a
 * field, a fresh builder made from this object, or the equality, hash or text result. Equality and
 * hashing cover all seven fields.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;

final class EnrollmentState extends EnrollmentStatus {

    private final int version;
    private final boolean active;
    private final ClientStateBase profile;
    private final AbstractRegistrationInfo credentials;
    private final UserEnrollment enrollment;
    private final boolean verified;
    private final boolean locked;

    /**
     * Stores the references as given. profile, credentials and enrollment have equals or hashCode
     * called on them later, so they must be non-null for those two methods to work.
     */
    EnrollmentState(final int version, final boolean active, final ClientStateBase profile,
                    final AbstractRegistrationInfo credentials, final UserEnrollment enrollment, final boolean verified, final boolean locked) {
        this.version = version;
        this.active = active;
        this.profile = profile;
        this.credentials = credentials;
        this.enrollment = enrollment;
        this.verified = verified;
        this.locked = locked;
    }

    private Object dispatch2(final int method, Object... args) {
        // The selector's remainder picks the case. A remainder with no case falls through to
        // return null.
        final int ordinal = method % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (ordinal) {
            case 547: {
                final Object o;
                final EnrollmentStatus that;

                o = args[0];

                if (o == this) {
                    return true;
                }

                // Equality holds against any EnrollmentStatus, not only this class, by comparing
                // accessors with fields: getCode with version, isPending with active, getPolicy
                // with profile, getSource with credentials, getEnrollment with enrollment,
                // isActive with verified and isReady with locked.
                if (o instanceof EnrollmentStatus) {
                    that = (EnrollmentStatus) o;
                    return this.version == that.getCode() && this.active == that.isPending()
                            && this.profile.equals(that.getPolicy()) && this.credentials.equals(that.getSource())
                            && this.enrollment.equals(that.getEnrollment())
                            && this.verified == that.isActive() && this.locked == that.isReady();
                }

                return false;
            }

            case 1168: {
                // Combines the fields with the multiply-by-1000003-then-XOR pattern, booleans
                // counting as 1231 for true and 1237 for false, and int overflow wraps. For
                // example, version 1 starts at 1 ^ 1000003 = 1000002 before the first
                // multiplication. The final negated condition still yields 1231 when locked is
                // true.
                return ((((((this.version ^ 1000003) * 1000003 ^ (this.active ? 1231 : 1237)) *
                        1000003 ^ profile.hashCode()) * 1000003 ^ credentials.hashCode()) * 1000003 ^ enrollment.hashCode())
                        * 1000003 ^ (this.verified ? 1231 : 1237)) * 1000003 ^ (!this.locked ? 1237 : 1231);
            }

            case 2190: {
                // Text is built from decoded separators with the fields appended in constructor
                // order: version, active, profile, credentials, enrollment, verified, locked.
                final StringBuilder sb = new StringBuilder();

                final short prefixShift = (short) (StateMixer.getSeedHash() ^ 0x1544);
                final int[] prefix = new int[37];
                final CodePointReader prefixDecoder = new CodePointReader("");
                int prefixLength = 0;
                while (prefixDecoder.hasMore()) {
                    final int codePoint = prefixDecoder.nextCodePoint();
                    final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    final int index = codec.toIndex(codePoint);
                    prefix[prefixLength] = codec.fromIndex((KeyTable.VALUES[prefixLength % KeyTable.VALUES.length]
                            ^ prefixShift + prefixShift + prefixLength) + index);
                    prefixLength++;
                }
                // Object fields go through StringBuilder.append(Object), so a null field prints as
                // null.
                sb.append(new String(prefix, 0, prefixLength)).append(this.version).append(WrapperMethodMap.buildText("", (short) (ConstantPool.nextInt2() ^ 0x62de), (short) (ConstantPool.nextInt2() ^ 0x2b5e))).append(this.active)
                        .append(BaseConverter.decode("", (short) (ConstantPool.nextInt2() ^ 0x7007), (short) (ConstantPool.nextInt2() ^ 0x6dbb))).append(this.profile)
                        .append(TemplateStringDecoder.decode("", (short) (SeedGenerator2.getIntValue() ^ 0xe90), (short) (SeedGenerator2.getIntValue() ^ 0x4630)))
                        .append(this.credentials).append(ArrayUtilities.buildText("", (short) (SeedGenerator3.getSeed() ^ 0x73c5), (short) (SeedGenerator3.getSeed() ^ 0x5cc5)))
                        .append(this.enrollment);

                final short middleKey = (short) (SeedGenerator2.getIntValue() ^ 0x40b9);
                final short middleStep = (short) (SeedGenerator2.getIntValue() ^ 0x3ea7);
                final int[] middle = new int[24];
                final CodePointReader middleDecoder = new CodePointReader("");
                int middleLength = 0;
                while (middleDecoder.hasMore()) {
                    final int codePoint = middleDecoder.nextCodePoint();
                    final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    middle[middleLength] = codec.fromIndex((middleLength * middleStep ^ middleKey) + codec.toIndex(codePoint));
                    middleLength++;
                }
                sb.append(new String(middle, 0, middleLength)).append(this.verified);

                final short suffixShift = (short) (SeedGenerator3.getSeed() ^ 0x7167);
                final int[] suffix = new int[18];
                final CodePointReader suffixDecoder = new CodePointReader("");
                int suffixLength = 0;
                while (suffixDecoder.hasMore()) {
                    final int codePoint = suffixDecoder.nextCodePoint();
                    final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    suffix[suffixLength] = codec.fromIndex((suffixShift ^ suffixLength) + codec.toIndex(codePoint));
                    suffixLength++;
                }
                return sb.append(new String(suffix, 0, suffixLength)).append(this.locked)
                        .append(AdminMessageDecoder.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffcd89), (short) (MersenneRandom.nextInt() ^ 0xffffb2cc))).toString();
            }

            case 1: {
                return this.version;
            }

            case 2: {
                return this.active;
            }

            case 3: {
                return this.verified;
            }

            case 4: {
                return this.locked;
            }

            case 5: {
                return this.profile;
            }

            case 6: {
                return this.credentials;
            }

            case 7: {
                // Each call creates a new EnrollmentRequestBuilder from this object.
                return new EnrollmentRequestBuilder(this);
            }

            case 8: {
                return this.enrollment;
            }

        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // The boxed result is unboxed here, so a selector whose remainder matches no case would
        // make this throw NullPointerException.
        return (Boolean) dispatch2(128098, o);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch2(68695);
    }

    @Override
    public String toString() {
        return (String) dispatch2(77220);
    }

    @Override
    public boolean isPending() {
        return (Boolean) dispatch2(245100);
    }

    @Override
    public boolean isActive() {
        return (Boolean) dispatch2(35017);
    }

    @Override
    public Object dispatch(int n, Object ... arrobject) {
        // Public entry to dispatch2 for any selector and arguments.
        return this.dispatch2(n, arrobject);
    }

    @Override
    public boolean isReady() {
        return (Boolean) dispatch2(12509);
    }

    @Override
    public EnrollmentStatusBuilder toBuilder() {
        return (EnrollmentStatusBuilder) dispatch2(200087);
    }

    @Override
    public int getCode() {
        return (Integer) dispatch2(230093);
    }

    @Override
    public ClientStateBase getPolicy() {
        return (ClientStateBase) dispatch2(75035);
    }

    @Override
    public UserEnrollment getEnrollment() {
        return (UserEnrollment) dispatch2(95046);
    }

    @Override
    public AbstractRegistrationInfo getSource() {
        return (AbstractRegistrationInfo) dispatch2(192583);
    }

}
