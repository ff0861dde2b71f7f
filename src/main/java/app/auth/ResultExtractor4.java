/*
 * A mapper that casts its argument to AuthAlgorithm and returns its resolve() result. Any other
 * type fails the cast, and dispatch returns null when the reduced index has no case.
 */
package app.auth;

public final class ResultExtractor4 implements Mapper {

    private Object dispatch(int index, Object... args) {
        switch (index % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2489: AuthAlgorithm filter = (AuthAlgorithm) (args[0]); { return filter.resolve(); }
        }
        return null;
    }

    public Object invoke(int i, Object... os) {
        return dispatch(i, os);
    }

    @Override
    public final Object apply(Object filter) {
        return (Object) dispatch(197567, filter);
    }
}
