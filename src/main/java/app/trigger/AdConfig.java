/*
 * Holds one configuration of an Activity class, a layout id, four further int ids and seven lists
 * of ResourcesListMerger.ResourcesList entries, the list type that
 * ResourcesListMerger.buildResourcesList picks one entry from. The constructor rejects a null
 * class or list but accepts any int, zero included. Only the install and the two battery lists can
 * be swapped after construction. equals, hashCode and toString cover every field, so two configs
 * built from equal arguments behave as one value.
 */
package app.trigger;

import android.app.Activity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfig {

  /**
   * Activity class handed in as bigNotificationActivity; only its identity is kept, and no
   * instance is created here.
   */
  private final Class<? extends Activity> activityClass;
  private final int layout;
  private final int pushIcon;
  private final int iconId;
  private final int textId;
  private final int buttonId;
  /**
   * Each list is stored as the caller passed it, so later changes the caller makes to that list
   * show through every getter and change equals and hashCode.
   */
  private List<ResourcesListMerger.ResourcesList> uninstallList;
  private List<ResourcesListMerger.ResourcesList> installList;
  private List<ResourcesListMerger.ResourcesList> chargeList;
  private List<ResourcesListMerger.ResourcesList> batteryTwentyList;
  private List<ResourcesListMerger.ResourcesList> batteryThirtyList;
  private List<ResourcesListMerger.ResourcesList> unlockList;
  private List<ResourcesListMerger.ResourcesList> wifiList;

  public AdConfig(Class<? extends Activity> bigNotificationActivity, int layout, int iconForPush,
      int iconId,
      int textId,
      int buttonId,
      List<ResourcesListMerger.ResourcesList> uninstallList,
      List<ResourcesListMerger.ResourcesList> installList,
      List<ResourcesListMerger.ResourcesList> chargeList,
      List<ResourcesListMerger.ResourcesList> batteryTwentyList,
      List<ResourcesListMerger.ResourcesList> batteryThirtyList,
      List<ResourcesListMerger.ResourcesList> unlockList,
      List<ResourcesListMerger.ResourcesList> wifiList) {
    // Kotlin's parameter check throws at once, naming the parameter, so a null never reaches a
    // field; the int ids are not checked and zero passes.
    Intrinsics.checkNotNullParameter(bigNotificationActivity, "bigNotificationActivity");
    Intrinsics.checkNotNullParameter(uninstallList, "uninstallList");
    Intrinsics.checkNotNullParameter(installList, "installList");
    Intrinsics.checkNotNullParameter(chargeList, "chargeList");
    Intrinsics.checkNotNullParameter(batteryTwentyList, "batteryTwentyList");
    Intrinsics.checkNotNullParameter(batteryThirtyList, "batteryThirtyList");
    Intrinsics.checkNotNullParameter(unlockList, "unlockList");
    Intrinsics.checkNotNullParameter(wifiList, "wifiList");

    this.activityClass = bigNotificationActivity;
    this.layout = layout;
    this.pushIcon = iconForPush;
    this.iconId = iconId;
    this.textId = textId;
    this.buttonId = buttonId;

    // The uninstall, charge, unlock and wifi lists are set only here, because no setter exists for
    // them.
    this.uninstallList = uninstallList;
    this.installList = installList;
    this.chargeList = chargeList;
    this.batteryTwentyList = batteryTwentyList;
    this.batteryThirtyList = batteryThirtyList;
    this.unlockList = unlockList;
    this.wifiList = wifiList;
  }

  /**
   * Swapping a list changes hashCode, so don't call this on a config that is held as a key in a
   * hash-based map or set.
   */
  public final void setInstallList(List<ResourcesListMerger.ResourcesList> list) {
    Intrinsics.checkNotNullParameter(list, "<set-?>");
    installList = list;
  }

  public final void setBatteryTwentyList(List<ResourcesListMerger.ResourcesList> list) {
    Intrinsics.checkNotNullParameter(list, "<set-?>");
    batteryTwentyList = list;
  }

  public final void setBatteryThirtyList(List<ResourcesListMerger.ResourcesList> list) {
    Intrinsics.checkNotNullParameter(list, "<set-?>");
    batteryThirtyList = list;
  }

  public final Class<? extends Activity> getActivityClass() {
    return this.activityClass;
  }

  public final int getLayout() {
    return this.layout;
  }

  /**
   * Returns the same field as getLayout; both can be used and neither alters state.
   */
  public final int getLayoutValue() {
    return this.layout;
  }

  public final int getIconId() {
    return this.iconId;
  }

  /**
   * Same value as getIconId.
   */
  public final int getIconIdValue() {
    return this.iconId;
  }

  public final int getTextId() {
    return this.textId;
  }

  /**
   * Same value as getTextId.
   */
  public final int getTextIdValue() {
    return this.textId;
  }

  public final int getButtonId() {
    return this.buttonId;
  }

  /**
   * Same value as getButtonId.
   */
  public final int getButtonIdValue() {
    return this.buttonId;
  }

  public final List<ResourcesListMerger.ResourcesList> getUninstallList() {
    return this.uninstallList;
  }

  public final List<ResourcesListMerger.ResourcesList> getInstallList() {
    return this.installList;
  }

  public final List<ResourcesListMerger.ResourcesList> getChargeList() {
    return this.chargeList;
  }

  public final List<ResourcesListMerger.ResourcesList> getBatteryTwentyList() {
    return this.batteryTwentyList;
  }

  public final List<ResourcesListMerger.ResourcesList> getBatteryThirtyList() {
    return this.batteryThirtyList;
  }

  public final List<ResourcesListMerger.ResourcesList> getUnlockList() {
    return this.unlockList;
  }

  public final List<ResourcesListMerger.ResourcesList> getWifiList() {
    return this.wifiList;
  }

  /**
   * Compares every field in declaration order and returns at the first difference. Lists are
   * compared with List.equals, so equality comes down to ResourcesList.equals on each element in
   * order.
   */
  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AdConfig)) {
      return false;
    }
    final AdConfig instance = (AdConfig) other;
    if (!Intrinsics.areEqual(this.activityClass, instance.activityClass)) {
      return false;
    }
    if (this.layout != instance.layout) {
      return false;
    }
    if (this.pushIcon != instance.pushIcon) {
      return false;
    }
    if (this.iconId != instance.iconId) {
      return false;
    }
    if (this.textId != instance.textId) {
      return false;
    }
    if (this.buttonId != instance.buttonId) {
      return false;
    }
    if (!Intrinsics.areEqual(this.uninstallList, instance.uninstallList)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.installList, instance.installList)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.chargeList, instance.chargeList)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.batteryTwentyList, instance.batteryTwentyList)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.batteryThirtyList, instance.batteryThirtyList)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.unlockList, instance.unlockList)) {
      return false;
    }
    return Intrinsics.areEqual(this.wifiList, instance.wifiList);
  }

  @Override
  public int hashCode() {
    // Folds each field's hash in the order equals checks them, multiplying the running value by 31
    // before each add. Int overflow wraps silently, which is harmless for a hash, and the result
    // stays consistent with equals.
    return (((((((((((this.activityClass.hashCode() * 31 + Integer.hashCode(this.layout)) * 31
        + Integer.hashCode(this.pushIcon)) * 31 + Integer.hashCode(this.iconId)) * 31
        + Integer.hashCode(this.textId)) * 31 + Integer.hashCode(this.buttonId)) * 31
        + this.uninstallList.hashCode()) * 31 + this.installList.hashCode()) * 31
        + this.chargeList.hashCode()) * 31 + this.batteryTwentyList.hashCode()) * 31
        + this.batteryThirtyList.hashCode()) * 31 + this.unlockList.hashCode()) * 31
        + this.wifiList.hashCode();
  }

  @Override
  public String toString() {
    // The labels come from the constructor's parameter names, such as iconForPush for pushIcon,
    // and the prefix reads TriggerResources, so search logs for that text rather than for
    // AdConfig.
    return "TriggerResources(bigNotificationActivity=" + this.activityClass + ", layout="
        + this.layout
        + ", iconForPush=" + this.pushIcon + ", iconId=" + this.iconId + ", textId="
        + this.textId + ", buttonId=" + this.buttonId + ", uninstallList=" + this.uninstallList
        + ", installList=" + this.installList + ", chargeList=" + this.chargeList
        + ", batteryTwentyList=" + this.batteryTwentyList + ", batteryThirtyList="
        + this.batteryThirtyList + ", unlockList=" + this.unlockList + ", wifiList=" + this.wifiList
        + ')';
  }
}
