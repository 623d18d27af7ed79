/*
 * Turns bound attribute values into a view background at runtime. setViewBackground is the binding
 * entry point: it passes the normal group and its ready-made Drawable to state. state either
 * returns that Drawable, builds a GradientDrawable from the shape values, or returns null when
 * nothing would be drawn. Only a non-null result replaces the background, so a view keeps its
 * existing background when no normal-group values produce a drawable.
 */
package com.cynolix.bang.binding.viewadapter.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.View;

/**
 * <p>
 * 用数据绑定属性直接给View生成背景（shape / selector），无需写drawable文件
 * </p>
 * Seven attribute groups (normal, checked, checkable, enabled, focused, pressed, selected) of 29
 * shape values each, then one ready-made Drawable per group. A group whose Drawable is given uses
 * it; otherwise a GradientDrawable is built when the group sets a solid colour, gradient colours or
 * a stroke. Sizes are in pixels. orientation indexes GradientDrawable.Orientation (0 = TOP_BOTTOM);
 * shapeMode and gradientType are the GradientDrawable constants. The normal group's drawable
 * becomes the background; with none the background is left alone.
 */
public class Drawables {

    /**
     * Each state group repeats the same shape values with its own suffix, followed by the seven
     * ready-made Drawables. The boxed Integer and Float parameters can be null, which is how state
     * tells an unset colour or centre from a real value such as 0. Sizes, radii and margins are
     * only applied when above 0.
     */
    public static void setViewBackground(View view,
            int shapeMode, Integer solidColor, int strokeColor, float strokeWidth,
            float strokeDash, float strokeDashGap, float radius, float radiusLT, float radiusLB,
            float radiusRT, float radiusRB, Integer startColor, Integer centerColor,
            Integer endColor, int orientation, int gradientType, Float radialCenterX,
            Float radialCenterY, float radialRadius, float width, float height, float marginLeft,
            float marginTop, float marginRight, float marginBottom, float ringThickness,
            float ringThicknessRatio, float ringInnerRadius, float ringInnerRadiusRatio,
            int shapeMode_checked, Integer solidColor_checked, int strokeColor_checked,
            float strokeWidth_checked, float strokeDash_checked, float strokeDashGap_checked,
            float radius_checked, float radiusLT_checked, float radiusLB_checked,
            float radiusRT_checked, float radiusRB_checked, Integer startColor_checked,
            Integer centerColor_checked, Integer endColor_checked, int orientation_checked,
            int gradientType_checked, Float radialCenterX_checked, Float radialCenterY_checked,
            float radialRadius_checked, float width_checked, float height_checked,
            float marginLeft_checked, float marginTop_checked, float marginRight_checked,
            float marginBottom_checked, float ringThickness_checked,
            float ringThicknessRatio_checked, float ringInnerRadius_checked,
            float ringInnerRadiusRatio_checked, int shapeMode_checkable,
            Integer solidColor_checkable, int strokeColor_checkable, float strokeWidth_checkable,
            float strokeDash_checkable, float strokeDashGap_checkable, float radius_checkable,
            float radiusLT_checkable, float radiusLB_checkable, float radiusRT_checkable,
            float radiusRB_checkable, Integer startColor_checkable, Integer centerColor_checkable,
            Integer endColor_checkable, int orientation_checkable, int gradientType_checkable,
            Float radialCenterX_checkable, Float radialCenterY_checkable,
            float radialRadius_checkable, float width_checkable, float height_checkable,
            float marginLeft_checkable, float marginTop_checkable, float marginRight_checkable,
            float marginBottom_checkable, float ringThickness_checkable,
            float ringThicknessRatio_checkable, float ringInnerRadius_checkable,
            float ringInnerRadiusRatio_checkable, int shapeMode_enabled,
            Integer solidColor_enabled, int strokeColor_enabled, float strokeWidth_enabled,
            float strokeDash_enabled, float strokeDashGap_enabled, float radius_enabled,
            float radiusLT_enabled, float radiusLB_enabled, float radiusRT_enabled,
            float radiusRB_enabled, Integer startColor_enabled, Integer centerColor_enabled,
            Integer endColor_enabled, int orientation_enabled, int gradientType_enabled,
            Float radialCenterX_enabled, Float radialCenterY_enabled, float radialRadius_enabled,
            float width_enabled, float height_enabled, float marginLeft_enabled,
            float marginTop_enabled, float marginRight_enabled, float marginBottom_enabled,
            float ringThickness_enabled, float ringThicknessRatio_enabled,
            float ringInnerRadius_enabled, float ringInnerRadiusRatio_enabled,
            int shapeMode_focused, Integer solidColor_focused, int strokeColor_focused,
            float strokeWidth_focused, float strokeDash_focused, float strokeDashGap_focused,
            float radius_focused, float radiusLT_focused, float radiusLB_focused,
            float radiusRT_focused, float radiusRB_focused, Integer startColor_focused,
            Integer centerColor_focused, Integer endColor_focused, int orientation_focused,
            int gradientType_focused, Float radialCenterX_focused, Float radialCenterY_focused,
            float radialRadius_focused, float width_focused, float height_focused,
            float marginLeft_focused, float marginTop_focused, float marginRight_focused,
            float marginBottom_focused, float ringThickness_focused,
            float ringThicknessRatio_focused, float ringInnerRadius_focused,
            float ringInnerRadiusRatio_focused, int shapeMode_pressed, Integer solidColor_pressed,
            int strokeColor_pressed, float strokeWidth_pressed, float strokeDash_pressed,
            float strokeDashGap_pressed, float radius_pressed, float radiusLT_pressed,
            float radiusLB_pressed, float radiusRT_pressed, float radiusRB_pressed,
            Integer startColor_pressed, Integer centerColor_pressed, Integer endColor_pressed,
            int orientation_pressed, int gradientType_pressed, Float radialCenterX_pressed,
            Float radialCenterY_pressed, float radialRadius_pressed, float width_pressed,
            float height_pressed, float marginLeft_pressed, float marginTop_pressed,
            float marginRight_pressed, float marginBottom_pressed, float ringThickness_pressed,
            float ringThicknessRatio_pressed, float ringInnerRadius_pressed,
            float ringInnerRadiusRatio_pressed, int shapeMode_selected,
            Integer solidColor_selected, int strokeColor_selected, float strokeWidth_selected,
            float strokeDash_selected, float strokeDashGap_selected, float radius_selected,
            float radiusLT_selected, float radiusLB_selected, float radiusRT_selected,
            float radiusRB_selected, Integer startColor_selected, Integer centerColor_selected,
            Integer endColor_selected, int orientation_selected, int gradientType_selected,
            Float radialCenterX_selected, Float radialCenterY_selected,
            float radialRadius_selected, float width_selected, float height_selected,
            float marginLeft_selected, float marginTop_selected, float marginRight_selected,
            float marginBottom_selected, float ringThickness_selected,
            float ringThicknessRatio_selected, float ringInnerRadius_selected,
            float ringInnerRadiusRatio_selected, Drawable drawable, Drawable drawable_checked,
            Drawable drawable_checkable, Drawable drawable_enabled, Drawable drawable_focused,
            Drawable drawable_pressed, Drawable drawable_selected) {
        // Passing drawable first lets a ready-made background override every shape value of the
        // normal group.
        Drawable dNormal = state(drawable,
                shapeMode, solidColor, strokeColor, strokeWidth, strokeDash, strokeDashGap, radius,
                radiusLT, radiusLB, radiusRT, radiusRB, startColor, centerColor, endColor,
                orientation, gradientType, radialCenterX, radialCenterY, radialRadius, width,
                height, marginLeft, marginTop, marginRight, marginBottom, ringThickness,
                ringThicknessRatio, ringInnerRadius, ringInnerRadiusRatio);
        // The one caller gives values to the normal group only; the other groups stay unused.
        if (dNormal != null) {
            // Example: with only solidColor set and shapeMode 0 (GradientDrawable.RECTANGLE), plus
            // radius 8, the view gets a filled rectangle with 8 px rounded corners.
            view.setBackground(dNormal);
        }
    }

