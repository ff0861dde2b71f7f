/*
 * An abstract AuthPayload that holds one required string. getIdentifier returns that string.
 * equals, hashCode and toString each send a fixed tag to the private dispatch, which picks its
 * branch from the tag's remainder against a value derived from KeyProvider2.getSeed(). invoke
 * reaches the same dispatch.
 */
package app.auth;

abstract class NamedValue4 extends AuthPayload {

    private final String value;

    NamedValue4(String value) {
        if (value == null) {
            // A null value is rejected at construction, so later equality and hashing can
            // dereference it without checks.
            throw new NullPointerException(LookupStrings.decodeWithShift("", (short) (KeyProvider2.getSeed() ^ 0x6e68)));
        } else {
            this.value = value;
        }
    }

    private Object dispatch(int tag, Object... args) {
        switch (tag % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return value;
            case 547:
                return Boolean.valueOf(isEqualTo(args[0]));
            case 1168:
                return Integer.valueOf(computeHashCode());
            case 2190:
                return buildString();
            default:
                return null;
        }
    }

    @Override
    public String getIdentifier() {
        return (String) dispatch(80033, new Object[0]);
    }

    @Override
    public boolean equals(Object o) {
        return ((Boolean) dispatch(135601, o)).booleanValue();
    }

    /**
     * Any AuthPayload with the same valueText() is equal, whatever its concrete class. null fails
     * instanceof and gives false.
     */
    private boolean isEqualTo(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AuthPayload)) {
            return false;
        }
        return value.equals(((AuthPayload) o).valueText());
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch(63693, new Object[0])).intValue();
    }

    private int computeHashCode() {
        // Only the string's own hash XORed with 1000003 (0xf4243), so equal strings always hash
        // alike.
        return value.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return (String) dispatch(147248, new Object[0]);
    }

    private String buildString() {
        // The value is placed between two computed text pieces, each with keys taken from
        // MersenneRandom.nextInt().
        return LookupStrings.decodeWithOffsets("", (short) (MersenneRandom.nextInt() ^ 0xffff8b1f), (short) (MersenneRandom.nextInt() ^ 0xffffc27e)) + value + LookupStringDecoderB.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffc1bc));
    }

    @Override
    public Object invoke(int tag, Object... args) {
        return dispatch(tag, args);
    }
}
