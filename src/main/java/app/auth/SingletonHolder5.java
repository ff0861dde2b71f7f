package app.auth;

final class SingletonHolder5 {
    private static final ProviderFactory17 instance = new ProviderFactory17();

    private SingletonHolder5() {
    }

    static ProviderFactory17 getInstance() {
        return (ProviderFactory17) dispatch(245099, new Object[0]);
    }

    public static Object dispatch(int i, Object... ob) {
        int l = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (l){
            case 1:
                return instance;
        }
        return null;
    }
}
