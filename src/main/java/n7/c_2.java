package n7;

/** A function from one value to another. */
public interface c_2 {
    Object apply_2(Object input);
}
