package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class EncryptedRequestBuilder
{
	private static String LOG_TAG = TagDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x6850),
			(short) (RandomSource.nextInt2() ^ 0x323a));

	private final CryptoHelper cipher;
	private final Base64Codec keyWrapper;

	@Inject
	public EncryptedRequestBuilder(final CryptoHelper cipher, final Base64Codec keyWrapper)
	{
		this.cipher = cipher;
		this.keyWrapper = keyWrapper;
	}

	public Object dispatch(final int selector, final Object... args)
	{
		try
		{
			if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1)
			{
				return null;
			}

			return buildRequest((AuthOperation) args[0], (String) args[1], (String) args[2]);
		}
		catch (final Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	public TokenFields buildRequest(final AuthOperation operation, final String payload, final String key)
			throws AuthClientException2
	{
		if (operation == null)
		{
			// The error message is decoded character by character at runtime
			final short mask = (short) (MaskSource.next() ^ 0x15ce);
			final int[] codePoints = new int[15];
			final CharCursor cursor = new CharCursor("");
			int index = 0;
			while (cursor.hasNext())
			{
				final int current = cursor.nextChar();
				final CharCodec codec = CharCodec.forCode(current);
				codePoints[index] = codec.decodeChar(codec.encodeChar(current) - (mask + mask + mask + index));
				index++;
			}
			final String message = new String(codePoints, 0, index);
			Logger.error(LOG_TAG, message, new Object[0]);
			throw new AuthClientException2(ErrorCode.INTERNAL_ERROR, message);
		}

		if (StringUtils.isNullOrEmpty(payload))
		{
			// The error message is decoded character by character at runtime
			final short mask = (short) (RandomSource.nextInt2() ^ 0x7fb2);
			final int[] codePoints = new int[23];
			final CharCursor cursor = new CharCursor("");
			int index = 0;
			while (cursor.hasNext())
			{
				final int current = cursor.nextChar();
				final CharCodec codec = CharCodec.forCode(current);
				codePoints[index] = codec.decodeChar(mask + mask + index + codec.encodeChar(current));
				index++;
			}
			final String message = new String(codePoints, 0, index);
			Logger.error(LOG_TAG, message, new Object[0]);
			throw new AuthClientException2(ErrorCode.INTERNAL_ERROR, message);
		}

		final int statusCode = operation.getStatusCode().get();

		final BaseOperation nextOperation = (BaseOperation) operation.getNextStep().get();
		final byte[] nextDescription = nextOperation.getDescription().getBytes(StandardCharsets.UTF_8);
		final byte[] nextName = cipher.digestSha(nextOperation.getName().getBytes(StandardCharsets.UTF_8));

		byte[] nextVersion = null;
		byte[] nextVersionHash = null;

		if (!nextOperation.getSteps().isEmpty())
		{
			final TcDisplayInfo step = nextOperation.getSteps().get(0);
			nextVersion = keyWrapper.decode(step.getTcDisplayVersion());
			nextVersionHash = cipher.digestSha(nextVersion);
		}

		final byte[] payloadHash = cipher.digestSha(payload.getBytes(StandardCharsets.UTF_8));
		byte[] wrappedKey = null;

		if (key != null)
		{
			wrappedKey = keyWrapper.decode(key);
		}

		return TokenFields.builder()
				.withLength(statusCode)
				.decodeThird(nextDescription)
				.decodeSixth(nextName)
				.decodeFirst(nextVersion)
				.decodeSecond(nextVersionHash)
				.decodeSeventh(payloadHash)
				.decodeFourth(wrappedKey)
				.getFormat();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
