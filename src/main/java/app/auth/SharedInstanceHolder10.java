package app.auth;

/**
 * Keeps one ProviderFactory20, created when the class is initialized. getInstance reaches it
 * through invoke, which returns that same object on its matching case and null otherwise.
 */
final class SharedInstanceHolder10 {
    private static final ProviderFactory20 INSTANCE = new ProviderFactory20();

    static ProviderFactory20 getInstance() {
        return (ProviderFactory20) invoke(45019, new Object[0]);
    }

    public static Object invoke(int selector, Object... args) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return INSTANCE;
        }
        return null;
    }

    private SharedInstanceHolder10(){
    }
}
