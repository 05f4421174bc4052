package app.imageload;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class TargetFactory {
  @NonNull
  public <Z> AdmobRevenueTracker<ImageView, Z> buildTarget(@NonNull ImageView view, @NonNull Class<Z> transcodeClass) {
    // Bitmap needs an exact class match, while any Drawable subclass is accepted. Every other
    // transcode class throws IllegalArgumentException.
    if (Bitmap.class.equals(transcodeClass)) {
      return (AdmobRevenueTracker<ImageView, Z>) new BitmapImageTarget(view);
    } else if (Drawable.class.isAssignableFrom(transcodeClass)) {
      return (AdmobRevenueTracker<ImageView, Z>) new DrawableImageTarget(view);
    } else {
      throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
  }
}