    /**
     * 一个状态的背景：给定的drawable优先，否则按shape属性生成，都没有时返回null
     */
    private static Drawable state(Drawable drawable,
            int shapeMode, Integer solidColor, int strokeColor, float strokeWidth,
            float strokeDash, float strokeDashGap, float radius, float radiusLT, float radiusLB,
            float radiusRT, float radiusRB, Integer startColor, Integer centerColor,
            Integer endColor, int orientation, int gradientType, Float radialCenterX,
            Float radialCenterY, float radialRadius, float width, float height, float marginLeft,
            float marginTop, float marginRight, float marginBottom, float ringThickness,
            float ringThicknessRatio, float ringInnerRadius, float ringInnerRadiusRatio) {
        // A supplied Drawable is returned as it is, so every shape value of the group is ignored.
        if (drawable != null) {
            return drawable;
        }
        // Something must be painted: a fill, a gradient end or a visible stroke. centerColor
        // alone, or only sizes, radii or margins, give null, so the caller leaves the background
        // untouched. A stroke with no colours builds an unfilled outline.
        if (solidColor == null && startColor == null && endColor == null && strokeWidth <= 0) {
            return null;
        }
        GradientDrawable shape = new GradientDrawable();
        // shapeMode is passed straight through; the ring values further down only matter for RING.
        shape.setShape(shapeMode);
        // A gradient wins over solidColor, and a missing end copies the other end. For example,
        // startColor=A, endColor=null and centerColor=B give colors {A, B, A}; without centerColor
        // they give {A, A}, a flat fill.
        if (startColor != null || endColor != null) {
            int start = startColor != null ? startColor : endColor;
            int end = endColor != null ? endColor : startColor;
            shape.setColors(centerColor != null ? new int[]{start, centerColor, end} : new int[]{start, end});
            // orientation indexes the enum in declaration order. A value outside 0..length-1, for
            // example -1, leaves the drawable's orientation unchanged instead of throwing.
            GradientDrawable.Orientation[] orientations = GradientDrawable.Orientation.values();
            if (orientation >= 0 && orientation < orientations.length) {
                shape.setOrientation(orientations[orientation]);
            }
            // gradientType is applied unchecked. Centre and radius are set only for
            // RADIAL_GRADIENT, with the centre given as fractions of the bounds; it defaults to
            // 0.5, 0.5, the middle.
            shape.setGradientType(gradientType);
            if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
                shape.setGradientCenter(radialCenterX != null ? radialCenterX : 0.5F,
                        radialCenterY != null ? radialCenterY : 0.5F);
                shape.setGradientRadius(radialRadius);
            }
        } else if (solidColor != null) {
            // This is reached only without gradient colours, so solidColor is ignored whenever
            // startColor or endColor is set.
            shape.setColor(solidColor);
        }
        if (strokeWidth > 0) {
            // The width is truncated to whole pixels, for example 2.8 becomes 2. A strokeDash of 0
            // draws a solid line.
            shape.setStroke((int) strokeWidth, strokeColor, strokeDash, strokeDashGap);
        }
        // Any per-corner radius switches to per-corner mode, where unset corners stay square and
        // radius is ignored. For example, radiusLT=8 with radius=4 rounds only the top-left
        // corner, by 8.
        if (radiusLT > 0 || radiusLB > 0 || radiusRT > 0 || radiusRB > 0) {
            // Pairs in the order top-left, top-right, bottom-right, bottom-left.
            shape.setCornerRadii(new float[]{radiusLT, radiusLT, radiusRT, radiusRT,
                    radiusRB, radiusRB, radiusLB, radiusLB});
        } else if (radius > 0) {
            shape.setCornerRadius(radius);
        }
        if (width > 0 || height > 0) {
            // An unset dimension is passed as -1, meaning no intrinsic size on that axis. For
            // example, width 40 and height 0 give setSize(40, -1).
            shape.setSize(width > 0 ? (int) width : -1, height > 0 ? (int) height : -1);
        }
        // The ring setters exist only from Android 10 (API 29), so on older versions the four ring
        // values have no effect. Each one is applied only when above 0.
        if (shapeMode == GradientDrawable.RING && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ringThickness > 0) shape.setThickness((int) ringThickness);
            if (ringThicknessRatio > 0) shape.setThicknessRatio(ringThicknessRatio);
            if (ringInnerRadius > 0) shape.setInnerRadius((int) ringInnerRadius);
            if (ringInnerRadiusRatio > 0) shape.setInnerRadiusRatio(ringInnerRadiusRatio);
        }
        if (marginLeft > 0 || marginTop > 0 || marginRight > 0 || marginBottom > 0) {
            // Margins wrap the shape in an InsetDrawable, so in that case the result is not a
            // GradientDrawable. Each margin is truncated to whole pixels and taken from inside the
            // view's bounds.
            return new InsetDrawable(shape, (int) marginLeft, (int) marginTop, (int) marginRight, (int) marginBottom);
        }
        return shape;
    }
}
