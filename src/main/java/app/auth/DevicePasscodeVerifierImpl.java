/*
 * Implements the SDK's DevicePasscodeUserVerifier by sending both of its callbacks, and any call
 * made through dispatch2, into one private dispatch method keyed by an integer call id. That id is
 * reduced modulo a value computed from SeedGenerator3's seed, and the remainder alone picks the
 * branch. The two branches shown throw IllegalStateException, while any other remainder returns
 * null and does nothing.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerificationContext;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerificationHandler;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;

public class DevicePasscodeVerifierImpl implements DevicePasscodeUserVerifier {

    private Object dispatch(int callId, Object... params) {
        // Java's % keeps the sign of the call id, so a negative id yields a non-positive remainder
        // and reaches neither case.
        switch (callId % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1683: {
                throw new IllegalStateException(ServiceProbe.decodeString("",
                        (short) (ConstantsA.getSeed() ^ 0x3b50)));
            }

            case 2279: {
                DevicePasscodeUserVerificationContext context = (DevicePasscodeUserVerificationContext) params[0];
                DevicePasscodeUserVerificationHandler handler = (DevicePasscodeUserVerificationHandler) params[1];
                throw new IllegalStateException(RuntimeUtils.decode("",
                        (short) (SeedGenerator3.getSeed() ^ 0x44e1), (short) (SeedGenerator3.getSeed() ^ 0x7a7e)));
            }
        }
        return null;
    }

    @Override
    public void onValidCredentialsProvided() {
        this.dispatch(141739);
    }
    
    @Override
    public void verifyDevicePasscode(DevicePasscodeUserVerificationContext userVerificationContext, DevicePasscodeUserVerificationHandler devicePasscodeUserVerificationHandler) {
        this.dispatch(222367, userVerificationContext, devicePasscodeUserVerificationHandler);
    }

    public Object dispatch2(int callId, Object... params) {
        return this.dispatch(callId, params);
    }

}
