/*
 * Predicate that decides whether a missing-device-information-in-server mismatch matches the held
 * SdkConfig, by handing both to DeviceInformationMismatchDetector.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;

public final class MismatchListener implements Filter {

    public final SdkConfig config;

    public MismatchListener(SdkConfig config) {
        this.config = config;
    }

    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2429: {
                // The argument is cast without a check, so test must receive a
                // MissingDeviceInformationInServer value or a ClassCastException follows.
                final Object argument = args[0];
                /**
                 * Check the mismatch against the configuration.
                 */
                return DeviceInformationMismatchDetector.matchesMissingServerInfo(config,
                    (DeviceInformationMismatch.MissingDeviceInformationInServer) argument);
            }
        }
        return null;
    }

    @Override
    public final boolean test(Object exception) {
        return (boolean) dispatch(174998, exception);
    }

    public Object invoke(int operationCode, Object... args) {
        return dispatch(operationCode, args);
    }
}
