/*
 * Dagger subcomponent in the client scope that installs three modules and exposes whatever
 * AuthSourceProvider declares.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import dagger.Subcomponent;

@MobileAuthenticationClientScoped
@Subcomponent(modules = {OperationsModule.class, SelectionModule.class, AuthModule.class})
public interface AuthSubcomponent extends AuthSourceProvider {

}
