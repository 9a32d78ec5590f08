package bp;

// Stand-in for ConvenientBanner's item click listener (not served by any registry):
// position is the index in the data list.
public interface b_2 {
    void a(int position);
}
