/*
 * Concrete LockedOutState without fields whose equals, hashCode and toString all run through one
 * discriminator switch. Equality holds for any LockedOutState, and hashCode is the constant 1, so
 * equal objects hash alike. An unmatched remainder yields null, which the unboxing in equals and
 * hashCode turns into NullPointerException.
 */
package app.auth;

final class LockedOutStateImpl extends LockedOutState {

    private Object compute(int discriminator, Object... args) {
        switch (discriminator % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2190:
                return EncryptionHelper.encodeData("", (short) (MaskGenerator.nextInt() ^ 0x7856));
            case 1168:
                return 1;
            case 547: {
                Object o = args[0];
                return (o == this || o instanceof LockedOutState);
            }
            default:
                return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) compute(173116, o);
    }

    @Override
    public int hashCode() {
        return (Integer) compute(118715);
    }

    @Override
    public String toString() {
        return (String) compute(14695);
    }

    public Object dispatch(int discriminator, Object... args) {
        return compute(discriminator, args);
    }
}
