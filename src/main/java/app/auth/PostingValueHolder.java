package app.auth;

public class PostingValueHolder<T> extends LatchedTask {
	protected T value;

	protected PostingValueHolder() {
	}

	private static void clearState() {
		dispatchStatic(35023);
	}

	public static void reset() {
		dispatchStatic(200087);
	}

	public static void setUp() {
		dispatchStatic(65029);
	}

	private Object handle(int selector, Object... args) {
		int key = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
		Runnable task;
		switch (key) {
			case 1:
				this.value = (T) args[0];
				task = new ReleaseTask();
				break;
			case 2:
				task = new WorkerTask();
				break;
			default:
				return super.dispatch(key, args);
		}

		this.runWhenDone(task);
		return null;
	}

	private static void resetAll() {
		dispatchStatic(42527);
	}

	public static Object dispatchStatic(int selector, Object... args) {
		switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
			case 3:
				resetAll();
				break;
			case 7:
				clearState();
				break;
			default:
				return null;
		}

		return null;
	}

	protected void postPending() {
		this.handle(42519);
	}

	@Override
	public Object dispatch(int selector, Object... args) {
		return this.handle(selector, args);
	}

	protected void postValue(T newValue) {
		this.handle(20009, newValue);
	}
}
