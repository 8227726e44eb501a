/*
 * Sets the view's layout height on each frame, starting from 0 whatever its height was before, and
 * ends at wrap_content.
 */
package d.c.a.c;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Grows a view's height from its current layout height to targetHeight, then wraps its content. */
public class ExpandAnimation extends Animation {
    private final View view;
    private final int targetHeight;

    public ExpandAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: targetHeight 300 at time 0.5 gives 150. At the end, WRAP_CONTENT replaces the
        // fixed value, so later changes to the content still resize the view.
        view.getLayoutParams().height = interpolatedTime == 1 ? android.view.ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // true makes the framework lay the view out again on every frame.
        return true;
    }
}
