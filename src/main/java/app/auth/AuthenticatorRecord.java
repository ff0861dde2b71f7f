/*
 * Immutable holder for an authenticator's name, its set of RequestPayload capabilities and its set
 * of TargetConfig options, exposed through the ServiceSettings2 getters. The constructor rejects a
 * null in any of the three with a NullPointerException whose message is assembled at run time.
 * equals, hashCode and toString do not compute inline. Each routes through dispatchValue, which
 * picks a branch by reducing an integer id modulo a seed-derived divisor, and the public dispatch
 * method exposes the same routing.
 */
package app.auth;

import java.util.Set;

/**
 * Value object holding authenticator metadata.
 */
abstract class AuthenticatorRecord extends ServiceSettings2 {
    /**
     * All three fields are set once in the constructor and never reassigned. The sets are stored
     * by reference as passed, so later changes made by whoever holds them show through the
     * getters, equality and hashing.
     */
    private final String name;
    private final Set<RequestPayload> capabilities;
    private final Set<TargetConfig> options;

    AuthenticatorRecord(String name, Set<RequestPayload> capabilities, Set<TargetConfig> options) {
        // Checks run in the order name, capabilities, options, so with several nulls the exception
        // reports the first one; each field is assigned only after its own check passes.
        if (name == null) {
            // 16-bit key for the message: a seed value XORed with a constant and truncated to a
            // short.
            short s = (short) (MersenneRandom.nextInt() ^ 0xFFFFA125);
            int[] iArr = new int[13];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            // Each code point from the cursor is encoded, lowered by twice the key plus its index,
            // and decoded back. The buffer has room for 13 characters, and i counts how many end
            // up in the message.
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                CharCodec forCode = CharCodec.forCode(nextChar);
                iArr[i] = forCode.decodeChar(forCode.encodeChar(nextChar) - (s + s + i));
                i++;
            }
            throw new NullPointerException(new String(iArr, 0, i));
        } else {
            this.name = name;
            if (capabilities == null) {
                // Same run-time message assembly, through KeyedDecoder with its own 16-bit key.
                throw new NullPointerException(KeyedDecoder.decodeWithKey("", (short) (RandomSource.nextInt2() ^ 0x52A6)));
            } else {
                this.capabilities = capabilities;
                if (options == null) {
                    throw new NullPointerException(TextDecoder.decodeText("", (short) (StateMixer.getSeedHash() ^ 0x69B9)));
                }
                this.options = options;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The result is unboxed, so the branch reached must return a non-null Boolean.
        return (Boolean) dispatchValue(150607, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatchValue(123717);
    }

    @Override
    public String toString() {
        return (String) dispatchValue(159753);
    }

    /**
     * Retrieves the name.
     *
     * @return authenticator name.
     */
    @Override
    public String getName() {
        return name;
    }


    /**
     * Retrieves the capabilities.
     *
     * @return capabilities set.
     */
    @Override
    public Set<RequestPayload> getSchemes() {
        return capabilities;
    }

    @Override
    public Set<TargetConfig> getSupportedKeys() {
        return options;
    }


    /**
     * Chooses a branch by n modulo (seed XOR 0xed2504f1). The divisor must be non-zero, or Java
     * throws ArithmeticException, and for a positive n the remainder is never negative. Cases 1 to
     * 3 return the raw fields, an unmatched remainder returns null, and objArr is read only by the
     * equality branch.
     */
    private Object dispatchValue(int n, Object... objArr) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return name;
            case 2:
                return options;
            case 3:
                return this.capabilities;
            case 547:
                Object obj4 = objArr[0];
                // Identity short-circuits to true. Otherwise only another ServiceSettings2 can be
                // equal, compared through its getters, so any implementation with matching name,
                // schemes and supported keys counts. A null fails the instanceof test and yields
                // false.
                if (obj4 != this) {
                    boolean z2 = false;
                    if (obj4 instanceof ServiceSettings2) {
                        ServiceSettings2 other = (ServiceSettings2) obj4;
                        z2 = this.name.equals(other.getName()) && this.capabilities.equals(other.getSchemes()) && this.options.equals(other.getSupportedKeys());
                    }
                    return z2;
                }
                return true;
            case 1168:
                // Folds the three hashes with multiplier 1000003 in int arithmetic that wraps on
                // overflow: h = ((nameHash ^ 1000003) * 1000003 ^ capsHash) * 1000003 ^
                // optionsHash. It uses the same fields as the equality branch, so equal records
                // hash alike.
                return (((this.name.hashCode() ^ 1000003) * 1000003) ^ this.capabilities.hashCode()) * 1000003 ^ this.options.hashCode();
            case 2190:
                // The text is a prefix, the name, a separator, the capabilities, a second
                // separator, the options and a suffix, with each string piece assembled at run
                // time.
                StringBuilder sb = new StringBuilder()
                        .append(KeyedDecoder.decodeWithOffsets("", (short) (RandomSource.nextInt2() ^ 0x2781), (short) (RandomSource.nextInt2() ^ 0x0513)))
                        .append(this.name)
                        .append(StringDecoder.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x53EB)))
                        .append(this.capabilities);
                short c2 = (short) (ConstantsA.getValue() ^ 0x6D88);
                short c3 = (short) (ConstantsA.getValue() ^ 0x2AAA);
                int[] iArr = new int[18];
                CharCursor charCursor = new CharCursor("");
                int i2 = 0;
                while (charCursor.hasNext()) {
                    int nextChar = charCursor.nextChar();
                    CharCodec forCode = CharCodec.forCode(nextChar);
                    // Each character is shifted by c2 minus c3 plus its index; the buffer holds up
                    // to 18 characters.
                    iArr[i2] = forCode.decodeChar(c2 + i2 + forCode.encodeChar(nextChar) - c3);
                    i2++;
                }
                StringBuilder sb2 = sb.append(new String(iArr, 0, i2)).append(this.options);
                short s2 = (short) (StateMixer.getSeedHash() ^ 0x7CE7);
                short s3 = (short) (StateMixer.getSeedHash() ^ 0x72E);
                int[] iArr2 = new int[1];
                CharCursor charCursor2 = new CharCursor("");
                int i3 = 0;
                while (charCursor2.hasNext()) {
                    int nextChar2 = charCursor2.nextChar();
                    CharCodec forCode2 = CharCodec.forCode(nextChar2);
                    int encodeChar = forCode2.encodeChar(nextChar2);
                    // This piece XORs a KeyTable entry, cycled by index, with twice s2 plus the
                    // index times s3, then adds the encoded character. Its buffer holds one
                    // character.
                    iArr2[i3] = forCode2.decodeChar((KeyTable.table[i3 % KeyTable.table.length] ^ s2 + s2 + i3 * s3) + encodeChar);
                    i3++;
                }
                return sb2.append(new String(iArr2, 0, i3)).toString();
            default:
                return null;
        }
    }

    /**
     * Public entry to the same routing, so a caller that knows an id can reach any branch,
     * including raw field reads.
     */
    @Override
    public Object dispatch(int n, Object... objArr) {
        return dispatchValue(n, objArr);
    }
}
