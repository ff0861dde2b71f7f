package app.auth;

/**
 * Maps an {@link AssertionScheme} to the value returned by its {@code resolve()}.
 */
public final class ValueExtractor2 implements Mapper {


    @Override
    public final Object apply(final Object target) {
        final AssertionScheme scheme = (AssertionScheme) target;
        return scheme.resolve();
    }
}
