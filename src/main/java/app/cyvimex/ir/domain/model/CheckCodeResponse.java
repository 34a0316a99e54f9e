package app.cyvimex.ir.domain.model;

/** The server's answer to a code check: whether the code was right. */
public class CheckCodeResponse {
    private final boolean valid;

    public CheckCodeResponse(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }
}
