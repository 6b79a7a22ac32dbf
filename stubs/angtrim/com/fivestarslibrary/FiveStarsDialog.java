/* Stand-in for the rating dialog library, which no registry serves. It keeps the library's names for the members AppUtils calls. */
package angtrim.com.fivestarslibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RatingBar;

/** Asks for a star rating once it has been asked to show often enough. */
public class FiveStarsDialog {
    private final Context context;
    private int upperBound = 5;
    private NegativeReviewListener negativeReviewListener;
    private ReviewListener reviewListener;

    public FiveStarsDialog(Context context, String supportEmail) {
        this.context = context;
    }

    /** Sets force mode. */
    public void setForceMode(boolean forceMode) {
    }

    /** Sets the lowest rating that counts as a good review. */
    public void setUpperBound(int upperBound) {
        this.upperBound = upperBound;
    }

    /** Sets the listener for low ratings. */
    public void setNegativeReviewListener(NegativeReviewListener listener) {
        this.negativeReviewListener = listener;
    }

    /** Sets the listener for good ratings. */
    public void setReviewListener(ReviewListener listener) {
        this.reviewListener = listener;
    }

    /** Counts this call and shows the dialog from the given count on. */
    public void showAfter(int showAfter) {
        SharedPreferences prefs = context.getSharedPreferences("rating_dialog", Context.MODE_PRIVATE);
        int count = prefs.getInt("count", 0) + 1;
        prefs.edit().putInt("count", count).apply();
        if (count < showAfter) {
            return;
        }
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        new AlertDialog.Builder(context)
                .setView(ratingBar)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int rating = Math.round(ratingBar.getRating());
                    if (rating >= upperBound) {
                        reviewListener.onReview(rating);
                    } else {
                        negativeReviewListener.onNegativeReview(rating);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
