/*
 * Builds a Retrofit implementation of ServerApiInterface. Its OkHttp client runs a
 * ClientIdInterceptor, so every API call carries that interceptor's headers, and bodies are
 * converted as JSON by kotlinx.serialization. createInterceptor builds the interceptor from a
 * package name and id, and createApi takes that interceptor together with the base URL.
 */
package app.analytics.backend;

import kotlin.jvm.internal.Intrinsics;

import com.lanbelix.analytics.api.ServerApiInterface;

import kotlinx.serialization.json.Json;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import retrofit2.Retrofit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public final class ServerApiFactory {
    /**
     * The private constructor makes this the only instance.
     */
    public static final ServerApiFactory instance = new ServerApiFactory();

    private ServerApiFactory() {
    }

    public final ServerApiInterface createApi(String baseUrl, ClientIdInterceptor interceptor) {
Intrinsics.checkNotNullParameter(baseUrl,"baseUrl");
Intrinsics.checkNotNullParameter(interceptor,"interceptor");
        // A fresh OkHttpClient is built on each call, so every API object gets its own connection
        // pool and dispatcher.
        OkHttpClient client = (new OkHttpClient.Builder()).addInterceptor(interceptor).build();
        // Retrofit rejects a base URL whose path does not end in '/' with an
        // IllegalArgumentException.
        Retrofit.Builder builder = (new Retrofit.Builder()).baseUrl(baseUrl).client(client);
        Json.Default json = Json.Default;
        MediaType contentType = MediaType.Companion.parse("application/json");
// MediaType.parse returns null for a malformed type, and this check fails fast instead of passing
// null to the converter.
Intrinsics.checkNotNull(contentType);
        Object api = builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, contentType)).build().create(ServerApiInterface.class);
Intrinsics.checkNotNullExpressionValue(api,"retrofit.create(ServerApiInterface::class.java)");
        return (ServerApiInterface) api;
    }

    public final ClientIdInterceptor createInterceptor(String packageName, String uuid) {
Intrinsics.checkNotNullParameter(packageName,"packageName");
Intrinsics.checkNotNullParameter(uuid,"uuid");
        return new ClientIdInterceptor(packageName, uuid);
    }
}
