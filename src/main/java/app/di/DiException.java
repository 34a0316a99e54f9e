package app.di;

/**
 * Base of the failures raised while resolving a binding; unchecked.
 */
public class DiException extends RuntimeException {
    public DiException(String message) {
        super(message);
    }
}
