package tinkinternal;

/** Serialized key or parameters, as handed to a parser. */
public interface Serialization {
}
