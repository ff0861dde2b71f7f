/*
 * Applying this function to an alias passes the held store and that alias, cast to String, to
 * MobileAuthenticationClient2.updateEntryOf and returns the result. Both apply and invoke go
 * through dispatch, which returns null when the reduced index matches no case.
 */
package app.auth;

public final class AccountLookupStep implements ThrowingFunction {
    public final MobileAuthenticationClient2 store;

    public AccountLookupStep(MobileAuthenticationClient2 store) {
        this.store = store;
    }

    private Object dispatch(int index, Object... args) {
        switch (index % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2489: Object alias = args[0]; { return MobileAuthenticationClient2.updateEntryOf(store, (String) alias); }
        }
        return null;
    }

    public Object invoke(int i, Object... os) {
        return dispatch(i, os);
    }

    @Override
    public final Object apply(Object alias) {
        return dispatch(230080, alias);
    }
}
