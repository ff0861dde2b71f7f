/*
 * Checks that the keys behind two key sources are held in secure hardware and that the device has
 * a secure lock screen, and turns each failed check into its own exception type.
 * validateCryptographyServices asks each source for a key and reads its KeyInfo. A key that fails
 * the hardware check, or a wrapped UnrecoverableEntryException or ProviderException, ends the walk
 * with a specific exception; the insecure-key and provider cases close the shared session closer
 * first. The sources are destroyed only after every one of them passes. validateSession logs its
 * result under a tag built once by the static initializer, and dispatch maps numeric codes onto
 * the operations.
 */
package app.auth;

import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.io.IOException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.UnrecoverableEntryException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.Collection;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class CryptoServiceValidator implements CryptoValidator {
	
	/**
	 * Filled once by the static initializer below and shared by every Logger call in the class.
	 */
	private static String logTag = "";
	
	static {
		// decodes the log tag
		short key = (short) (SeedGenerator2.getIntValue() ^ 0x5fe6);
		// Fixed capacity of 31, with one slot written per character, so the cursor must yield at
		// most 31 characters or the store throws ArrayIndexOutOfBoundsException.
		int[] codes = new int[31];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int c = cursor.nextChar();
			CharCodec codec = CharCodec.forCode(c);
			int code = codec.encodeChar(c);
			// Because + binds tighter than ^, this computes KEYS[i] ^ (2*key + i) before adding
			// the character's code. For example, at i = 3 it is entry ^ (key + key + 3). The
			// modulo lets the table be shorter than the text.
			codes[length] = codec.decodeChar((XorTable.KEYS[length % XorTable.KEYS.length] ^ key + key + length) + code);
			length++;
		}
		logTag = new String(codes, 0, length);
	}
	
	private final KeyguardChecker keyguardChecker;
	private final Collection<KeySource> keyProviders;
	private final KeyInfoSource keyInfoProvider;
	/**
	 * Closed through closeKeyStorage when a key is judged insecure or its provider fails.
	 */
	private final SessionCloser keyStorage;
	private final SdkVersionChecker sdkVersionChecker;
	
	@Inject
	public CryptoServiceValidator(final KeyguardChecker keyguardChecker, final ProviderA keyStoreProvider,
								  final KeyStoreCrypto keystoreCryptoProvider,
								  final KeyInfoSource keyInfoProvider, final SessionCloser keyStorage,
								  final SdkVersionChecker sdkVersionChecker) {
		this.keyguardChecker = keyguardChecker;
		// A fixed-size list of two sources, checked in this order. Every failing branch throws, so
		// a failure in the first source means the second is never checked.
		this.keyProviders = Arrays.asList(keyStoreProvider, keystoreCryptoProvider);
		this.keyInfoProvider = keyInfoProvider;
		this.keyStorage = keyStorage;
		this.sdkVersionChecker = sdkVersionChecker;
	}
	
	@Override
	public void validateCryptographyServices() throws AuthException {
		for (final KeySource keyProvider : keyProviders) {
			try {
				final Key key = keyProvider.getKey2();
				// The check is done on the KeyInfo looked up for this particular key, so each
				// source is judged separately.
				final boolean insecureHardware = !isUsingSecureHardware(keyInfoProvider.getKeyInfo(key));
				if (insecureHardware) {
					// The storage is closed before the throw. closeKeyStorage logs an IOException
					// instead of throwing it, so the InsecureKeyException below still reaches the
					// caller.
					closeKeyStorage();
					short key1 = (short) (MessageSeed.value() ^ 0xffffaba5);
					short key2 = (short) (MessageSeed.value() ^ 0xffffcd84);
					int[] codes = new int[27];
					CharCursor cursor = new CharCursor("");
					int length = 0;
					while (cursor.hasNext()) {
						int c = cursor.nextChar();
						CharCodec codec = CharCodec.forCode(c);
						codes[length] = codec.decodeChar(key1 + length + codec.encodeChar(c) + key2);
						length++;
					}
					final String message = new String(codes, 0, length);
					throw new InsecureKeyException(message, null);
				}
			} catch (final OperationException3 | NoSuchProviderException | NoSuchAlgorithmException | InvalidKeySpecException e) {
				// The branch depends on the wrapped cause and not on the caught type. An exception
				// with no cause, or with any other cause, falls through to the generic
				// AuthException.
				if (e.getCause() instanceof UnrecoverableEntryException) {
					short key1 = (short) (ErrorSeed.value() ^ 0xffffa963);
					short step = (short) (ErrorSeed.value() ^ 0xffff9707);
					int[] codes = new int[23];
					CharCursor cursor = new CharCursor("");
					int length = 0;
					while (cursor.hasNext()) {
						int c = cursor.nextChar();
						CharCodec codec = CharCodec.forCode(c);
						// Multiplication runs before ^, so the value subtracted is (i*step) ^
						// key1.
						codes[length] = codec.decodeChar(codec.encodeChar(c) - (length * step ^ key1));
						length++;
					}
					final String message = new String(codes, 0, length);
					// Unlike the provider branch, this one leaves the key storage open.
					throw new UnrecoverableKeyFailure(message, e);
				} else if (e.getCause() instanceof ProviderException) {
					closeKeyStorage();
					short key1 = (short) (MessageSeed.value() ^ 0xffffb801);
					short step = (short) (MessageSeed.value() ^ 0xfffff6a3);
					int[] codes = new int[87];
					CharCursor cursor = new CharCursor("");
					int length = 0;
					while (cursor.hasNext()) {
						int c = cursor.nextChar();
						CharCodec codec = CharCodec.forCode(c);
						codes[length] = codec.decodeChar((length * step ^ key1) + codec.encodeChar(c));
						length++;
					}
					final String message = new String(codes, 0, length);
					throw new TlvException(message, e);
				} else {
					short key1 = (short) (ReflectionChecks.extractTagByte() ^ 0x72e9);
					int[] codes = new int[51];
					CharCursor cursor = new CharCursor("");
					int length = 0;
					while (cursor.hasNext()) {
						int c = cursor.nextChar();
						CharCodec codec = CharCodec.forCode(c);
						codes[length] = codec.decodeChar((key1 ^ length) + codec.encodeChar(c));
						length++;
					}
					// The original exception's toString is appended to the built prefix and also
					// kept as the cause.
					throw new AuthException(new String(codes, 0, length) + e, e);
				}
			}
		}
		// Reached only when every source passed. Any throw above leaves the sources undestroyed.
		destroyKeyProviders();
	}
	
	@Override
	public void validateSession() throws InitializationFailure {
		// A non-secure device logs a warning and throws. Otherwise the method only writes a debug
		// line.
		if (!keyguardChecker.isDeviceSecure()) {
			short key = (short) (SeedGenerator2.getIntValue() ^ 0x5175);
			short step = (short) (SeedGenerator2.getIntValue() ^ 0x55e0);
			int[] codes = new int[31];
			CharCursor cursor = new CharCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int c = cursor.nextChar();
				CharCodec codec = CharCodec.forCode(c);
				// Here i*step + key is computed first, then XORed with the table entry, and the
				// result is subtracted from the character's code.
				codes[length] = codec.decodeChar(codec.encodeChar(c)
						- (XorTable.KEYS[length % XorTable.KEYS.length] ^ length * step + key));
				length++;
			}
			final String message = new String(codes, 0, length);
			// The same text is both logged and used as the exception message.
			Logger.warn(logTag, message);
			throw new InitializationFailure(message, null);
		}
		
		short key = (short) (ReflectionChecks.extractTagByte() ^ 0x36e5);
		short step = (short) (ReflectionChecks.extractTagByte() ^ 0x4de1);
		int[] codes = new int[30];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int c = cursor.nextChar();
			CharCodec codec = CharCodec.forCode(c);
			int code = codec.encodeChar(c);
			codes[length] = codec.decodeChar((XorTable.KEYS[length % XorTable.KEYS.length] ^ key + key + length * step) + code);
			length++;
		}
		Logger.debug(logTag, new String(codes, 0, length));
	}
	
	/**
	 * On the supported path, only the trusted-environment and StrongBox security levels count as
	 * secure, and every other level fails. Otherwise the decision is left to LegacyKeyChecks.
	 */
	private boolean isUsingSecureHardware(final KeyInfo keyInfo) {
		if (sdkVersionChecker.isSupported()) {
			final int securityLevel = HardwareKeyChecks.securityLevelOf(keyInfo);
			return securityLevel == KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT ||
					securityLevel == KeyProperties.SECURITY_LEVEL_STRONGBOX;
		} else {
			return LegacyKeyChecks.isInsideSecureHardware(keyInfo);
		}
	}
	
	/**
	 * Swallows IOException after logging it, so the callers go on to throw their own, more
	 * specific exception.
	 */
	private void closeKeyStorage() {
		try {
			keyStorage.close();
		} catch (IOException e) {
			short key = (short) (TextSeed.value() ^ 0x17e1);
			short offset = (short) (TextSeed.value() ^ 0x73ff);
			int[] codes = new int[36];
			CharCursor cursor = new CharCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int c = cursor.nextChar();
				CharCodec codec = CharCodec.forCode(c);
				codes[length] = codec.decodeChar(key + length + codec.encodeChar(c) - offset);
				length++;
			}
			Logger.warnWithCause(logTag, e, new String(codes, 0, length) + e);
		}
	}

	private void destroyKeyProviders() {
		for (final KeySource keyProvider : keyProviders) {
			keyProvider.destroy();
		}
	}

	// routes a numeric call code to the matching operation
	public Object dispatch(int code, Object... args) {
		try {
			// Only the remainder is matched. A negative code gives a non-positive remainder and
			// lands in default, as does 0.
			switch (code % (DispatchSeed.value() ^ 0xed2504f1)) {
				case 3:
					destroyKeyProviders();
					break;
				case 5:
					closeKeyStorage();
					break;
				case 2261:
					validateCryptographyServices();
					break;
				case 2473:
					validateSession();
					break;
				default:
					break;
			}
			// Every code returns null, including those that ran an operation.
			return null;
		} catch (Throwable thrown) {
			// rethrow never returns. The throw keyword only satisfies the compiler.
			throw rethrow(thrown);
		}
	}

	/**
	 * Erasure makes the cast to T unchecked, so checked exceptions such as AuthException leave
	 * dispatch undeclared and unwrapped.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
