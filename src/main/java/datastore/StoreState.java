/*
 * Base of every store state; the version is fixed at construction.
 */
package datastore;

/** The state of a data store; a higher version is newer. */
public abstract class StoreState {

    public final int version;

    protected StoreState(int version) {
        this.version = version;
    }
}
