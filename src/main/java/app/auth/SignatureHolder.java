/*
 * Holds two flags and a java.security.Signature that may be null, as an immutable SessionContext
 * value. Each override calls a private dispatcher with a fixed id, and the remainder of that id
 * modulo a divisor from SeedGenerator3.getSeed() picks a case. The cases are field reads, a new
 * SignatureBuilder wrapping this object, equality, hashing and text, and other remainders go to
 * SessionContext.invoke. Unlike the flags, signature may be null, and the equality and hash cases
 * handle that explicitly.
 */
package app.auth;

import java.security.Signature;

final class SignatureHolder extends SessionContext {

    private final boolean supported;

    private final boolean enabled;

    private final Signature signature;

    /**
     * Performs no checks: both flags are plain values and signature may be null.
     */
    SignatureHolder(boolean supported, boolean enabled, Signature signature) {
        this.supported = supported;
        this.enabled = enabled;
        this.signature = signature;
    }

    private Object dispatch(int id, Object... args) {
        int variant = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (variant) {
            case 1:
                return Boolean.valueOf(this.supported);
            case 2:
                return Boolean.valueOf(this.enabled);
            case 3:
                return this.signature;
            case 5:
                // Creates a new builder on every call and hands it this holder.
                return new SignatureBuilder(this);
            case 547: {
                Object other = args[0];
                boolean equal = true;
                if (other != this) {
                    // Any SessionContext can be equal. The flags are compared first through the
                    // other object's isSupported and isEnabled, and signature is compared only
                    // when both flags match.
                    if (other instanceof SessionContext) {
                        SessionContext that = (SessionContext) other;
                        if (this.supported == that.isSupported() && this.enabled == that.isEnabled()) {
                            Signature signature2 = this.signature;
                            Signature otherSignature = that.createSignature();
                            // Compares with null in mind: two nulls are equal, null against a
                            // Signature is unequal, and otherwise Signature.equals decides. For
                            // example, a null signature here and a null from createSignature()
                            // leave equal true.
                            if (signature2 == null ? otherSignature != null : !signature2.equals(otherSignature)) {
                                equal = false;
                            }
                        } else {
                            equal = false;
                        }
                    } else {
                        equal = false;
                    }
                }
                return Boolean.valueOf(equal);
            }
            case 1168: {
                // Booleans hash as 1231 for true and 1237 for false, as Boolean.hashCode does.
                // With supported true, the first step is 1231 ^ 1000003, which is 1001100, and
                // that is then multiplied before enabled's 1231 or 1237 is XORed in.
                int i = (((this.supported ? 1231 : 1237) ^ 0xf4243) * 1000003 ^ (this.enabled ? 1231 : 1237)) * 1000003;
                Signature signature3 = this.signature;
                // A null signature contributes 0, matching the null check in the equality case.
                return Integer.valueOf(i ^ (signature3 == null ? 0 : signature3.hashCode()));
            }
            // Builds the text as label, supported, label, enabled, label, signature, then closing
            // text. A null signature is appended as the text null.
            case 2190: {
                StringBuilder builder = new StringBuilder();
                short key = (short) (SeedGenerator2.getIntValue() ^ 0x5589);
                int[] chars = new int[48];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    chars[count] = mapper.fromIndex(mapper.toIndex(codePoint)
                            - (MaskTable.values[count % MaskTable.values.length] ^ key + count));
                    count++;
                }
                StringBuilder builder2 = builder.append(new String(chars, 0, count)).append(this.supported);
                short key2 = (short) (RandomSource.nextInt2() ^ 0xd7d);
                int[] chars2 = new int[32];
                CodePointReader reader2 = new CodePointReader("");
                int count2 = 0;
                while (reader2.hasNext()) {
                    int codePoint = reader2.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Adds three times the key plus the position to the mapped index, with 32
                    // slots bounding the length.
                    chars2[count2] = mapper.fromIndex(key2 + key2 + key2 + count2 + mapper.toIndex(codePoint));
                    count2++;
                }
                StringBuilder builder3 = builder2.append(new String(chars2, 0, count2)).append(this.enabled)
                        .append(MetricsAccessor.dispatchResource("",
                        (short) (SeedGenerator3.getSeed() ^ 0x41bf))).append(this.signature);
                short key3 = (short) (MersenneRandom.nextInt() ^ 0x6440);
                int[] chars3 = new int[1];
                CodePointReader reader3 = new CodePointReader("");
                int count3 = 0;
                while (reader3.hasNext()) {
                    int codePoint = reader3.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    chars3[count3] = mapper.fromIndex(key3 + count3 + mapper.toIndex(codePoint));
                    count3++;
                }
                return builder3.append(new String(chars3, 0, count3)).toString();
            }
            default:
                // Forwards the remainder, not the original id, to SessionContext.invoke.
                return super.invoke(variant, args);
        }
    }

    @Override 
    public boolean equals(Object arg0) {
        return ((Boolean) dispatch(73076, arg0)).booleanValue();
    }

    @Override 
    public SignatureChain createSignatureFactory() {
        Object result = dispatch(117552);
        return (SignatureChain) result;
    }

    /**
     * The equality case reads the other object's signature through this method, and a null result
     * there is handled by the null-aware comparison.
     */
    @Override 
    protected Signature createSignature() {
        Object result = dispatch(22512);
        return (Signature) result;
    }

    @Override 
    public boolean isSupported() {
        return ((Boolean) dispatch(245099)).booleanValue();
    }

    @Override 
    public Object invoke(int methodId, Object... args) {
        return dispatch(methodId, args);
    }

    @Override 
    public boolean isEnabled() {
        return ((Boolean) dispatch(122551)).booleanValue();
    }

    @Override 
    public int hashCode() {
        return ((Integer) dispatch(26178)).intValue();
    }

    @Override 
    public String toString() {
        return (String) dispatch(212274);
    }
}
