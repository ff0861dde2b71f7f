/*
 * Builds and validates configuration data. Every concrete public method, including the interface
 * overrides and their _2 variants, passes a fixed selector and its argument to one private router.
 * The router reduces the selector modulo a divisor from `KeyProviderC` and calls the matching
 * abstract with-method or the build step. Subclasses supply the setters and
 * `newConfigurationData`. The build step takes that data and rejects a negative retry interval,
 * network timeout or user interaction timeout before returning it. Callers cast the router's
 * result back to their own return type, so the branch reached must return a compatible object or
 * null.
 */
package app.auth;

import android.content.pm.PackageInfo;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.internalapi.ExtendedConfiguration;

import java.net.URI;

public abstract class ConfigurationBuilderBase implements ExtendedConfiguration.Builder {
    /**
     * Sends the facet id through the router. Remainder 11 reaches `applyFacetId`, while remainders
     * 576 and 578 call this method again, so its fixed selector has to reduce to another case for
     * the call to end.
     */
    public ConfigurationBuilderBase withFacetId(String facetId) {
        return (ConfigurationBuilderBase) invokeInternal(170079, facetId);
    }

    /**
     * Supplies the data object that the validating build branch checks and returns; it is called
     * once for each pass through that branch.
     */
    abstract BaseAuthCloudConfiguration newConfigurationData();

    /**
     * Subclass hook reached only from the router's remainder 11, with `args[0]` cast to String.
     */
    abstract ConfigurationBuilderBase applyFacetId(String facetId);

    /**
     * The abstract setters are reached from the router, each from two adjacent remainders, with
     * `args[0]` cast to the parameter type. Each returns a builder.
     */
    public abstract ConfigurationBuilderBase withPackageInfo(PackageInfo packageInfo);

    public abstract ConfigurationBuilderBase withBaseUri(URI baseUri);

    public abstract ConfigurationBuilderBase withDeviceResourcePath(String deviceResourcePath);

    public abstract ConfigurationBuilderBase withDispatchTargetPath(String dispatchTargetResourcePath);

    /**
     * The build step throws `IllegalArgumentException` when the built data reports a negative user
     * interaction timeout.
     */
    public abstract ConfigurationBuilderBase withUserInteractionTimeout(long userInteractionTimeout);

    /**
     * The build step throws `IllegalArgumentException` when the built data reports a negative
     * retry interval; this is checked before either timeout.
     */
    public abstract ConfigurationBuilderBase withAuthenticationRetryInterval(long authenticationRetryInterval);

    /**
     * The router unboxes this from an `Integer`, so a null argument fails with
     * `NullPointerException` before this method runs.
     */
    public abstract ConfigurationBuilderBase withAuthenticationMaxRetries(int authenticationMaxRetries);

    /**
     * A negative network timeout on the built data makes the build step assemble its message in
     * the loop and throw.
     */
    public abstract ConfigurationBuilderBase withNetworkTimeout(long networkTimeout);

    public abstract ConfigurationBuilderBase withRegistrationRequestPath(String registrationRequestPath);

    public abstract ConfigurationBuilderBase withRegistrationResponsePath(String registrationResponsePath);

    public abstract ConfigurationBuilderBase withAuthenticationRequestPath(String authenticationRequestPath);

    public abstract ConfigurationBuilderBase withAuthenticationResponsePath(String authenticationResponsePath);

    /**
     * Remainders 238 and 249 call this method again, so its selector has to reduce to 7, the
     * validating branch, for a configuration to come back.
     */
    public BaseAuthCloudConfiguration buildConfiguration() {
        return (BaseAuthCloudConfiguration) invokeInternal(20015);
    }

    public abstract ConfigurationBuilderBase withDeregistrationRequestPath(String deregistrationRequestPath);

