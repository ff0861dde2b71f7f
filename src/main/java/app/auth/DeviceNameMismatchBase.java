/*
 * Abstract base for device-name mismatches. Its static helper returns a new ServerRequestBuilder,
 * typed as a LocalDataEditor, when the selector's remainder is 2, and null otherwise.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;

public abstract class DeviceNameMismatchBase implements DeviceInformationMismatch.DeviceNameMismatch {
	protected DeviceNameMismatchBase() {
	}

	static LocalDataEditor createDefault() {
		return (LocalDataEditor) dispatchStatic(35016);
	}

	public static Object dispatchStatic(int n, Object... objArr) {
		switch (n % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
		case 2:
			return new ServerRequestBuilder();
		default:
			return null;
		}
	}
}
