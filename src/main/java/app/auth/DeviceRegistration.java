package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.util.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public abstract class DeviceRegistration {

	protected DeviceRegistration() {
	}

	/**
	 * Creates a new device registration information object.
	 *
	 * @param deviceInformation the device information
	 * @param parameters        the parameters
	 * @param extras            the extras
	 * @return the new device registration information object
	 */
	public static DeviceRegistration create(final DeviceInformation deviceInformation, final Map<String, Object> parameters, final Map<String, Object> extras) {
		return (DeviceRegistration) DeviceRegistration.dispatchStatic(185082, deviceInformation, parameters, extras);
	}

	/**
	 * Returns the type adapter.
	 *
	 * @param gson the gson object
	 * @return the type adapter
	 */
	public static TypeAdapter<DeviceRegistration> typeAdapter(final Gson gson) {
		return (TypeAdapter<DeviceRegistration>) DeviceRegistration.dispatchStatic(197588, gson);
	}

	/**
	 * Returns the target.
	 *
	 * @return the target
	 */
	public Optional<String> getOptionalTarget() {
		return (Optional<String>) this.dispatchInstance(112550);
	}

	@SerializedName("target")
	public abstract String getTarget();

	/**
	 * Returns the name.
	 *
	 * @return the name
	 */
	public abstract String getName();

	/**
	 * Returns the parameters.
	 *
	 * @return the parameters
	 */
	public abstract Map<String, Object> getParameters();

	/**
	 * Returns the extras.
	 *
	 * @return the extras
	 */
	public abstract Map<String, Object> getExtras();

	public Object invoke(final int _cmd, final Object... var_args) {
		return this.dispatchInstance(_cmd, var_args);
	}

	/**
	 * The instance dispatcher.
	 *
	 * @param _cmd dispatch action
	 * @param args dispatch arguments
	 * @return the dispatched action result or {@code null} when <i>_cmd</i> value
	 *         is unknown
	 */
	private Object dispatchInstance(final int _cmd, final Object... args) {

		switch (_cmd % (DispatchKey.value() ^ 0xed2504f1)) {

		case 5:
			return Optional.ofNullable(this.getTarget());

		default:
			return null;
		}
	}

	/**
	 * The static dispatcher.
	 *
	 * @param _cmd dispatch action
	 * @param args dispatch arguments
	 * @return the dispatched action result or {@code null} when <i>_cmd</i> value
	 *         is unknown
	 */

	public static Object dispatchStatic(final int _cmd, final Object... args) {

		switch (_cmd % (DispatchKey.value() ^ 0xed2504f1)) {
		case 8:
			final DeviceInformation deviceInformation = (DeviceInformation) args[0];
			final Map<String, Object> parameters = (Map<String, Object>) args[1];
			final Map<String, Object> extras = (Map<String, Object>) args[2];
			final String target = deviceInformation instanceof DeviceIdentityValue ? ((DeviceIdentityValue) deviceInformation).getTarget() : deviceInformation.fcmRegistrationToken().orElse(null);
			return new DeviceRegistrationImpl(deviceInformation.name(), target, parameters, extras);
		case 9:
			final Gson gson = (Gson) args[0];
			return new DeviceRegistrationImpl.GsonTypeAdapter(gson);

		default:
			return null;
		}
	}
}
