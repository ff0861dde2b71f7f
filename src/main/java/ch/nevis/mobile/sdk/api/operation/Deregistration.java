package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * The Deregistration operation.
 */
public interface Deregistration extends HttpOperation<Deregistration> {

    /**
     * Sets the authorization provider to be used for the deregistration.
     *
     * @param authorizationProvider the authorization provider
     * @return the {@link Deregistration}
     */
    Deregistration authorizationProvider(AuthorizationProvider authorizationProvider);

    /**
     * Sets the targeted AAID.
     *
     * @param aaid the AAID which has to be deregistered.
     * @return the {@link Deregistration}
     */
    Deregistration aaid(String aaid);

    /**
     * Sets the targeted username.
     *
     * @param username the username from which we want to deregister the mobile device.
     * @return the {@link Deregistration}
     */
    Deregistration username(String username);

    /**
     * Sets a {@link Runnable} which will be called when the Deregistration was
     * successful.
     *
     * @param onSuccess a {@link Runnable} which will be called when the Deregistration was
     *                  successful
     * @return the {@link Deregistration}
     */
    Deregistration onSuccess(Runnable onSuccess);

    /**
     * Sets a {@link Consumer} which will be called when the Deregistration encountered an
     * error.
     * <p>
     * The {@link Consumer} receives as argument the {@link OperationError} which describes the error.
     *
     * @param onError a {@link Consumer} which will be called when the Deregistration encountered an
     *                error
     * @return the {@link Deregistration}
     */
    Deregistration onError(Consumer<OperationError> onError);

}
