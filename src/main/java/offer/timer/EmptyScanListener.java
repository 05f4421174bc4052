/*
 * Gives JunkScanner a listener that ignores progress and completion, for callers that must pass
 * one; a null progressString still fails the check.
 */
package offer.timer;

import app.cooling.JunkScanner;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyScanListener implements JunkScanner.ScanListener {
    @Override // app.cooling.JunkScanner.ScanListener
    public void onProgress(int percent, String progressString) {
        Intrinsics.checkNotNullParameter(progressString, "progressString");
    }

    @Override // app.cooling.JunkScanner.ScanListener
    public void onFinish() {
    }
}
