/*
 * Wraps an OkHttpClient to send requests asynchronously and reports cookies that appeared in a
 * shared CookieStore2 after this client was constructed. The constructor snapshots the store's
 * cookies, and getCookies later removes that snapshot from the store's current list. Public
 * methods pass fixed selectors to dispatchInternal, which picks a case by the selector's remainder
 * modulo a seed-derived value. A static value is built once at class initialisation and returned
 * by getCachedValue.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.Cookie;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CookieClient implements HttpSession {

	/**
	 * Assigned during class initialisation by the loop below and afterwards only read.
	 */
	private static String cachedValue;
	static final String EMPTY;
	private final OkHttpClient httpClient;
	private final CookieStore2 config;
	private final List<Cookie> cookies;

	static {
		cachedValue = "";
		short key = (short) (ConstantsA.getValue() ^ 0x7cb3);
		int[] chars = new int[21];
		int index = 0;
		CharCursor cursor = new CharCursor("");

		while (cursor.hasNext()) {
			int code = cursor.nextChar();
			CharCodec codec = CharCodec.forCode(code);
			int value = codec.encodeChar(code);
			// Each output character combines the input code with a key-table entry, the doubled
			// key and the index. The entry is chosen by the index wrapped modulo the table length.
			chars[index] = codec.decodeChar((KeyTable.keys[index % KeyTable.keys.length] ^ key + key + index) + value);
			++index;
		}

		cachedValue = new String(chars, 0, index);
		EMPTY = StringDecoderF.decodeWithMask("", (short) (SeedGenerator3.getSeed() ^ 0x487d),
				(short) (SeedGenerator3.getSeed() ^ 0x5a5e));
	}

	public CookieClient(OkHttpClient httpClient, CookieStore2 config) {
		this.httpClient = Objects
				.requireNonNull(httpClient);
		this.config = Objects
				.requireNonNull(config);
		// Copying into a new list keeps the snapshot fixed when the store changes later, which
		// getCookies depends on to find additions.
		this.cookies = new ArrayList<>(config.getCookies());
	}

	@Override
	public void sendRequest(Request request, DownloadCallback downloadCallback) {
		this.dispatchInternal(57443, request, downloadCallback);
	}

	@Override
	public List<Cookie> getCookies() {
		return (List) this.dispatchInternal(207516);
	}

	static String getCachedValue() {
		return (String) dispatchStatic(27512);
	}

	private Object dispatchInternal(int selector, Object... args) {
		Object result = null;
		Request request;
		DownloadCallback downloadCallback;
		switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
			case 2421:
				request = (Request) args[0];
				downloadCallback = (DownloadCallback) args[1];
				// enqueue returns immediately and the response arrives later through
				// HttpResponseCallback2; this case itself returns null.
				this.httpClient.newCall(request).enqueue(
						new HttpResponseCallback2(this, downloadCallback));
				break;
			case 2434:
				// cookies added to the store since this client was created
				List<? extends Cookie> storedCookies = this.config.getCookies();
				// The result is a fresh list, so callers can change it without touching the store.
				// removeAll matches by equals, so a stored cookie equal to one in the snapshot is
				// left out.
				result = new ArrayList<>(storedCookies);
				((List) result).removeAll(this.cookies);
		}
		return result;
	}

	/**
	 * Only remainder 1 returns cachedValue; every other selector returns null.
	 */
	public static Object dispatchStatic(int selector, Object... args) {
		switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
			case 1:
				return cachedValue;
			default:
				return null;
		}
	}

	public Object dispatch(int i, Object... objArr) {
		return dispatchInternal(i, objArr);
	}
}
