/*
 * Immutable value type holding a key, an enabled flag and a value that may be null. The accessors,
 * equals, hashCode, toString and dispatch all go through dispatchMethod, which picks a branch from
 * the remainder of a code modulo a seed-derived divisor. Remainders it does not handle are passed
 * to Descriptor2's dispatch.
 */
package app.auth;

final class DeviceRecord2 extends Descriptor2 {
    private final String key;
    private final boolean enabled;
    private final String value;

    DeviceRecord2(String key, boolean enabled, String value) {
        this.key = key;
        this.enabled = enabled;
        this.value = value;
    }

    private Object dispatchMethod(int operationCode, Object... operationArgs) {
        // Remainders 2, 3 and 4 return enabled, key and value. Remainder 547 compares, 1168 hashes
        // and 2190 builds the text form.
        int code = operationCode % (KeyProvider2.getSeed() ^ 0xed2504f1);

        switch (code) {
            case 2:
                return Boolean.valueOf(enabled);
            case 3:
                return key;
            case 4:
                return value;
            case 547:
                Object obj = operationArgs[0];
                boolean z = false;
                if (obj == this) {
                    z = true;
                } else if (obj instanceof Descriptor2) {
                    Descriptor2 deviceInfo = (Descriptor2) obj;
                    if (key.equals(deviceInfo.getTag()) && enabled == deviceInfo.isActive()) {
                        String str = value;
                        String label2 = deviceInfo.getLabel();
                        if (str == null ? label2 == null : str.equals(label2)) {
                            z = true;
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 1168:
                // Each part is multiplied by 1000003 and XORed in, and the boolean counts as 1231
                // or 1237, the same values Boolean.hashCode uses. For key "a" the first step is 97
                // ^ 1000003 = 999970. Int overflow wraps silently.
                int hashCode = key.hashCode() ^ 1000003;
                int hashCode2 = ((hashCode * 1000003) ^ (enabled ? 1231 : 1237)) * 1000003;
                String str = value;
                // A null value adds nothing (XOR with 0), so the hash stays consistent with the
                // null-matching rule in the equality branch.
                return Integer.valueOf(str == null ? hashCode2 ^ 0 : str.hashCode() ^ hashCode2);
            case 2190:
                // Decoded labels are interleaved with key, enabled and value, and a null value
                // prints as "null" through string concatenation.
                return PairedKeyDecoder.decode("",
                        (short) (PadSeed.getSeed() ^ 0x731), (short) (PadSeed.getSeed() ^ 0x3403)) + key
                        + SingleKeyDecoder.decode("",
                        (short) (PadSeed.getSeed() ^ 0x6bc8)) + enabled
                        + KeyedTextDecoder.decode("", (short) (TweakSeed.getSeed() ^ 0xffffb9ad))
                        + value + MaskedTextDecoder.decode("", (short) (KeyProvider2.getSeed() ^ 0x49e1));
            default:
                return super.dispatch(code, operationArgs);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatchMethod(230639, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatchMethod(238763, new Object[0])).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatchMethod(129741, new Object[0]);
    }

    @Override
    public Object dispatch(int operationCode, Object... operationArgs) {
        return dispatchMethod(operationCode, operationArgs);
    }

    @Override
    public boolean isActive() {
        return ((Boolean) dispatchMethod(85036, new Object[0])).booleanValue();
    }

    @Override
    public String getTag() {
        return (String) dispatchMethod(202584, new Object[0]);
    }

    @Override
    String getLabel() {
        return (String) dispatchMethod(152565, new Object[0]);
    }
}
