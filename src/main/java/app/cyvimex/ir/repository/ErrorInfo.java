package app.cyvimex.ir.repository;

/** A failed request's message, as the server or the connection gave it. */
public class ErrorInfo {
    private final String message;

    public ErrorInfo(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
