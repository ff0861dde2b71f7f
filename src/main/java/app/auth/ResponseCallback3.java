/*
 * Lets a waiting caller collect the result of an asynchronous download. Each handled callback
 * records its outcome in the shared atomics and then releases a CountDownLatch. The creator holds
 * the same latch, success flag and result reference, so it can wait on the latch and then read
 * them. Callbacks are routed through dispatchPrivate, which picks a branch from the key modulo a
 * value derived from SeedGenerator3.getSeed().
 */
package app.auth;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Headers;

class ResponseCallback3 implements DownloadCallback
{
	/**
	 * Shared with the creator and counted down after the outcome fields are set, so a thread
	 * returning from await sees those writes.
	 */
	final CountDownLatch latch;
	final DeviceInformationService2 client;
	/**
	 * Holds the exception describing a failed response; it stays unset when the branch records no
	 * error.
	 */
	final AtomicReference result;
	final AtomicBoolean success;

	ResponseCallback3(final DeviceInformationService2 client, final AtomicBoolean success, final CountDownLatch latch, final AtomicReference result)
	{
		this.client = client;
		this.success = success;
		this.latch = latch;
		this.result = result;
	}

	private Object dispatchPrivate(int a__, Object... __paramArray)
	{
		int a2__ = a__ % (SeedGenerator3.getSeed() ^ 0xed2504f1);
		switch (a2__)
		{
			case 2394:
			{
				final String url = (String)__paramArray[0];
				final int code = (int)__paramArray[1];
				final Headers headers = (Headers)__paramArray[2];
				Logger.info(DeviceInformationService2.getSessionTag(), CipherHelper2.decodeText("", (short)(SeedGenerator3.getSeed() ^ 0x1ac0)), code, StringTools.decodeString("", (short)(EntropySource.randomInt() ^ 0x35aa), (short)(EntropySource.randomInt() ^ 0x3f6f)), url);
				// OutOfBandRequester judges from the code and headers whether a response is
				// unauthorized; such responses become a ServerErrorException built from the URL's
				// prefix path.
				if (OutOfBandRequester.isUnauthorized(code, headers))
				{
					result.set(new ServerErrorException(DeviceInformationService2.prefixPathFor(url)));
				}
				else if (code != 404 && code != 422)
				{
					StringBuilder strBuilder = new StringBuilder();
					short seedAdd = (short)(EntropySource.randomInt() ^ 0x6a7a);
					int[] charCodes = new int[67];
					int curCharIndex = 0;
					for (CodePointIterator iter = new CodePointIterator(""); iter.hasNext(); curCharIndex++)
					{
						int c = iter.nextChar();
						CharCodec k = CharCodec.forCode(c);
						c = k.encodeChar(c);
						int key = seedAdd + seedAdd + seedAdd + curCharIndex;
						charCodes[curCharIndex] = k.decodeChar(c - key);
					}
					// The message is fixed text, the status code, a separator and the URL.
					final String error = strBuilder.append(new String(charCodes, 0, curCharIndex)).append(code).append(StringDecryptor.decodeWithOffset("", (short)(StateMixer.getSeedHash() ^ 0x3c1c))).append(url).toString();
					result.set(new ClientException(error, null));
				}
				break;
			}
			case 2401:
			{
				final String url = (String)__paramArray[0];
				final int code = (int)__paramArray[1];
				final Headers headers = (Headers)__paramArray[2];
				final String sessionTag = DeviceInformationService2.getSessionTag();
				short seedAdd = (short)(RandomSource.nextInt2() ^ 0x5504);
				int[] charCodes = new int[33];
				int curCharIndex = 0;
				for (CodePointIterator iter = new CodePointIterator(""); iter.hasNext(); curCharIndex++)
				{
					int c = iter.nextChar();
					CharCodec k = CharCodec.forCode(c);
					c = k.encodeChar(c);
					int key = KeyTable.values[curCharIndex % KeyTable.values.length] ^ (seedAdd + seedAdd + curCharIndex);
					charCodes[curCharIndex] = k.decodeChar(key + c);
				}
				Logger.debug(sessionTag, new String(charCodes, 0, curCharIndex));
				// This branch marks success and leaves result untouched.
				success.set(true);
				break;
			}
			case 2457:
			{
				final IOException e = (IOException)__paramArray[0];
				// The IOException's string form is appended to a fixed prefix, and the exception
				// itself is kept as the ClientException cause.
				final String error = StringDecryptor.decodeWithOffsets("", (short)(EntropySource.randomInt() ^ 0x6c69), (short)(EntropySource.randomInt() ^ 0x742)) + e;
				Logger.traceWithCause(DeviceInformationService2.getSessionTag(), e, error);
				result.set(new ClientException(error, e));
				break;
			}
			default:
			{
				// An unmatched key returns before the countDown below, so it does not release the
				// waiter.
				return null;
			}
		}
		// Every handled branch reaches this line through break.
		latch.countDown();
		return null;
	}

	@Override
	public void onResponseReceived(final String url, final int code, final Headers headers)
	{
		dispatchPrivate(22402, url, code, headers);
	}

	public Object dispatch(int a__, Object... __paramArray)
	{
		return dispatchPrivate(a__, __paramArray);
	}

	@Override
	public void onResponseRetry(final String url, final int code, final Headers headers)
	{
		dispatchPrivate(124950, url, code, headers);
	}

	@Override
	public void onFailure(final IOException e)
	{
		dispatchPrivate(2457, e);
	}
}
