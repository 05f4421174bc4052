/*
 * Single-method callback run on a back press, returning a boolean result.
 */
package offer.timer;

public interface OnBackPressedListener {

    public boolean onBackPressed();
}
