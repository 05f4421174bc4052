package call.adapter;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit call that runs another call and hands its result on in another form: enqueueing and
 * cloning are left to the subclass, the rest goes to the wrapped call.
 */
public abstract class DelegatingCall<In, Out> implements Call<Out> {

    /**
     * Every call other than enqueue and clone is forwarded to this call.
     */
    private final Call<In> proxy;

    public DelegatingCall(Call<In> proxy) {
        this.proxy = proxy;
    }

    /** The wrapped call. */
    public final Call<In> delegate() {
        return proxy;
    }

    public abstract void doEnqueue(Callback<Out> callback);

    public abstract DelegatingCall<In, Out> cloneCall();

    @Override
    public final void enqueue(Callback<Out> callback) {
        // Final, so subclasses change delivery only through doEnqueue and cloneCall.
        doEnqueue(callback);
    }

    @Override
    public final Call<Out> clone() {
        // A Retrofit call runs once, so a clone needs a fresh wrapped call rather than this one.
        return cloneCall();
    }

    /**
     * Results are only delivered through enqueue.
     */
    @Override
    public Response<Out> execute() throws IOException {
        throw new UnsupportedOperationException("Only asynchronous calls are supported");
    }

    @Override
    public boolean isExecuted() {
        // State comes from the wrapped call, not from this wrapper.
        return proxy.isExecuted();
    }

    @Override
    public void cancel() {
        proxy.cancel();
    }

    @Override
    public boolean isCanceled() {
        return proxy.isCanceled();
    }

    @Override
    public Request request() {
        return proxy.request();
    }

    @Override
    public Timeout timeout() {
        return proxy.timeout();
    }
}
