/*
 * Supplies ConfirmationFragment instances to Dagger: get builds a new fragment through newInstance
 * on every call, while create always returns one shared factory.
 */
package ch.admin.viam.vaccess.ui.settings;

import dagger.internal.Factory;

public final class ConfirmationFragment_Factory implements Factory<ConfirmationFragment> {
    @Override
    public ConfirmationFragment get() {
        return newInstance();
    }

    public static ConfirmationFragment_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ConfirmationFragment newInstance() {
        return new ConfirmationFragment();
    }

    /**
     * The holder class is loaded on the first create call, which builds INSTANCE only then.
     */
    private static final class InstanceHolder {
        private static final ConfirmationFragment_Factory INSTANCE = new ConfirmationFragment_Factory();
    }
}
