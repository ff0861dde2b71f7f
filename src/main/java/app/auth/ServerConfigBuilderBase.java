package app.auth;

import com.google.gson.annotations.SerializedName;

import java.net.URI;

public abstract class ServerConfigBuilderBase {

	public abstract ServerConfigBuilderBase setUrl(String url);

	public abstract ServerConfigBuilderBase setUri(URI uri);

	public abstract ServerConfigBuilderBase setSecure(boolean secure);

	public abstract ServerConfigBuilderBase setMode(AuthConfig2 authConfig2);

	public abstract ServerConfigBuilderBase setTenant(String tenant);

	@SerializedName("callerID")
	public abstract ServerConfigBuilderBase setCallerId(String callerId);

	@SerializedName("appID")
	public abstract ServerConfigBuilderBase appId(String appId);

	@SerializedName("keyID")
	public abstract ServerConfigBuilderBase keyId(String keyId);

	public abstract ServerConfigBuilderBase setPassword(String password);

	public abstract ServerConfigBuilderBase setDebug(boolean debug);

	public abstract ServerConfigBuilderBase setVerbose(boolean verbose);

	public abstract ServerConfigBuilderBase setTimeout(int timeout);

	public abstract ServerConfigBuilderBase setTrusted(boolean trusted);

	public abstract SdkConfig build();

	public abstract Object dispatch(int arg0, Object... args);

}
