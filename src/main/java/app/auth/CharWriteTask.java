package app.auth;

/**
 * Runnable that, when run, passes its stored PasswordVerifier and character array to
 * PasswordVerifier.writePassword through handle. The write therefore happens on whichever thread
 * executes the task. The array is kept by reference, so changes made to it before the task runs
 * are what gets written.
 */
public final class CharWriteTask implements Runnable {
    public final PasswordVerifier owner;
    public final char[] chars;

    private Object handle(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1968:
                PasswordVerifier.writePassword(this.owner, this.chars);
                return null;
            default:
                return null;
        }
    }

    public CharWriteTask(PasswordVerifier owner, char[] chars) {
        this.owner = owner;
        this.chars = chars;
    }

    @Override
    public final void run() {
        handle(46986, new Object[0]);
    }

    public Object dispatch(int opCode, Object... args) {
        return handle(opCode, args);
    }
}
