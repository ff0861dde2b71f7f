/*
 * Maps an id to the value from AuthConfig2.lookup. apply wraps the argument in an array, and
 * invoke unboxes it as an Integer, so a non-Integer argument fails the cast. Remainders with no
 * case yield null.
 */
package app.auth;

public final class IdMapper implements Mapper {
    @Override
    public final Object apply(Object id) {
        return invoke(140044, new Object[]{id});
    }


    private Object invoke(int selector, Object[] id) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2489:
                return AuthConfig2.lookup((Integer) id[0]);
        }
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return invoke(selector, args);
    }

    public IdMapper(){
    }
}
