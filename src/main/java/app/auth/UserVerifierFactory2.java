/*
 * Dagger factory that produces a FacetFormatter by taking a TaskRunner from its provider and
 * passing it to AuthModule.provideCache. get and getVerifier go through the instance dispatch,
 * while create and provideVerifier go through the static dispatchFactory. Both pick a branch from
 * the id modulo a divisor derived from SeedGenerator3.getSeed(), and both return null when no case
 * matches.
 */
package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserVerifierFactory2 implements Factory {
	private final Provider<TaskRunner> taskRunnerProvider;

	public UserVerifierFactory2(Provider<TaskRunner> taskRunnerProvider) {
		this.taskRunnerProvider = taskRunnerProvider;
	}

	public static FacetFormatter provideVerifier(TaskRunner taskRunner) {
		return (FacetFormatter) dispatchFactory(10008, taskRunner);
	}

	public static UserVerifierFactory2 create(Provider<TaskRunner> taskRunnerProvider) {
		return (UserVerifierFactory2) dispatchFactory(167570, taskRunnerProvider);
	}

	private Object dispatch(int id, Object... args) {
		switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
			case 1:
				// The provider is asked on every call and nothing is cached, so each get yields a
				// fresh provideCache result.
				return provideVerifier((TaskRunner)this.taskRunnerProvider.get());
			case 647:
				return this.getVerifier();
			default:
				return null;
		}
	}

	public static Object dispatchFactory(int id, Object... args) {
		switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
			case 3:
				Provider provider = (Provider)args[0];
				return new UserVerifierFactory2(provider);
			case 4:
				TaskRunner taskRunner = (TaskRunner)args[0];
				// checkNotNullFromProvides throws if provideCache returns null, so a null verifier
				// never reaches the caller.
				return (FacetFormatter)Preconditions.checkNotNullFromProvides(AuthModule.provideCache(taskRunner));
			default:
				return null;
		}
	}

	@Override
	public Object get() {
		return this.dispatch(223236);
	}

	public Object invoke(int id, Object... args) {
		return this.dispatch(id, args);
	}

	public FacetFormatter getVerifier() {
		return (FacetFormatter)this.dispatch(112546);
	}
}
