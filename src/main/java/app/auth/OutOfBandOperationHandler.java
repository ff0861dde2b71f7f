/*
 * Collects an out-of-band payload, request headers and result callbacks through chained setters,
 * then hands them all to an OutOfBandHandler2 delegate on execute. Each setter only stores its
 * value and returns this, so setters may be called in any order before execute. execute requires a
 * payload and an error callback, plus at least one of the registration or authentication
 * callbacks, and it fills the other one with a default consumer. dispatch reaches the same
 * operations through an integer code.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.HttpOperation;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandAuthentication;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperation;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandRegistration;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;

/**
 * Performs the full Out-of-Band operation.
 */
public class OutOfBandOperationHandler implements OutOfBandOperation {

    private final OutOfBandHandler2 delegate;
    /**
     * Stays null until payload() is called, and execute fails while it is null.
     */
    private OutOfBandPayload payload;
    private Consumer<OutOfBandOperationError> errorConsumer;
    private Consumer<OutOfBandRegistration> registrationConsumer;
    private Consumer<OutOfBandAuthentication> authenticationConsumer;
    /**
     * Starts with the RequestHeaders.create() value, so execute can run even if no headers were
     * ever supplied.
     */
    private RequestHeaders requestHeaders = RequestHeaders.create();

    public OutOfBandOperationHandler(OutOfBandHandler2 delegate) {
        this.delegate = Objects.requireNonNull(delegate);
    }

    @Override
    public void execute() {
        Objects.requireNonNull(payload, HostsFileParser.decodeString("", (short) (ConstantsA.getValue() ^ 0x7b26)));
        // Decodes the message used when no error consumer is set.
        short key = (short) (KeyProvider.getKey() ^ 0xffff8d3b);
        short step = (short) (KeyProvider.getKey() ^ 0xffffa7a5);
        // Holds up to 18 decoded characters, and only the first count entries form the message.
        int[] chars = new int[18];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            IDDialog mapping = IDDialog.forCodePoint(codePoint);
            // Because * binds tighter than ^, each code point is shifted back by (count * step) ^
            // key; at count 0 the shift is just key.
            chars[count] = mapping.fromValue(mapping.toValue(codePoint) - (count * step ^ key));
            count++;
        }
        // This is checked after the payload, so a missing payload is reported first.
        Objects.requireNonNull(errorConsumer, new String(chars, 0, count));
        if (registrationConsumer == null && authenticationConsumer == null) {
            throw new NullPointerException(ErrorLabels.decodeString("", (short) (ConfigValues.getValue() ^ 0xb53)));
        }
        // The default consumer is written into the field, so later execute calls reuse it instead
        // of creating a new one.
        if (registrationConsumer == null) {
            registrationConsumer = new RegistrationConsumer2();
        }
        if (authenticationConsumer == null) {
            authenticationConsumer = new AuthenticationConsumer();
        }

        // Reached only after all checks pass, so no callback field is null here.
        delegate.handle(payload, requestHeaders, registrationConsumer, authenticationConsumer, errorConsumer);
    }

    @Override
    public OutOfBandOperation onAuthentication(Consumer<OutOfBandAuthentication> callback) {
        Objects.requireNonNull(callback);
        this.authenticationConsumer = callback;
        return this;
    }

    @Override
    public OutOfBandOperation onError(Consumer<OutOfBandOperationError> callback) {
        Objects.requireNonNull(callback);
        this.errorConsumer = callback;
        return this;
    }

    @Override
    public OutOfBandOperation onRegistration(Consumer<OutOfBandRegistration> callback) {
        Objects.requireNonNull(callback);
        this.registrationConsumer = callback;
        return this;
    }

    @Override
    public OutOfBandOperation payload(OutOfBandPayload payload) {
        Objects.requireNonNull(payload);
        this.payload = payload;
        return this;
    }

    @Override
    public OutOfBandOperation requestHeaders(RequestHeaders requestHeaders) {
        // Same as setRequestHeaders, which also rejects null.
        return setRequestHeaders(requestHeaders);
    }

    // Routes an operation code to the matching member.
    @SuppressWarnings("unchecked")
    public Object dispatch(int code, Object... args) {
        // Matches the remainder of code divided by a SeedGenerator3-derived value. Remainders 1
        // and 1938 both set the headers, and unmatched codes return null without doing anything.
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
            case 1938:
                return setRequestHeaders((RequestHeaders) args[0]);
            case 562:
                // execute returns nothing, so this branch returns null.
                execute();
                return null;
            case 1537:
                return onAuthentication((Consumer<OutOfBandAuthentication>) args[0]);
            case 1573:
                return onError((Consumer<OutOfBandOperationError>) args[0]);
            case 1634:
                return onRegistration((Consumer<OutOfBandRegistration>) args[0]);
            case 1725:
                return payload((OutOfBandPayload) args[0]);
            default:
                return null;
        }
    }

    public OutOfBandOperation setRequestHeaders(RequestHeaders requestHeaders) {
        Objects.requireNonNull(requestHeaders);
        this.requestHeaders = requestHeaders;
        return this;
    }

}
