/*
 * Holds one HelperFactory2 created at class load. getInstance returns it only when its opcode
 * reduces to 1 against the SeedGenerator3-derived modulus, and null otherwise.
 */
package app.auth;

final class SingletonHolder21 {

    private static final HelperFactory2 INSTANCE = new HelperFactory2();

    private SingletonHolder21() {
        // Do nothing here
    }
    
    public static Object dispatch(int opcode, Object... params) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return INSTANCE;
        }
        return null;
    }

    static HelperFactory2 getInstance() {
        return (HelperFactory2) dispatch(122550);
    }
}
