/*
 * Dagger factory for ClassMethodInvoker. create returns a shared factory from InstanceHolder17,
 * while get and newInstance build a new invoker on each call.
 */
package app.auth;

import dagger.internal.Factory;

public final class InstanceFactory7 implements Factory<ClassMethodInvoker> {

	public static InstanceFactory7 create() {
		return InstanceHolder17.getInstance();
	}

	public static ClassMethodInvoker provideInstance() {
		return new ClassMethodInvoker();
	}

	public ClassMethodInvoker newInstance() {
		return provideInstance();
	}

	@Override
	public ClassMethodInvoker get() {
		return newInstance();
	}
}
