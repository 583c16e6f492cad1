package i.n;

/**
 * Callback without arguments.
 */
public interface a_2 {
    void call();
}
