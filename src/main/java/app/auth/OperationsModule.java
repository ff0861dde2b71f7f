/*
 * Dagger module that binds four interfaces to implementations in the mobile-authentication-client
 * scope and also pulls in AuthenticationModule and AuthModule2. Injecting Operations, LocalData,
 * SessionAuthorizer or FidoErrorListener yields the one scoped OperationsImpl, LocalDataImpl,
 * AuthHttpClientFactory or ResponseSender respectively.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.LocalData;
import ch.nevis.mobile.sdk.api.operation.Operations;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import dagger.Binds;

@dagger.Module(includes = {AuthenticationModule.class, AuthModule2.class})
public abstract class OperationsModule {
    public abstract Object dispatch(int i, Object... args);

    @Binds
    @MobileAuthenticationClientScoped
    public abstract Operations bindOperations(OperationsImpl operations);

    @Binds
    @MobileAuthenticationClientScoped
    public abstract LocalData bindLocalData(LocalDataImpl localDataImpl);

    @Binds
    @MobileAuthenticationClientScoped
    public abstract SessionAuthorizer bindClient(AuthHttpClientFactory authenticationApiClient);

    @Binds
    @MobileAuthenticationClientScoped
    public abstract FidoErrorListener bindRepository(ResponseSender authenticationRepository);
}
