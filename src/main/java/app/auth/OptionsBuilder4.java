/*
 * Abstract builder with fluent setters for name, label, scopes and display items. Each setter
 * returns the builder so calls can be chained, and build produces the operation.
 */
package app.auth;

import java.util.List;

public abstract class OptionsBuilder4 {
    public OptionsBuilder4() {
    }

    public abstract BaseOperation build();

    public abstract OptionsBuilder4 setName(String name);

    public abstract OptionsBuilder4 setLabel(String label);

    public abstract OptionsBuilder4 setScopes(List<String> scopes);

    public abstract OptionsBuilder4 setItems(List<TcDisplayInfo> items);

    public abstract Object dispatch(int selector, Object... args);
}
