/*
 * Lets Retrofit service methods return Call<Result<X>>, so callers receive a Result instead of
 * handling HTTP errors or exceptions. Retrofit asks the factory about each return type. For
 * Call<Result<X>>, it builds an EitherCallAdapter that reports X as the body type and holds an
 * ErrorModel converter. The adapter wraps each real call in EitherCall. EitherCall forwards state
 * queries to the wrapped call and maps HTTP responses through fromResponse. On the enqueue path,
 * it also turns exceptions into error codes.
 */
package app.remote.network

import app.common.result.Result
import error.ErrorCodes
import ir.cyvimex.remote.model.ErrorModel
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import okhttp3.Request
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class EitherCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its next adapter factory for this return type.
        if (Call::class.java != getRawType(returnType)) {
            return null
        }

        // A raw Call with no type argument fails here with IllegalStateException rather than being
        // skipped.
        check(returnType is ParameterizedType) { "Return type must be parameterized as Call<Foo> or Call<out Foo>" }

        if (Result::class.java != getRawType(getParameterUpperBound(0, returnType))) {
            return null
        }

        val results = getParameterUpperBound(0, returnType)

        check(results is ParameterizedType) { "Response must be parameterized as Either<Foo> or Either<out Foo>" }

        // For Call<Result<User>>, this is User. Retrofit picks the body converter from it through
        // responseType().
        val response = getParameterUpperBound(0, results)

        // The converter is looked up with the method's own annotations. The cast is unchecked, so
        // a mismatched converter only fails when an error body is converted.
        val errorConverter =
            retrofit.responseBodyConverter<ErrorModel>(
                ErrorModel::class.java,
                annotations,
            ) as Converter<ResponseBody, ErrorModel>

        return EitherCallAdapter<Any>(response, errorConverter)
    }

    class EitherCallAdapter<T>(
        private val responseType: Type,
        private val errorConverter: Converter<ResponseBody, ErrorModel>,
    ) : CallAdapter<T, Call<Result<T>>> {

        override fun adapt(call: Call<T>): Call<Result<T>> = EitherCall(call, errorConverter)

        override fun responseType(): Type = responseType

        class EitherCall<T>(
            private val delegate: Call<T>,
            private val errorConverter: Converter<ResponseBody, ErrorModel>,
        ) : Call<Result<T>> {

            override fun cancel() {
                delegate.cancel()
            }

            override fun enqueue(callback: retrofit2.Callback<Result<T>>) {
                delegate.enqueue(
                    object : Callback<T> {

                        override fun onFailure(call: Call<T>, throwable: Throwable) {
                            // Exceptions outside the listed types, including unexpected runtime
                            // errors, fall back to error1101.
                            val errorCode = when (throwable) {
                                is UnknownHostException -> ErrorCodes.error1102
                                is SocketTimeoutException -> ErrorCodes.error1103
                                is SSLHandshakeException -> ErrorCodes.error1104
                                is JsonDataException, is JsonEncodingException -> {
                                    Timber.w(
                                        throwable,
                                        "an unhandled situation in json parsing"
                                    )
                                    ErrorCodes.error1101
                                }

                                else -> {
                                    Timber.e(throwable, "an unhandled error happened.")
                                    ErrorCodes.error1101
                                }
                            }
                            // Every failure is logged here with its chosen code. JSON failures are
                            // therefore logged twice, first at warn level and then at error level.
                            Timber.e(throwable, "$errorCode")
                            val result = Result.Failure<T>(errorCode)
                            // The failure is delivered through onResponse as a successful
                            // Response, so the caller's onFailure is never invoked by this
                            // wrapper.
                            callback.onResponse(this@EitherCall, Response.success(result))
                        }

                        override fun onResponse(call: Call<T>, response: Response<T>) {
                            // Retrofit reports non-2xx statuses through onResponse as well, so
                            // fromResponse decides between success and failure.
                            val eitherResponse = response.fromResponse<T>(errorConverter)
                            callback.onResponse(
                                this@EitherCall,
                                Response.success(eitherResponse),
                            )
                        }
                    },
                )
            }

            /**
             * Unlike enqueue, network exceptions thrown by delegate.execute() propagate to the
             * caller unmapped.
             */
            @Throws(IOException::class)
            override fun execute(): Response<Result<T>> {
                val response = delegate.execute()
                return Response.success(
                    response.fromResponse(errorConverter),
                )
            }

            override fun isCanceled(): Boolean = delegate.isCanceled

            override fun isExecuted(): Boolean = delegate.isExecuted

            override fun request(): Request = delegate.request()

            override fun timeout(): Timeout = delegate.timeout()

            /**
             * Cloning the delegate gives a fresh call that can run again, and it keeps the same
             * error converter.
             */
            override fun clone(): Call<Result<T>> = EitherCall(delegate.clone(), errorConverter)
        }
    }
}
