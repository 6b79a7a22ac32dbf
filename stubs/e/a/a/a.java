/* Stand-in for the rating dialog library, which no registry serves. Members keep the names AppUtils calls. */
package e.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RatingBar;

/** Asks for a star rating once it has been asked to show often enough. */
public class a {
    private final Context context;
    private final String supportEmail;
    private int upperBound = 5;
    private b negativeReviewListener;
    private e_2 reviewListener;

    public a(Context context, String supportEmail) {
        this.context = context;
        this.supportEmail = supportEmail;
    }

    /** Sets force mode. */
    public void j(boolean forceMode) {
    }

    /** Sets the lowest rating that counts as a good review. */
    public void m(int upperBound) {
        this.upperBound = upperBound;
    }

    /** Sets the listener for low ratings. */
    public void k(b listener) {
        this.negativeReviewListener = listener;
    }

    /** Sets the listener for good ratings. */
    public void l(e_2 listener) {
        this.reviewListener = listener;
    }

    /** Counts this call and shows the dialog from the given count on. */
    public void o(int showAfter) {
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
                        reviewListener.a(rating);
                    } else {
                        negativeReviewListener.a(supportEmail);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
