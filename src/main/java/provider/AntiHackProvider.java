/*
 * Provides one cached Retrofit service for the breach API, rebuilt when the hub's base URL
 * changes. For each service method, Retrofit asks the call adapter factory about the return type.
 * Only Call<Try<T>> is accepted: its body type T goes to the converter factory, which reads it
 * with Moshi, and the call is wrapped in a ResultCall. Any other return type gets null and is left
 * to Retrofit's other adapters.
 */
package provider;

import com.lanbelix.features.solvalor.SolvaLorApi;
import com.lanbelix.features.solvalor.trymonad.ResultCall;
import com.lanbelix.features.solvalor.trymonad.Try;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.guard.AdsProvider;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the breach API against the back-end base URL the application set on the hub: JSON
 * bodies are read with Moshi and every call answers with a Try.
 */
public final class AntiHackProvider {

    /**
     * The cached service and the URL it was built with. Both are read and written only inside the
     * synchronized getApi.
     */
    private static SolvaLorApi api;
    private static String apiBaseUrl;

    private AntiHackProvider() {
    }

    /** Built again when the base URL setting has changed since the last call. */
    public static synchronized SolvaLorApi getApi() {
        String baseUrl = AdsProvider.getInstance().getBaseUrl();
        // Comparing with the stored URL lets a changed setting take effect on the next call. A
        // caller still holding an older instance keeps that instance's URL.
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            apiBaseUrl = baseUrl;
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(new TryCallAdapterFactory())
                    .addConverterFactory(new MoshiBodyConverterFactory(new Moshi.Builder().build()))
                    .build()
                    .create(SolvaLorApi.class);
        }
        return api;
    }

    /** Adapts Call<Try<T>> (what a suspend function returning Try asks for) to a ResultCall. */
    private static final class TryCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit that this factory does not handle the type, so
            // Retrofit tries the next factory.
            if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            // For Call<Try<Breach>>, this step gives Try<Breach> and the next gives Breach, which
            // becomes the type the converter parses.
            Type tryType = getParameterUpperBound(0, (ParameterizedType) returnType);
            if (getRawType(tryType) != Try.class || !(tryType instanceof ParameterizedType)) {
                return null;
            }
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) tryType);
            return new CallAdapter<Object, Call<Try<Object>>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @SuppressWarnings("unchecked")
                @Override
                public Call<Try<Object>> adapt(Call<Object> call) {
                    // The raw call parses bodyType, and the wrapper hands the caller a Call of Try
                    // instead.
                    return new ResultCall<>(call);
                }
            };
        }
    }

    /** Reads response bodies with Moshi. */
    private static final class MoshiBodyConverterFactory extends Converter.Factory {
        private final Moshi moshi;

        MoshiBodyConverterFactory(Moshi moshi) {
            this.moshi = moshi;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The Moshi adapter is looked up once, when Retrofit asks for this converter, and is
            // then reused for each body of that type.
            JsonAdapter<Object> adapter = moshi.adapter(type);
            return body -> {
                try {
                    return adapter.fromJson(body.source());
                } finally {
                    // The body is closed even when parsing throws, which releases the underlying
                    // response.
                    body.close();
                }
            };
        }
    }
}
