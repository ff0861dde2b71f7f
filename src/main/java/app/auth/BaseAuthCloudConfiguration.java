/*
 * Provides static helpers for an auth cloud setup: joining a path onto a cloud URI, deriving
 * service URIs, and producing a preconfigured configuration builder, plus an instance facet id
 * taken from subclasses. Each public method passes a fixed selector to a dispatcher that reduces
 * it modulo a key-derived divisor and switches on the result. Cases 7 and 8 only choose a suffix
 * and then fall through to the shared appendPath call at the end of dispatchStatic. Case 9 does
 * the actual joining, and case 10 assembles the full builder chain with paths and timing settings.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.internalapi.ExtendedConfiguration;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.TimeUnit;

public abstract class BaseAuthCloudConfiguration implements ExtendedConfiguration {
    /**
     * Assigned exactly once, by the static initializer below, when the class loads.
     */
    private static final String LABEL;

    // Decodes the masked label once at class load.
    static {
        // The seed mixes ConfigValues.randomInt() with a constant, and each code point is shifted
        // back by twice the seed plus its position.
        short seed = (short) (ConfigValues.randomInt() ^ 0xf7d);
        // The buffer holds one code point; pos counts how many were written, and only that many
        // are used to build the String.
        int[] chars = new int[1];
        CodePointIterator cpit = new CodePointIterator("");
        int pos = 0;
        while (cpit.hasNext()) {
            int low = cpit.nextChar();
            CharCodec codec = CharCodec.forCode(low);
            chars[pos] = codec.decodeChar(codec.encodeChar(low) - (seed + seed + pos));
            pos++;
        }
        LABEL = new String(chars, 0, pos);
    }

    /**
     * Joins path onto cloudUri with a single separator; see case 9 of dispatchStatic for the four
     * combinations it handles.
     */
    public static URI appendPath(URI cloudUri, String path) {
        return (URI) dispatchStatic(25019, cloudUri, path);
    }

    public static URI getServiceUri(URI cloudUri) {
        return (URI) dispatchStatic(95045, cloudUri);
    }

    public static URI getCloudUriWithSuffix(URI cloudUri) {
        return (URI) dispatchStatic(90044, cloudUri);
    }

    public static Configuration.AuthCloudBuilder getAuthCloudBuilder() {
        return (Configuration.AuthCloudBuilder) dispatchStatic(247605);
    }

    /**
     * Wraps the subclass value from getFacetIdValue in an Optional, so a null value comes back as
     * an empty Optional.
     */
    @Override
    public Optional<String> facetId() {
        return (Optional) dispatchFacetId(130629);
    }

    /**
     * Subclasses supply the raw facet id here; it may be null.
     */
    abstract String getFacetIdValue();

    public static ConfigurationBuilderBase newAuthCloudSettings() {
        return (ConfigurationBuilderBase) dispatchStatic(177581);
    }

    /**
     * Unless the selector reduces to 577, this returns null; otherwise it returns the
     * Optional-wrapped facet id.
     */
    private Object dispatchFacetId(int selector, Object... args) {
        if (selector % (KeyProvider2.getSeed() ^ 0xed2504f1) != 577) {
            return null;
        }
        return Optional.ofNullable(getFacetIdValue());
    }

    /**
     * Generic entry point that forwards any selector to the instance dispatcher.
     */
    public Object invoke(int selector, Object... args) {
        return dispatchFacetId(selector, args);
    }

    @Override
    public abstract String deviceResourcePath();

    protected BaseAuthCloudConfiguration() {
    }

    /**
     * Unmatched selectors return null. Cases 7 and 8 break out of the switch and reach the
     * appendPath call at the end; every other case returns directly.
     */
    public static Object dispatchStatic(int selector, Object... args) {
        URI cloudUri;
        String suffix;
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 6:
                // newAuthCloudSettings itself re-enters dispatchStatic with another selector, so
                // this case wraps whatever builder that call yields.
                return new AuthCloudConfigBuilder(newAuthCloudSettings());
            case 7:
                cloudUri = (URI) args[0];
                suffix = TextUnmasker.unmask("", (short) (ConfigValues.randomInt() ^ 0xb10),
                        (short) (ConfigValues.randomInt() ^ 0x506a));
                break;
            // The suffix is built by a loop that cycles through KeyTable.keys by position (pos %
            // keys.length), so the index stays in range for any length.
            case 8: {
                cloudUri = (URI) args[0];
                short seed = (short) (ConfigValues.randomInt() ^ 0x7048);
                int[] chars = new int[15];
                CodePointIterator cpit = new CodePointIterator("");
                int pos = 0;
                while (cpit.hasNext()) {
                    int low = cpit.nextChar();
                    CharCodec codec = CharCodec.forCode(low);
                    int i = codec.encodeChar(low);
                    chars[pos] = codec.decodeChar((KeyTable.keys[pos % KeyTable.keys.length] ^ seed + seed + pos) + i);
                    pos++;
                }
                suffix = new String(chars, 0, pos);
                break;
            }
            // For a separator S, base "aS" with path "Sb" gives "aSb" by dropping the path's first
            // character, "aS" plus "b" gives "aSb", "a" plus "Sb" gives "aSb", and "a" plus "b"
            // inserts S to give "aSb".
            case 9: {
                URI baseUri = (URI) args[0];
                String path = (String) args[1];
                String separator = SymbolDecoder.decodeSymbol("", (short) (KeyProviderB.getIntValue() ^ 0x5a36),
                        (short) (KeyProviderB.getIntValue() ^ 0x772));
                String cloudUriString = baseUri.toString();
                try {
                    if (cloudUriString.endsWith(separator)) {
                        if (path.startsWith(separator)) {
                            return new URI(cloudUriString + path.substring(1));
                        } else {
                            return new URI(cloudUriString + path);
                        }
                    } else if (path.startsWith(separator)) {
                        return new URI(cloudUriString + path);
                    } else {
                        return new URI(cloudUriString + separator + path);
                    }
                } catch (URISyntaxException e) {
                    throw new IllegalStateException(MessageDecoder.decodeMessage("",
                            (short) (KeyProvider2.getSeed() ^ 0x342c), (short) (KeyProvider2.getSeed() ^ 0x4f18)) + e, e);
                }
            }
            // Disables the lock-screen check in the debug flavor, then chains the device resource
            // path, facet id, authentication, dispatch and registration paths, each built from
            // masked text, before the timing settings.
            case 10: {
                ConfigurationBuilderBase builderBase = new ConfigurationBuilderImpl().setEnforceLockScreenCheckInDebugFlavor(false);
                short seed = (short) (MersenneRandom.nextInt() ^ 0xffffc4c1);
                short seed2 = (short) (MersenneRandom.nextInt() ^ 0xffffeb7f);
                int[] chars = new int[32];
                CodePointIterator cpit = new CodePointIterator("");
                int pos = 0;
                while (cpit.hasNext()) {
                    int low = cpit.nextChar();
                    CharCodec codec = CharCodec.forCode(low);
                    chars[pos] = codec.decodeChar(codec.encodeChar(low) - (KeyTable.keys[pos % KeyTable.keys.length] ^ pos * seed2 + seed));
                    pos++;
                }
                ConfigurationBuilderBase withClientId = builderBase.withDeviceResourcePath(new String(chars, 0, pos));
                short seed3 = (short) (KeyProvider2.getSeed() ^ 0x702f);
                short seed4 = (short) (KeyProvider2.getSeed() ^ 0x2b01);
                int[] chars2 = new int[24];
                CodePointIterator cpit2 = new CodePointIterator("");
                int pos2 = 0;
                while (cpit2.hasNext()) {
                    int low2 = cpit2.nextChar();
                    CharCodec codec2 = CharCodec.forCode(low2);
                    chars2[pos2] = codec2.decodeChar(seed3 + pos2 + codec2.encodeChar(low2) + seed4);
                    pos2++;
                }
                ConfigurationBuilderBase withPaths = withClientId.withFacetId(new String(chars2, 0, pos2))
                        .withAuthenticationResponsePath(LabelDecoder.decodeLabel("",
                                (short) (ConstantPool.nextInt2() ^ 0x14e6), (short) (ConstantPool.nextInt2() ^ 0xaf0)))
                        .withAuthenticationRequestPath(ValueDecoder.decodeValue("", (short) (ConfigValues.randomInt() ^ 0x5c08)))
                        .withDispatchTargetPath(NativeTraceWriter.transformText("",
                                (short) (ConfigValues.randomInt() ^ 0x6785), (short) (ConfigValues.randomInt() ^ 0x3861)));
                short seed5 = (short) (KeyProvider2.getSeed() ^ 0x6cce);
                int[] chars3 = new int[30];
                CodePointIterator cpit3 = new CodePointIterator("");
                int pos3 = 0;
                while (cpit3.hasNext()) {
                    int low3 = cpit3.nextChar();
                    CharCodec codec3 = CharCodec.forCode(low3);
                    chars3[pos3] = codec3.decodeChar(codec3.encodeChar(low3) - (seed5 ^ pos3));
                    pos3++;
                }
                ConfigurationBuilderBase withRegistrationPath = withPaths.withRegistrationResponsePath(new String(chars3, 0, pos3));
                short seed6 = (short) (MersenneRandom.nextInt() ^ 0xffff8c8a);
                int[] chars4 = new int[22];
                CodePointIterator cpit4 = new CodePointIterator("");
                int pos4 = 0;
                while (cpit4.hasNext()) {
                    int low4 = cpit4.nextChar();
                    CharCodec codec4 = CharCodec.forCode(low4);
                    chars4[pos4] = codec4.decodeChar(codec4.encodeChar(low4) - (KeyTable.keys[pos4 % KeyTable.keys.length] ^ seed6 + pos4));
                    pos4++;
                }
                // The user interaction timeout is 4 minutes converted to seconds (240). Retry
                // interval 60, max retries 3 and network timeout 1 are passed as given.
                return withRegistrationPath.withRegistrationRequestPath(new String(chars4, 0, pos4))
                        .withUserInteractionTimeout(TimeUnit.MINUTES.toSeconds(4L)).withAuthenticationRetryInterval(60L)
                        .withAuthenticationMaxRetries(3).withNetworkTimeout(1L);
            }
            default:
                return null;
        }
        // Reached only from cases 7 and 8, which set cloudUri and suffix before breaking.
        return appendPath(cloudUri, suffix);
    }
}
