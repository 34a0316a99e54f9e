package app.forgetpassword

/** A reset code was sent to phoneNumber; it expires after timeExpiration seconds. */
data class ForgetPasswordResult(val timeExpiration: Int, val phoneNumber: String)
