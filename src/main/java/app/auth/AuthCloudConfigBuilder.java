/*
 * Adapts the SDK's Configuration.AuthCloudBuilder onto a shared ConfigurationBuilderBase. Each
 * setter forwards its value to that delegate, except the host name, which is kept here until the
 * configuration is built. Every public method calls dispatch with a fixed selector, and dispatch
 * picks a branch from that selector modulo a value derived from KeyProvider2.getSeed(). The build
 * branch needs the host name to be set first. It joins a decoded prefix, the host name and a
 * decoded suffix into a base URI, hands it to the delegate and returns the delegate's finished
 * Configuration.
 */
package app.auth;

import android.content.pm.PackageInfo;

import ch.nevis.mobile.sdk.api.Configuration;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

class AuthCloudConfigBuilder implements Configuration.AuthCloudBuilder {
    /**
     * Receives every setting except the host name; the build branch finishes the configuration
     * through it.
     */
    private final ConfigurationBuilderBase builderDelegate;
    /**
     * Stays null until the host-name branch stores a value; building while it is null fails at the
     * requireNonNull check.
     */
    private String hostname;

    AuthCloudConfigBuilder( ConfigurationBuilderBase builderDelegate) {
        this.builderDelegate = builderDelegate;
    }

    public Object dispatch(int selector, Object... args) {
        // The modulus is computed from a runtime seed, so the branch is chosen by the selector's
        // remainder, not by the raw constants the public methods pass.
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 188:
                builderDelegate.withAuthenticationMaxRetries(((Integer) args[0]).intValue());
                break;
            case 198:
                builderDelegate.withNetworkTimeout(((Long) args[0]).longValue());
                break;
            case 238:
                // Fails fast, before any URI work, when no host name has been given.
                Objects.requireNonNull(hostname, LookupStrings.decodeWithKey("", (short) (KeyProviderC.getSeedInt() ^ 0xffffd202)));
                try {
                    // Per-call key for rebuilding the URI prefix below.
                    short key = (short) (ConstantPool.nextInt2() ^ 0x1fb3);
                    // The buffer holds eight code points, so the rebuilt prefix must not be
                    // longer.
                    int[] prefix = new int[8];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        // Each encoded code point is reduced by twice the key plus its position,
                        // so the character at index 3 has key+key+3 subtracted.
                        prefix[length] = codec.decodeChar(codec.encodeChar(codePoint) - (key + key + length));
                        length++;
                    }
                    // The base URI is prefix, then host name, then suffix. This branch returns the
                    // built Configuration itself rather than this, so build ends the chain.
                    return builderDelegate.withBaseUri(new URI(new StringBuilder().append(new String(prefix, 0, length)).append(hostname).append(LookupStrings.decodeWithKeys("", (short) (KeySourceB.getShortValue() ^ 0xffffbd3d), (short) (KeySourceB.getShortValue() ^ 0xfffffcf2))).toString())).buildConfiguration();
                } catch (URISyntaxException e) {
                    // A host name that makes the URI unparsable is rethrown as
                    // IllegalArgumentException, with the host name in the message and the
                    // URISyntaxException as its cause.
                    throw new IllegalArgumentException(LookupStringDecoderB.decodeString("", (short) (KeyProviderE.getSeedHash() ^ 0x6906)) + hostname, e);
                }
            case 575:
                builderDelegate.withDeregistrationRequestPath((String) args[0]);
                break;
            case 1181:
                // Only stores the value; it is first checked in the build branch.
                hostname = (String) args[0];
                break;
            case 1469:
                builderDelegate.withAuthenticationRetryInterval(((Long) args[0]).longValue());
                break;
            case 1698:
                builderDelegate.withPackageInfo((PackageInfo) args[0]);
                break;
            case 2250:
                builderDelegate.withUserInteractionTimeout(((Long) args[0]).longValue());
                break;
            // Unmatched remainders return null, so the public method's cast yields null instead of
            // the builder.
            default:
                return null;
        }
        // Setter branches end here and return the builder itself, so calls can be chained.
        return this;
    }

    @Override
    public Configuration.AuthCloudBuilder authenticationMaxRetries(int authenticationMaxRetries) { return (Configuration.AuthCloudBuilder) dispatch(30200, Integer.valueOf(authenticationMaxRetries)); }

    @Override
    public Configuration.AuthCloudBuilder authenticationRetryIntervalInSeconds(long authenticationRetryIntervalInSeconds) { return (Configuration.AuthCloudBuilder) dispatch(2699, Long.valueOf(authenticationRetryIntervalInSeconds)); }

    /**
     * Build takes no arguments, so an empty array is passed.
     */
    @Override
    public Configuration build() { return (Configuration) dispatch(175308, new Object[0]); }

    @Override
    public Configuration.AuthCloudBuilder facetId(String facetId) { return (Configuration.AuthCloudBuilder) dispatch(118122, facetId); }

    @Override
    public Configuration.AuthCloudBuilder hostname(String hostname) { return (Configuration.AuthCloudBuilder) dispatch(13686, hostname); }

    @Override
    public Configuration.AuthCloudBuilder networkTimeoutInSeconds(long networkTimeoutInSeconds) { return (Configuration.AuthCloudBuilder) dispatch(111513, Long.valueOf(networkTimeoutInSeconds)); }

    @Override
    public Configuration.AuthCloudBuilder packageInfo(PackageInfo packageInfo) { return (Configuration.AuthCloudBuilder) dispatch(64223, packageInfo); }

    @Override
    public Configuration.AuthCloudBuilder userInteractionTimeoutInSeconds(long userInteractionTimeoutInSeconds) { return (Configuration.AuthCloudBuilder) dispatch(227340, Long.valueOf(userInteractionTimeoutInSeconds)); }
}
