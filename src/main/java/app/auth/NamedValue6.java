/*
 * Wraps a non-null string that describe returns. Equality compares against any ConfigValue's
 * describe(), the hash is the string's hash XOR-ed with a constant, and toString wraps the value
 * between two labels built at runtime.
 */
package app.auth;

abstract class NamedValue6 extends ConfigValue {
    private final String value;

    NamedValue6(String value) {
        if (value == null) {
            // Rejecting null here lets the equality and hash branches call value methods without
            // null checks.
            throw new NullPointerException(ReflectionUtils.transformText("", (short) (StateMixer.getSeedHash() ^ 0x1aa6)));
        }
        this.value = value;
    }

    private Object dispatch93(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return this.value;
            case 2190:
                return StringTools.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffff937a), (short) (SeedGenerator.getSeedInt() ^ 0xffff8baf)) + this.value + CipherHelper2.decodeText("", (short) (StateMixer.getSeedHash() ^ 0x1a2c));
            case 547:
                Object obj = objArr[0];
                if (obj == this) {
                    return true;
                }
                // instanceof is false for null, so comparing with null gives false instead of
                // throwing.
                if (!(obj instanceof ConfigValue)) {
                    return false;
                }
                // Any ConfigValue whose describe() returns an equal string compares equal,
                // whatever its concrete class.
                return Boolean.valueOf(this.value.equals(((ConfigValue) obj).describe()));
            case 1168:
                return Integer.valueOf(this.value.hashCode() ^ 0xf4243);
            default:
                return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatch93(198126, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch93(126218)).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatch93(29701);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return dispatch93(i, objArr);
    }

    @Override
    public String describe() {
        return (String) dispatch93(10005);
    }
}
