/*
 * Empty public class with no fields, methods or declared constructor.
 */
package app.auth;

public class BaseHolder {
}
