package app.auth;

import ch.nevis.mobile.sdk.api.operation.Operation;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;

public class PinEnrollmentOperation2 implements Operation
{
	private final EnrollmentCallbacks session;
	private Runnable completion;

	private Consumer<SdkFailure> consumer;

	private PinEnroller enroller;

	private String username;

	public PinEnrollmentOperation2(final EnrollmentCallbacks session)
	{
		this.session = Objects.requireNonNull(session);
	}

	private Object configure(int selector, Object... args) {
		PinEnrollmentOperation2 result;
		switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
			case 1:
				this.consumer = Objects.requireNonNull((Consumer)args[0]);
				result = this;
				break;
			case 2:
				this.completion = Objects.requireNonNull((Runnable)args[0]);
				result = this;
				break;
			case 3:
				this.enroller = Objects.requireNonNull((PinEnroller)args[0]);
				result = this;
				break;
			case 4:
				this.username = Objects.requireNonNull((String)args[0]);
				result = this;
				break;
			case 562:
				Objects.requireNonNull(this.username, ProbeHelper.decodeString("", (short)(RandomSource.nextInt2() ^ 0x5b2), (short)(RandomSource.nextInt2() ^ 0x722d)));
				Objects.requireNonNull(this.enroller, HostsFileParser.decodeString("", (short)(MersenneRandom.nextInt() ^ 0xffff8d2d)));
				Consumer<SdkFailure> pendingConsumer = this.consumer;
				short mask = (short)(RandomSource.nextInt2() ^ 0x79e8);
				short step = (short)(RandomSource.nextInt2() ^ 0x6e25);
				// The null-check message is decoded character by character at runtime
				int[] codePoints = new int[18];
				CharCursor cursor = new CharCursor("");
				int index = 0;
				while (cursor.hasNext()) {
					int current = cursor.nextChar();
					CharCodec codec = CharCodec.forCode(current);
					codePoints[index] = codec.decodeChar(codec.encodeChar(current) - (index * step ^ mask));
					index++;
				}

				Objects.requireNonNull(pendingConsumer, new String(codePoints, 0, index));
				Objects.requireNonNull(this.completion, HookLauncher.decodeString("", (short)(SeedGenerator3.getSeed() ^ 0x489d)));
				this.session.enrollPinCallback(this.username, this.enroller, this.completion, this.consumer);
				result = null;
				break;
			default:
				return null;
		}

		return result;
	}

	@Override
	public void execute()
	{
		this.configure(165628);
	}

	public PinEnrollmentOperation2 withUsername(final String username)
	{
		return (PinEnrollmentOperation2)this.configure(82537, username);
	}

	public PinEnrollmentOperation2 withEnroller(final PinEnroller enroller)
	{
		return (PinEnrollmentOperation2)this.configure(77534, enroller);
	}

	public PinEnrollmentOperation2 withConsumer(final Consumer<SdkFailure> consumer)
	{
		return (PinEnrollmentOperation2)this.configure(35015, consumer);
	}

	public Object dispatch(int selector, Object... args) {
		return this.configure(selector, args);
	}

	public PinEnrollmentOperation2 withCompletion(final Runnable completion)
	{
		return (PinEnrollmentOperation2)this.configure(195080, completion);
	}
}
