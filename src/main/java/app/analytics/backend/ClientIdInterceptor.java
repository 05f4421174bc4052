/*
 * OkHttp interceptor that rebuilds each outgoing request with four extra headers: the current Unix
 * time in seconds, a fixed sid string, and the client id and package name captured at
 * construction.
 */
package app.analytics.backend;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.Interceptor;

public final class ClientIdInterceptor implements Interceptor {

    private final String packageName;
    private final String clientId;

    public ClientIdInterceptor(String packageName, String uuid) {
Intrinsics.checkNotNullParameter(packageName,"packageName");
Intrinsics.checkNotNullParameter(uuid,"uuid");
        this.packageName = packageName;
        this.clientId = uuid;
    }

    // Adds the time, sid and client headers to every request
    @Override
    public Response intercept(Chain chain) throws IOException {
Intrinsics.checkNotNullParameter(chain,"chain");
        // Milliseconds are truncated to whole seconds and then cast to int, e.g. 1700000000999 ms
        // becomes 1700000000.
        int now = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // header() replaces any value already set under the same name, so these four headers
        // override ones the caller put on the request.
        Response response = chain.proceed(chain.request().newBuilder().header("time", String.valueOf(now)).header("sid", "YOUR_SID").header("client-id", this.clientId).header("client-app", this.packageName).build());
        return response;
    }
}
