/*
 * PIN enroller that refuses to work: the enrollment and credentials-provided callbacks each send a
 * fixed code to a seed-keyed dispatcher. The matching cases throw IllegalStateException with a
 * decoded message, while other indices return null and do nothing.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentContext;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentHandler;

public class UnsupportedPinEnroller implements PinEnroller {

    @Override
    public void enrollPin(PinEnrollmentContext pinEnrollmentContext, PinEnrollmentHandler pinEnrollmentHandler) {
        dispatch2(155602, pinEnrollmentContext, pinEnrollmentHandler);
    }

    @Override
    public void onValidCredentialsProvided() {
        dispatch2(229274);
    }

    public Object dispatch(int code, Object... args) {
        return dispatch2(code, args);
    }

    // Routes each call by its code reduced modulo the runtime seed.
    private Object dispatch2(int code, Object... args) {
        int index = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (index) {
            // When this case is reached, enrollment ends in an IllegalStateException and the
            // handler receives no call.
            case 540: {
                PinEnrollmentContext pinEnrollmentContext = (PinEnrollmentContext) args[0];
                PinEnrollmentHandler pinEnrollmentHandler = (PinEnrollmentHandler) args[1];
                throw new IllegalStateException(DecodingHelper.decodeString("",
                        (short) (SeedGenerator3.getSeed() ^ 0x5c0e)));
            }

            // The credentials callback likewise throws IllegalStateException when its case is
            // reached, with its own decoded message.
            case 1683: {
                throw new IllegalStateException(OffsetDecoder.decode("",
                        (short) (ConstantsA.getValue() ^ 0x5b66)));
            }

            default: {
                return null;
            }
        }
    }

}
