/*
 * A checked exception for configuration failures that carries a message and an underlying cause.
 */
package app.auth;

public class ConfigurationException extends Exception {

    public ConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }

}
