/*
 * Filter whose test checks each tested SdkConfig against the stored payload through
 * DeviceInformationMismatchDetector.keyIdMatchesDetails.
 */
package app.auth;

public final class ItemPredicate implements Filter {
    public final RequestPayload payload;

    public ItemPredicate(RequestPayload payload) {
        this.payload = payload;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) testDelegate(152489, obj)).booleanValue();
    }

    private Object testDelegate(int selector, Object... args) {
        // test unboxes this result, so it relies on its selector reaching remainder 2429, and the
        // argument must be an SdkConfig or the cast throws.
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2429) {
            return null;
        }
        return Boolean.valueOf(DeviceInformationMismatchDetector.keyIdMatchesDetails(this.payload, (SdkConfig) args[0]));
    }

    public Object dispatch(int selector, Object... args) {
        return testDelegate(selector, args);
    }
}
