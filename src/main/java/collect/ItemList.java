package collect;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Base of the immutable lists: every mutator of AbstractList throws UnsupportedOperationException. */
public abstract class ItemList extends AbstractList<Object> implements RandomAccess {
}
