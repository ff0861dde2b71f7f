package app.auth;

import dagger.internal.Factory;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ExecutorMapFactory implements Factory {
	private final Provider<Executor> executorProvider;
	private final Provider<Map<Class<? extends TimedTask>, Provider<TimedTask>>> mapProvider;

	public ExecutorMapFactory(Provider<Executor> executorProvider, Provider<Map<Class<? extends TimedTask>, Provider<TimedTask>>> provider) {
		this.executorProvider = executorProvider;
		this.mapProvider = provider;
	}

	public static Object dispatchStatic(int selector, Object... args) {
		switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
			case 3:
				Provider executorSource = (Provider)args[0];
				Provider mapSource = (Provider)args[1];
				return new ExecutorMapFactory(executorSource, mapSource);
			case 4:
				Executor executor = (Executor)args[0];
				Map map = (Map)args[1];
				return new TaskRunner(executor, map);
			default:
				return null;
		}
	}

	public static TaskRunner newRegistry(Executor executor, Map<Class<? extends TimedTask>, Provider<TimedTask>> map) {
		return (TaskRunner)dispatchStatic(160068, executor, map);
	}

	public static ExecutorMapFactory create(Provider<Executor> executorProvider, Provider<Map<Class<? extends TimedTask>, Provider<TimedTask>>> provider) {
		return (ExecutorMapFactory)dispatchStatic(127554, executorProvider, provider);
	}

	private Object provideInternal(int selector, Object... args) {
		switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
			case 1:
				return newRegistry(executorProvider.get(), mapProvider.get());
			case 647:
				return provide();
			default:
				return null;
		}
	}

	@Override
	public Object get() {
		return this.provideInternal(180719);
	}

	public Object dispatch(int selector, Object... args) {
		return this.provideInternal(selector, args);
	}

	public TaskRunner provide() {
		return (TaskRunner)this.provideInternal(120049);
	}
}
