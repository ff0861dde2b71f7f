/*
 * Abstract fluent contract for assembling OperationParams. Implementations take a URI, headers,
 * device information, an error consumer, a runnable, three flags and collaborator objects, each
 * returning a builder for chaining. buildOperation produces the result.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.net.URI;

public abstract class OperationBuilder8 {

    /**
     * Package-private, so only classes in app.auth can subclass it.
     */
    OperationBuilder8() {
    }

    abstract OperationBuilder8 withFlagThree(boolean enabled);

    abstract OperationBuilder8 withDeviceInformation(DeviceInformation deviceInformation);

    abstract OperationBuilder8 withErrorConsumer(Consumer<OperationError> errorListener);

    abstract OperationBuilder8 withOptionsTwo(HttpSession requestTimeout);

    abstract OperationBuilder8 withRunnable(Runnable runnable);

    abstract OperationBuilder8 withFlagTwo(boolean enabled);

    abstract OperationBuilder8 withCallbackOne(AuthenticatorSelectionFlow authenticatorSelection);

    abstract OperationBuilder8 withFlagOne(boolean enabled);

    abstract OperationBuilder8 withOptionsOne(PasswordEnrollmentState credentialsProvider);

    abstract OperationBuilder8 withUri(URI uri);

    abstract OperationBuilder8 withSettings(UserVerifierFactory settings);

    /**
     * Called after the with-methods to produce the finished parameters.
     */
    abstract OperationParams buildOperation();

    abstract OperationBuilder8 withHeaders(RequestHeaders headers);

    /**
     * Numeric-code entry point that each implementation must supply.
     */
    public abstract Object dispatch(int a, Object... p);
}
