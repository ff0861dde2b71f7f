/*
 * Checked exception that carries a message and, through the second constructor, the exception that
 * caused it.
 */
package app.auth;

class OperationException2 extends Exception {

    OperationException2(String message) {
        super(message);
    }

    OperationException2(String message, Exception cause) {
        super(message, cause);
    }

}
