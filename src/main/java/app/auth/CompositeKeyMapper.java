/*
 * Mapper whose apply sends its value through a discriminator switch; the branch that parses a
 * String into a CompositeKey is picked by the remainder against a seed-derived divisor, and other
 * remainders return null.
 */
package app.auth;

public final class CompositeKeyMapper implements Mapper {

    private Object compute(int discriminator, Object... args) {
        switch (discriminator % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2489:
                // args[0] must be a String, or the cast throws ClassCastException.
                return CompositeKey.parse((String) args[0]);
            default:
                return null;
        }
    }

    public Object dispatch(int discriminator, Object... args) {
        return compute(discriminator, args);
    }

    @Override
    public final Object apply(Object value) {
        return compute(19996, value);
    }
}
