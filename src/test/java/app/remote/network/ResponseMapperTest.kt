/*
 * Checks fromResponse, which turns a Retrofit response into a Result. Successful bodies become
 * Success. A null body is Success only for 204. Error statuses read an ErrorModel through the
 * Moshi-backed converter and map its code or message to an ErrorCodes value. 503 never reads its
 * body.
 */
package app.remote.network

import app.common.result.AppError
import app.common.result.Result
import com.squareup.moshi.Moshi
import error.ErrorCodes
import ir.cyvimex.remote.model.ErrorModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Converter
import retrofit2.Response

/** How an API answer becomes a Result: statuses, bodies and the error codes read from error bodies. */
class ResponseMapperTest {
    private val errorAdapter = Moshi.Builder().build().adapter(ErrorModel::class.java)
    /**
     * Parses the error body's JSON into an ErrorModel for fromResponse.
     */
    private val errors = Converter<ResponseBody, ErrorModel> { errorAdapter.fromJson(it.string()) }

    /**
     * Builds an error response with a JSON body and takes the AppError out of its Failure.
     */
    private fun failure(status: Int, json: String): AppError =
        (Response.error<String>(status, json.toResponseBody("application/json".toMediaType()))
            .fromResponse(errors) as Result.Failure).error

    private fun code(error: AppError) = (error as AppError.MessageCodeError).code

    @Test
    fun successesAndTheStatusesThatCarryNoBody() {
        assertEquals(Result.Success("ok"), Response.success("ok").fromResponse(errors))
        assertEquals(Result.Success<String?>(null), Response.success<String?>(204, null).fromResponse(errors))
        // A 200 with no body is a failure (error1203), unlike 204.
        assertEquals(Result.Failure<String>(ErrorCodes.error1203), Response.success<String?>(200, null).fromResponse(errors))
        // 503 never reads its body.
        assertEquals(ErrorCodes.error1208, failure(503, """{"Code":"Forbidden"}"""))
    }

    @Test
    fun errorBodiesGiveTheirCodes() {
        // The "Forbidden" code maps to 1205, whatever the message says.
        assertEquals(1205, code(failure(401, """{"Code":"Forbidden","Message":"Sign in first"}""")))
        val coupon = failure(400, """{"Code":"CouponExpired","Message":"expired"}""")
        assertEquals(true, coupon is ErrorCodes.CustomErrorCode)
        // An unrecognized code takes its code from its message through ErrorCodes.fromMessage.
        assertEquals(ErrorCodes.fromMessage("expired").code, code(coupon))
        assertEquals(ErrorCodes.fromMessage("no free room").code, code(failure(409, """{"Code":"Other","Message":"no free room"}""")))
        // A blank message with no code gives error1201.
        assertEquals(ErrorCodes.error1201, failure(400, """{"Message":"  "}"""))
        // An empty or non-JSON 500 body gives error1202.
        assertEquals(ErrorCodes.error1202, failure(500, ""))
        assertEquals(ErrorCodes.error1202, failure(500, "not json"))
    }
}
