/*
 * Holds one eagerly created DataFactory. getInstance returns it only when its fixed id's remainder
 * is 1 and returns null otherwise.
 */
package app.auth;

final class SingletonHolder7 {

    private static final DataFactory instance = new DataFactory();

    private SingletonHolder7() {
    }

    static DataFactory getInstance() {
        return (DataFactory) dispatch(107544);
    }

    public static Object dispatch(int id, Object... args) {
        return id % (SeedGenerator3.getSeed() ^ 0xed2504f1) == 1 ? instance : null;
    }
}
