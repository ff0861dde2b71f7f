/*
 * A Filter over AuthenticatorMetadata that passes each test to
 * CertificatePinChecker.allowsExtension together with the stored ClientStateBase.
 */
package app.auth;

public final class SecureFilter implements Filter<AuthenticatorMetadata> {

	public final ClientStateBase source;

	public SecureFilter(ClientStateBase source) {this.source = source;}

	@Override
	public boolean test(AuthenticatorMetadata authenticatorMetadata) {
		return CertificatePinChecker.allowsExtension(source, authenticatorMetadata);
	}

}
