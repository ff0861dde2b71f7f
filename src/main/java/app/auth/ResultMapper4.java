/*
 * Implements Mapper by casting its input to AuthSourceProvider and returning getSource(); apply
 * routes through dispatchImpl, which returns null unless the seed-reduced id equals 2489.
 */
package app.auth;

/**
 * Maps an {@link AuthSourceProvider} to its source.
 */
public final class ResultMapper4 implements Mapper {
    @Override
    public final Object apply(Object result) {
        return dispatchImpl(7491, result);
    }

    private Object dispatchImpl(int id, Object... params) {
        if (id % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2489) {
            return null;
        }
        return ((AuthSourceProvider) params[0]).getSource();
    }

    public Object dispatch(int id, Object... params) {
        return dispatchImpl(id, params);
    }
}
