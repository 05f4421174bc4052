/*
 * Builds NotificationConfig objects for a notification card in two variants that share one
 * container layout and background. Each variant pairs four NotificationAction buttons, each an
 * ActionType with its drawable, with a set of icon colors read from the caller's Context. The
 * action lists and the container are built once in static fields and reused by every call, while
 * the colors are resolved on each call. The class is used through its single instance.
 */
package app.optimizer;

import app.actions.ActionType;
import app.actions.NotificationAction;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.care.master.R;

import androidx.core.content.ContextCompat;

import com.lanbelix.sdk.foreground.NotificationConfig;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CardFactory {
    /**
     * Sole instance; the private constructor stops other code from creating more, and the class
     * holds no per-instance state.
     */
    public static final CardFactory instance = new CardFactory();

    /**
     * Passed to NotificationConfig in this order for the default card.
     */
    private static final List<NotificationAction> defaultActions =
            CollectionsKt.listOf(new NotificationAction[]{
                    new NotificationAction(ActionType.AppsManager,
                            R.drawable.ic_apps_manager),
                    new NotificationAction(ActionType.Energy,
                            R.drawable.ic_energy),
                    new NotificationAction(ActionType.SolvaLor,
                            R.drawable.ic_anti_hacking),
                    new NotificationAction(ActionType.WiFiSecurity,
                            R.drawable.ic_intruders)
            });

    /**
     * Alternate card set; Memory and Junk take the places of SolvaLor and WiFiSecurity, and
     * AppsManager and Energy move to the middle.
     */
    private static final List<NotificationAction> alternateActions =
            CollectionsKt.listOf(new NotificationAction[]{
                    new NotificationAction(ActionType.Memory,
                            R.drawable.ic_memory),
                    new NotificationAction(ActionType.AppsManager,
                            R.drawable.ic_apps_manager),
                    new NotificationAction(ActionType.Energy,
                            R.drawable.ic_energy),
                    new NotificationAction(ActionType.Junk,
                            R.drawable.ic_cleaning)
            });

    /**
     * Shared by both variants, so a change to the layout or background here changes both cards.
     */
    private static final NotificationConfig.Container cardStyle =
            new NotificationConfig.Container(R.layout.terra_default_container,
                    R.drawable.terra_background_optimizer);

    private CardFactory() {
    }

    /**
     * Resolves colors from the given context on each call, so contexts with different resources
     * give different colors. Both custom color specs here use the same white.
     */
    public final NotificationConfig createDefaultCard(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new NotificationConfig(
                cardStyle,
                new NotificationConfig.IconColors(
                        new NotificationConfig.IconColors.ColorSpec.CustomColor(
                                ContextCompat.getColor(context, R.color.terra_white)),
                        new NotificationConfig.IconColors.ColorSpec.CustomColor(
                                ContextCompat.getColor(context, R.color.terra_white)),
                        ContextCompat.getColor(context, R.color.terra_icon_default),
                        ContextCompat.getColor(context, R.color.terra_icon_dimmed)),
                defaultActions,
                null
        );
    }

    /**
     * Differs from createDefaultCard only in its first two colors, which use the badge default and
     * dimmed colors instead of white, and in using alternateActions. The last two colors are the
     * same in both variants.
     */
    public final NotificationConfig createAlternateCard(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new NotificationConfig(
                cardStyle,
                new NotificationConfig.IconColors(
                        new NotificationConfig.IconColors.ColorSpec.CustomColor(
                                ContextCompat.getColor(context, R.color.terra_icon_badge_default)),
                        new NotificationConfig.IconColors.ColorSpec.CustomColor(
                                ContextCompat.getColor(context, R.color.terra_icon_badge_dimmed)),
                        ContextCompat.getColor(context, R.color.terra_icon_default),
                        ContextCompat.getColor(context, R.color.terra_icon_dimmed)),
                alternateActions,
                null
        );
    }
}
