package app.auth;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class OperationResponseMapper
{
	private static String LOG_TAG = LabelDecoder.decode("", (short) (ConstantsA.getConstant() ^ 0x4c85),
			(short) (ConstantsA.getConstant() ^ 0x630e));

	@Inject
	public OperationResponseMapper()
	{
	}

	public AsyncOperationResult map(final AuthStatusResult result)
	{
		final ResultVisitor operationBuilder = AsyncOperationResult.createEmpty()
				.withSource(result.getStatus());
		StatusMapper statusMapper = StatusMapper.SUCCESS;
		final AuthenticatorStatusCode statusCode = result.getStatus()
				.getStatusCode();

		if (!AuthenticatorStatusCode.UAF_CMD_STATUS_OK.equals(statusCode))
		{
			// The log message is decoded character by character at runtime
			final short shift = (short) (ShiftSource.next() ^ 0x50fd);
			final int[] codePoints = new int[21];
			final CharCursor cursor = new CharCursor("");
			int index = 0;
			while (cursor.hasNext())
			{
				final int current = cursor.nextChar();
				final CharCodec codec = CharCodec.forCode(current);
				final int value = codec.encodeChar(current);
				codePoints[index] = codec.decodeChar(
						(XorTable.VALUES[index % XorTable.VALUES.length] ^ shift + shift + index) + value);
				index++;
			}
			Logger.debug(LOG_TAG, new String(codePoints, 0, index), new Object[0]);
			statusMapper = StatusMapper.fromCode(statusCode);
		}

		return operationBuilder.withStatus(statusMapper.toStatusCode())
				.result();
	}

	public Object dispatch(final int selector, final Object... args)
	{
		if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1)
		{
			return null;
		}

		return map((AuthStatusResult) args[0]);
	}
}
