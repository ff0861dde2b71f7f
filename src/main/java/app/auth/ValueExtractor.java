package app.auth;

/**
 * Mapper that reads the key length from a `BiometricDevice`.
 */
public final class ValueExtractor implements Mapper {
    /**
     * Only remainder 2489 casts `args[0]` to `BiometricDevice` and returns its key length; other
     * remainders return null.
     */
    private Object invokeInternal(int n, Object... args) {
        int n0 = n % (KeyProviderC.value() ^ 0xed2504f1);
        if (n0 != 2489) return null;

        BiometricDevice device = (BiometricDevice) args[0];

        return device.getKeyLength();
    }

    @Override
    public final Object apply(Object device) {
        return invokeInternal(120036, device);
    }

    public Object dispatch(int n, Object... args) {
        return invokeInternal(n, args);
    }
}
