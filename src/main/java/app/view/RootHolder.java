package app.view;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Implemented by classes that expose their root View.
 */

public interface RootHolder {
    /**
     * Return the root view.
     */
    @NonNull
    View getRoot();
}
