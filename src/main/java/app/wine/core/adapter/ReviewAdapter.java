/*
 * Binds a list of review beans to rows, one row per review. The rows show the reviewer's name, the
 * date, a star rating, an optional title and the text. The caller owns the list, and this adapter
 * only reads it. A null list shows no rows.
 */
package app.wine.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.ProductReviewResponse;

import java.util.ArrayList;

/** A product's customer reviews: name, date, stars, title and text of each. */
public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {
    public Context context;
    /**
     * Held by reference, not copied. If the caller changes the list, it has to notify the adapter
     * itself.
     */
    public ArrayList<ProductReviewResponse.WwCustomerReviewDataListBean> reviews;

    public ReviewAdapter(Context context, ArrayList<ProductReviewResponse.WwCustomerReviewDataListBean> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewViewHolder(LayoutInflater.from(context).inflate(R.layout.view_review_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        ProductReviewResponse.WwCustomerReviewDataListBean review = reviews.get(position);
        holder.tvReviewName.setText(review.getUserName());
        holder.tvReviewDate.setText(review.getReviewDate());
        // The rating arrives as a string. Null or empty gives 0 stars, and anything else goes
        // through Float.parseFloat, so "4.5" shows four and a half stars. Text that is not a
        // number throws NumberFormatException during the bind.
        holder.rbReviewRating.setRating(TextUtils.isEmpty(review.getRating()) ? 0 : Float.parseFloat(review.getRating()));
        holder.tvReviewTitle.setText(review.getUserTitle());
        // A review without a title hides the title view, so the text moves up.
        holder.tvReviewTitle.setVisibility(TextUtils.isEmpty(review.getUserTitle()) ? View.GONE : View.VISIBLE);
        holder.tvReviewContent.setText(review.getReviewContent());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing and does not fail.
        return reviews == null ? 0 : reviews.size();
    }

    public static class ReviewViewHolder extends RecyclerView.ViewHolder {
        public TextView tvReviewName;
        public TextView tvReviewDate;
        public RatingBar rbReviewRating;
        public TextView tvReviewTitle;
        public TextView tvReviewContent;

        public ReviewViewHolder(View view) {
            super(view);
            tvReviewName = view.findViewById(R.id.tvReviewName);
            tvReviewDate = view.findViewById(R.id.tvReviewDate);
            rbReviewRating = view.findViewById(R.id.rbReviewRating);
            tvReviewTitle = view.findViewById(R.id.tvReviewTitle);
            tvReviewContent = view.findViewById(R.id.tvReviewContent);
        }
    }
}
