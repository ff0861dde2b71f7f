package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UserInteractionTimeout {

    private final Configuration configuration;

    @Inject
    public UserInteractionTimeout(final Configuration configuration) {
        this.configuration = configuration;
    }

    private Object dispatch(final int op, final Object... vararg) {
        switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                final TimeUnit target = (TimeUnit) vararg[0];
                return target.convert(configuration.userInteractionTimeoutInSeconds(), TimeUnit.SECONDS);
        }
        return null;
    }

    public Object invoke(final int op, final Object... vararg) {
        return dispatch(op, vararg);
    }

    public long getUserInteractionTimeout(TimeUnit target) {
        return (long) dispatch(217588, target);
    }
}
