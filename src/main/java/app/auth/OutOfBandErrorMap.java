/*
 * A lookup table for switching on OutOfBandErrorCode. Indexed by a constant's ordinal, it gives 1
 * to 4 for the four codes set below and 0 for every other constant.
 */
package app.auth;

import ch.nevis.mobile.sdk.operation.outofband.OutOfBandErrorCode;

class OutOfBandErrorMap {
    /**
     * Sized from values() at class load, so every ordinal of the enum being used has a slot.
     */
    static final int[] $SwitchMap$ch$nevis$mobile$sdk$operation$outofband$OutOfBandErrorCode = new int[OutOfBandErrorCode.values().length];

    static {
        // Each assignment has its own guard. If a constant is missing at runtime, NoSuchFieldError
        // leaves only that slot at 0 and the remaining assignments still run.
        try {
            $SwitchMap$ch$nevis$mobile$sdk$operation$outofband$OutOfBandErrorCode[OutOfBandErrorCode.TOKEN_ALREADY_REDEEMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ch$nevis$mobile$sdk$operation$outofband$OutOfBandErrorCode[OutOfBandErrorCode.TOKEN_EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ch$nevis$mobile$sdk$operation$outofband$OutOfBandErrorCode[OutOfBandErrorCode.NETWORK_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ch$nevis$mobile$sdk$operation$outofband$OutOfBandErrorCode[OutOfBandErrorCode.CONFIGURATION_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
