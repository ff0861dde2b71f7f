package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeError;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChanger;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeError;
import ch.nevis.mobile.sdk.api.operation.pin.PinChanger;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.util.Consumer;

public interface EnrollmentCallbacks {

    void enrollPinCallback(String username, PinEnroller enroller, Runnable onSuccess, Consumer<SdkFailure> onError);

    void changePinCallback(String username, PinChanger changer, Runnable onSuccess, Consumer<PinChangeError> onError);

    void enrollPasswordCallback(String username, PasswordEnroller enroller, Runnable onSuccess, Consumer<SdkFailure> onError);

    void changePasswordCallback(String username, PasswordChanger changer, Runnable onSuccess, Consumer<PasswordChangeError> onError);
}
