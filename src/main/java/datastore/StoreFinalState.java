/*
 * Marks the store as closed with the exception that closed it; its version is Integer.MAX_VALUE,
 * so no other state ranks newer.
 */
package datastore;

/** The store is closed for good; no state replaces this one. */
public final class StoreFinalState extends StoreState {

    public final Throwable finalException;

    public StoreFinalState(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.finalException = finalException;
    }

    @Override
    public String toString() {
        return "Final(" + finalException + ")";
    }
}
