/*
 * Builds a custom validation error for PIN enrollment: the description and cause are stored
 * through chained setters, and the build step turns them into an ErrorDetail. Each public method
 * calls handle with a fixed code, and handle reduces that code by a seed-derived modulus to pick a
 * case. Codes it does not match go on to the parent builder's dispatch. A description must be set
 * before building, because building without one throws.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentError;

final class CustomValidationErrorBuilder extends PinEnrollmentErrorBuilder {
    /**
     * Optional cause; it stays null unless set and is passed to ErrorDetail unchanged.
     */
    private Exception cause;
    /**
     * Required before building; while it is null the build case throws IllegalStateException.
     */
    private String descriptionText;

    // Selects the member to run by its code
    private Object handle(int i, Object... objArr) {
        Object obj;
        // The default branch forwards this reduced code to the superclass, not the raw one.
        int code = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (code) {
            case 245:
                obj = toError();
                break;
            case 1:
                // Guards the build; the exception message is made from a seed-keyed decode plus
                // code points each shifted by twice the key plus their position.
                if (this.descriptionText == null) {
                    String prefix = StringTools.decryptMixed("", (short) (DecodeSeed.getSeed() ^ 0xffffcc93),
                            (short) (DecodeSeed.getSeed() ^ 0xffffa9cd));
                    short key = (short) (ErrorSeed.getSeed() ^ 0x734);
                    int[] codes = new int[12];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int ch = iterator.next();
                        CharMapper mapper = CharMapper.of(ch);
                        codes[index] = mapper.fromValue(key + key + index + mapper.toValue(ch));
                        index++;
                    }
                    throw new IllegalStateException(prefix + new String(codes, 0, index));
                }
                obj = new ErrorDetail(this.descriptionText, this.cause);
                break;
            case 456:
                obj = withDescription((String) objArr[0]);
                break;
            case 3:
                // The setter rejects null with NullPointerException, so once descriptionText has
                // been set it never goes back to null.
                String descriptionText = (String) objArr[0];
                if (descriptionText == null) {
                    throw new NullPointerException(
                            FormatUtils.decryptData("", (short) (ErrorSeed.getSeed() ^ 0x540e)));
                }
                this.descriptionText = descriptionText;
                obj = this;
                break;
            case 4:
                // Unlike the description, the cause may be set to null, which clears any earlier
                // one.
                this.cause = (Exception) objArr[0];
                obj = this;
                break;
            default:
                return super.dispatch(code, objArr);
        }
        return obj;
    }

    @Override
    public PinEnrollmentError.CustomValidationError build() {
        return (PinEnrollmentError.CustomValidationError) handle(
                35259, new Object[0]);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }

    @Override
    public PinEnrollmentError.CustomValidationError.Builder description(String description) {
        return (PinEnrollmentError.CustomValidationError.Builder) handle(
                113001, description);
    }

    @Override
    PinEnrollmentErrorBuilder setCause(Exception exc) {
        return (PinEnrollmentErrorBuilder) handle(192581, exc);
    }

    @Override
    public ValidationErrorBase toError() {
        return (ValidationErrorBase) handle(55023, new Object[0]);
    }

    @Override
    public PinEnrollmentErrorBuilder withDescription(String description) {
        return (PinEnrollmentErrorBuilder) handle(75033, description);
    }
}
