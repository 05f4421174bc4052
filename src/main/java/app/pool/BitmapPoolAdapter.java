package app.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Keeps nothing. Every get allocates a new bitmap, and release recycles it.
 */
public class BitmapPoolAdapter
implements BitmapPool {
    @Override
    public void releaseBitmap(Bitmap bitmap) {
        // A released bitmap is recycled here, so it must not be drawn or reused afterwards.
        bitmap.recycle();
    }

    @Override
    public void clear() {
    }

    @Override
    @NonNull
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return this.createBitmap(width, height, config);
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    @NonNull
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
