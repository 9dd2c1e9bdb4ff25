package b6;

/** An event handed to one listener. */
public interface j_2 {
    void invoke(Object listener);
}
