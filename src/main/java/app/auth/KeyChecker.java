package app.auth;

import java.util.Set;

public final class KeyChecker implements Filter {
	public final CertificatePinChecker validator;
	public final ClientStateBase tokenStore;
	public final Set allowed;

	public KeyChecker(CertificatePinChecker validator, ClientStateBase tokenStore, Set allowed) {
		this.validator = validator;
		this.tokenStore = tokenStore;
		this.allowed = allowed;
	}

	private Object dispatchLocal(int methodId, Object... args) {
		switch (methodId % (SeedGenerator3.getSeed() ^ -316341007)) {
			case 2429:
				AuthenticatorMetadata response = (AuthenticatorMetadata) args[0];
				return CertificatePinChecker.allowsSetRule(validator, tokenStore, allowed, response);
			default:
				return null;
		}
	}

	public Object dispatch(int methodId, Object... args) {
		return dispatchLocal(methodId, args);
	}

	@Override
	public final boolean test(Object object) {
		return (Boolean) dispatchLocal(32441, object);
	}
}
