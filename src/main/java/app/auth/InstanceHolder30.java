package app.auth;

final class InstanceHolder30 {
    private static final ServiceFactory12 instance = new ServiceFactory12();

    private InstanceHolder30() {
    }

    static ServiceFactory12 getInstance() {
        return (ServiceFactory12) dispatch(87536);
    }

    public static Object dispatch(int methodId, Object... args) {
        switch (methodId % (SeedGenerator3.getSeed() ^ -316341007)) {
            case 1:
                return instance;
            default:
                return null;
        }
    }
}
