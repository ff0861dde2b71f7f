/*
 * Declares FlowConstants, a final class with no fields, methods or constructor of its own.
 */
package app.auth;

public final class FlowConstants {
}
