package app.cyvimex.ir.domain.model;

/** The server's answer to an activation code: whether it activated the number. */
public class ActivateResponse {
    private final boolean valid;

    public ActivateResponse(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }
}
