/*
 * Mutable builder that fills five fields, either from scratch or copied from an existing
 * DispatchResponse, and turns them into an ImmutableDispatchResponse. Every with-method and
 * createState calls handle, which reduces the call code modulo a seed-derived divisor. Remainders
 * 8 to 12 store os[0] into one field and return this for chaining, and remainder 2 builds the
 * response. Any other remainder goes to the superclass dispatch.
 */
package app.auth;

class MetadataBuilder extends OperationError2 {

    private Integer attachmentHint;
    private Integer keyProtection;
    private DeviceRegistration userVerification;
    private String description;
    private String name;

    MetadataBuilder() {
    }

    /**
     * Copy constructor: each field takes the matching getter's value, so a caller can change one
     * field of an existing response and rebuild it.
     */
    MetadataBuilder(DispatchResponse metadata) {
        attachmentHint = metadata.getAsmStatusCode();
        keyProtection = metadata.getClientErrorCode();
        userVerification = metadata.getDispatchTarget();
        description = metadata.getDispatchTargetId();
        name = metadata.getDeviceId();
    }

    // The call key selects which field is set or whether the state is built.
    private Object handle(int i, Object... os) {
        int key = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object o;
        if (key != 2) {
            switch (key) {
                case 8:
                    attachmentHint = (Integer) os[0];
                    break;
                case 9:
                    keyProtection = (Integer) os[0];
                    break;
                case 10:
                    name = (String) os[0];
                    break;
                case 11:
                    userVerification = (DeviceRegistration) os[0];
                    break;
                case 12:
                    description = (String) os[0];
                    break;
                default:
                    // Unknown remainders are handed to OperationError2's dispatch as the reduced
                    // key, not as the original code.
                    return super.dispatch(key, os);
            }
            o = this;
        } else {
            // Fields are passed as they stand, nulls included, because this branch requires no
            // field to be set.
            o = new ImmutableDispatchResponse(attachmentHint, keyProtection, userVerification, description, name);
        }
        return o;
    }

    @Override
    public Object dispatch(int i, Object... os) {
        return handle(i, os);
    }

    @Override
    OperationError2 withErrorText(String errorText) {
        return (OperationError2) handle(210094, errorText);
    }

    @Override
    OperationError2 withReason(DeviceRegistration userVerification) {
        return (OperationError2) handle(232604, userVerification);
    }

    @Override
    OperationError2 withDetail(String detail) {
        return (OperationError2) handle(80044, detail);
    }

    @Override
    OperationError2 withErrorCode(Integer registrationCode) {
        return (OperationError2) handle(132561, registrationCode);
    }

    @Override
    DispatchResponse createState() {
        return (DispatchResponse) handle(190078);
    }

    @Override
    OperationError2 withFidoCode(Integer matcherProtection) {
        return (OperationError2) handle(52530, matcherProtection);
    }
}
