/*
 * Shows a width-limited dialog with a badge text, a positive button, an optional secondary button
 * and an optional close icon, each tied to a caller-supplied callback. The caller stores texts and
 * callbacks through setup or setupDefault$default before the view is built. Then onCreateView
 * inflates the binding, onStart sizes the window, and onViewCreated reads the stored fields to
 * fill texts and choose which controls appear. Each exit path (a button, the icon or the back key)
 * dismisses the dialog first and then runs its callback.
 */
package offer.timer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.ui.binding.PageItemBinding;

import app.care.master.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AppsBackDialog extends DialogFragment {
    /**
     * Stays null until setup supplies it; a null here hides nothing by itself, because the
     * subtitle's visibility depends on secondaryAction instead.
     */
    private Integer secondaryButtonTextRes;
    private Function0 dismissAction;
    private Integer titleTextRes;

    /**
     * Set in onCreateView and read only through getBinding, which fails while it is still null.
     */
    private PageItemBinding binding;

    private Function0 positiveAction;
    private Function0 secondaryAction;

    private Integer positiveButtonTextRes;

    /**
     * Close-icon path: dismisses first, then runs dismissAction if one was given.
     */
    private static final void onDismissClick(AppsBackDialog appsBackDialog, View view) {
        Intrinsics.checkNotNullParameter(appsBackDialog, "this$0");
        Dialog dialog = appsBackDialog.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        Function0 closeCallback = appsBackDialog.dismissAction;
        if (closeCallback != null) {
            closeCallback.invoke();
        }
    }

    /**
     * Consumes only the back key (KeyEvent.KEYCODE_BACK, 4) on release (ACTION_UP, 1), so
     * dismissal and dismissAction run once per press; the press-down and every other key return
     * false and go on to the dialog's own handling. Back runs dismissAction even when the close
     * icon is hidden.
     */
    private static final boolean onBackKey(AppsBackDialog appsBackDialog, DialogInterface dialog, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(appsBackDialog, "this$0");
        if (keyCode != 4) {
            return false;
        }
        if (event.getAction() == 1) {
            Dialog dialog2 = appsBackDialog.getDialog();
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            Function0 closeCallback = appsBackDialog.dismissAction;
            if (closeCallback != null) {
                closeCallback.invoke();
            }
            return true;
        }
        return false;
    }

    private static final void onSecondaryClick(AppsBackDialog appsBackDialog, View view) {
        Intrinsics.checkNotNullParameter(appsBackDialog, "this$0");
        Dialog dialog = appsBackDialog.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        Function0 closeCallback = appsBackDialog.secondaryAction;
        if (closeCallback != null) {
            closeCallback.invoke();
        }
    }

    private static final void onPositiveClick(AppsBackDialog appsBackDialog, View view) {
        Intrinsics.checkNotNullParameter(appsBackDialog, "this$0");
        Dialog dialog = appsBackDialog.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        Function0 closeCallback = appsBackDialog.positiveAction;
        if (closeCallback != null) {
            closeCallback.invoke();
        }
    }

    /**
     * Returns the inflated binding, throwing via checkNotNull if called before onCreateView
     * assigned it.
     */
    private final PageItemBinding getBinding() {
        PageItemBinding pageItemBinding = this.binding;
        Intrinsics.checkNotNull(pageItemBinding);
        return pageItemBinding;
    }

    /**
     * Fills optional arguments from the bit mask: bit 2 clears secondaryTextRes, bit 8
     * secondaryAction and bit 32 dismissAction, so mask 42 (2+8+32) keeps only the title, positive
     * text and positiveAction.
     */
    public static void setupDefault$default(AppsBackDialog appsBackDialog, int titleRes, Integer secondaryTextRes, int positiveTextRes, Function0 secondaryAction, Function0 positiveAction, Function0 dismissAction, int mask, Object handler) {
        if ((mask & 2) != 0) {
            secondaryTextRes = null;
        }
        if ((mask & 8) != 0) {
            secondaryAction = null;
        }
        if ((mask & 32) != 0) {
            dismissAction = null;
        }
        appsBackDialog.setup(titleRes, secondaryTextRes, positiveTextRes, secondaryAction, positiveAction, dismissAction);
    }

    /**
     * Texts and control visibility are read in onViewCreated, so this has to run before the view
     * is created to take effect. Null optional arguments leave any earlier value in place, so a
     * second call cannot remove a secondary button or close icon set by the first.
     */
    public final void setup(int titleRes, Integer secondaryTextRes, int positiveTextRes, Function0 secondaryAction, Function0 positiveAction, Function0 dismissAction) {
        Intrinsics.checkNotNullParameter(positiveAction, "positiveAction");
        this.titleTextRes = Integer.valueOf(titleRes);
        if (secondaryTextRes != null) {
            this.secondaryButtonTextRes = Integer.valueOf(secondaryTextRes.intValue());
        }
        this.positiveButtonTextRes = Integer.valueOf(positiveTextRes);
        if (secondaryAction != null) {
            this.secondaryAction = secondaryAction;
        }
        this.positiveAction = positiveAction;
        if (dismissAction != null) {
            this.dismissAction = dismissAction;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.offer_back_background);
            }
        }
        this.binding = PageItemBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is 85% of the screen width, truncated to int, e.g. 1080 px gives 918 px; height -2
        // (WRAP_CONTENT) follows the content.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85d);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, -2);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Fields and views are paired crosswise: titleTextRes fills badge, positiveButtonTextRes
        // fills title, secondaryButtonTextRes fills subtitle; a missing resource sets null text.
        TextView textView = getBinding().badge;
        Integer num = this.titleTextRes;
        textView.setText(num != null ? getString(num.intValue()) : null);
        TextView textView2 = getBinding().title;
        Integer num2 = this.positiveButtonTextRes;
        textView2.setText(num2 != null ? getString(num2.intValue()) : null);
        TextView textView3 = getBinding().subtitle;
        Integer num3 = this.secondaryButtonTextRes;
        textView3.setText(num3 != null ? getString(num3.intValue()) : null);
        getBinding().title.setOnClickListener(clickedView -> onPositiveClick(this, clickedView));
        // The subtitle shows only when a secondaryAction exists, even if a secondary text was
        // given; 8 is View.GONE, so it takes no space.
        if (this.secondaryAction != null) {
            getBinding().subtitle.setOnClickListener(clickedView -> onSecondaryClick(this, clickedView));
        } else {
            getBinding().subtitle.setVisibility(8);
        }
        // The close icon follows the same rule with dismissAction.
        if (this.dismissAction != null) {
            getBinding().icon.setOnClickListener(clickedView -> onDismissClick(this, clickedView));
        } else {
            getBinding().icon.setVisibility(8);
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> onBackKey(this, dialogInterface, keyCode, event));
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Outside touches are ignored, leaving the buttons, the icon and the back key as the
            // ways to close.
            dialog2.setCanceledOnTouchOutside(false);
        }
    }
}
