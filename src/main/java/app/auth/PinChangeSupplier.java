package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChanger;

public final class PinChangeSupplier implements ValueSupplier3 {
    public final EnrollmentManager factory;
    public final String userName;
    public final PinChanger pinChanger;

    public PinChangeSupplier(EnrollmentManager factory, String userName, PinChanger pinChanger) {
        this.factory = factory;
        this.userName = userName;
        this.pinChanger = pinChanger;
    }

    @Override
    public final Object get() {
        return dispatchTask(8150);
    }

    private Object dispatchTask(int x, Object... args) {
        switch (x % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 647:
                return EnrollmentManager.changePinSync(this.factory, this.userName, this.pinChanger);
            default:
                return null;
        }
    }

    public Object dispatch(int x, Object... args) {
        return dispatchTask(x, args);
    }
}
