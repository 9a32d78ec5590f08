package bo;

// Stand-in for ConvenientBanner's holder creator (not served by any registry):
// a() returns a new bo.b_2 page holder.
public interface a_2 {
    Object a();
}
