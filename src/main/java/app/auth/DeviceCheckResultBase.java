package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckResult;

import java.util.Collections;

public abstract class DeviceCheckResultBase implements DeviceInformationCheckResult {
	protected DeviceCheckResultBase() {
	}

	public static DeviceInfoCheckResult getDefault() {
		return (DeviceInfoCheckResult)buildEmpty(182575);
	}

	public static Object buildEmpty(int selector, Object... args) {
		if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) == 2) {
			return new DeviceInformationCheckBuilder()
					.withErrors(Collections.emptySet())
					.withMismatches(Collections.emptySet());
		} else {
			return null;
		}
	}
}
