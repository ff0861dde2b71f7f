/*
 * Keeps one ProviderFactory27 created when the class initializes. getInstance fetches it through
 * dispatch, which returns null for any non-matching remainder.
 */
package app.auth;

final class InstanceHolder44
{
    private static final ProviderFactory27 INSTANCE;
    
    private InstanceHolder44() {
    }
    
    static ProviderFactory27 getInstance() {
        return (ProviderFactory27)dispatch(155063, new Object[0]);
    }
    
    public static Object dispatch(final int n, final Object... v) {
        Object instance = null;
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                instance = InstanceHolder44.INSTANCE;
                break;
            }
        }
        return instance;
    }
    
    static {
        INSTANCE = new ProviderFactory27();
    }
}
