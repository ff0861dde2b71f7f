/*
 * Dagger factory that yields RequestFactory3 instances built from a CryptoHelper and a
 * Base64Codec. get() and createService() pass fixed codes to dispatch. There, one path asks both
 * providers for their current instances and hands them to newService, and another calls
 * createService. The static create and newService helpers go through invokeStatic, which
 * constructs the factory or the service. Nothing is cached here, so every get() asks the providers
 * again.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory10 implements Factory {
    private final Provider<CryptoHelper> cryptoHelperProvider;

    private final Provider<Base64Codec> base64CodecProvider;

    public ServiceFactory10(Provider<CryptoHelper> cryptoHelperProvider, Provider<Base64Codec> base64CodecProvider) {
	this.cryptoHelperProvider = cryptoHelperProvider;
	this.base64CodecProvider = base64CodecProvider;
    }

    // Operation codes are reduced modulo a runtime seed before dispatch.
    private Object dispatch(int code, Object... args) {
	RequestFactory3 result;
	switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
	case 1:
	    result = newService(cryptoHelperProvider.get(), base64CodecProvider.get());
	    break;
	case 647:
	    result = createService();
	    break;
	default:
	    return null;
	}
	return result;
    }

    public static Object invokeStatic(int code, Object... args) {
	switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
	// The providers are taken in argument order, matching the constructor's
	// crypto-helper-then-codec parameters.
	case 3: {
	    Provider configProvider = (Provider) args[0];
	    Provider clientProvider = (Provider) args[1];
	    return new ServiceFactory10(configProvider, clientProvider);
	}
	// Builds the service directly from the two instances, which are passed in constructor order.
	case 4: {
	    CryptoHelper config = (CryptoHelper) args[0];
	    Base64Codec client = (Base64Codec) args[1];
	    return new RequestFactory3(config, client);
	}
	default:
	    return null;
	}
    }

    @Override
    public Object get() {
	return dispatch(180719);
    }

    public static RequestFactory3 newService(CryptoHelper config, Base64Codec client) {
	return (RequestFactory3) invokeStatic(150064, config, client);
    }

    public static ServiceFactory10 create(Provider<CryptoHelper> cryptoHelperProvider,
	    Provider<Base64Codec> base64CodecProvider) {
	ServiceFactory10 result = null;
	result = (ServiceFactory10) invokeStatic(197582, cryptoHelperProvider, base64CodecProvider);
	return result;
    }

    public Object invoke(int code, Object... args) {
	return dispatch(code, args);
    }

    public RequestFactory3 createService() {
	return (RequestFactory3) dispatch(47520);
    }
}
