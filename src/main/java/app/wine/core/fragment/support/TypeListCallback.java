/*
 * Gives every tile of a RecyclerView grid the same 5 dp inset on all four sides, so neighbouring
 * tiles end up 10 dp apart; the dp value is converted with the owning TypeFragment's context.
 */
package app.wine.core.fragment.support;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenronix.wine.Fragment.ScanAndBuy.TypeFragment;

import app.wine.core.util.ViewUtils;

/** Spacing of the wine type grid: a margin of 5 dp around each tile. */
public class TypeListCallback extends RecyclerView.ItemDecoration {

    public final TypeFragment fragment;

    public TypeListCallback(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converted on every layout pass, so fragment.context must be set whenever the list lays
        // out.
        int space = ViewUtils.dpToPx(5, fragment.context);
        outRect.set(space, space, space, space);
    }
}
