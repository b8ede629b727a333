package com.hz.aoe.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * View animations.
 */
public class AnimUtils {

    /**
     * Slides the view in from the right.
     */
    public static void ToLeftTranslate(View view) {
        // The view starts one view width to the right of its place. A view that has not been laid
        // out yet has a width of 0, so it does not move. The animation only shifts how the view is
        // drawn; the view's own bounds stay where they are.
        TranslateAnimation animation = new TranslateAnimation(view.getWidth(), 0, 0, 0);
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    /**
     * Scales the view between the two sizes while it shakes by the given degrees, once.
     */
    public static void startShakeByPropertyAnim(View view, float scaleSmall, float scaleLarge, float shakeDegrees, long duration) {
        // The keyframes sit at fractions of the duration. With duration 800, small 0.9, large 1.1
        // and 10 degrees: at 200 ms the view is at 0.9 and -10°, at 400 ms at 1.1 and +10°, at 600
        // ms at 1.1 and -10°, and at 800 ms back to 1 and 0°.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, scaleSmall),
                Keyframe.ofFloat(0.5f, scaleLarge), Keyframe.ofFloat(0.75f, scaleLarge), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, scaleSmall),
                Keyframe.ofFloat(0.5f, scaleLarge), Keyframe.ofFloat(0.75f, scaleLarge), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(0.25f, -shakeDegrees),
                Keyframe.ofFloat(0.5f, shakeDegrees), Keyframe.ofFloat(0.75f, -shakeDegrees), Keyframe.ofFloat(1f, 0f));
        ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotation).setDuration(duration).start();
    }
}
