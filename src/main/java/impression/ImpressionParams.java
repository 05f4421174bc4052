/*
 * Queues impression work on a Dispatcher. Each post wraps this object, the view ids and a
 * nanosecond timestamp into a task, so the task can read or replace the shared params JSON through
 * ParamsAccess. Snapshot, obstruction and flush tasks all go through the same dispatcher.
 */
package impression;

import tasks.AppsBackDialog;
import tasks.Dispatcher;
import tasks.FlushTask;
import tasks.ObstructedTask;

import java.util.HashSet;

import org.json.JSONObject;

public class ImpressionParams implements tasks.AdConfig.ParamsAccess {

    /**
     * Null until setParams is called.
     */
    private JSONObject params;
    private final Dispatcher dispatcher;

    public ImpressionParams(Dispatcher postman) {
        this.dispatcher = postman;
    }

    public void postSnapshot(JSONObject json, HashSet<String> ids, long nanoTime) {
        this.dispatcher.post(new AppsBackDialog(this, ids, json, nanoTime));
    }

    public void flush() {
        this.dispatcher.post(new FlushTask(this));
    }

    @Override
    public JSONObject getParams() {
        return this.params;
    }

    public void postObstructed(JSONObject json, HashSet<String> ids, long nanoTime) {
        this.dispatcher.post(new ObstructedTask(this, ids, json, nanoTime));
    }

    @Override
    public void setParams(JSONObject params) {
        this.params = params;
    }
}
