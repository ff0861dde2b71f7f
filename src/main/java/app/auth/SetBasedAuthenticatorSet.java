/*
 * Immutable pair of a users set and a devices set, and the constructor requires both to be
 * non-null. The accessors and Object methods all call dispatchPrivate with fixed selectors. There
 * the remainder modulo a seed-derived divisor chooses whether to return either set, compare, hash
 * or build the text form. equals compares against any AuthenticatorSet4 through getUsers and
 * getDevices, so another implementation holding equal sets also matches.
 */
package app.auth;

import java.util.Set;

final class SetBasedAuthenticatorSet extends AuthenticatorSet4 {
    /**
     * leftSet holds the users and rightSet the devices, and getUsers and getDevices return them
     * through dispatchPrivate.
     */
    private final Set<CompositeKey> leftSet;
    private final Set<AccountStore2> rightSet;

    SetBasedAuthenticatorSet(Set<CompositeKey> users, Set<AccountStore2> devices) {
        super();
        // Each null check runs before its assignment, so the hash and equality branches never see
        // a null set.
        if(users == null) {
            throw new NullPointerException(InvokeStrings.decode("", (short)(ConstantPool.nextInt2() ^ 0x2e1a)));
        }

        this.leftSet = users;
        if(devices == null) {
            throw new NullPointerException(InvokeStrings.decodeShifted("", (short)(KeyProviderC.getSeedInt() ^ 0xffffeacb)));
        }

        this.rightSet = devices;
    }

    private Object dispatchPrivate(int i, Object... args) {
        boolean z = true;
        // Remainders 1, 2, 547, 1168 and 2190 select branches, and any other remainder returns
        // null. A null there would fail the unboxing in equals and hashCode.
        int intValue = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (intValue != 1) {
            if (intValue != 2) {
                if (intValue != 547) {
                    if (intValue != 1168) {
                        if (intValue != 2190) {
                            return null;
                        }
                        // The text form is a decoded prefix, then the users set, a decoded
                        // separator, the devices set and a decoded suffix.
                        return InvokeStrings.decodeWithKeys("", (short) (KeyProviderC.getSeedInt() ^ 0xffffc368), (short) (KeyProviderC.getSeedInt() ^ 0xffffa175)) + this.leftSet
                                + StringDecoderH.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x31c0)) + this.rightSet
                                + StringDecoderI.decodeString("", (short) (KeyProviderC.getSeedInt() ^ 0xffffbf0c), (short) (KeyProviderC.getSeedInt() ^ 0xfffffcab));
                    } else {
                        // For users hash u and devices hash d the result is ((u ^ 1000003) *
                        // 1000003) ^ d. For example, an empty users set has hash 0 and gives
                        // 1000003 * 1000003, which wraps to -721379959 as an int before the XOR
                        // with d.
                        return Integer.valueOf(((this.leftSet.hashCode() ^ 1000003) * 1000003) ^ this.rightSet.hashCode());
                    }
                } else {
                    Object other = args[0];
                    if (other != this) {
                        // The same instance gives true without any comparison. Null or another
                        // type fails instanceof and gives false.
                        if (other instanceof AuthenticatorSet4) {
                            AuthenticatorSet4 authenticatorSet4 = (AuthenticatorSet4) other;
                            if (!this.leftSet.equals(authenticatorSet4.getUsers()) || !this.rightSet.equals(authenticatorSet4.getDevices())) {
                                z = false;
                            }
                        } else {
                            z = false;
                        }
                    }
                    return Boolean.valueOf(z);
                }
            } else {
                return this.rightSet;
            }
        } else {
            return this.leftSet;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatchPrivate(108090, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatchPrivate(51188)).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatchPrivate(189765);
    }

    @Override
    public Set<AccountStore2> getDevices() {
        return (Set) dispatchPrivate(207585);
    }

    @Override
    public Set<CompositeKey> getUsers() {
        return (Set) dispatchPrivate(165067);
    }

    @Override
    public Object invoke(int selector, Object... args) {
        return this.dispatchPrivate(selector, args);
    }
}
