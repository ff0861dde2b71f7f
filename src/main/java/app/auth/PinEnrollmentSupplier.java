/*
 * ValueSupplier3 that defers a PIN enrollment: get routes a fixed code through dispatch, and when
 * the remainder is 647 it returns the result of EnrollmentManager.enrollPin called with the
 * manager, name and PinEnroller captured at construction.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;

public final class PinEnrollmentSupplier implements ValueSupplier3 {

    public final EnrollmentManager module;
    public final String name;
    public final PinEnroller enroller;

    public PinEnrollmentSupplier(final EnrollmentManager manager, final String name, final PinEnroller pinEnroller) {
        this.module = manager;
        this.name = name;
        this.enroller = pinEnroller;
    }

    private Object dispatch(int code, Object... args) {
        // Any other remainder returns null, so callers of get must handle a null result.
        int s = code % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (s) {
            case 647:
                return EnrollmentManager.enrollPin(module, name, enroller);
            default: {
                return null;
            }
        }
    }

    @Override
    public final Object get() {
        return dispatch(123196);
    }

    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }
}
