/*
 * Keeps a single ObjectFactory created at class initialization and hands it out through
 * getInstance, which routes through dispatch; a remainder that matches no case yields null.
 */
package app.auth;

final class ParserHolder {
    private final static ObjectFactory instance = new ObjectFactory();

    private ParserHolder() {
    }

    // Routes an opcode to the operation it selects.
    static public Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return instance;
        }
        return null;
    }

    static ObjectFactory getInstance() {
        return (ObjectFactory) dispatch(20009);
    }
}
