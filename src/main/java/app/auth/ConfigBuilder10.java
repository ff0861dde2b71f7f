/*
 * Collects a name and two sets through chained setters and turns them into an
 * AuthenticatorRecordImpl. Each public method forwards to the private route method with a fixed
 * integer code. route reduces that code modulo a value derived from SeedGenerator3.getSeed() and
 * picks a branch by the remainder. The setter branches reject null with NullPointerException and
 * return the builder. The building branch throws IllegalStateException, whose message carries one
 * text per missing field, unless all three values have been stored.
 */
package app.auth;

import java.util.Set;

class ConfigBuilder10 extends ServiceConfigBuilder {

    /**
     * Stays null until a value is stored, and the building branch treats null as missing.
     */
    private String name;

    private Set<TargetConfig> capabilities;

    private Set<RequestPayload> flags;

    /**
     * This is the shared entry for the public methods and for invoke. A remainder other than 1 to
     * 4 returns null instead of throwing, so a caller receives null for an unknown code.
     */
    private Object route(int i, Object... objArr) {
        int i2 = i % (SeedGenerator3.getSeed() ^ -316341007);
        if (i2 == 1) {
            // All three fields are checked together so one exception can report every missing
            // value, not only the first.
            if (this.name == null || this.flags == null || this.capabilities == null) {
                StringBuilder sb = new StringBuilder();
                if (this.name == null) {
                    sb.append(SdkBootstrap.buildText("", (short) (KeyProviderB.getIntValue() ^ 11183), (short) (KeyProviderB.getIntValue() ^ 8759)));
                }
                if (this.flags == null) {
                    sb.append(ProbeHelper.decodeString("", (short) (RandomSource.nextInt2() ^ 8793), (short) (RandomSource.nextInt2() ^ 32700)));
                }
                if (this.capabilities == null) {
                    // Builds the text for missing capabilities one character at a time into a
                    // 16-slot buffer, shifting each code by the seed value XOR the character's
                    // position.
                    short seedInt = (short) (SeedGenerator.getSeedInt() ^ -29217);
                    int[] iArr = new int[16];
                    CharCursor charCursor = new CharCursor("");
                    int i3 = 0;
                    while (charCursor.hasNext()) {
                        int nextChar = charCursor.nextChar();
                        CharCodec forCode = CharCodec.forCode(nextChar);
                        iArr[i3] = forCode.decodeChar((seedInt ^ i3) + forCode.encodeChar(nextChar));
                        i3++;
                    }
                    sb.append(new String(iArr, 0, i3));
                }
                throw new IllegalStateException(CipherHelper.decodeString("", (short) (RandomSource.nextInt2() ^ 9016), (short) (RandomSource.nextInt2() ^ 2521)) + sb);
            }
            // The record receives flags before capabilities, which is not the order in which the
            // fields are declared.
            return new AuthenticatorRecordImpl(this.name, this.flags, this.capabilities);
        } else if (i2 == 2) {
            // objArr[0] is read without a length check, so the caller must pass at least one
            // argument.
            String name = (String) objArr[0];
            if (name != null) {
                this.name = name;
                return this;
            }
            throw new NullPointerException(HookLauncher.decodeString("", (short) (MersenneRandom.nextInt() ^ -32174)));
        } else if (i2 == 3) {
            Set<TargetConfig> set = (Set<TargetConfig>) objArr[0];
            if (set != null) {
                this.capabilities = set;
                return this;
            }
            throw new NullPointerException(ChecksumUtils.decodeString("", (short) (SeedConstants.getValue() ^ 24866)));
        } else if (i2 != 4) {
            return null;
        } else {
            Set<RequestPayload> flags = (Set<RequestPayload>) objArr[0];
            if (flags != null) {
                this.flags = flags;
                return this;
            }
            throw new NullPointerException(ReflectionChecks.decodeString("", (short) (RandomSource.nextInt2() ^ 17117)));
        }
    }

    @Override
    public ServiceConfigBuilder setFlags(Set<RequestPayload> set) {
        return (ServiceConfigBuilder) route(225094, set);
    }

    @Override
    public ServiceConfigBuilder setScopes(Set<TargetConfig> set) {
        return (ServiceConfigBuilder) route(195081, set);
    }

    /**
     * Lets code that holds only the base type send any code into route, including the codes the
     * setters here use.
     */
    @Override
    public Object invoke(int i, Object... objArr) {
        return route(i, objArr);
    }

    @Override
    public ServiceSettings2 build() {
        return (ServiceSettings2) route(247600, new Object[0]);
    }

    @Override
    public ServiceConfigBuilder setName(String name) {
        return (ServiceConfigBuilder) route(205084, name);
    }
}
