package b8;

/** The value a ValueFactory provides. */
public interface ProvidedValue {
}
