/*
 * Repeatedly walks the visible view hierarchy on the main looper and turns it into impression
 * events. Each timer tick resets per-cycle state, then walks the tree through a ViewWalker that
 * calls back into onView for each view. It posts the resulting JSON through ImpressionParams and
 * finally reports the view count and elapsed time to listeners. viewCount, obstructionViews and
 * hasObstructions are shared by resetCycle, onView and processTree and hold only the current
 * tick's values. beginTracking starts the timer, stopTracking stops it, and resetTracking also
 * drops the listeners and queues a flush.
 */
package impression;

import util.AdContext;
import util.AppsBackDialog;
import util.JsonUtil;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import registry.ObstructionRegistry;
import session.BannerAdHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ImpressionTracker implements walking.ViewWalker.ViewListener {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static ImpressionTracker instance = new ImpressionTracker();
    private int viewCount;
    /**
     * Stamped at the end of resetCycle, so the reported time covers the walk of the same tick.
     */
    private long lastProcessTime;
    private List<TreeListener> treeListeners;
    /**
     * True for a tick when a registered BannerAdHelper reported obstructing in resetCycle; it
     * gates collection of obstruction views.
     */
    private boolean hasObstructions;
    private final List<obstruction.ObstructionInfo> obstructionViews;
    private AdConfig viewFinder;
    private walking.AdConfig treeWalker;
    private ImpressionParams eventSender;
    /**
     * Non-null exactly while the timer runs; startTimer and stopTimer use it as the running flag.
     */
    private static Handler timerHandler = null;

    private static final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            ImpressionTracker.getInstance().onTimerTick();
        }
    };

    // Posts a tick and reschedules itself every 200 ms while the timer handler is set.
    private static final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Once stopTimer has cleared the handler, a poll that still runs neither ticks nor
            // reschedules.
            if (ImpressionTracker.timerHandler != null) {
                ImpressionTracker.timerHandler.post(ImpressionTracker.tickRunnable);
                ImpressionTracker.timerHandler.postDelayed(ImpressionTracker.pollRunnable, 200L);
            }
        }
    };

    ImpressionTracker() {
        this.treeListeners = new ArrayList<>();
        this.hasObstructions = false;
        this.obstructionViews = new ArrayList<>();
        this.viewFinder = new AdConfig();
        this.treeWalker = new walking.AdConfig();
        this.eventSender = new ImpressionParams(new tasks.Dispatcher());
    }

    /**
     * For example, lastProcessTime 1,000,000 ns and now 3,500,000 ns give 2,500,000 ns, which
     * listeners get as 2 ms because toMillis truncates.
     */
    private void dispatchElapsed() {
        long nanoTime = AppsBackDialog.nowNanos();
        this.notifyTreeProcessed(nanoTime - lastProcessTime);
    }

    /**
     * Adds to parentParams a child named by the key that carries the looked-up value; when
     * lookupName returns null, nothing is added.
     */
    private void fillViewParams(String viewKey, View viewByKey, JSONObject parentParams) {
        walking.ViewWalker viewWalker = this.treeWalker.getWalker();
        String value = this.viewFinder.lookupName(viewKey);
        JSONObject childParams;
        if (value != null) {
            childParams = viewWalker.createParams(viewByKey);
            JsonUtil.putName(childParams, viewKey);
            JsonUtil.putValue(childParams, value);
            JsonUtil.putChild(parentParams, childParams);
        }
    }

    private void traverseView(View view, walking.ViewWalker viewWalker, JSONObject params, ViewRole viewMapping, boolean isTracked) {
        // The parent flag is true only for PARENT_VIEW, and the walker reports each view back to
        // this tracker's onView.
        viewWalker.walk(view, params, this, viewMapping == ViewRole.PARENT_VIEW, isTracked);
    }

    /**
     * Does nothing while the timer is already running. The first tick is posted at once, and after
     * that pollRunnable posts a tick and reschedules itself, giving roughly one tick per 200 ms.
     */
    private void startTimer() {
        if (timerHandler == null) {
            timerHandler = new Handler(Looper.getMainLooper());
            timerHandler.post(tickRunnable);
            timerHandler.postDelayed(pollRunnable, 200L);
        }
    }

    private boolean fillTrackedParams(View view, JSONObject params) {
        AdConfig.TrackedView trackedEntry = this.viewFinder.findTracked(view);
        if (trackedEntry != null) {
            JsonUtil.putTrackedInfo(params, trackedEntry);
            return true;
        }
        return false;
    }

    private void onTimerTick() {
        // Order matters here. The counters and obstruction list must be cleared before the walk
        // fills them, and the time is reported only after the walk.
        resetCycle();
        processTree();
        dispatchElapsed();
    }

    private void resetCycle() {
        this.viewCount = 0;
        this.obstructionViews.clear();
        this.hasObstructions = false;
        // Stops at the first helper that reports obstructing, because one is enough to enable
        // collection for this tick.
        Iterator<BannerAdHelper> iterator = ObstructionRegistry.getInstance().getObstructions().iterator();

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            BannerAdHelper adChecker = iterator.next();
            if (adChecker.isObstructing()) {
                this.hasObstructions = true;
                break;
            }
        }

        this.lastProcessTime = AppsBackDialog.nowNanos();
    }

    /**
     * A tagged view gets its name and identity written and returns true, which makes onView skip
     * its children.
     */
    private boolean fillIdParams(View view, JSONObject params) {
        String viewTag = this.viewFinder.getViewTag(view);
        if (viewTag != null) {
            JsonUtil.putName(params, viewTag);
            JsonUtil.putIdentity(params, this.viewFinder.getViewIdentity(view));
            this.viewFinder.clearSeen();
            return true;
        }
        return false;
    }

    private void stopTimer() {
        if (timerHandler != null) {
            timerHandler.removeCallbacks(pollRunnable);
            timerHandler = null;
        }
    }

    public static ImpressionTracker getInstance() {
        return instance;
    }

    /**
     * Every listener gets the count and the milliseconds; a NanoTreeListener also gets the
     * untruncated nanoseconds.
     */
    private void notifyTreeProcessed(long nanoTime) {
        if (this.treeListeners.size() > 0) {
            for (TreeListener hierarchyListener : this.treeListeners) {
                hierarchyListener.onTreeProcessed(this.viewCount, TimeUnit.NANOSECONDS.toMillis(nanoTime));
                if (hierarchyListener instanceof NanoTreeListener) {
                    ((NanoTreeListener) hierarchyListener).onTreeProcessedNano(this.viewCount, nanoTime);
                }
            }
        }
    }

    void processTree() {
        this.viewFinder.prepare();
        // All events posted in this pass share this one timestamp.
        long nanoTime = AppsBackDialog.nowNanos();
        walking.ViewWalker viewWalker = this.treeWalker.getCurrentWalker();
        HashSet<String> pendingKeys;
        HashSet<String> pendingViewRefs;

        // Each pending key gets its own event with a one-id set, so one obstructed event is posted
        // per key.
        if (this.viewFinder.getPendingKeys().size() > 0) {
            pendingKeys = this.viewFinder.getPendingKeys();

            for (String identityKey : pendingKeys) {
                JSONObject jsonObject = viewWalker.createParams(null);
                View viewByKey = this.viewFinder.findView(identityKey);
                this.fillViewParams(identityKey, viewByKey, jsonObject);
                JsonUtil.finalizeParams(jsonObject);
                HashSet<String> singleKeySet = new HashSet<>();
                singleKeySet.add(identityKey);
                this.eventSender.postObstructed(jsonObject, singleKeySet, nanoTime);
            }
        }

        // The tree is walked only when views are pending. The walk starts from a null view with
        // the PARENT_VIEW role, and onView fills in the children.
        if (this.viewFinder.getPendingViews().size() > 0) {
            JSONObject snapshotParams = viewWalker.createParams(null);
            this.traverseView(null, viewWalker, snapshotParams, ViewRole.PARENT_VIEW, false);
            JsonUtil.finalizeParams(snapshotParams);
            pendingViewRefs = this.viewFinder.getPendingViews();
            this.eventSender.postSnapshot(snapshotParams, pendingViewRefs, nanoTime);
            // onView filled obstructionViews during the walk above, so the helpers read this
            // tick's list.
            if (this.hasObstructions) {
                for (BannerAdHelper instrumentation : ObstructionRegistry.getInstance().getObstructions()) {
                    instrumentation.collectObstructions(this.obstructionViews);
                }
            }
        } else {
            this.eventSender.flush();
        }

        this.viewFinder.finish();
    }

    /**
     * The flush is queued on the main looper, so it runs later on the main thread, after the timer
     * has stopped and the listeners have been dropped.
     */
    public void resetTracking() {
        this.stopTracking();
        this.treeListeners.clear();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ImpressionTracker.this.eventSender.flush();
            }
        });
    }

    @Override
    public void onView(View view, walking.ViewWalker viewWalker, JSONObject parentParams, boolean alreadyTracked) {
        // Views not visible to the user are neither recorded nor counted, and their subtrees are
        // not walked.
        if (AdContext.isVisibleToUser(view)) {
            ViewRole role = this.viewFinder.getViewRole(view);
            if (role != ViewRole.UNDERLYING_VIEW) {
                JSONObject params = viewWalker.createParams(view);
                JsonUtil.putChild(parentParams, params);
                if (!this.fillIdParams(view, params)) {
                    boolean isTracked = this.fillTrackedParams(view, params);
                    // Tracked state is inherited: once an ancestor is tracked, every descendant
                    // walked under it counts as tracked.
                    if (alreadyTracked || isTracked) {
                        isTracked = true;
                    }

                    // A view is kept as an obstruction only when the tick has an obstructing
                    // helper, its role is OBSTRUCTION_VIEW and it lies outside any tracked
                    // subtree.
                    if (this.hasObstructions && role == ViewRole.OBSTRUCTION_VIEW && !isTracked) {
                        this.obstructionViews.add(new obstruction.ObstructionInfo(view));
                    }

                    this.traverseView(view, viewWalker, params, role, isTracked);
                }
                // Counted even when the children were skipped, so a tagged view still adds one.
                ++this.viewCount;
            }
        }
    }

    public void beginTracking() {
        this.startTimer();
    }

    public void stopTracking() {
        this.stopTimer();
    }

    public interface NanoTreeListener extends TreeListener {
        void onTreeProcessedNano(int viewCount, long nanos);
    }

    public interface TreeListener {
        void onTreeProcessed(int viewCount, long millis);
    }

}
