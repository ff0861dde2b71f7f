package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory25 implements Factory {
	public static ProviderFactory25 create() {
		return (ProviderFactory25)createInstance(75033);
	}

	public static ReflectiveRunner4 getModule() {
		return (ReflectiveRunner4)createInstance(225094);
	}

	public static Object createInstance(int selector, Object... args) {
		switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
			case 3:
				return LoggerHolder.getInstance();
			case 4:
				return new ReflectiveRunner4();
			default:
				return null;
		}
	}

	@Override
	public Object get() {
		return this.provideInternal(130699);
	}

	private Object provideInternal(int selector, Object... args) {
		switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
			case 1:
				return getModule();
			case 647:
				return provide();
			default:
				return null;
		}
	}

	public Object dispatch(int selector, Object... args) {
		return this.provideInternal(selector, args);
	}

	public ReflectiveRunner4 provide() {
		return (ReflectiveRunner4)this.provideInternal(230093);
	}
}
