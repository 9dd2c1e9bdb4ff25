package b8;

/** The value a b8.f_2 factory provides. */
public interface ProvidedValue {
}
