/*
 * Picks one ResourcesList at random from a list and fills in its gaps before returning it: a zero
 * icon becomes a default drawable, and blank button text is copied from the first entry that has
 * some. The pick is changed in place, so the filled values stay in the caller's list.
 * ResourcesList holds an id, text, button text, icon and action, with only the icon and button
 * text changeable after construction.
 */
package app.trigger;

import app.actions.ActionType;

import com.lanbelix.sdk.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;

public final class ResourcesListMerger {

  /**
   * Single shared instance; the private constructor keeps callers from making more.
   */
  public static final ResourcesListMerger instance = new ResourcesListMerger();

  private ResourcesListMerger() {
  }

  // Picks a random entry, falling back to the default icon and to the first non-blank button text.
  public final ResourcesList buildResourcesList(final List<ResourcesList> resourcesLists) {
    Intrinsics.checkNotNullParameter(resourcesLists, "resourcesLists");
    // Kotlin's random throws NoSuchElementException when the list is empty, so callers must pass
    // at least one entry.
    final ResourcesList result = CollectionsKt.random(
        resourcesLists, Random.Default);
    // Setting the icon on the chosen entry itself changes its equals and hashCode from then on.
    if (result.getIcon() == 0) {
      result.setIcon(R.drawable.main_arrow);
    }
    // Whitespace-only text counts as blank. Example: entries A with "  " and B with "Open"; if A
    // is picked, the loop skips A and gives it "Open". If every entry is blank, the text stays as
    // it was.
    if (StringsKt.isBlank(result.getButtonText())) {
      for (ResourcesList t : resourcesLists) {
        if (!StringsKt.isBlank(t.getButtonText())) {
          result.setButtonText(t.getButtonText());
          break;
        }
      }
    }
    return result;
  }

  public static final class ResourcesList {

    /**
     * Fixed at construction; equals and hashCode read it along with icon, text, button text and
     * action.
     */
    private final int id;
    private String text;
    private String buttonText;
    private int icon;
    private ActionType action;

    public ResourcesList(int id, int icon, String text, String buttonText,
        ActionType action) {
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(buttonText, "buttonText");
      Intrinsics.checkNotNullParameter(action, "action");
      this.id = id;
      this.icon = icon;
      this.text = text;
      this.buttonText = buttonText;
      this.action = action;
    }

    public final void setButtonText(String str) {
      Intrinsics.checkNotNullParameter(str, "<set-?>");
      buttonText = str;
    }

    /**
     * getLabel, getButtonLabel, getIconValue, getIdValue and getActionTarget return the same
     * fields as getText, getButtonText, getIcon, getId and getAction.
     */
    public final String getLabel() {
      return this.text;
    }

    public final String getButtonLabel() {
      return this.buttonText;
    }

    public final int getIconValue() {
      return this.icon;
    }

    public final int getIdValue() {
      return this.id;
    }

    public final ActionType getActionTarget() {
      return this.action;
    }

    public final int getIcon() {
      return this.icon;
    }

    /**
     * No range check, so zero is accepted here even though buildResourcesList treats zero as
     * having no icon.
     */
    public final void setIcon(int i) {
      this.icon = i;
    }

    public final String getText() {
      return this.text;
    }

    public final String getButtonText() {
      return this.buttonText;
    }

    public final ActionType getAction() {
      return this.action;
    }

    public final int getId() {
      return this.id;
    }

    /**
     * Compares id, icon, text, button text and action, stopping at the first mismatch.
     */
    @Override
    public boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ResourcesList)) {
        return false;
      }
      ResourcesList instance = (ResourcesList) other;
      if (this.id != instance.id) {
        return false;
      }
      if (this.icon != instance.icon) {
        return false;
      }
      if (!Intrinsics.areEqual(this.text, instance.text)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.buttonText, instance.buttonText)) {
        return false;
      }
      return this.action == instance.action;
    }

    @Override
    public int hashCode() {
      // Uses the same 31-multiplier folding as AdConfig, over the same fields equals checks.
      return (((((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.icon)) * 31)
          + this.text.hashCode()) * 31) + this.buttonText.hashCode()) * 31) + this.action
          .hashCode();
    }

    @Override
    public String toString() {
      return "ResourcesList(id=" + this.id + ", icon=" + this.icon + ", text=" + this.text
          + ", buttonText=" + this.buttonText + ", action=" + this.action + ")";
    }
  }
}
