/*
 * Meets Glide's BitmapPool contract without keeping any bitmaps. put recycles whatever it is
 * given, and both get methods build a new Bitmap each time, so the size and trim calls have
 * nothing to act on.
 */
package app.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class BitmapPoolAdapter
implements BitmapPool {
    @Override
    public void put(Bitmap bitmap) {
        // After recycling, the bitmap's pixels are freed, so the caller must not draw it again.
        bitmap.recycle();
    }

    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    @NonNull
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // A bitmap from createBitmap starts with cleared pixels, so reusing getDirty still gives
        // get a blank result.
        return this.getDirty(width, height, config);
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    @NonNull
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
