/*
 * Predicate adapter bound to one SdkConfig. test sends its argument through dispatch, whose only
 * case asks DeviceInformationMismatchDetector.configMatchesDetails whether that config matches the
 * argument as a RequestPayload.
 */
package app.auth;

public final class DeviceMatcher implements Filter {
    public final SdkConfig source;

    public DeviceMatcher(SdkConfig source) {
        this.source = source;
    }

    @Override
    public final boolean test(Object object) {
        return (Boolean) dispatch(24938, object);
    }

    private Object dispatch(int n, Object... args) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 2429: {
                // An argument that is not a RequestPayload fails here with ClassCastException.
                return DeviceInformationMismatchDetector.configMatchesDetails(this.source, (RequestPayload) args[0]);
            }
        }
        return null;
    }

    public Object invoke(int n, Object... args) {
        return this.dispatch(n, args);
    }
}