    /**
     * Unmatched remainders return null. Each setter branch casts `args[0]`, so an argument of the
     * wrong type raises `ClassCastException`.
     */
    private Object invokeInternal(int n, Object... args) {
        int n0 = n % (KeyProviderC.value() ^ 0xed2504f1);
        switch (n0) {
            // The checks run in order: retry interval, then network timeout, then user interaction
            // timeout. The first negative value decides which exception is thrown, and zero passes
            // every check.
            case 7:
                BaseAuthCloudConfiguration config = newConfigurationData();
                // For example, a retry interval of -1 fails here even when both timeouts are
                // valid.
                if (config.authenticationRetryIntervalInSeconds() < 0L) {
                    throw new IllegalArgumentException(
                            ErrorTextDecoder.decodeString("", (short) (KeyProviderD.value() ^ 0x6a05)));
                }

                // A non-negative network timeout goes on to the user interaction check. A negative
                // one falls through to the message loop below and throws.
                if (config.networkTimeoutInSeconds() >= 0L) {
                    if (config.userInteractionTimeoutInSeconds() < 0L) {
                        throw new IllegalArgumentException(MethodNameDecoder.decodeString("",
                                (short) (ValidationKeySeed.value() ^ 0x6f74), (short) (ValidationKeySeed.value() ^ 0x1de8)));
                    }
                    // Data is returned only when all three values are zero or above, and it is the
                    // same object `newConfigurationData` produced.
                    return config;
                }

                // decode the message for a negative network timeout
                short s = (short) (KeyProviderE.value() ^ 0x556d);
                // The buffer holds at most 50 code points, which is the capacity the loop relies
                // on.
                int[] chars = new int[50];
                CodePointIterator iterator = new CodePointIterator("");
                int i = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec charCodec = CharCodec.forCode(codePoint);
                    // Each output code point depends on its position: the shift is 2s plus the
                    // index, applied in the codec's encoded space and mapped back. The third
                    // character (i = 2) is shifted by 2s + 2.
                    chars[i] = charCodec.decodeChar(s + s + i + charCodec.encodeChar(codePoint));
                    i++;
                }
                // Only the first i filled slots form the message.
                throw new IllegalArgumentException(new String(chars, 0, i));
            case 11:
                return applyFacetId((String) args[0]);
            // Remainders come in pairs, such as 189 and 190, that reach the same setter, so either
            // selector form calls it.
            case 189:
                return withAuthenticationMaxRetries((Integer) args[0]);
            case 190:
                return withAuthenticationMaxRetries((Integer) args[0]);
            case 191:
                return withAuthenticationRequestPath((String) args[0]);
            case 192:
                return withAuthenticationRequestPath((String) args[0]);
            case 194:
                return withAuthenticationResponsePath((String) args[0]);
            case 195:
                return withAuthenticationResponsePath((String) args[0]);
            case 199:
                return withAuthenticationRetryInterval((Long) args[0]);
            case 200:
                return withAuthenticationRetryInterval((Long) args[0]);
            case 220:
                return withBaseUri((URI) args[0]);
            case 221:
                return withBaseUri((URI) args[0]);
            // Both remainders enter `buildConfiguration` again, which goes back to the router with
            // its own fixed selector.
            case 238:
            case 249:
                return buildConfiguration();
            case 444:
                return withDeregistrationRequestPath((String) args[0]);
            case 445:
                return withDeregistrationRequestPath((String) args[0]);
            case 479:
                return withDeviceResourcePath((String) args[0]);
            case 480:
                return withDeviceResourcePath((String) args[0]);
            case 492:
                return withDispatchTargetPath((String) args[0]);
            case 493:
                return withDispatchTargetPath((String) args[0]);
            case 576:
                return withFacetId((String) args[0]);
            case 578:
                return withFacetId((String) args[0]);
            case 1470:
                return withNetworkTimeout((Long) args[0]);
            case 1471:
                return withNetworkTimeout((Long) args[0]);
            case 1699:
                return withPackageInfo((PackageInfo) args[0]);
            case 1700:
                return withPackageInfo((PackageInfo) args[0]);
            case 1894:
                return withRegistrationRequestPath((String) args[0]);
            case 1895:
                return withRegistrationRequestPath((String) args[0]);
            case 1897:
                return withRegistrationResponsePath((String) args[0]);
            case 1898:
                return withRegistrationResponsePath((String) args[0]);
            case 2251:
                return withUserInteractionTimeout((Long) args[0]);
            case 2252:
                return withUserInteractionTimeout((Long) args[0]);
        }

