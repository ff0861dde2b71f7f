/*
 * Operation handler that holds a PIN service, a user id and a PinChanger. When handled with a
 * device and TLV parameters, it passes all five to the static ModuleSource.changePin and returns
 * the resulting AuthResult. handle forwards a fixed id to dispatchChange, which runs the change
 * only when the id modulo a KeyProvider2.getSeed()-derived value equals 2465 and otherwise returns
 * null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChanger;

public final class PinChangeOperation implements OperationHandler3 {
    public final ModuleSource pinService;
    public final String userId;
    public final PinChanger changer;

    public PinChangeOperation(ModuleSource service, String userId, PinChanger changer) {
        this.pinService = service;
        this.userId = userId;
        this.changer = changer;
    }

    private Object dispatchChange(int id, Object... args) {
        if (id % (KeyProvider2.getSeed() ^ 0xed2504f1) != 2465) {
            return null;
        }
        BiometricDevice fingerprintDevice = (BiometricDevice) args[0];
        TlvNode parameters = (TlvNode) args[1];
        return ModuleSource.changePin(pinService, userId, changer, fingerprintDevice, parameters);
    }

    public Object invoke(int id, Object... args) {
        return dispatchChange(id, args);
    }

    @Override
    public final AuthResult handle(BiometricDevice fingerprintDevice, TlvNode parameters) {
        return (AuthResult) dispatchChange(212549, fingerprintDevice, parameters);
    }
}
