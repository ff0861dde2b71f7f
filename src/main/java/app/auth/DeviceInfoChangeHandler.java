package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class DeviceInfoChangeHandler implements Consumer<DeviceInformationChangeError> {
    public final OperationContext context;

    public DeviceInfoChangeHandler(OperationContext context) {
        this.context = context;
    }

    @Override
    public void accept(DeviceInformationChangeError error) {
        UafResponseHandler.onDeviceInfoChanged(context, error);
    }
}
