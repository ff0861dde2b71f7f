/*
 * Abstract builder contract for a server configuration. Each setter returns the builder so calls
 * can be chained, and toData produces the finished SdkConfig. Three setters carry Gson
 * SerializedName annotations with the JSON names callerID, appID and keyID. dispatch is the
 * code-based entry point that subclasses must implement.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import java.net.URI;

public abstract class ServerConfigBuilderBase {

	public abstract ServerConfigBuilderBase setHost(String sessionId);

	public abstract ServerConfigBuilderBase setUri(URI uri);

	public abstract ServerConfigBuilderBase setSecure(boolean secure);

	public abstract ServerConfigBuilderBase setScheme(AuthConfig2 mode);

	public abstract ServerConfigBuilderBase setFragment(String name);

	@SerializedName("callerID")
	public abstract ServerConfigBuilderBase setToken(String callerId);

	@SerializedName("appID")
	public abstract ServerConfigBuilderBase setQuery(String appId);

	@SerializedName("keyID")
	public abstract ServerConfigBuilderBase setName(String keyId);

	public abstract ServerConfigBuilderBase setPath(String version);

	public abstract ServerConfigBuilderBase setDebug(boolean createdPre2_0);

	public abstract ServerConfigBuilderBase setEnabled(boolean enabled);

	public abstract ServerConfigBuilderBase setPort(int maxRetries);

	public abstract ServerConfigBuilderBase setVerbose(boolean trusted);

	/**
	 * Produces the finished SdkConfig from the values set so far.
	 */
	public abstract SdkConfig toData();

	public abstract Object dispatch(int arg0, Object... args);

}
