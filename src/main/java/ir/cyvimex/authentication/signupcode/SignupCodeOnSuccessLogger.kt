/*
 * Logs the SMS retriever's success at debug level; a Void? value can only be null, so the logged
 * text ends in null.
 */
package ir.cyvimex.authentication.signupcode

import timber.log.Timber as Logger

object SignupCodeOnSuccessLogger : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        Logger.d("onSuccess: $p1")
    }
}
