package app.verification

/** A one-time code was sent; it expires after timeExpiration seconds. */
data class SendVerification(val timeExpiration: Int)
