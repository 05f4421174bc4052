/*
 * Glide image-view target that shows a loaded Bitmap by handing it straight to the wrapped
 * ImageView.
 */
package app.imageload;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class BitmapImageTarget extends ImageViewTarget<Bitmap> {
  public BitmapImageTarget(ImageView view) {
    super(view);
  }

  @Override protected void setResource(Bitmap resource) {
    view.setImageBitmap(resource);
  }
}
