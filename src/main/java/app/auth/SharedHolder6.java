package app.auth;

final class SharedHolder6 {
    private static final InstanceFactory5 INSTANCE = new InstanceFactory5();

    private SharedHolder6() {
    }

    static InstanceFactory5 getInstance() {
        return (InstanceFactory5) dispatch(5003);
    }

    public static Object dispatch(int methodId, Object... args) {
        switch (methodId % (SeedGenerator3.getSeed() ^ -316341007)) {
            case 1:
                return INSTANCE;
            default:
                return null;
        }
    }
}
