/*
 * Navigation key that carries a ProcessData and, when asked for its screen, builds a
 * CongratulationsStepper fed with that data. FACTORY.create builds instances as the parcelable
 * concrete subclass.
 */
package app.care.master.acc_navigation.white_flow.stepper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork.ProcessData;
import app.care.master.acc_fragments.white_flow.stepper.CongratulationsStepper;
import app.care.master.acc_navigation.AccBaseKey;
import fragments.BaseKeyFragment;

public abstract class AccCongratulationsKey extends AccBaseKey {

  /**
   * Null only fills the marker parameter, which that constructor ignores before delegating to the
   * private one.
   */
  public static final Factory FACTORY = new Factory(null);

  @Override
  protected BaseKeyFragment createFragment() {
    CongratulationsStepper fragment = new CongratulationsStepper();
    // The key's own data goes to the fragment, so the screen opens with whatever ProcessData the
    // key was created or unparceled with.
    fragment.setProcessData(getData());
    return fragment;
  }

  public abstract ProcessData getData();

  public static final class Factory {

    // Synthetic-style constructor taking a default-constructor marker
    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final AccCongratulationsKey create(ProcessData data) {
      // Fails on a null argument before the superclass constructor's own null check is reached.
      Intrinsics.checkNotNullParameter(data, "data");
      return new AutoValue_AccCongratulationsKey(
          data
      );
    }

    private Factory() {}

  }

}
