/*
 * Wraps a Retrofit call so that an enqueued request reports through the caller's onResponse with a
 * Try, instead of through onFailure. doEnqueue wraps the caller's callback in CallbackAdapter,
 * which hands each delegate response or failure to the shared static mapper. A 2xx response
 * becomes Try.Success with the body, and any other status becomes Try.Failure holding an
 * HttpException. Transport errors are logged by kind and become a Failure holding a
 * NetworkException or UnexpectedException. cloneCall rewraps a clone of the delegate so copies
 * keep this behaviour.
 */
package com.lanbelix.features.solvalor.trymonad;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.Request;

import call.adapter.DelegatingCall;

import logging.AppLog;

public final class ResultCall<T> extends DelegatingCall {

    /**
     * Single stateless instance shared by every CallbackAdapter; the marker constructor is the
     * only non-private way to build it, and its argument is ignored.
     */
    public static final ResultMapper mapper = new ResultMapper(null);

    private static final class CallbackAdapter<T> implements Callback<T> {

        private final Callback<Try<T>> callback;

        private final ResultCall<T> resultCall;

        public CallbackAdapter(ResultCall<T> proxy, Callback<Try<T>> callback) {
            Intrinsics.checkNotNullParameter(proxy, "proxy");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.resultCall = proxy;
            this.callback = callback;
        }

        @Override // retrofit2.Callback
        public void onResponse(Call<T> call, Response<T> response) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            this.callback.onResponse(this.resultCall, ResultMapper.adaptSuccess(ResultCall.mapper, call, response));
        }

        @Override // retrofit2.Callback
        public void onFailure(Call<T> call, Throwable error) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(error, "error");
            // Failures also arrive through onResponse, so this adapter never invokes the caller's
            // onFailure.
            this.callback.onResponse(this.resultCall, ResultMapper.adaptFailure(ResultCall.mapper, call, error));
        }
    }

    public static final class ResultMapper {
        private ResultMapper() {
        }

        public ResultMapper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final Response adaptSuccess(ResultMapper resultMapper, Call call, Response response) {
            return resultMapper.successResult(call, response);
        }

        public static final Response adaptFailure(ResultMapper resultMapper, Call call, Throwable th) {
            return resultMapper.failureResult(call, th);
        }

        private final <T> Response<Try<T>> successResult(Call<T> call, Response<T> response) {
            Try result;
            if (response.isSuccessful()) {
                T tBody = response.body();
                result = new Try.Success(tBody);
            } else {
                int iCode = response.code();
                String strMessage = response.message();
                Intrinsics.checkNotNullExpressionValue(strMessage, "message(...)");
                // For example, a 404 with message "Not Found" becomes Failure(HttpException(404,
                // "Not Found")); the error body is not read.
                result = new Try.Failure(new SolvaLorException.HttpException(iCode, strMessage));
            }
            // The Try is always wrapped in a successful Response, so the HTTP status survives only
            // inside HttpException.
            Response<Try<T>> responseSuccess = Response.success(result);
            Intrinsics.checkNotNullExpressionValue(responseSuccess, "success(...)");
            return responseSuccess;
        }

        // Logs the error by its kind and wraps it as a failed Try inside a successful response.
        private final <T> Response<Try<T>> failureResult(Call<T> call, Throwable th) {
            SolvaLorException networkException;
            if (th instanceof IOException) {
                Request request = call.request();
                String strMethod = request.method();
                String string = request.url().toString();
                // Cancellation is checked first, so a cancelled call whose error is also an
                // UnknownHostException or InterruptedIOException is logged as cancelled, not as a
                // DNS or timeout problem.
                if (call.isCanceled()) {
                    ApiCallWasCancelledException apiCallCancellationException = new ApiCallWasCancelledException(strMethod, string, th);
                    // The method check ignores case: cancelled GET calls are only logged as a
                    // message, while other methods are logged at error level.
                    if (StringsKt.equals(request.method(), "get", true)) {
                        AppLog.tag("ResultCall").log("Network call error: %s", apiCallCancellationException);
                    } else {
                        AppLog.tag("ResultCall").error(apiCallCancellationException, "Network call error");
                    }
                } else if (th instanceof UnknownHostException) {
                    AppLog.tag("ResultCall").error(new ApiCallDnsUnresolvedException(strMethod, string, th), "Network call error");
                } else if (th instanceof InterruptedIOException || th instanceof ConnectException) {
                    AppLog.tag("ResultCall").error(new ApiCallTimeoutException(strMethod, string, th), "Network call error");
                } else {
                    AppLog.tag("ResultCall").error(new ApiCallIOException(strMethod, string, th), "Network call error");
                }
                // The Api* exceptions above only feed the log; the caller always gets a
                // NetworkException wrapping the original IOException, and the instanceof check
                // guards the cast.
                networkException = new SolvaLorException.NetworkException((IOException) th);
            } else {
                AppLog.tag("ResultCall").error(th, "Unexpected network call error");
                networkException = new SolvaLorException.UnexpectedException(th);
            }
            Response<Try<T>> responseSuccess = Response.success(new Try.Failure(networkException));
            Intrinsics.checkNotNullExpressionValue(responseSuccess, "success(...)");
            return responseSuccess;
        }
    }

    public ResultCall(Call<T> proxy) {
        super(proxy);
        // Runs after super because the superclass constructor call must come first.
        Intrinsics.checkNotNullParameter(proxy, "proxy");
    }

    @Override
    public void doEnqueue(Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        delegate().enqueue(new CallbackAdapter(this, callback));
    }

    @Override
    public ResultCall<T> cloneCall() {
        // A Retrofit call can run only once, so a retry needs a clone of the delegate, rewrapped
        // so it still yields Try results.
        Call callClone = delegate().clone();
        Intrinsics.checkNotNullExpressionValue(callClone, "clone(...)");
        return new ResultCall<>(callClone);
    }
}
