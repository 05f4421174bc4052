/*
 * Keeps one value for a property and registers itself as a lifecycle observer of the owner in the
 * constructor. The first value comes from whichever runs first: onStart, or getValue while the
 * lifecycle is active. The initialized flag stops the initializer from running a second time.
 * Every replacement goes through replaceValue, which hands the previous non-null value to
 * onChanged. onDestroy detaches the observer, replaces the value with null so the last value
 * reaches onChanged, and resets initialized.
 */
package com.lanbelix.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import lifecycleutil.LifecycleUtils;

/**
 * Property delegate whose value is created by the initializer once the owner's lifecycle is active.
 * A replaced value is handed to onChanged; the value is cleared when the owner is destroyed.
 */
public final class LifecycleVar<T> implements ReadWriteProperty<Object, T>, DefaultLifecycleObserver {
    private T value;
    private LifecycleOwner owner;
    /**
     * Set once the initializer has run or a value was written, and cleared only by onDestroy.
     */
    private boolean initialized;
    private Function0<T> initializer;
    private Function1<T, Unit> onChanged;
    private boolean isDestroyed;

    /**
     * With a null owner no observer is added, so onStart never runs the initializer; setValue
     * still accepts values through its owner == null check.
     */
    public LifecycleVar(LifecycleOwner owner, Function0<T> initializer, Function1<T, Unit> onChanged) {
        this.owner = owner;
        this.initializer = initializer;
        this.onChanged = onChanged;
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
    }

    /**
     * A null previous value is never passed to onChanged.
     */
    private void replaceValue(T newValue) {
        if (value != null) {
            onChanged.invoke(value);
        }
        this.value = newValue;
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        // Reads before the lifecycle is active return the current value, which is null unless
        // setValue stored one.
        if (LifecycleUtils.isActive(owner != null ? owner.getLifecycle() : null) && !initialized) {
            initialized = true;
            replaceValue(initializer.invoke());
        }
        return value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T t) {
        // When an owner exists but is not active, the write is dropped and initialized keeps its
        // old state.
        if (owner == null || LifecycleUtils.isActive(owner != null ? owner.getLifecycle() : null)) {
            initialized = true;
            replaceValue(t);
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // Skips the initializer when getValue or setValue already supplied a value, so a restart
        // after onStop keeps the existing value.
        if (!initialized && !isDestroyed) {
            initialized = true;
            replaceValue(initializer.invoke());
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        owner.getLifecycle().removeObserver(this);
        // Clearing to null sends the last value to onChanged; resetting initialized lets a later
        // active read run the initializer again.
        replaceValue(null);
        initialized = false;
    }
}
