package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinPolicy;

public abstract class PinPolicyBuilder implements PinPolicy.Builder {

    public abstract PinPolicyBuilder withMinLength(int length);

    public abstract PinPolicyBuilder withMaxLength(int length);

    /**
     * Builds the {@link PinPolicy} according to the given configuration.
     * <p>
     * Validates min and max length.
     *
     * @return the {@link PinPolicy}
     */
    public PinPolicyBase buildValidatedPolicy() {
        return (PinPolicyBase) dispatch(157565);
    }

    abstract PinPolicyBase createPolicy();

    public Object dispatch(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2:
                final PinPolicyBase createPolicy = createPolicy();
                if (createPolicy.minLength() < 4) {
                    throw new IllegalArgumentException(ErrorTextDecoder.decode("", (short) (ConstantsA.getValue() ^ 0x2b24), (short) (ConstantsA.getValue() ^ 0xb2f)));
                } else if (createPolicy.maxLength() > 20) {
                    throw new IllegalArgumentException(TextBuilder.buildText("", (short) (ConstantsA.getValue() ^ 0x6f24), (short) (ConstantsA.getValue() ^ 0x51c1)));
                } else if (createPolicy.minLength() > createPolicy.maxLength()) {
                    throw new IllegalArgumentException(EnvironmentChecker.decode("", (short) (MersenneRandom.nextInt() ^ 0xffffdfbe), (short) (MersenneRandom.nextInt() ^ 0xffffa86e)));
                } else {
                    return createPolicy;
                }
            case 246:
                return buildValidatedPolicy();
            case 1415:
                return withMaxLength((Integer) args[0]);
            case 1427:
                return withMinLength((Integer) args[0]);
            default:
                return null;
        }
    }

    public Object invoke(int i, Object... args) {
        return dispatch(i, args);
    }

    @Override
    public PinPolicy build() {
        return (PinPolicy) dispatch(67773);
    }

    @Override
    public PinPolicy.Builder maxLength(int i) {
        return (PinPolicy.Builder) dispatch(214000, i);
    }

    @Override
    public PinPolicy.Builder minLength(int i) {
        return (PinPolicy.Builder) dispatch(214012, i);
    }
}