        // Unmatched remainders, including unknown selectors passed to `dispatch`, yield null, and
        // the calling method casts that null through unchanged.
        return null;
    }

    /**
     * Each interface override and its _2 twin pass different fixed selectors for the same
     * argument. Which setter runs depends only on the remainder.
     */
    @Override
    public ExtendedConfiguration.Builder authenticationMaxRetries(int maxRetries) {
        return (ExtendedConfiguration.Builder) invokeInternal(100229, maxRetries);
    }

    public ExtendedConfiguration.Builder authenticationMaxRetries_2(int maxRetries) {
        return (ExtendedConfiguration.Builder) invokeInternal(55212, maxRetries);
    }

    @Override
    public ExtendedConfiguration.Builder authenticationRequestPath(String requestPath) {
        return (ExtendedConfiguration.Builder) invokeInternal(222780, requestPath);
    }

    public ExtendedConfiguration.Builder authenticationRequestPath_2(String requestPath) {
        return (ExtendedConfiguration.Builder) invokeInternal(110236, requestPath);
    }

    @Override
    public ExtendedConfiguration.Builder authenticationResponsePath(String responsePath) {
        return (ExtendedConfiguration.Builder) invokeInternal(125244, responsePath);
    }

    public ExtendedConfiguration.Builder authenticationResponsePath_2(String responsePath) {
        return (ExtendedConfiguration.Builder) invokeInternal(180267, responsePath);
    }

    @Override
    public ExtendedConfiguration.Builder authenticationRetryIntervalInSeconds(long seconds) {
        return (ExtendedConfiguration.Builder) invokeInternal(152760, seconds);
    }

    public ExtendedConfiguration.Builder authenticationRetryIntervalInSeconds_2(long seconds) {
        return (ExtendedConfiguration.Builder) invokeInternal(92737, seconds);
    }

    @Override
    public ExtendedConfiguration.Builder baseUrl(URI url) {
        return (ExtendedConfiguration.Builder) invokeInternal(157783, url);
    }

    public ExtendedConfiguration.Builder baseUrl_2(URI url) {
        return (ExtendedConfiguration.Builder) invokeInternal(120269, url);
    }

    /**
     * `build` and `build_2` cast the router's result to `ExtendedConfiguration`, so the branch
     * they reach must return an assignable object or null, otherwise `ClassCastException` follows.
     */
    @Override
    public ExtendedConfiguration build() {
        return (ExtendedConfiguration) invokeInternal(22747);
    }

    public ExtendedConfiguration build_2() {
        return (ExtendedConfiguration) invokeInternal(197828);
    }

    @Override
    public ExtendedConfiguration.Builder deregistrationRequestPath(String requestPath) {
        return (ExtendedConfiguration.Builder) invokeInternal(158007, requestPath);
    }

    public ExtendedConfiguration.Builder deregistrationRequestPath_2(String requestPath) {
        return (ExtendedConfiguration.Builder) invokeInternal(7948, requestPath);
    }

    @Override
    public ExtendedConfiguration.Builder deviceResourcePath(String resourcePath) {
        return (ExtendedConfiguration.Builder) invokeInternal(160543, resourcePath);
    }

    public ExtendedConfiguration.Builder deviceResourcePath_2(String resourcePath) {
        return (ExtendedConfiguration.Builder) invokeInternal(10484, resourcePath);
    }

    @Override
    public ExtendedConfiguration.Builder dispatchTargetResourcePath(String resourcePath) {
        return (ExtendedConfiguration.Builder) invokeInternal(85526, resourcePath);
    }

    public ExtendedConfiguration.Builder dispatchTargetResourcePath_2(String resourcePath) {
        return (ExtendedConfiguration.Builder) invokeInternal(153054, resourcePath);
    }

    @Override
    public ExtendedConfiguration.Builder facetId(String facetId) {
        return (ExtendedConfiguration.Builder) invokeInternal(5578, facetId);
    }

    public ExtendedConfiguration.Builder facetId_2(String facetId) {
        return (ExtendedConfiguration.Builder) invokeInternal(108121, facetId);
    }

    @Override
    public ExtendedConfiguration.Builder networkTimeoutInSeconds(long seconds) {
        return (ExtendedConfiguration.Builder) invokeInternal(94007, seconds);
    }

    public ExtendedConfiguration.Builder networkTimeoutInSeconds_2(long seconds) {
        return (ExtendedConfiguration.Builder) invokeInternal(206553, seconds);
    }

    @Override
    public ExtendedConfiguration.Builder packageInfo(PackageInfo packageInfo) {
        return (ExtendedConfiguration.Builder) invokeInternal(16705, packageInfo);
    }

    public ExtendedConfiguration.Builder packageInfo_2(PackageInfo packageInfo) {
        return (ExtendedConfiguration.Builder) invokeInternal(89235, packageInfo);
    }

    @Override
    public ExtendedConfiguration.Builder registrationRequestPath(String requestPath) {
        return (ExtendedConfiguration.Builder) invokeInternal(19401, requestPath);
    }

    public ExtendedConfiguration.Builder registrationRequestPath_2(String requestPath) {
        return (ExtendedConfiguration.Builder) invokeInternal(96933, requestPath);
    }

    @Override
    public ExtendedConfiguration.Builder registrationResponsePath(String responsePath) {
        return (ExtendedConfiguration.Builder) invokeInternal(241993, responsePath);
    }

    public ExtendedConfiguration.Builder registrationResponsePath_2(String responsePath) {
        return (ExtendedConfiguration.Builder) invokeInternal(24407, responsePath);
    }

    @Override
    public ExtendedConfiguration.Builder userInteractionTimeoutInSeconds(long seconds) {
        return (ExtendedConfiguration.Builder) invokeInternal(209834, seconds);
    }

    public ExtendedConfiguration.Builder userInteractionTimeoutInSeconds_2(long seconds) {
        return (ExtendedConfiguration.Builder) invokeInternal(89787, seconds);
    }

    /**
     * Public entry to the same router for callers that hold only a selector. The arguments must
     * match what the chosen branch casts.
     */
    public Object dispatch(int n, Object... args) {
        return invokeInternal(n, args);
    }
}
