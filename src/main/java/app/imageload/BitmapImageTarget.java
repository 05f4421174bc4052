package app.imageload;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Displays a Bitmap result on the target ImageView.
 */
public class BitmapImageTarget extends ImageTarget<Bitmap> {
  public BitmapImageTarget(ImageView view) {
    super(view);
  }

  @Override protected void showBitmap(Bitmap resource) {
    view.setImageBitmap(resource);
  }
}
