package app.auth;

final class SingletonHolder27 {
    private static final DeviceHolder instance = new DeviceHolder();

    private SingletonHolder27() {
    }

    static DeviceHolder getInstance() {
        return (DeviceHolder) lookup(112546);
    }

    public static Object lookup(int selector, Object... args) {
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return instance;
    }
}
