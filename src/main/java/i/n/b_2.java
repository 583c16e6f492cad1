package i.n;

/**
 * Callback that receives one value.
 */
public interface b_2<T> {
    void a(T value);
}
