package ch.nevis.mobile.sdk.internalapi;

import android.content.pm.PackageInfo;

import ch.nevis.mobile.sdk.api.Configuration;

import java.net.URI;

/**
 * Extension of the {@link Configuration}.
 */
public interface ExtendedConfiguration extends Configuration {

    /**
     * Checks if lock screen check is enabled for debug flavor.
     *
     * @return if lock screen check is enabled for debug flavor.
     */
    boolean enforceLockScreenCheckInDebugFlavor();

    /**
     * Extension of the {@link Configuration.Builder}.
     */
    interface Builder extends Configuration.Builder {

        /**
         * Enables the lock screen check for the debug flavor.
         *
         * @param enable if the lock screen check is enabled for debug flavors
         * @return the {@link ExtendedConfiguration.Builder}
         */
        ExtendedConfiguration.Builder enforceLockScreenCheckInDebugFlavor(boolean enable);

        /**
         * {@inheritDoc}
         */
        ExtendedConfiguration.Builder baseUrl(URI baseUrl);

        /**
         * {@inheritDoc}
         */
        ExtendedConfiguration.Builder facetId(String facetId);

        /**
         * {@inheritDoc}
         */
        ExtendedConfiguration.Builder packageInfo(PackageInfo packageInfo);

        /**
         * {@inheritDoc}
         */
        ExtendedConfiguration.Builder registrationRequestPath(String registrationRequestPath);

        /**
         * {@inheritDoc}
         */
        ExtendedConfiguration.Builder registrationResponsePath(String registrationResponsePath);

        /**
         * {@inheritDoc}
         */
        ExtendedConfiguration.Builder authenticationRequestPath(String authenticationRequestPath);

        /**
         * {@inheritDoc}
         */
        ExtendedConfiguration.Builder authenticationResponsePath(String authenticationResponsePath);

        /**
         * {@inheritDoc}
         */
        ExtendedConfiguration.Builder deregistrationRequestPath(String deregistrationRequestPath);

        /**
         * {@inheritDoc}
         */
        ExtendedConfiguration.Builder deviceResourcePath(String deviceResourcePath);

        /**
         * {@inheritDoc}
         */
        ExtendedConfiguration.Builder dispatchTargetResourcePath(String dispatchTargetResourcePath);

        /**
         * {@inheritDoc}
         */
        ExtendedConfiguration.Builder networkTimeoutInSeconds(long networkTimeoutInSeconds);

        /**
         * {@inheritDoc}
         */
        ExtendedConfiguration.Builder userInteractionTimeoutInSeconds(long userInteractionTimeoutInSeconds);

        /**
         * {@inheritDoc}
         */
        ExtendedConfiguration.Builder authenticationMaxRetries(int authenticationMaxRetries);

        /**
         * {@inheritDoc}
         */
        ExtendedConfiguration.Builder authenticationRetryIntervalInSeconds(long authenticationRetryIntervalInSeconds);

        /**
         * {@inheritDoc}
         */
        ExtendedConfiguration build();
    }
}
