package app.auth;

final class InstanceHolder5 {
    private InstanceHolder5() {
        // Prevent instances
    }

    static ClientErrorDataFactory getInstance() {
        return (ClientErrorDataFactory) dispatch(130053);
    }

    private static final ClientErrorDataFactory instance = new ClientErrorDataFactory();

    public static Object dispatch(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return instance;
            default:
                return null;
        }
    }
}
