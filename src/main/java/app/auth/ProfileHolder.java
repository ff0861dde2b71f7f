package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.Objects;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class ProfileHolder {
    @Inject
    public ProfileHolder() {
    }

    /**
     * This method maps an authentication operation status to the associated authentication client attribute.
     *
     * @param authOperation Authentication operation
     * @return Authentication client attribute
     */
    public Attribute toAttribute(AuthOperation authOperation) {
        Objects.requireNonNull(authOperation);
        return Attribute.ofCode(authOperation.getStatusCode().get());
    }
}
