package app.cyvimex.ir.domain.model;

/** The signed-in user's profile: the mobile number that the account stands under. */
public class User {
    private final String mobile;

    public User(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
