package app.auth;

import dagger.internal.Factory;

/**
 * Dagger factory for {@link FlagDecoder}.
 */
public final class ResultFactory5 implements Factory<FlagDecoder> {

    @Override
    public FlagDecoder get() {
        return provide();
    }

    public static FlagDecoder provideResult() {
        return new FlagDecoder();
    }

    public static ResultFactory5 getInstance() {
        return InstanceHolder3.instance();
    }

    public FlagDecoder provide() {
        return provideResult();
    }

    /**
     * This class holds the static instance of {@link ResultFactory5}.
     */
    static final class InstanceHolder3 {

        private static final ResultFactory5 INSTANCE =
                new ResultFactory5();

        private InstanceHolder3() {
        }

        static ResultFactory5 instance() {
            return INSTANCE;
        }

    }
}
