/*
 * Unchecked exception that carries a message and, optionally, the throwable that caused it.
 */
package app.di;

public final class BusException extends RuntimeException {
    public BusException(String message) {
        super(message);
    }

    public BusException(String message, Throwable cause) {
        super(message, cause);
    }
}
