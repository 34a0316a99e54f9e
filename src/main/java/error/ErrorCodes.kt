/*
 * Defines fixed error values with Persian messages and codes from 1101 to 1302. errorMap maps four
 * server error keys to four of these values. fromMessage builds an error for any message, with a
 * code of at least 2000 taken from the message's hash.
 */
package error

import app.common.result.AppError
import kotlin.math.abs
import kotlin.math.absoluteValue

object ErrorCodes {
    val error1101 = AppError.MessageCodeError("خطایی ناشناخته رخ داده‌است", 1101)
    val error1102 = AppError.MessageCodeError("ارتباط با شبکه برقرار نشد", 1102)
    val error1103 = AppError.MessageCodeError("مشکلاتی در اتصال با سرور رخ داده‌است", 1103)
    val error1104 = AppError.MessageCodeError("تعامل با سرور برقرار نشد", 1104)

    val error1201 = AppError.MessageCodeError("خطای ناشناخته‌ای رخ داده‌است", 1201)
    val error1202 = AppError.MessageCodeError("خطای ناشناخته‌ای رخ داده‌است", 1202)
    val error1203 = AppError.MessageCodeError("خطای ناشناخته‌ای رخ داده‌است", 1203)

    private val invalidGrant = AppError.MessageCodeError("نام کاربری یا کلمه عبور اشتباه است", 1204)
    private val forbidden = AppError.MessageCodeError("خطای دسترسی", 1205)
    private val unknownError = AppError.MessageCodeError("خطایی داخلی پیش آمده", 1206)
    private val connectionError = AppError.MessageCodeError("سیستم مالی استعلام غیرفعال می‌باشد", 1207)

    val error1208 = AppError.MessageCodeError("سرور اپلیکیشن به طور موقت از دسترس خارج شده است", 1208)

    private val error1301 = AppError.MessageCodeError("وضعیت ناشناخته‌ای ایجاد شده", 1301)
    val error1302 = AppError.MessageCodeError("برای انجام اینکار باید وارد حساب کاربری خود شوید.", 1302)

    /**
     * Lookups are exact and case-sensitive, and a key that is not listed returns null.
     */
    val errorMap = mapOf(
        "invalid_grant" to invalidGrant,
        "Forbidden" to forbidden,
        "UnknownError" to unknownError,
        "CanNotConnectToTheFinotech" to connectionError,
    )


    // Folds the absolute value by adding its last digit to the rest until one digit remains.
    private fun Int.digitSum(): Int {
        // Because of absoluteValue, a negative number folds the same way as its positive value.
        val abs = absoluteValue
        return if (abs > 9) {
            (abs / 10 + abs % 10).digitSum()
        } else {
            abs
        }
    }

    // Builds an error whose code is derived from the message's hash, offset by 2000.
    fun fromMessage(message: String): AppError.MessageCodeError {
        val hash = message.hashCode().let { abs(it) }
            .let {
                when {
                    // Each two-digit group adds at most 9, and an Int has at most five groups, so
                    // this branch gives 0 to 45. For example, 123456 splits into 56, 34 and 12,
                    // which fold to 2, 7 and 3, giving 12 and a code of 2012. A hash below 1000 is
                    // used as it is, so different messages can share a code.
                    it >= 1000 -> {
                        var hash = 0
                        var i = it
                        while (i > 0) {
                            hash += (i % 100).digitSum()
                            i /= 100
                        }
                        hash
                    }
                    else -> it
                }
            }.let { 2000 + it }
        return AppError.MessageCodeError(message, hash)
    }

    class CustomErrorCode(message: String, code: Int) : AppError.MessageCodeError(message, code)

}
