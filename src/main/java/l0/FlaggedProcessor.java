/*
 * Pairs a public flag with the abstract process() step that subclasses supply.
 */
package l0;

/** A processor flagged before process() runs; the caller supplies process(). */
public abstract class FlaggedProcessor {
    public boolean flagged;

    public abstract void process();
}
