/*
 * Holds one ObjectFactory4 created when the class initializes; getInstance returns that same
 * object through the opcode switch, or null if the remainder matches no case.
 */
package app.auth;

final class InstanceHolder36 {
    private final static ObjectFactory4 instance = new ObjectFactory4();

    private InstanceHolder36() {
    }

    static ObjectFactory4 getInstance() {
        return (ObjectFactory4) dispatch(150061);
    }

    // Routes an opcode to the operation it selects.
    static public Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return instance;
        }
        return null;
    }
}
