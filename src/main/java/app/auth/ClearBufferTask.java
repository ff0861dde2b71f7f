/*
 * A Runnable that, when its dispatch code matches, passes the stored pin to
 * PinEnrollment.assignPin for the stored enrollment. The pin array is kept by reference, and any
 * other code does nothing and returns null.
 */
package app.auth;

public final class ClearBufferTask implements Runnable {

    public final PinEnrollment enrollment;
    public final char[] pin;

    public ClearBufferTask(
            PinEnrollment enrollment,
            char[] pin) {

        this.enrollment = enrollment;
        this.pin = pin;
    }

    @Override
    public final void run() {
        invoke(61992);
    }

    private Object invoke(int i, Object... objects) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1968: {
                PinEnrollment.assignPin(this.enrollment, this.pin);
                break;
            }
        }
        return null;
    }

    public Object dispatch(int i, Object... objects) {
        return invoke(i, objects);
    }
}
