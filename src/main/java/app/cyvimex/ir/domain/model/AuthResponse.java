package app.cyvimex.ir.domain.model;

/** A signed-in session that sign-in, sign-up or a password reset opened. */
public class AuthResponse {
}
