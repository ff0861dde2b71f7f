/*
 * Holds one PromptOptionsFactory, created when the class initialises. getInstance returns it
 * through a dispatcher, which gives null for any other remainder.
 */
package app.auth;

final class SharedHolder3 {
    /**
     * Created eagerly and never replaced, so every matching call returns this same object.
     */
    private static final PromptOptionsFactory instance = new PromptOptionsFactory();

    private SharedHolder3() {
    }

    static PromptOptionsFactory getInstance() {
        return (PromptOptionsFactory) dispatch(150061, new Object[0]);
    }

    // Returns the shared instance when the key selects it.
    public static Object dispatch(int dispatchKey, Object... dispatchArgs) {
        switch (dispatchKey % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return instance;
            default:
                return null;
        }
    }
}
