/*
 * Accepts an object when CertificatePinChecker allows it for the stored configuration, with test
 * forwarding through the seed-reduced id switch.
 */
package app.auth;

public final class SessionFilter implements Filter {
    public final ClientStateBase configuration;
    public SessionFilter(final ClientStateBase configuration) {
        this.configuration = configuration;
    }
    private Object dispatchInternal(final int id, final Object... args) {
        switch (id % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 2429:
                // args[0] must be an AuthConfig2, or the cast throws ClassCastException.
                return CertificatePinChecker.allowsCredentialScope(this.configuration, (AuthConfig2)args[0]);
        }
        return null;
    }

    @Override
    public final boolean test(final Object o) {
        return ((Boolean)this.dispatchInternal(250028, o)).booleanValue();
    }
    public Object dispatch(int i, Object... objects) {
        return this.dispatchInternal(i, objects);
    }
}
