/*
 * Adapts an OkHttp cookie, together with the URI it was received from, to the SDK's Cookie
 * interface. parse turns a Set-Cookie value for a URI into a wrapper and throws
 * IllegalArgumentException when the URI cannot become an HttpUrl or the header cannot be parsed.
 * Accessors, equals and hashCode go through a selector switch reduced by a seed-derived value, so
 * equality rests on the cookie's string form plus its URI rather than on identity.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.Cookie;

import java.net.URI;
import java.util.Objects;

import okhttp3.HttpUrl;

public class CookieWrapper implements Cookie {

    /**
     * Both fields are non-null after construction, because requireNonNull throws
     * NullPointerException on null.
     */
    private final URI uri;
    private final okhttp3.Cookie httpCookie;

    public CookieWrapper(final URI uri, final okhttp3.Cookie httpCookie) {
        this.uri = Objects.requireNonNull(uri);
        this.httpCookie = Objects.requireNonNull(httpCookie);
    }

    public static CookieWrapper parse(final URI url, final String setCookie) {
        return (CookieWrapper) dispatchStatic(125053, new Object[]{url, setCookie});
    }

    /**
     * Case 3 performs the parse. Other remainders return null.
     */
    public static Object dispatchStatic(int i, Object... args) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3: {
                URI url = (URI) args[0];
                String setCookieValue = (String) args[1];
                Objects.requireNonNull(url);
                Objects.requireNonNull(setCookieValue);
                HttpUrl httpUrl = HttpUrl.get(url);
                // Handles a URI that OkHttp cannot express as an HttpUrl.
                if (httpUrl == null) {
                    // The message text is built from key-shifted code points, followed by the
                    // rejected URI.
                    StringBuilder builder = new StringBuilder();
                    short key = (short) (ConstantPool.nextInt2() ^ 0x7c74);
                    short offset = (short) (ConstantPool.nextInt2() ^ 0x7222);
                    int[] decoded = new int[43];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        decoded[length] = codec.decodeChar(codec.encodeChar(codePoint) - (key + length) + offset);
                        length++;
                    }
                    throw new IllegalArgumentException(builder.append(new String(decoded, 0, length)).append(url).toString());
                }
                // okhttp3.Cookie.parse returns null for a malformed Set-Cookie value, which leads
                // to the exception below.
                okhttp3.Cookie httpCookie = okhttp3.Cookie.parse(httpUrl, setCookieValue);
                if (httpCookie != null) {
                    return new CookieWrapper(url, httpCookie);
                }
                throw new IllegalArgumentException(MessageDecoder.decode("", (short) (ConstantPool.nextInt2() ^ 0x3c01)));
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public String toString() {
        return (String) this.route(207272);
    }

    private Object route(int i, Object... args) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1: {
                return this.httpCookie;
            }
            case 547: {
                Object other = args[0];
                boolean equal = true;
                if (this != other) {
                    if (other instanceof Cookie) {
                        Cookie cookie = (Cookie) other;
                        // Any Cookie implementation can compare equal, provided its toString
                        // result and URI both match.
                        if (!Objects.equals(this.toString(), cookie.toString()) || !Objects.equals(this.url(), cookie.url())) {
                            equal = false;
                        }
                    } else {
                        equal = false;
                    }
                }
                return equal;
            }
            case 1168: {
                // Uses the usual 31-multiplier mix. For example, a string hash of 10 and a URL
                // hash of 2 give (527+10)*31+2 = 16649.
                return (527 + this.toString().hashCode()) * 31 + this.url().hashCode();
            }
            case 2190: {
                return httpCookie.toString();
            }
            case 2246: {
                return this.uri;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public URI url() {
        return (URI) this.route(27256);
    }

    public Object dispatch(int selector, Object... args) {
        return route(selector, args);
    }

    public okhttp3.Cookie getHttpCookie() { return (okhttp3.Cookie) this.route(220089); }

    @Override
    public boolean equals(Object obj) { return ((Boolean) this.route(88082, new Object[]{obj})).booleanValue(); }

    @Override
    public int hashCode() { return (Integer) this.route(246266);
    }

}
