/*
 * Adapts an SDK Consumer to a PostingValueHolder. accept hands its argument to handle, which casts
 * it to PasswordEnrollmentError and posts it only when the call code leaves remainder 111 by a
 * seed-derived divisor. Any other code is ignored and returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class PasswordEnrollmentConsumer implements Consumer {
    public final PostingValueHolder callback;

    public PasswordEnrollmentConsumer(PostingValueHolder callback) {
        this.callback = callback;
    }

    private Object handle(int i, Object... os) {
        if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 111) {
            return null;
        }
        Object o = os[0];
        callback.postValue((PasswordEnrollmentError) o);
        return null;
    }

    @Override
    public final void accept(Object o) {
        handle(2612, o);
    }

    public Object dispatch(int i, Object... os) {
        return handle(i, os);
    }
}
