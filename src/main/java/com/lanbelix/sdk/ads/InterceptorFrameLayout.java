/*
 * Decides which touches reach the child views of this FrameLayout. It intercepts every touch
 * outside a rectangle given by four click bounds, except touches in a strip along its top edge.
 * Every constructed instance overwrites the static currentInstance, so that field holds the most
 * recently created layout.
 */
package com.lanbelix.sdk.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdCallback;

public class InterceptorFrameLayout extends FrameLayout implements AdCallback {
    public static AdCallback currentInstance;
    private int clickRight;
    private int clickLeft;
    private int clickBottom;
    private int clickTop;

    public InterceptorFrameLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        currentInstance = this;
    }

    // Top padding plus a 16dp strip.
    private float getTopClickablePadding() {
        Resources resources = this.getResources();
        // Unit 1 is dp, so at density 2.0 with 10px top padding the strip ends at 32 + 10 = 42px.
        float stripHeight = TypedValue.applyDimension(1,
                16.0f, resources.getDisplayMetrics());
        float paddingTop = this.getPaddingTop();
        return stripHeight + paddingTop;
    }

    // Touches inside the clickable area or in the top strip are left to the children.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The bound checks are strict, so a touch exactly on an edge is intercepted. Returning
        // true sends the gesture to this layout's own onTouchEvent instead of to its children.
        return motionEvent.getX() > (float)this.clickLeft && motionEvent.getX() < (float)this.clickRight && motionEvent.getY() > (float)this.clickTop && motionEvent.getY() < (float)this.clickBottom || motionEvent.getY() < this.getTopClickablePadding() ? false : true;
    }
}
