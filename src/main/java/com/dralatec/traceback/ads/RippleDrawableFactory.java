package com.dralatec.traceback.ads;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;

import java.util.Arrays;

/**
 * Helper class for Ripple Drawable.
 */
public final class RippleDrawableFactory {

    /**
     * Creates a red rounded background with a dark gray ripple on Lollipop or later,
     * or a state list with a dark gray pressed, focused and activated state on older versions.
     *
     * @return the drawable.
     */
    public static Drawable createRippleDrawable() {
        // Backgrounds in Android < L do not use ripples
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The color of the ripples
            ColorStateList rippleColor = ColorStateList.valueOf(Color.DKGRAY);

            // The radii for the corners of the background shape
            float[] outerRadii = new float[8];
            Arrays.fill(outerRadii, 3);
            // The shape of the background
            RoundRectShape r = new RoundRectShape(outerRadii, null, null);
            // The background shape
            ShapeDrawable backgroundShape = new ShapeDrawable(r);

            // The color of the background shape
            backgroundShape.getPaint().setColor(Color.RED);

            return new RippleDrawable(rippleColor, null, backgroundShape);
        }

        // In case of pre-L, create a StateListDrawable instead of RippleDrawable
        StateListDrawable drawable = new StateListDrawable();

        // Pressed, focused and activated states use dark gray.
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.DKGRAY));
        drawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(Color.DKGRAY));
        drawable.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(Color.DKGRAY));
        // Default state.
        drawable.addState(new int[]{}, new ColorDrawable(Color.RED));

        return drawable;
    }

}
