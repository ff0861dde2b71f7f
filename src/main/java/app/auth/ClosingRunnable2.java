/*
 * Runnable that passes a fixed opcode to executeClose when run. executeClose calls
 * PasswordEnrollmentTask.cancelInternal on the held target only when that opcode, modulo the
 * seed-derived divisor, equals 1968. dispatch applies the same check to any opcode.
 */
package app.auth;

public final class ClosingRunnable2 implements Runnable {
    public final PasswordEnrollmentTask target;

    public ClosingRunnable2(PasswordEnrollmentTask target) {
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        executeClose(149527);
    }

    private Object executeClose(int opcode, Object... args) {
        if (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        PasswordEnrollmentTask.cancelInternal(target);
        return null;
    }

    public Object dispatch(int opcode, Object... args) {
        return executeClose(opcode, args);
    }
}
