package d0;

/** Something a component factory reads its value from. */
public interface ValueSource {
}
