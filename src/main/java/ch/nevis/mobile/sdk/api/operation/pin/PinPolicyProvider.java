/*
 * Supplies the PIN policy; by default a policy built without setting any length.
 */
package ch.nevis.mobile.sdk.api.operation.pin;

import app.auth.PinPolicyBase;

public interface PinPolicyProvider {
    default PinPolicy pinPolicy() {
        return PinPolicyBase.with().build();
    }
}
