/*
 * Keeps HTTP cookies in a PageStore as CookieWrapper entries and returns them per request URL, in
 * OkHttp's cookie-jar shape. Saving wraps each cookie with a URI built from its domain and path.
 * Loading skips expired cookies and keeps those that match the URL, and clearing empties the
 * store. The public methods lock this instance and route through one dispatcher whose case is
 * picked by an op code reduced modulo a seed-derived divisor. The inner blocks lock the same
 * monitor again, which Java's reentrant locks allow.
 */
package app.auth;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CookieStore2 implements CookieStore {

    /**
     * Backing list of wrapped cookies; every save, load and clear goes through it.
     */
    private final PageStore store;

    /**
     * Log tag shared by the instance methods and the static helpers, built once when the class
     * loads.
     */
    private static String tag = TextDecoder.decode("", (short) (AlphaSeed.value() ^ 0xffffb97e));

    public CookieStore2(PageStore store) {
        this.store = store;
    }

    /**
     * Reads the stored entries without taking this instance's lock, unlike the overridden methods.
     */
    public List<CookieWrapper> getCookies() {
        return (List<CookieWrapper>) cookies(7504);
    }

    /**
     * Returns null for op codes that reach the clear case or no case; only the read and load cases
     * set a result.
     */
    private Object cookies(int op, Object ... args) {
        Object result = null;

        switch (op % (DispatchSeed.value() ^ 0xed2504f1)) {
            case 1:
                result = store.getPages();
                break;
            case 308:
                synchronized (this) {
                    store.clear();
                }
                break;
            case 1389: {
                HttpUrl url = (HttpUrl) args[0];
                synchronized (this) {
                    // Each stored cookie is checked for expiry before matching, so expired entries
                    // stay in the store but are not returned.
                    List<CookieWrapper> cookieWrappers = store.getPages();
                    List<Cookie> matching = new ArrayList<>();
                    for (CookieWrapper cookieWrapperSecond: cookieWrappers) {
                        Cookie cookie = cookieWrapperSecond.getHttpCookie();

                        if (!isExpired(cookie)) {
                            if (cookie.matches(url)) {
                                matching.add(cookie);
                            }
                        }
                    }
                    String prefix = MessageDecoder.decode("", (short) (DispatchSeed.value() ^ 0x1656));
                    short keyA = (short) (GammaSeed.value() ^ 0xffff8e5e);
                    short keyB = (short) (GammaSeed.value() ^ 0xffffcd6e);
                    int[] codes = new int[9];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphMap glyph = GlyphMap.of(codePoint);
                        codes[count] = glyph.fromIndex(glyph.toIndex(codePoint) - (count * keyB ^ keyA));
                        count++;
                    }
                    // Logs the matched cookie names and the request URL; cookieNames keeps values
                    // out of the line.
                    Logger.debug(tag, prefix + cookieNames(matching) + new String(codes, 0, count) + url);
                    // The list is built fresh on each call, so callers may change it without
                    // touching the store.
                    result = matching;
                }
                break;
            }
            case 1976: {
                HttpUrl url = (HttpUrl) args[0];
                List<Cookie> cookies = (List<Cookie>) args[1];
                synchronized (this) {
                    // Builds the log message for saved cookies: each code point is shifted back by
                    // the key XOR its position, with room for at most 21.
                    short key = (short) (BetaSeed.value() ^ 0x5fa2);
                    int[] codes = new int[21];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphMap glyph = GlyphMap.of(codePoint);
                        codes[count] = glyph.fromIndex(glyph.toIndex(codePoint) - (key ^ count));
                        count++;
                    }
                    Logger.info(tag, new String(codes, 0, count), cookieNames(cookies));
                    // Each cookie is added as its own wrapper. Its URI comes from the cookie's
                    // domain and path, and the response URL's URI is used when the domain is
                    // empty.
                    for (Cookie cookie: cookies) {
                        String domain = cookie.domain();
                        String path = cookie.path();
                        Logger.debug(tag, LabelDecoder.decode("", (short) (EtaSeed.value() ^ 0x4e6f)) + domain);
                        store.addPage(new CookieWrapper(buildCookieUri(domain, path, url.uri()), cookie));
                    }
                }
                break;
            }
        }

        return result;
    }

    /**
     * Adds all new cookies.
     */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Passes the response URL and cookie list on; the cookies are added in list order, with no
        // expiry check at save time.
        cookies(94513, url, cookies);
    }

    /**
     * Returns all matching cookies.
     */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        // Casts the dispatcher's list of non-expired matching cookies; an empty list means nothing
        // matched.
        return (List<Cookie>) cookies(188964, url);
    }

    @Override
    public synchronized void clear() {
        // Empties the backing store, so cookies saved afterwards start from an empty list.
        cookies(235402);
    }

    // === Technical methods ===

    private static boolean isExpired(Cookie cookie) {
        // Unboxes the helper's result to decide expiry.
        return (Boolean) cookieHelpers(102545, cookie);
    }

    public static URI buildCookieUri(String domain, String path, URI uri) {
        // Returns the given uri unchanged when domain is null or empty; otherwise builds a URI
        // from the scheme built here, the domain and the path.
        return (URI) cookieHelpers(190081, domain, path, uri);
    }

    // Lists cookie names only, so that cookie values stay out of the log.
    private static List<String> cookieNames(List<Cookie> cookies) {
        List<String> names = new ArrayList<>();
        for (Cookie cookie : cookies) {
            names.add(cookie.name());
        }
        return names;
    }

    /**
     * Shared by isExpired and buildCookieUri. Like the instance dispatcher, it returns null for op
     * codes that match no case.
     */
    public static Object cookieHelpers(int op, Object ... args) {
        Object result = null;

        URI resultURI, uri;
        String domain;
        String path;
        String delimiter;
        String scheme;

        switch (op % (DispatchSeed.value() ^ 0xed2504f1)) {
            case 4:
                Cookie cookie = (Cookie) args[0];
                long expAt = cookie.expiresAt();
                long now = System.currentTimeMillis();
                // expiresAt and currentTimeMillis are both milliseconds since the epoch, so a
                // cookie whose expiry equals now exactly still counts as live.
                result = expAt < now ? true: false;
                break;
            case 5:
                domain = (String) args[0];
                path = (String) args[1];
                uri = (URI) args[2];
                // Starts as the passed URI, so an empty domain leaves it as the result.
                resultURI = uri;
                short delimiterKeyA = (short) (AlphaSeed.value() ^ 0xffffb2e6);
                short delimiterKeyB = (short) (AlphaSeed.value() ^ 0xffff946d);
                int[] delimiterCodes = new int[1];
                CodePointReader delimiterReader = new CodePointReader("");
                int delimiterCount = 0;
                while (delimiterReader.hasNext()) {
                    int codePoint = delimiterReader.next();
                    GlyphMap glyph = GlyphMap.of(codePoint);
                    delimiterCodes[delimiterCount] = glyph.fromIndex(glyph.toIndex(codePoint) - (delimiterKeyA + delimiterCount) + delimiterKeyB);
                    delimiterCount++;
                }
                delimiter = new String(delimiterCodes, 0, delimiterCount);
                // Null or empty domain: the method only logs and keeps the passed URI.
                if (StringUtils.isNullOrEmpty(domain)) {
                    Logger.debug(tag, PhraseDecoder.decode("", (short) (BetaSeed.value() ^ 0x3a3d)) + uri);
                } else {
                    boolean noPath = StringUtils.isNullOrEmpty(path);
                    short schemeKeyA = (short) (DeltaSeed.value() ^ 0x6328);
                    short schemeKeyB = (short) (DeltaSeed.value() ^ 0x160);
                    int[] schemeCodes = new int[8];
                    CodePointReader schemeReader = new CodePointReader("");
                    int schemeCount = 0;
                    while (schemeReader.hasNext()) {
                        int codePoint = schemeReader.next();
                        GlyphMap glyph = GlyphMap.of(codePoint);
                        schemeCodes[schemeCount] = glyph.fromIndex(schemeKeyA + schemeCount + glyph.toIndex(codePoint) - schemeKeyB);
                        schemeCount++;
                    }
                    scheme = new String(schemeCodes, 0, schemeCount);
                    // No path: the URI is the scheme plus the domain alone.
                    if (noPath) {
                        resultURI = URI.create(scheme + domain);
                    } else {
                        try {
                            // The delimiter is inserted only when the path does not start with it,
                            // so a path already beginning with it is not doubled.
                            if (path.startsWith(delimiter)) {
                                resultURI = URI.create(scheme + domain + path);
                            } else {
                                resultURI = URI.create(scheme + domain + delimiter + path);
                            }
                        } catch(IllegalArgumentException e) {
                            short errorKeyA = (short) (DispatchSeed.value() ^ 0x44c8);
                            short errorKeyB = (short) (DispatchSeed.value() ^ 0x7136);
                            int[] errorCodes = new int[46];
                            CodePointReader errorReader = new CodePointReader("");
                            int errorCount = 0;
                            while (errorReader.hasNext()) {
                                int codePoint = errorReader.next();
                                GlyphMap glyph = GlyphMap.of(codePoint);
                                int index = glyph.toIndex(codePoint);
                                errorCodes[errorCount] = glyph.fromIndex((KeyTable.values[errorCount % KeyTable.values.length] ^ errorKeyA + errorKeyA + errorCount * errorKeyB) + index);
                                errorCount++;
                            }
                            Logger.traceWithCause(tag, e, new String(errorCodes, 0, errorCount) + domain
                                    + PairKeyDecoder.decode("", (short) (AlphaSeed.value() ^ 0xffffb7c5), (short) (AlphaSeed.value() ^ 0xffffdb52))
                                    + path
                                    + DualKeyDecoder.decode("", (short) (EpsilonSeed.value() ^ 0x2900), (short) (EpsilonSeed.value() ^ 0x110))
                                    + e);
                            // This fallback sits outside the try, so an exception it throws leaves
                            // the method.
                            resultURI = URI.create(scheme + domain + delimiter);
                        }
                    }
                    short resultKeyA = (short) (ZetaSeed.value() ^ 0x782a);
                    short resultKeyB = (short) (ZetaSeed.value() ^ 0x610a);
                    int[] resultCodes = new int[5];
                    CodePointReader resultReader = new CodePointReader("");
                    int resultCount = 0;
                    while (resultReader.hasNext()) {
                        int codePoint = resultReader.next();
                        GlyphMap glyph = GlyphMap.of(codePoint);
                        resultCodes[resultCount] = glyph.fromIndex((resultCount * resultKeyB ^ resultKeyA) + glyph.toIndex(codePoint));
                        resultCount++;
                    }
                    // Logs the chosen URI for both the normal path and the fallback.
                    Logger.debug(tag, new String(resultCodes, 0, resultCount) + resultURI);
                }

                result = resultURI;
                break;
        }

        return result;
    }

    public Object invoke(int op,Object... args) {
        return cookies(op,args);
    }
}
