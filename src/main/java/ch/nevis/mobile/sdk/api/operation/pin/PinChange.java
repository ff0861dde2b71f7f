package ch.nevis.mobile.sdk.api.operation.pin;

import ch.nevis.mobile.sdk.api.operation.Operation;
import ch.nevis.mobile.sdk.api.util.Consumer;

public interface PinChange extends Operation {

    PinChange onSuccess(Runnable onSuccess);

    PinChange onError(Consumer<PinChangeError> onError);

    PinChange pinChanger(PinChanger pinChanger);

    PinChange username(String username);
}
