/*
 * Mapper that turns an Integer of flags into a RequirementSet through RequirementSet.fromFlags. It
 * is reached through a token dispatcher, and remainders with no case give null.
 */
package app.auth;

/**
 * Maps int to RequirementSet
 */
public final class IntegerConverter implements Mapper {
    private Object dispatchConvert(int token, Object... args) {
        switch (token % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 2489:
                return RequirementSet.fromFlags((Integer) args[0]);
            default:
                return null;
        }
    }

    public Object dispatch(int token, Object... args) {
        return dispatchConvert(token, args);
    }

    @Override
    public final Object apply(Object flags) {
        return dispatchConvert(87523, new Object[] { flags });
    }
}
