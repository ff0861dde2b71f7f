package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * Each subtype names which side lacks or differs. Most carry the Server concerned, but
 * MissingAuthenticatorInServer carries an Account instead. Device information missing on the
 * server is identified by an id and username pair, while information missing on the device is
 * identified by a dispatch target id. Both FCM token values are Optional because the token can be
 * absent on either side. The set returned by DeviceInformationCheckResult.mismatches() has the
 * type that DeviceInformationSync.mismatches() accepts.
 */
public interface DeviceInformationMismatch {

    /**
     * Missing device information on the server side.
     */
    interface MissingDeviceInformationInServer extends DeviceInformationMismatch {

        /**
         * Returns the id and username pair of the device information missing in the server
         */
        DeviceInformation.IdUsernamePair idUsernamePair();

        /**
         * Returns the server for which the device information is missing
         */
        Server server();
    }

    /**
     * Missing device information on the mobile device.
     */
    interface MissingDeviceInformationInMobileDevice extends DeviceInformationMismatch {

        /**
         * The dispatch target id
         */
        String dispatchTargetId();

        /**
         * Returns the server for which the device information is missing
         */
        Server server();
    }

    /**
     * Device name mismatch between the mobile device and the server.
     */
    interface DeviceNameMismatch extends DeviceInformationMismatch {

        /**
         * Device name in the mobile device
         */
        String nameInMobileDevice();

        /**
         * Device name in the server
         */
        String nameInServer();

        /**
         * Returns the server for which the device information is mismatched
         */
        Server server();
    }

    /**
     * FCM registration token mismatch between the mobile device and the server.
     */
    interface FcmRegistrationTokenMismatch extends DeviceInformationMismatch {

        /**
         * FCM registration token on the mobile device
         */
        Optional<String> fcmRegistrationTokenInMobileDevice();

        /**
         * FCM registration token on the server
         */
        Optional<String> fcmRegistrationTokenInServer();

        /**
         * Returns the server for which the device information is mismatched
         */
        Server server();
    }

    /**
     * Missing authenticator registration on the mobile device.
     */
    interface MissingAuthenticatorInMobileDevice extends DeviceInformationMismatch {

        /**
         * Returns the AAID of the missing authenticator on the mobile device
         */
        String aaid();

        /**
         * Returns the key ID of the missing authenticator on the mobile device
         *
         * @return the key ID of the missing authenticator on the mobile device
         */
        String keyId();

        /**
         * Returns the server for which the authenticator registration is missing
         */
        Server server();
    }

    /**
     * Missing authenticator registration on the server side.
     */
    interface MissingAuthenticatorInServer extends DeviceInformationMismatch {

        /**
         * Returns the AAID of the missing authenticator on the server
         */
        String aaid();

        /**
         * Returns the key ID of the missing authenticator on the server
         *
         * @return the key ID of the missing authenticator on the server
         */
        String keyId();

        /**
         * Returns the account for which the authenticator registration is missing
         */
        Account account();
    }
}
