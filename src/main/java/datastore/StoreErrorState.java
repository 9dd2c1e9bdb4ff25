/*
 * Records a failed read with its exception and version. It keeps Object identity for equals, so
 * two separate errors with the same exception are not equal.
 */
package datastore;

/** Reading failed; a later read may replace this state. */
public final class StoreErrorState extends StoreState {

    public final Throwable readException;

    public StoreErrorState(Throwable readException, int version) {
        super(version);
        this.readException = readException;
    }

    @Override
    public String toString() {
        return "ReadError(" + readException + ", version=" + version + ")";
    }
}
