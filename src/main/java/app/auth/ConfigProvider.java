/*
 * Single-method source of configuration, delivered as a TlvNode.
 */
package app.auth;

public interface ConfigProvider {

    TlvNode getConfig();
}
