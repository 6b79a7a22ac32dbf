/* Stand-in for the rating dialog library, which no registry serves. It keeps the library's names for the members AppUtils calls. */
package angtrim.com.fivestarslibrary;

/** Hears a low rating. */
public interface NegativeReviewListener {
    void onNegativeReview(int rating);
}
