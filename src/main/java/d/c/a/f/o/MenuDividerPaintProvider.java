/*
 * Supplies the divider decoration with one shared Paint for every row, whatever the position or
 * parent.
 */
package d.c.a.f.o;

import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.zenronix.wine.Fragment.MyAccount.MyAccountMainFragment;

/** My Account's menu divider: the same line paint for every row. */
public class MenuDividerPaintProvider implements FlexibleDividerDecoration.PaintProvider {
    private final MyAccountMainFragment fragment;
    private final Paint paint;

    public MenuDividerPaintProvider(MyAccountMainFragment fragment, Paint paint) {
        this.fragment = fragment;
        this.paint = paint;
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // The same instance is returned on every call, so any change made to that Paint object
        // shows on all dividers at their next draw.
        return paint;
    }
}
