/*
 * Runs as a Runnable that hands its stored character buffer and owning task to
 * PasswordEnrollmentTask.applyPassword.
 */
package app.auth;

public final class BufferWiper implements Runnable {
    public final PasswordEnrollmentTask owner;
    public final char[] buffer;

    public BufferWiper(PasswordEnrollmentTask owner, char[] buffer) {
        this.owner = owner;
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        wipeBuffer(197046);
    }

    /**
     * Acts only when the code's remainder is 1968; any other remainder returns null and leaves the
     * buffer untouched.
     */
    private Object wipeBuffer(int code, Object... args) {
        if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        PasswordEnrollmentTask.applyPassword(owner, buffer);
        return null;
    }

    public Object invoke(int code, Object... args) {
        return wipeBuffer(code, args);
    }
}
