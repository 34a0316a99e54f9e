/*
 * Builds and updates a MaterialButton's background. The background is a RippleDrawable whose
 * content is an InsetDrawable around a two-layer LayerDrawable: a transparent stroke layer at
 * index 0 and the tinted fill at index 1. A separate mask shape sits on top. rebuildBackground
 * creates this whole tree. The getters dig into it, and the update methods push shape and stroke
 * changes into the existing layers without a rebuild. Until rebuildBackground has run, every
 * getter returns null and the updates do nothing.
 */
package app.material.button;

import color.MaterialColors;

import compat.ViewCompat;
import compat.ViewInfo;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import graphics.DrawableCompat;

import java.util.WeakHashMap;

import ripple.RippleUtils;

import shape.BaseDrawable;
import shape.DrawableState;
import shape.MaterialShapeDrawable;

public final class MaterialButtonHelper {

    public final MaterialButton button;
    public DrawableState shapeAppearance;
    public int insetBottom;
    public int insetTop;
    public int insetRight;
    public int insetLeft;
    public int cornerRadius;
    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    public ColorStateList strokeColor;
    public ColorStateList backgroundTint;
    public ColorStateList rippleColor;
    public RippleDrawable rippleDrawable;
    public BaseDrawable rippleMask;
    public int elevation;
    public boolean backgroundInitialized = false;
    public boolean useDefaultColor = false;
    public boolean toggleable = false;
    public boolean checkable;

    public MaterialButtonHelper(MaterialButton view, DrawableState drawableState) {
        button = view;
        shapeAppearance = drawableState;
    }

    public final MaterialShapeDrawable getRippleShapeDrawable() {
        // The ripple built below has two layers, content and mask, so this returns layer 1: the
        // mask shape.
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        if (rippleDrawable.getNumberOfLayers() > 2) {
            return (MaterialShapeDrawable) rippleDrawable.getDrawable(2);
        }
        return (MaterialShapeDrawable) rippleDrawable.getDrawable(1);
    }

    public final BaseDrawable getMaterialShapeDrawable(boolean get) {
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        Drawable drawable = rippleDrawable.getDrawable(0);
        // true selects layer 0, the transparent stroke layer. false selects layer 1, the tinted
        // fill.
        return (BaseDrawable) ((LayerDrawable) ((InsetDrawable) drawable).getDrawable()).getDrawable(!get ? 1 : 0);
    }

    public final void setShapeAppearance(DrawableState drawableState) {
        // Stored first so later rebuilds use it, then pushed into whichever of the three shape
        // layers exist.
        shapeAppearance = drawableState;
        if (getMaterialShapeDrawable(false) != null) {
            getMaterialShapeDrawable(false).setShapeAppearanceModel(drawableState);
        }

        if (getMaterialShapeDrawable(true) != null) {
            getMaterialShapeDrawable(true).setShapeAppearanceModel(drawableState);
        }

        if (getRippleShapeDrawable() != null) {
            getRippleShapeDrawable().setShapeAppearanceModel(drawableState);
        }
    }

    /**
     * The first argument becomes insetTop and the second insetBottom. Vertical padding moves by
     * each inset's change, so content keeps its place over the inset background. For example,
     * padding top 20, old insetTop 6 and new 10 give padding top 24. The old insets are read
     * before they are overwritten.
     */
    public final void updatePaddingRelative(int startPadding, int endPadding) {
        // Reading the static map makes sure ViewCompat is initialized.
        WeakHashMap<View, ViewInfo> viewInfos = ViewCompat.viewInfos;
        int paddingStart = button.getPaddingStart();
        int paddingTop = button.getPaddingTop();
        int paddingEnd = button.getPaddingEnd();
        int paddingBottom = button.getPaddingBottom();
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        insetBottom = endPadding;
        insetTop = startPadding;
        if (!backgroundInitialized) {
            rebuildBackground();
        }
        button.setPaddingRelative(paddingStart, paddingTop + startPadding - oldInsetTop, paddingEnd, paddingBottom + endPadding - oldInsetBottom);
    }

    public final void rebuildBackground() {
        // Fill layer: shape with background tint, optional tint mode and the stroke.
        BaseDrawable shapeDrawable = new BaseDrawable(shapeAppearance);
        shapeDrawable.initializeElevationOverlay(button.getContext());
        DrawableCompat.Tinting.setTintList(shapeDrawable, backgroundTint);
        if (tintMode != null) {
            DrawableCompat.Tinting.setTintMode(shapeDrawable, tintMode);
        }
        shapeDrawable.setStroke(strokeWidth, strokeColor);
        BaseDrawable rippleShapeDrawable = new BaseDrawable(shapeAppearance);
        // Stroke layer: transparent. It stores the stroke width in state.interpolation, and its
        // fill is a theme colour when useDefaultColor is set, else 0.
        rippleShapeDrawable.setTint(0);
        float minSize = (float) strokeWidth;
        int rippleColored = useDefaultColor ? MaterialColors.getColor(button, 2130903259) : 0;
        rippleShapeDrawable.state.interpolation = minSize;
        rippleShapeDrawable.invalidateSelf();
        rippleShapeDrawable.setFillColor(ColorStateList.valueOf(rippleColored));
        BaseDrawable rippleMaskWithColorControlHighlight = new BaseDrawable(shapeAppearance);
        this.rippleMask = rippleMaskWithColorControlHighlight;

        // -1 is opaque white as an ARGB int. A ripple mask bounds the ripple by its alpha, so the
        // whole shape masks.
        DrawableCompat.Tinting.setLayerTint(rippleMaskWithColorControlHighlight, -1);

        ColorStateList maskRippleColor = RippleUtils.sanitizeRippleColor(rippleColor);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{rippleShapeDrawable, shapeDrawable});
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        rippleDrawable = new RippleDrawable(maskRippleColor, insetDrawable, rippleMask);
        button.setInternalBackground(rippleDrawable);
        // Must follow the assignment above, because the getter reads the new rippleDrawable to
        // find the fill layer for the elevation.
        BaseDrawable materialShapeDrawable = getMaterialShapeDrawable(false);
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(elevation);
        }
    }

    /**
     * Refreshes the stroke on the fill layer and the stroke-layer values in place.
     */
    public final void updateButtonTint() {
        BaseDrawable storage = getMaterialShapeDrawable(false);
        BaseDrawable rippleShapeDrawable = getMaterialShapeDrawable(true);
        if (storage != null) {
            storage.setStroke(strokeWidth, strokeColor);
            if (rippleShapeDrawable != null) {
                float minSize = (float) strokeWidth;
                int rippleColored = useDefaultColor ? MaterialColors.getColor(button, 2130903259) : 0;
                rippleShapeDrawable.state.interpolation = minSize;
                rippleShapeDrawable.invalidateSelf();
                rippleShapeDrawable.setFillColor(ColorStateList.valueOf(rippleColored));
            }
        }
    }
}
