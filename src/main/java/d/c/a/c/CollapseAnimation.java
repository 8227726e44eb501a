/*
 * Sets the view's layout height on each frame until the last one, when the view is hidden instead.
 */
package d.c.a.c;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Shrinks a view from initialHeight to nothing, then hides it. */
public class CollapseAnimation extends Animation {
    private final View view;
    private final int initialHeight;

    public CollapseAnimation(View view, int initialHeight) {
        this.view = view;
        this.initialHeight = initialHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // At the final frame the height is not changed and keeps the previous frame's value; only
        // the visibility becomes GONE.
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            // The product is truncated before the subtraction. Example: initialHeight 200 at time
            // 0.25 gives 200 - 50 = 150; at 0.999 it gives 200 - 199 = 1.
            view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        // true tells the framework that the animation changes layout bounds, so layout runs every
        // frame.
        return true;
    }
}
