/* Stand-in for the rating dialog library, which no registry serves. Members keep the names AppUtils calls. */
package e.a.a;

/** Hears a low rating, with the support address to write to. */
public interface b {
    void a(String supportEmail);
}
