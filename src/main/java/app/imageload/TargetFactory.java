/*
 * Picks the Glide view target for an ImageView based on the class a request decodes into: Bitmap
 * gets the custom bitmap target, any Drawable subtype gets Glide's drawable target, anything else
 * is rejected.
 */
package app.imageload;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;

public class TargetFactory {
  @NonNull
  public <Z> ViewTarget<ImageView, Z> buildTarget(@NonNull ImageView view, @NonNull Class<Z> transcodeClass) {
    // Bitmap must match exactly, while Drawable accepts subclasses such as BitmapDrawable; any
    // other class, for example File, ends in the exception below.
    if (Bitmap.class.equals(transcodeClass)) {
      return (ViewTarget<ImageView, Z>) new BitmapImageTarget(view);
    } else if (Drawable.class.isAssignableFrom(transcodeClass)) {
      return (ViewTarget<ImageView, Z>) new DrawableImageViewTarget(view);
    } else {
      throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
  }
}
