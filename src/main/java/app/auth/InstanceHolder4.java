package app.auth;

final class InstanceHolder4 {
    private static final SessionFactory6 instance = new SessionFactory6();

    private InstanceHolder4() {
    }

    static SessionFactory6 getInstance() {
        return (SessionFactory6) dispatch(247600, new Object[0]);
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
