/*
 * Immutable holder for one authenticator record: an AAID, registration info, user enrollment and
 * two support flags, all set once in the constructor. Each public accessor, as well as equals,
 * hashCode and toString, passes a fixed id to dispatch2. dispatch2 reduces that id modulo a
 * divisor built from SeedGenerator3's seed, and the remainder picks the branch that builds the
 * answer. The public dispatch method gives callers the same routing for any id.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.localdata.RegistrationInfo;
import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;

final class AuthenticatorImpl extends AbstractAuthenticator2 {

    private final String aaid;

    private final RegistrationInfo registration;

    private final UserEnrollment userEnrollment;

    private final boolean supportedByHardware;

    private final boolean supportedByOs;

    /**
     * Stores the arguments without null checks. equals, hashCode and toString later dereference
     * aaid, registration and userEnrollment, so a null there makes those calls throw
     * NullPointerException.
     */
    AuthenticatorImpl(String aaid2, RegistrationInfo registration2, UserEnrollment userEnrollment2, boolean supportedByHardware2, boolean supportedByOs2) {
        this.aaid = aaid2;
        this.registration = registration2;
        this.userEnrollment = userEnrollment2;
        this.supportedByHardware = supportedByHardware2;
        this.supportedByOs = supportedByOs2;
    }

    @Override
    public String aaid() {
        return (String) this.dispatch2(40121);
    }

    @Override
    public RegistrationInfo registration() {
        return (RegistrationInfo) this.dispatch2(239487);
    }

    @Override
    public UserEnrollment userEnrollment() {
        return (UserEnrollment) this.dispatch2(54769);
    }

    @Override
    public boolean isSupportedByHardware() {
        return (boolean) this.dispatch2(188922);
    }

    @Override
    public boolean isSupportedByOs() {
        return (boolean) this.dispatch2(98887);
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) this.dispatch2(80579, o);
    }

    @Override
    public int hashCode() {
        return (Integer) this.dispatch2(188743);
    }

    @Override
    public String toString() {
        return (String) this.dispatch2(29701);
    }

    /**
     * Every accessor relies on this mapping from remainder to branch, and unmatched remainders
     * fall through to null. Java's % keeps the sign of the dividend, so a negative id gives a
     * remainder of zero or below, which no branch here matches.
     */
    private Object dispatch2(int id, Object... args) {
        int slot = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (slot == 105) {
            return this.aaid;
        } else if (slot == 1892) {
            return this.registration;
        } else if (slot == 2248) {
            return this.userEnrollment;
        } else if (slot == 1347) {
            return this.supportedByHardware;
        } else if (slot == 1348) {
            return this.supportedByOs;
        } else if (slot == 547) {
            // The equality branch reads args[0], so it must be reached with exactly one extra
            // argument, as equals supplies.
            Object other = args[0];
            if (other == this) {
                return true;
            } else {
                boolean equal = false;
                // Accepts any AbstractAuthenticator2, not only this class, and reads the other
                // object through its public accessors. Any implementation whose five values match
                // therefore compares equal.
                if (other instanceof AbstractAuthenticator2) {
                    Authenticator authenticator = (AbstractAuthenticator2) other;
                    equal = this.aaid.equals(authenticator.aaid()) && this.registration.equals(authenticator.registration()) && this.userEnrollment.equals(authenticator.userEnrollment()) && this.supportedByHardware == authenticator.isSupportedByHardware() && this.supportedByOs == authenticator.isSupportedByOs();
                }
                return equal;
            }
        } else if (slot == 1168) {
            // Starts at 1, then for each field multiplies by 1000003 and xors in the field's hash.
            // Booleans contribute 1231 for true and 1237 for false, as Boolean.hashCode does. The
            // negated condition on the second flag still maps true to 1231.
            int hash = 1;
            hash *= 1000003;
            hash ^= this.aaid.hashCode();
            hash *= 1000003;
            hash ^= this.registration.hashCode();
            hash *= 1000003;
            hash ^= this.userEnrollment.hashCode();
            hash *= 1000003;
            hash ^= this.supportedByHardware ? 1231 : 1237;
            hash *= 1000003;
            hash ^= !this.supportedByOs ? 1237 : 1231;
            return hash;
        } else if (slot == 2190) {
            // The text form interleaves run-time-decoded labels with the five field values in
            // declaration order. Each label comes from a CodeReader, a per-label key and step, and
            // CharMapper, which turns a code into an index, shifts it and maps it back.
            StringBuilder builder = new StringBuilder()
                    .append(SdkBootstrap.buildText("",
                            (short) (StateMixer.getSeedHash() ^ 0x2394), (short) (StateMixer.getSeedHash() ^ 0x3e18)))
                    .append(this.aaid);
            // each of the following loops decodes one embedded string
            short key1 = (short) (SeedGenerator3.getSeed() ^ 0x219a);
            short step1 = (short) (SeedGenerator3.getSeed() ^ 0x1777);
            // The array length caps the label; more than 15 codes would throw
            // ArrayIndexOutOfBoundsException.
            int[] chars1 = new int[15];
            CodeReader reader1 = new CodeReader("");
            int count1 = 0;
            while (reader1.hasNext()) {
                int code = reader1.nextCode();
                CharMapper mapper = CharMapper.forCode(code);
                int index = mapper.toIndex(code);
                // Since + binds tighter than ^, the mask entry is xored with the whole sum key1 +
                // key1 + count1 * step1 before the index is added.
                chars1[count1] = mapper.fromIndex((MaskTable.values[count1 % MaskTable.values.length] ^ key1 + key1 + count1 * step1) + index);
                count1++;
            }
            builder.append(new String(chars1, 0, count1)).append(this.registration);
            short key2 = (short) (SeedGenerator2.getIntValue() ^ 0xf28);
            short step2 = (short) (SeedGenerator2.getIntValue() ^ 0x273e);
            int[] chars2 = new int[17];
            CodeReader reader2 = new CodeReader("");
            int count2 = 0;
            while (reader2.hasNext()) {
                int code = reader2.nextCode();
                CharMapper mapper = CharMapper.forCode(code);
                // This label subtracts its shift instead of adding it, and ^ again applies to the
                // whole sum count2 * step2 + key2.
                chars2[count2] = mapper.fromIndex(mapper.toIndex(code)
                        - (MaskTable.values[count2 % MaskTable.values.length] ^ count2 * step2 + key2));
                count2++;
            }
            builder.append(new String(chars2, 0, count2)).append(this.userEnrollment);
            short key3 = (short) (SeedGenerator.getSeedInt() ^ 0xffffd028);
            short offset3 = (short) (SeedGenerator.getSeedInt() ^ 0xffff95e1);
            int[] chars3 = new int[24];
            CodeReader reader3 = new CodeReader("");
            int count3 = 0;
            while (reader3.hasNext()) {
                int code = reader3.nextCode();
                CharMapper mapper = CharMapper.forCode(code);
                // Plain linear shift: key plus position plus offset, with no mask table.
                chars3[count3] = mapper.fromIndex(key3 + count3 + mapper.toIndex(code) + offset3);
                count3++;
            }
            builder.append(new String(chars3, 0, count3)).append(this.supportedByHardware);
            short key4 = (short) (SeedGenerator.getSeedInt() ^ 0xffffe363);
            short step4 = (short) (SeedGenerator.getSeedInt() ^ 0xffff9458);
            int[] chars4 = new int[18];
            CodeReader reader4 = new CodeReader("");
            int count4 = 0;
            while (reader4.hasNext()) {
                int code = reader4.nextCode();
                CharMapper mapper = CharMapper.forCode(code);
                // The parentheses make count4 * step4 xor with key4 before the index is added.
                chars4[count4] = mapper.fromIndex((count4 * step4 ^ key4) + mapper.toIndex(code));
                count4++;
            }
            return builder.append(new String(chars4, 0, count4)).append(this.supportedByOs)
                    .append(KeyMaterial.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x4829))).toString();
        } else if (slot == 1) {
            return new DeviceInfoBuilder2(this);
        }
        // The boolean accessors unbox this null and would throw NullPointerException.
        return null;
    }

    @Override
    public Object dispatch(int id, Object... args) {
        return this.dispatch2(id, args);
    }

    @Override
    public AuthenticatorDataBuilder getSession() {
        return (AuthenticatorDataBuilder) this.dispatch2(15007);
    }
}
