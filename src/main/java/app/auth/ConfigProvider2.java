/*
 * Single-method interface through which callers obtain an AppDescriptor.
 */
package app.auth;

public interface ConfigProvider2 {
    AppDescriptor getConfig();
}
