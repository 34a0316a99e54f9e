package app.di;

/**
 * Subclass of DiException that only passes its message to the superclass constructor.
 */
public final class MissingBindingException extends DiException {
    public MissingBindingException(String message) {
        super(message);
    }
}
