package app.auth;

import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;

public final class EnrollmentChecker {

    private EnrollmentChecker() {
    }

    public static boolean isEnrolledFor(UserEnrollment enrollment, String username, boolean anyUser) {
        if (enrollment instanceof UserEnrollment.OsUserEnrollment) {
            return ((UserEnrollment.OsUserEnrollment) enrollment).isEnrolled();
        }
        if (enrollment instanceof UserEnrollment.SdkUserEnrollment) {
            UserEnrollment.SdkUserEnrollment sdkEnrollment = (UserEnrollment.SdkUserEnrollment) enrollment;
            return sdkEnrollment.isEnrolled(username) || (anyUser && !sdkEnrollment.enrolledAccounts().isEmpty());
        }
        return false;
    }

    public static boolean isEnrolled2(UserEnrollment enrollment) {
        if (enrollment instanceof UserEnrollment.OsUserEnrollment) {
            return ((UserEnrollment.OsUserEnrollment) enrollment).isEnrolled();
        }
        if (enrollment instanceof UserEnrollment.SdkUserEnrollment) {
            return !((UserEnrollment.SdkUserEnrollment) enrollment).enrolledAccounts().isEmpty();
        }
        return false;
    }
}
