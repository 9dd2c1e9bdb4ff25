package l0;

/** Something TaskRunner 28 closes; the caller supplies close(). */
public interface p_2 {
    void close();
}
