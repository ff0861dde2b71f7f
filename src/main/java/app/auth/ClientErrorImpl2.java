/*
 * Immutable error value holding a description and an Optional cause, and the constructor requires
 * both to be non-null. The accessors and Object methods all call dispatchPrivate with fixed
 * selectors. There the remainder modulo a seed-derived divisor picks the branch that returns the
 * cause, returns the description, compares, hashes or builds the text form. equals accepts any
 * DecryptionFailure and compares through its description() and cause() accessors, so another
 * implementation with equal values also matches.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientErrorImpl2 extends DecryptionFailure {
    private final Optional<Exception> causeOptional;

    private final String description;

    ClientErrorImpl2(String description, Optional<Exception> causeOptional) {
        super();
        // Each null check throws before its field is assigned, so a constructed instance never
        // holds a null field, and the hash and equality branches rely on that.
        if(description == null) {
            throw new NullPointerException(StringDecoderA.decodeString("", (short)(KeyProviderC.getSeedInt() ^ 0xfffff365)));
        }

        this.description = description;
        if(causeOptional == null) {
            throw new NullPointerException(StringDecoderG.decodeString("", (short)(KeyProviderB.getIntValue() ^ 0x20c6)));
        }

        this.causeOptional = causeOptional;
    }

    private Object dispatchPrivate(int i, Object... args) {
        boolean z = true;
        // Remainders 283, 460, 547, 1168 and 2190 select branches, and any other remainder returns
        // null. A null there would fail the Boolean and Integer unboxing in equals and hashCode
        // with a NullPointerException.
        int intValue = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (intValue != 283) {
            if (intValue != 460) {
                if (intValue != 547) {
                    if (intValue != 1168) {
                        if (intValue != 2190) {
                            return null;
                        }
                        // The text form joins, in this order, a decoded prefix, the description, a
                        // decoded separator, the Optional cause's own text and a decoded suffix.
                        StringBuilder builder = new StringBuilder();
                        short prefixKey = (short) (KeyProviderB.getIntValue() ^ 0x4690);
                        // The prefix buffer holds at most 35 code points. Each code point is
                        // raised by the key plus its index before it is decoded.
                        int[] iArr = new int[35];
                        int i2 = 0;
                        CodePointIterator codePointIterator = new CodePointIterator("");
                        while (codePointIterator.hasNext()) {
                            int nextChar = codePointIterator.nextChar();
                            CharCodec forCode = CharCodec.forCode(nextChar);
                            iArr[i2] = forCode.decodeChar(prefixKey + i2 + forCode.encodeChar(nextChar));
                            i2++;
                        }
                        StringBuilder append = builder.append(new String(iArr, 0, i2)).append(this.description)
                                .append(MethodNameDecoder.decodeString("", (short) (ConstantPool.nextInt2() ^ 0x20e2), (short) (ConstantPool.nextInt2() ^ 0x4cfc)))
                                .append(this.causeOptional);
                        short suffixKey = (short) (MersenneRandom.nextInt() ^ 0xffffd1c5);
                        // The suffix buffer has a single slot, so the suffix can be at most one
                        // code point long.
                        int[] iArr2 = new int[1];
                        int i3 = 0;
                        CodePointIterator codePointIterator2 = new CodePointIterator("");
                        while (codePointIterator2.hasNext()) {
                            int nextChar = codePointIterator2.nextChar();
                            CharCodec forCode = CharCodec.forCode(nextChar);
                            iArr2[i3] = forCode.decodeChar(suffixKey + suffixKey + i3 + forCode.encodeChar(nextChar));
                            i3++;
                        }
                        return append.append(new String(iArr2, 0, i3)).toString();
                    } else {
                        // This is the usual two-field hash: for description hash d and cause hash
                        // c the result is ((d ^ 1000003) * 1000003) ^ c, and the multiplication
                        // wraps on int overflow.
                        return Integer.valueOf(((this.description.hashCode() ^ 1000003) * 1000003) ^ this.causeOptional.hashCode());
                    }
                } else {
                    Object other = args[0];
                    // The same instance gives true without any comparison. Null or another type
                    // fails instanceof and gives false.
                    if (other != this) {
                        if (other instanceof DecryptionFailure) {
                            MobileAuthenticationClientError mobileAuthenticationClientError = (DecryptionFailure) other;
                            if (!this.description.equals(mobileAuthenticationClientError.description()) || !this.causeOptional.equals(mobileAuthenticationClientError.cause())) {
                                z = false;
                            }
                        } else {
                            z = false;
                        }
                    }
                    return Boolean.valueOf(z);
                }
            } else {
                return this.description;
            }
        } else {
            return this.causeOptional;
        }
    }

    @Override
    public Optional<Exception> cause() {
        // The Optional cast is raw, and the branch returns the stored field itself.
        return (Optional) dispatchPrivate(222872);
    }

    @Override
    public String description() {
        return (String) dispatchPrivate(170528);
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatchPrivate(150607, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatchPrivate(163733)).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatchPrivate(32202);
    }

    public Object dispatch(int selector, Object... args) {
        return this.dispatchPrivate(selector, args);
    }
}
