package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class UrlResolver {
    private final AuthRecordStore repository;

    private final Configuration configuration;

    @Inject
    public UrlResolver(AuthRecordStore repository, Configuration configuration) {
        this.repository = Objects.requireNonNull(repository);
        this.configuration = Objects.requireNonNull(configuration);
    }

    /**
     * Resolves the URL for a given sessionId.
     *
     * @param sessionId the session id.
     * @return the configured URL.
     */
    public Optional<URI> findUrlById(String sessionId) {
        return (Optional<URI>)
                this.dispatch(107545, sessionId);
    }

    /**
     * Resolves the URL for a given sessionId otherwise falls back to the default base URL.
     *
     * @param sessionId the session id.
     * @return the configured URL or base URL if no explicit URL is configured.
     */
    public URI findUrlOrDefault(String sessionId) {
        return (URI)
                this.dispatch(7507, sessionId);
    }

    /**
     * Returns the configured base URL if the given URL is null, otherwise the normalized URL.
     *
     * @param uri the URL to rebase.
     * @return the normalized URL or the configured base URL if null.
     */
    public URI rebaseUri(URI uri) {
        return (URI)
                this.dispatch(200083, uri);
    }

    /**
     * Combines the scheme, user info, host and port of the given URL with the path, query and
     * fragment of the configured base URL.
     *
     * @param baseUri base uri.
     * @return the normalized URL.
     */
    public URI normalizeUri(URI baseUri) {
        return (URI)
                this.dispatch(157564, baseUri);
    }

    private Object dispatch(int n, Object... args) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 2: {
                String sessionId = (String) args[0];
                try {
                    for (SdkConfig sdkConfig : this.repository.getRecords()) {
                        if (!sdkConfig.getSessionId().equals(sessionId)) {
                            continue;
                        }
                        return Optional.of(sdkConfig.getUri());
                    }
                    return Optional.empty();
                } catch (AsmException annotationException) {
                    throw new IllegalStateException(ReflectionChecks.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x63A6)) + annotationException, annotationException);
                }
            }
            case 1: {
                URI uri = (URI) args[0];
                URI baseUrl = this.configuration.baseUrl();
                try {
                    return new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(), uri.getPort(), baseUrl.getPath(), baseUrl.getQuery(), baseUrl.getFragment());
                } catch (URISyntaxException e) {
                    StringBuilder builder = new StringBuilder().append(HookLauncher.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x7D27))).append(uri);
                    // Decodes the separator one code point at a time.
                    short offset = (short) (SeedGenerator3.getSeed() ^ 0x2576);
                    int[] codes = new int[3];
                    CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (KeyTable.values[index % KeyTable.values.length] ^ offset + index));
                        index++;
                    }
                    throw new IllegalStateException(builder.append(new String(codes, 0, index)).append(e).toString(), e);
                }
            }
            case 3: {
                URI uri = (URI) args[0];
                if (uri == null) {
                    return this.configuration.baseUrl();
                }
                return this.normalizeUri(uri);
            }
            case 4: {
                return this.findUrlById((String) args[0]).orElse(this.configuration.baseUrl());
            }
        }
        return null;
    }

    public Object invoke(int n, Object... args) {
        return this.dispatch(n, args);
    }
}
