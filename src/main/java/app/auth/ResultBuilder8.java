/*
 * Fluent builder contract for an EnrollmentStatus: each setter returns a ResultBuilder8 so calls
 * can be chained, and build produces the finished status. Subclasses also provide an invoke method
 * that takes an integer code and arguments.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;

public abstract class ResultBuilder8 {

    public abstract ResultBuilder8 setAuthenticator(final AbstractRegistrationInfo registrationInfo);

    public abstract ResultBuilder8 setEnrollment(final UserEnrollment userEnrollment);

    public abstract ResultBuilder8 setRequest(final ClientStateBase clientState);

    public abstract ResultBuilder8 setTimeout(final int timeout);

    public abstract ResultBuilder8 setEnabled(final boolean isEnabled);

    public abstract ResultBuilder8 setAuthenticated(final boolean isAuthenticated);

    public abstract ResultBuilder8 setRemembered(final boolean isRemembered);

    public abstract EnrollmentStatus build();

    public abstract Object invoke(int invocation, Object... args);

}
