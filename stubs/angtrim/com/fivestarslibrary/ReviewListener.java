/* Stand-in for the rating dialog library, which no registry serves. It keeps the library's names for the members AppUtils calls. */
package angtrim.com.fivestarslibrary;

/** Hears a good rating. */
public interface ReviewListener {
    void onReview(int rating);
}
