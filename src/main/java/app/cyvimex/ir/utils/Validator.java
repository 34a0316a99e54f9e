package app.cyvimex.ir.utils;

import app.validation.PasswordValidator;
import util.PhoneNumberUtils;

/** Checks of what the older Java app's forms take: a mobile number and a password. */
public final class Validator {
    private Validator() {
    }

    /** An Iranian mobile number (09 and nine digits, or with +98/0098 in place of the 0). */
    public static boolean isValidPhone(String phone) {
        return phone != null && PhoneNumberUtils.isValidMobile(phone);
    }

    /** A mobile number that a booking is made for, checked as isValidPhone does. */
    public static boolean isValid(String mobileNo) {
        return isValidPhone(mobileNo);
    }

    /** A password that is not blank and has at least PasswordValidator.MIN_LENGTH characters. */
    public static boolean isValidPassword(String password) {
        return password != null && new PasswordValidator().validate(password) == PasswordValidator.ValidationError.None;
    }
}
