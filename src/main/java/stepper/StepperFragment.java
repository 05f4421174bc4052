/*
 * Entry screen for one feature taken from a ProcessData value that is stored through a delegate.
 * onCreateView inflates the binding, and onViewCreated then sets the icon, the label and the
 * button tint for that feature. Tapping the button navigates to the AccAfterPushKey screen built
 * from the same ProcessData. The screen logs a named event when its view is created and another
 * when the button is tapped. getData is read in onCreateView, onViewCreated, getTitleResId and the
 * click path, so setData has to be called before any of them.
 */
package stepper;

import app.ui.binding.IconButtonBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork;
import app.care.master.acc_navigation.black_flow.notify.AccAfterPushKey;
import app.cooling.FeatureType;
import fragments.BaseKeyFragment;
import fragments.Navigator;
import fragments.TransitionOptions;
import com.zhuinden.simplestack.StateChange;
import app.guard.AdsProvider;
import app.support.StateHolder;

import com.bytedance.frameworks.encryptor.R;

import kotlin.properties.ReadWriteProperty;

public final class StepperFragment extends BaseKeyFragment {
   /**
    * Every getData and setData call goes through this delegate, with delegatedProperties[0]
    * describing the property.
    */
   private final ReadWriteProperty stateHolder = StateHolder.createArgumentDelegate();
   // Metadata of the delegated "data" property, passed to the state holder on every access
   static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(StepperFragment.class, "data", "getData()Lapp/care/master/acc_fragments/black_flow/stepper/AccBlackStepperWork$ProcessData;", 0))};
   /**
    * Null until onCreateView inflates it; getBinding and every view update below read it through
    * that accessor.
    */
   private IconButtonBinding binding;

   /**
    * A null value throws at once, before anything is stored.
    */
   public final void setData(AccBlackStepperWork.ProcessData value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.stateHolder.setValue(this, delegatedProperties[0], value);
   }

   @Override
   public TransitionOptions createTransitionOptions() {
      return new TransitionOptions(false, true, false);
   }

   /**
    * Only four features have a title here, so DANGEROUS_APPS and any other value fall back to the
    * app name.
    */
   @Override
   public int getTitleResId() {
      FeatureType feature = this.getData().getFeature();
      int titleResId;
      switch (feature) {
         case ENERGY:
            titleResId = R.string.battery_saver_title;
            break;
         case MEMORY:
            titleResId = R.string.memory_title;
            break;
         case CPU:
            titleResId = R.string.cpu_title;
            break;
         case JUNK:
            titleResId = R.string.junk_title;
            break;
         default:
            titleResId = R.string.app_name;
            break;
      }

      return titleResId;
   }

   /**
    * The cast assumes the delegate only ever holds what setData stored.
    */
   public final AccBlackStepperWork.ProcessData getData() {
      return (AccBlackStepperWork.ProcessData)this.stateHolder.getValue(this, delegatedProperties[0]);
   }

   /**
    * If there is no activity or no navigator, navigation is skipped without notice, but the event
    * is still logged; for CPU its name is "btn_entry_screen_CPU".
    */
   private final void onEntryClicked() {
      AccMainActivity activity = this.getMainActivity();
      if (activity != null) {
         Navigator navigator = activity.getNavigator();
         if (navigator != null) {
            navigator.navigate(AccAfterPushKey.FACTORY.create(this.getData()), StateChange.REPLACE);
         }
      }

      AdsProvider.getInstance().getEvents().logEventName("btn_entry_screen_" + this.getData().getFeature().name());
   }

   /**
    * Throws if called before onCreateView has set the binding.
    */
   private final IconButtonBinding getBinding() {
      IconButtonBinding current = this.binding;
      Intrinsics.checkNotNull(current);
      return current;
   }

   /**
    * Features without their own icon get the step-done icon.
    */
   private final void applyCategoryIcon(FeatureType category) {
      int iconResId;
      switch (category) {
         case ENERGY:
            iconResId = R.drawable.ic_feature_energy;
            break;
         case MEMORY:
            iconResId = R.drawable.ic_feature_memory;
            break;
         case CPU:
            iconResId = R.drawable.ic_feature_cpu;
            break;
         case JUNK:
            iconResId = R.drawable.ic_feature_junk;
            break;
         case DANGEROUS_APPS:
            iconResId = R.drawable.ic_feature_dangerous_apps;
            break;
         default:
            iconResId = R.drawable.ic_step_done;
            break;
      }

      this.getBinding().icon.setImageResource(iconResId);
   }

   /**
    * The prefix and the feature name are joined with no separator, so any space has to be part of
    * the prefix string. DANGEROUS_APPS uses a dedicated string rather than a screen title, and
    * unlisted features show the battery saver title.
    */
   private final void applyCategoryTitle(FeatureType category) {
      String prefix = this.getString(R.string.next_feature_prefix);
      String categoryName;
      switch (category) {
         case ENERGY:
            categoryName = this.getString(R.string.battery_saver_title);
            break;
         case MEMORY:
            categoryName = this.getString(R.string.memory_title);
            break;
         case CPU:
            categoryName = this.getString(R.string.cpu_title);
            break;
         case JUNK:
            categoryName = this.getString(R.string.junk_title);
            break;
         case DANGEROUS_APPS:
            categoryName = this.getString(R.string.next_feature_dangerous_apps);
            break;
         default:
            categoryName = this.getString(R.string.battery_saver_title);
            break;
      }

      this.getBinding().label.setText(prefix + categoryName);
   }

   /**
    * ColorStateList.valueOf gives the same color for every state; unlisted features use the CPU
    * color. requireActivity throws if the fragment is not attached.
    */
   private final void applyCategoryTint(FeatureType category) {
      ColorStateList tint;
      switch (category) {
         case ENERGY:
            tint = ColorStateList.valueOf(ContextCompat.getColor(this.requireActivity(), R.color.feature_energy));
            break;
         case MEMORY:
            tint = ColorStateList.valueOf(ContextCompat.getColor(this.requireActivity(), R.color.feature_memory));
            break;
         case CPU:
            tint = ColorStateList.valueOf(ContextCompat.getColor(this.requireActivity(), R.color.feature_cpu));
            break;
         case JUNK:
            tint = ColorStateList.valueOf(ContextCompat.getColor(this.requireActivity(), R.color.feature_junk));
            break;
         case DANGEROUS_APPS:
            tint = ColorStateList.valueOf(ContextCompat.getColor(this.requireActivity(), R.color.feature_dangerous_apps));
            break;
         default:
            tint = ColorStateList.valueOf(ContextCompat.getColor(this.requireActivity(), R.color.feature_cpu));
            break;
      }

      Intrinsics.checkNotNull(tint);
      this.getBinding().actionButton.setBackgroundTintList(tint);
   }

   /**
    * attachToRoot is false because the framework attaches the returned root itself; the event
    * logged here reads, for MEMORY, "entry_screen_MEMORY".
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = IconButtonBinding.inflate(inflater, container, false);
      AdsProvider.getInstance().getEvents().logEventName("entry_screen_" + this.getData().getFeature().name());
      ConstraintLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   /**
    * The binding exists by now, so the three apply steps can write to it; the click listener is
    * set last.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.applyCategoryIcon(this.getData().getFeature());
      this.applyCategoryTitle(this.getData().getFeature());
      this.applyCategoryTint(this.getData().getFeature());
      this.getBinding().actionButton.setOnClickListener((it) -> {
         onActionButtonClick(StepperFragment.this, it);
      });
   }

   /**
    * Static bridge from the lambda, which only passes the fragment on to onEntryClicked.
    */
   private static final void onActionButtonClick(StepperFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.onEntryClicked();
   }
}
