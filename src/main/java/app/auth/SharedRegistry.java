package app.auth;

final class SharedRegistry {

    private static final HandlerFactory4 instance = new HandlerFactory4();

    private SharedRegistry() {
    }

    static HandlerFactory4 getInstance() {
        return (HandlerFactory4) dispatchGet(52522);
    }

    public static Object dispatchGet(int opcode, Object... args) {
        int variant = opcode % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (variant) {

        case 1:
            return instance;

        default:
            return null;
        }
    }

}
