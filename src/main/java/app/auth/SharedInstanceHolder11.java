/*
 * Holds one HandleFactory, created when the class initializes. getInstance returns it through a
 * seed-keyed dispatcher, which gives null for every index except the single matching case.
 */
package app.auth;

final class SharedInstanceHolder11 {

    private static final HandleFactory INSTANCE = new HandleFactory();

    private SharedInstanceHolder11() {
    }

    public static Object dispatch(int code, final Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                return INSTANCE;
            }

        }
        return null;
    }

    static HandleFactory getInstance() {
        return (HandleFactory) dispatch(185075);
    }

}
