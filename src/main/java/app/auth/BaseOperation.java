/*
 * Abstract base for operations that describe themselves by name, description, steps and parameter
 * names, and that run through a selector-driven invoke. Its static dispatcher returns, for reduced
 * case 8, a ClientConfigBuilder with an empty item list, which getConfig casts to OptionsBuilder4.
 */
package app.auth;

import java.util.Collections;
import java.util.List;

public abstract class BaseOperation implements BiometricMarker {

    protected BaseOperation() {
    }

    public static Object dispatchStatic(int selector, Object... arguments) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 8:
                return new ClientConfigBuilder().setItems(Collections.emptyList());
        }
        return null;
    }

    public static OptionsBuilder4 getConfig() {
        return (OptionsBuilder4) dispatchStatic(242605);
    }

    public abstract String getName();

    public abstract String getDescription();

    public abstract List<TcDisplayInfo> getSteps();

    public abstract List<String> getParameterNames();

    public abstract Object invoke(int selector, Object... arguments);
}
