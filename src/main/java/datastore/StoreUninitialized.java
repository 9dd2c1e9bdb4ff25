/*
 * One shared instance, as the constructor is private; its version of -1 sits below any version
 * from 0 upward.
 */
package datastore;

/** Nothing has been read yet. */
public final class StoreUninitialized extends StoreState {

    public static final StoreUninitialized instance = new StoreUninitialized();

    private StoreUninitialized() {
        super(-1);
    }

    @Override
    public String toString() {
        return "Uninitialized";
    }
}
