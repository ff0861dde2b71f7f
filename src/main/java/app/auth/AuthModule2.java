/*
 * Wires the authentication classes for Dagger. Each @Binds method tells Dagger which concrete
 * class to inject for an interface. provideConfig builds the StringProvider from the configured
 * facet id, or else from the signing-certificate fingerprint of the configured package, and wraps
 * it in a TokenWrapper. Any failure during that lookup is rethrown as an IllegalStateException
 * when the graph first needs a StringProvider.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class AuthModule2 {

	/**
	 * Dagger ignores these method names; only the return type and the parameter type define each
	 * binding.
	 */
	@Binds
	public abstract Callback3 bindSecretStore(MobileAuthRequestSender sdkOperationInvoker);

	@Binds
	public abstract HeaderProvider bindKeyStore(FacetVerifier sdkConfigurationVerifier);

	@Binds
	public abstract UriCallbackListener bindHandler(FidoAuthenticationOperation fidoAuthenticationOperation);

	@Binds
	public abstract OperationStarter bindPolicy(FidoOperationHandler fidoOperationsHandler);

	@Binds
	public abstract PendingOperationsFetcher bindEnrollmentStore(OutOfBandProcessor pendingOutOfBandOperationsClient);

	@Binds
	public abstract SdkOperations bindExecutor(HttpClient deviceInfoSyncService);

	@Binds
	public abstract EnrollmentCallbacks bindTokenProvider(EnrollmentManager enrollmentManager);

	@Binds
	public abstract OperationPreparer bindRequestFactory(CertificatePinChecker certificatePinChecker);

	@Binds
	public abstract AuthenticatorProvider bindCipher(AuthenticatorRegistry authenticatorRegistry);

	@Binds
	public abstract OutOfBandRedeemer bindResultMapper(OutOfBandRedeemer2 outOfBandRedeemer2);

	@Binds
	public abstract DeviceInformationService bindSession(DeviceInformationService2 deviceInformationService);

	@Binds
	public abstract OperationLauncher bindAuthClient(RemoteOperationRunner remoteOperationRunner);

	@Binds
	public abstract OutOfBandHandler2 bindListener(OutOfBandOperations outOfBandOperations);

	@Binds
	public abstract DeviceInfoChecker bindCallback(DeviceCheckFlow deviceInformationChecker);

	@Provides
	public static StringProvider provideConfig(Configuration configuration, SignatureHasher signatureHasher) {
		try {
			// Java evaluates the orElse argument before the call, so the fingerprint is computed,
			// and can throw into the catch below, even when a facet id is set.
			String facetId = configuration.facetId().orElse(signatureHasher.getCertificateFingerprint(configuration.packageInfo()));
			return new TokenWrapper(facetId);
		} catch (Exception e) {
			StringBuilder builder = new StringBuilder();
			short key = (short) (MersenneRandom.nextInt() ^ 0x243d);
			short step = (short) (MersenneRandom.nextInt() ^ 0x2654);
			int[] codePoints = new int[39];
			CodePointCursor cursor = new CodePointCursor("");
			int index = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				GlyphCodec codec = GlyphCodec.of(codePoint);
				// Each output value is the input value minus a table entry xored with
				// index*step+key, and + binds tighter than ^. The index % length term wraps the
				// table, so a 4-entry table reuses entry 1 at index 5.
				codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (KeyTable.values[index % KeyTable.values.length] ^ index * step + key));
				index++;
			}
			// The message is the built text followed by the caught exception's toString, and that
			// exception is also kept as the cause.
			String message = builder.append(new String(codePoints, 0, index)).append(e).toString();
			throw new IllegalStateException(message, e);
		}
	}

}
