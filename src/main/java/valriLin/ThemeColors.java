package valriLin;

import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * 테마 색상 해석, 알파 합성, 배경 판단 유틸리티.
 */
public class ThemeColors {

    /**
     * 전경색을 배경에 합성한다 (알파 블렌딩).
     *
     * @param backgroundColor 배경색
     * @param foregroundColor 전경색 (알파 포함)
     * @return 합성된 색상
     */
    public static int compositeColors(int backgroundColor, int foregroundColor) {
        // ColorUtils takes the foreground first, so the arguments are reversed relative to this
        // method's signature. Passing them in signature order would draw the background over the
        // foreground.
        return ColorUtils.compositeColors(foregroundColor, backgroundColor);
    }

    /**
     * 속성 ID와 문자열 인자로 얻은 TypedValue에서 색상을 해석한다.
     *
     * @param themeContext   테마 컨텍스트
     * @param attributeResId 속성 리소스 ID
     * @param name           함께 전달되는 문자열
     * @return 해석된 색상 값
     */
    public static int resolveColorByName(Context themeContext, int attributeResId, String name) {
        TypedValue typedValue = MaterialAttributes.resolveTypedValueOrThrow(themeContext, attributeResId, name);
        return resolveTypedValueColor(themeContext, typedValue);
    }

    /**
     * 속성 ID로 색상을 해석하되, 실패 시 fallback 색상을 반환한다.
     *
     * @param themeContext   테마 컨텍스트
     * @param attributeResId 속성 리소스 ID
     * @param fallbackColor  fallback 색상
     * @return 해석된 색상 또는 fallback
     */
    public static int resolveColorOrDefault(@NonNull Context themeContext, int attributeResId, int fallbackColor) {
        TypedValue typedValue = MaterialAttributes.resolve(themeContext, attributeResId);
        // A null TypedValue means the attribute did not resolve, so the fallback is returned. A
        // resolved attribute with no resource id returns its raw data, even when that is 0.
        return typedValue != null
                ? resolveTypedValueColor(themeContext, typedValue)
                : fallbackColor;
    }

    /**
     * 속성 ID로 ColorStateList를 해석한다.
     *
     * @param themeContext   테마 컨텍스트
     * @param attributeResId 속성 리소스 ID
     * @return 해석된 ColorStateList 또는 null
     */
    @Nullable
    public static ColorStateList resolveColorStateList(@NonNull Context themeContext, int attributeResId) {
        TypedValue typedValue = MaterialAttributes.resolve(themeContext, attributeResId);
        if (typedValue == null) return null;
        // A non-zero resource id points at a color resource, possibly a selector, so it is loaded
        // through ContextCompat. Otherwise data holds a literal color, but a literal 0 yields null
        // rather than a transparent list.
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColorStateList(themeContext, typedValue.resourceId);
        } else if (typedValue.data != 0) {
            return ColorStateList.valueOf(typedValue.data);
        }
        return null;
    }

    /**
     * View에서 속성 ID로 색상을 해석하되, 실패 시 fallback 색상을 반환한다.
     *
     * @param view           대상 View
     * @param attributeResId 속성 리소스 ID
     * @param fallbackColor  fallback 색상
     * @return 해석된 색상 또는 fallback
     */
    public static int resolveViewColorOrDefault(@NonNull View view, int attributeResId, int fallbackColor) {
        return resolveColorOrDefault(view.getContext(), attributeResId, fallbackColor);
    }

    /**
     * 색상의 밝기를 판단한다.
     * color == 0 (투명)은 밝지 않은 것으로 판단한다.
     *
     * @param color 판단할 색상 (ARGB)
     * @return 휘도가 0.5보다 크면 true
     */
    public static boolean isColorLight(int color) {
        // Only exactly 0 is excluded. Luminance is computed from RGB alone, so a transparent white
        // such as 0x00FFFFFF still counts as light.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * TypedValue에서 실제 색상을 해석한다.
     *
     * @param context    컨텍스트
     * @param typedValue 해석할 TypedValue
     * @return 해석된 색상 값
     */
    private static int resolveTypedValueColor(@NonNull Context context, @NonNull TypedValue typedValue) {
        // A referenced color resource wins over the inline data. Without one, data is returned
        // as-is, whatever type the value has.
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }

    /** View의 두 색상 속성을 주어진 비율로 혼합한다. */
    public static int blendViewColors(@NonNull View view, int colorAttrResId1, int colorAttrResId2, float ratio) {
        int resolvedColor1 = resolveViewColor(view, colorAttrResId1);
        int resolvedColor2 = resolveViewColor(view, colorAttrResId2);
        return blendColors(resolvedColor1, resolvedColor2, ratio);
    }

    /**
     * 색상의 기존 알파에 주어진 알파 값을 곱해 적용한다.
     *
     * @param alphaValue 0~255 범위의 알파 값
     * @param color      원본 색상
     * @return 알파가 적용된 색상
     */
    public static int setColorAlpha(int color, int alphaValue) {
        int alpha = Color.alpha(color);
        // Integer division truncates. For example, alpha 200 with alphaValue 128 gives 200*128/255
        // = 100.39, so 100. Results outside 0..255 make setAlphaComponent throw.
        int combinedAlpha = (alpha * alphaValue) / 255;
        return ColorUtils.setAlphaComponent(color, combinedAlpha);
    }

    /**
     * colorBg의 알파를 비율만큼 줄여 colorFg 위에 합성한다.
     *
     * @param colorFg 아래에 깔리는 색상
     * @param colorBg 위에 합성될 색상
     * @param ratio   알파 적용 비율
     * @return 혼합된 색상
     */
    public static int blendColors(int colorFg, int colorBg, float ratio) {
        int fgAlpha = Color.alpha(colorBg);
        // For example, an opaque colorBg with ratio 0.25 gives round(63.75) = 64. A ratio above 1
        // can push alpha past 255, which setAlphaComponent rejects.
        int alpha = Math.round(fgAlpha * ratio);
        int blendedColor = ColorUtils.setAlphaComponent(colorBg, alpha);
        // The faded colorBg goes on top and colorFg underneath, matching
        // compositeColors(background, foreground).
        return compositeColors(colorFg, blendedColor);
    }

    /**
     * View의 Theme에서 속성 ID로 색상을 해석한다.
     *
     * @param view           대상 View
     * @param attributeResId 속성 리소스 ID
     * @return 해석된 색상
     */
    public static int resolveViewColor(@NonNull View view, int attributeResId) {
        TypedValue typedValue = MaterialAttributes.resolveTypedValueOrThrow(view, attributeResId);
        return resolveTypedValueColor(view.getContext(), typedValue);
    }
}
