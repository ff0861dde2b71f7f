package ch.nevis.mobile.sdk.internalapi.operation;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * Device information mismatch type.
 */
public interface DeviceInformationMismatch {

    /**
     * Indicates that device information known to the server is missing in the Mobile SDK app.
     */
    interface MissingDeviceInformationInMobileDevice extends DeviceInformationMismatch {

        /**
         * Returns the server of the device information.
         *
         * @return the server
         */
        Server server();

        /**
         * Returns the dispatch target ID.
         *
         * @return the ID
         */
        String dispatchTargetId();
    }

    /**
     * Indicates that an authenticator known to the server is missing in the Mobile SDK app.
     */
    interface MissingAuthenticatorInMobileDevice extends DeviceInformationMismatch {

        /**
         * Returns the server of the device information.
         *
         * @return the server
         */
        Server server();

        /**
         * Identifies the authenticator the server knows that has no local counterpart; together
         * with keyId it names one registered credential.
         */
        String aaid();

        /**
         * Key identifier of the server-side registration that has no local match; pair it with
         * aaid, because one aaid can carry several keys.
         */
        String keyId();
    }

    /**
     * Indicates that an authenticator of the Mobile SDK app is missing in the server.
     */
    interface MissingAuthenticatorInServer extends DeviceInformationMismatch {

        /**
         * Returns the account.
         *
         * @return the account
         */
        Account account();

        /**
         * Identifies the local authenticator absent from the server; unlike the server-side
         * variant this mismatch is reported per account, not per server.
         */
        String aaid();

        /**
         * Key identifier of the local registration the server lacks; it is read together with aaid
         * to pick out the exact credential.
         */
        String keyId();
    }

    /**
     * Indicates a device name mismatch between the Mobile SDK app and the server.
     */
    interface DeviceNameMismatch extends DeviceInformationMismatch {
        /**
         * Returns the server of the device information.
         *
         * @return the server
         */
        Server server();

        /**
         * Returns the device name in the Mobile SDK app.
         *
         * @return the device name in the Mobile SDK app
         */
        String nameInMobileDevice();

        /**
         * Returns the device name in the server.
         *
         * @return the device name in the server
         */
        String nameInServer();
    }

    /**
     * Indicates a Firebase Cloud Messaging Registration token mismatch between the Mobile SDK app and the server.
     */
    interface FcmRegistrationTokenMismatch extends DeviceInformationMismatch {
        /**
         * Returns the server of the device information.
         *
         * @return the server
         */
        Server server();

        /**
         * Returns the Firebase Cloud Messaging Registration token in the Mobile SDK app.
         *
         * @return the Firebase Cloud Messaging Registration token in the Mobile SDK app, or empty if not available
         */
        Optional<String> fcmRegistrationTokenInMobileDevice();

        /**
         * Returns the Firebase Cloud Messaging Registration token in the server.
         *
         * @return the Firebase Cloud Messaging Registration token in the server, or empty if not available
         */
        Optional<String> fcmRegistrationTokenInServer();
    }
}
