/* Stand-in for the rating dialog library, which no registry serves. Members keep the names AppUtils calls. */
package e.a.a;

/** Hears a good rating. */
public interface e_2 {
    void a(int rating);
}
