/*
 * Maps a completed Retrofit response to a Result using only the status code and body. Branch order
 * matters: 204 is tested before the general 2xx range, and 503 is mapped before any error body is
 * read. Other statuses try to parse an ErrorModel and then choose an error code by priority.
 */
package app.remote.network

import app.common.result.Result
import error.ErrorCodes
import ir.cyvimex.remote.model.ErrorModel
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response

/** Maps a Retrofit [Response] to a [Result], turning error bodies and status codes into error codes. */
internal fun <T> Response<T>.fromResponse(errorConverter: Converter<ResponseBody, ErrorModel>): Result<T> =
    when (code()) {
        // A 204 carries no body, so success holds null through an unchecked cast, even when T is
        // non-null.
        204 -> Result.Success<T>(null as T)
        in 200..299 -> {
            body()?.let { Result.Success(it) } ?: Result.Failure(ErrorCodes.error1203)
        }

        503 -> {
            Result.Failure(ErrorCodes.error1208)
        }

        else -> {
            val errorModel = errorBody()?.let {
                // A length of 0 skips conversion. An unknown length (-1) still tries it, and any
                // conversion exception becomes null.
                if (it.contentLength() == 0L) null
                else {
                    try {
                        errorConverter.convert(it)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            when {
                errorModel == null -> {
                    Result.Failure(ErrorCodes.error1202)
                }

                // Priority: a known code in errorMap, then a "coupon"-prefixed code, then any
                // non-blank message, else error1201. For example, code "couponX" absent from
                // errorMap with message "m" uses fromMessage("m").
                errorModel.code != null && ErrorCodes.errorMap.containsKey(errorModel.code) -> {
                    Result.Failure<T>(ErrorCodes.errorMap.getValue(errorModel.code))
                }

                errorModel.code.orEmpty().startsWith("coupon", ignoreCase = true) -> {
                    // A null message here throws IllegalArgumentException instead of returning a
                    // Failure.
                    require(errorModel.message != null) { "when 'code' is not null, null 'message' is impossible" }
                    val errorCode = errorModel.message.let { ErrorCodes.fromMessage(it) }
                    Result.Failure<T>(
                        ErrorCodes.CustomErrorCode(
                            message = errorCode.message,
                            code = errorCode.code,
                        ),
                    )
                }

                !errorModel.message.isNullOrBlank() -> {
                    Result.Failure<T>(ErrorCodes.fromMessage(errorModel.message))
                }

                else -> {
                    Result.Failure(ErrorCodes.error1201)
                }
            }
        }
    }
