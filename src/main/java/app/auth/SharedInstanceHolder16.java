/*
 * Holds one ResultFactory4, created when the class initializes. getInstance returns it only when
 * the remainder of its fixed seed against a divisor from SeedGenerator3.getSeed() is 1, and
 * returns null otherwise.
 */
package app.auth;

final class SharedInstanceHolder16 {

    private static final ResultFactory4 instance = new ResultFactory4();

    private SharedInstanceHolder16() {
    }

    static ResultFactory4 getInstance() {
        return (ResultFactory4) dispatch(67528);
    }

    public static Object dispatch(int seed, Object... args) {
        // Any seed whose remainder is not 1 gets null, and getInstance passes that on to its
        // caller.
        if (seed % (0xed2504f1 ^ SeedGenerator3.getSeed()) != 1) {
            return null;
        }
        return instance;
    }
}
