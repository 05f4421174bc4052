/*
 * Holds one value and runs callbacks on it, deferring them until a bound lifecycle owner is
 * resumed. attach registers the holder as an observer of at most one owner. whenResumed runs the
 * callback at once if that owner is at least RESUMED; otherwise it stores a single pending action,
 * which onResume runs and then drops. onDestroy and clear both detach from the owner, and clear
 * also discards the value and any pending action. Callbacks are skipped while the value is null.
 */
package com.lanbelix.sdk.ads;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PendingActionsHolder<T> implements DefaultLifecycleObserver {
    private T value;
    private LifecycleOwner lifecycleOwner;
    /**
     * Only one deferred action is kept, so a second whenResumed call before a resume replaces the
     * first.
     */
    private Function0<Unit> pendingAction;

    /**
     * Used by the deferred lambda, so a pending callback sees the value held when it runs, not
     * when it was scheduled.
     */
    public static final Object peekValue(PendingActionsHolder pendingActionsHolder) {
        return pendingActionsHolder.value;
    }

    private final void detachFromOwner(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        this.lifecycleOwner = null;
    }

    private final boolean isOwnerResumed() {
        LifecycleOwner owner = this.lifecycleOwner;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                Lifecycle.State state = lifecycle.getCurrentState();
                boolean isAtLeast = state != null && state.isAtLeast(Lifecycle.State.RESUMED);
                return isAtLeast;
            }
        }
        // With no attached owner this returns false, so whenResumed defers until an owner is
        // attached and resumes.
        return false;
    }

    public final void withValue(Function1<? super T, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        T value = this.value;
        if (value != null) {
            callback.invoke(value);
        }
    }

    public final void setValue(T value) {
        this.value = value;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Function0<Unit> actionWrapper = this.pendingAction;
        if (actionWrapper != null) {
            actionWrapper.invoke();
        }
        // Cleared after running, so each stored action fires on one resume only.
        this.pendingAction = null;
    }

    public final void clear() {
        this.pendingAction = null;
        this.value = null;
        LifecycleOwner owner = this.lifecycleOwner;
        if (owner != null) {
            this.detachFromOwner(owner);
        }
    }

    public final void attach(LifecycleOwner owner) {
        // A second attach is ignored while an owner is held; clear or onDestroy must detach the
        // current owner before a new one can be bound.
        if (this.lifecycleOwner != null) {
            return;
        }
        this.lifecycleOwner = owner;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
    }

    public final void whenResumed(Function1<? super T, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (this.isOwnerResumed()) {
            T value = this.value;
            if (value != null) {
                callback.invoke(value);
            }
        } else {
            // Runs on the next resume with the value held at that time.
            this.pendingAction = () -> {
                Object current = peekValue(PendingActionsHolder.this);
                if (current != null) {
                    callback.invoke((T) current);
                }
                return Unit.INSTANCE;
            };
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.detachFromOwner(owner);
    }

    public void release() {
        this.clear();
    }

}
