/*
 * Keeps one InstanceFactory7, built at class load, and dispatch returns it only when op modulo the
 * seed-derived divisor is 1, otherwise null.
 */
package app.auth;

final class InstanceHolder25 {

    private static final InstanceFactory7 instance = new InstanceFactory7();

    private InstanceHolder25() {
    }

    static InstanceFactory7 getInstance() {
        return (InstanceFactory7)dispatch(180073);
    }

    public static Object dispatch(int op, Object ... args){
        switch (op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) { case 1: return instance; }
        return null;
    }
}
