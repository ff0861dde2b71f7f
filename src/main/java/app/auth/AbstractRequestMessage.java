/*
 * Immutable request message with a required version and an optional name and UAF request text.
 * Each accessor, equals, hashCode and toString sends a fixed code to one private dispatcher. The
 * dispatcher reduces the code by a runtime seed and picks a case that returns a field or computes
 * the result. Indices that no case matches go to the superclass dispatcher.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

abstract class AbstractRequestMessage extends BuilderSource {

    private final Integer version;
    private final String name;
    private final String uafRequest;

    AbstractRequestMessage(Integer version, String name, String uafRequest) {
        // Only version is checked, because equals and hashCode call version.equals and
        // version.hashCode with no guard; name and uafRequest may be null.
        if (version == null) {
            throw new NullPointerException(SdkBootstrap.buildText("", (short) (ConstantsA.getValue() ^ 0x257f), (short) (ConstantsA.getValue() ^ 0x645e)));
        }
        this.version = version;
        this.name = name;
        this.uafRequest = uafRequest;
    }

    @Override
    public Integer getVersion() {
        return (Integer) dispatch14(187578);
    }

    @Override
    public String getStatus() {
        return (String) dispatch14(225092);
    }

    @Override
    @SerializedName("uafRequest")
    public String getUafRequest() {
        return (String) dispatch14(147564);
    }

    @Override
    public BuilderBase getPayload() {
        return (BuilderBase) dispatch14(7507);
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) dispatch14(73076, o);
    }

    // Routes each call by its code reduced modulo the runtime seed.
    private Object dispatch14(int code, Object... args) {
        int index = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 547: {
                Object other = args[0];
                if (other == this) {
                    return true;
                }
                if (other instanceof BuilderSource) {
                    BuilderSource that = (BuilderSource) other;
                    // Accepts any BuilderSource and compares it through its accessors, not only
                    // instances of this class. Version is compared with equals, and name and
                    // uafRequest null-safely, so two nulls count as equal.
                    return (this.version.equals(that.getVersion()))
                            && (this.name == null ? that.getStatus() == null : this.name.equals(that.getStatus()))
                            && (this.uafRequest == null ? that.getUafRequest() == null : this.uafRequest.equals(that.getUafRequest()));
                }
                return false;
            }

            case 5: {
                return this.uafRequest;
            }

            case 1168: {
                // Mixes the same three fields that equals compares, with null counted as 0 and int
                // overflow wrapping. For example, with name and uafRequest null the result is
                // ((1000003 ^ version.hashCode()) * 1000003) * 1000003.
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= this.version.hashCode();
                h$ *= 1000003;
                h$ ^= (this.name == null) ? 0 : this.name.hashCode();
                h$ *= 1000003;
                h$ ^= (this.uafRequest == null) ? 0 : this.uafRequest.hashCode();
                return h$;
            }

            case 2: {
                return this.name;
            }

            case 2190: {
                // Joins decoded label fragments with version, name and uafRequest in that order;
                // string concatenation prints a null field as null instead of failing.
                return ProbeHelper.getSeed("",
                        (short) (EntropySource.randomInt() ^ 0x7a3e), (short) (EntropySource.randomInt() ^ 0x1e29)) + this.version
                        + LookupStringDecoderF.getMask("", (short) (SeedGenerator3.getSeed() ^ 0x395b)) + this.name
                        + CipherHelper.getBitMask("",
                        (short) (SeedGenerator2.getIntValue() ^ 0x78fb), (short) (SeedGenerator2.getIntValue() ^ 0x1b5f)) + this.uafRequest
                        + MaskedDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0x730e));
            }

            case 3: {
                return this.version;
            }

            case 4: {
                // Each call returns a new OperationBuilder7 built around this instance.
                return new OperationBuilder7(this);
            }

        }
        return super.dispatch(index, args);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch14(193745);
    }

    @Override
    public String toString() {
        return (String) dispatch14(142246);
    }

    @Override
    public Object dispatch(int code, Object... args) {
        return dispatch14(code, args);
    }

}
