package dc;

/**
 * Told when the user signs in or out.
 */
public interface b_2 {
    void b(boolean isLogin);
}
