package app.cyvimex.ir.domain.model;

/** The server's check of a booking draft: its status (0: it can't be booked) and a message. */
public class ValidationInfo {
    private final int status;
    private final String infoMessage;

    public ValidationInfo(int status, String infoMessage) {
        this.status = status;
        this.infoMessage = infoMessage;
    }

    public int getStatus() {
        return status;
    }

    public String getInfoMessage() {
        return infoMessage;
    }
}
