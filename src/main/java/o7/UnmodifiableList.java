package o7;

import java.util.AbstractList;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

/** An unmodifiable list; EMPTY_ITERATOR is the iterator of an empty list. */
public class UnmodifiableList extends AbstractList<Object> implements RandomAccess {
    public static final UnmodifiableListIterator EMPTY_ITERATOR = new UnmodifiableListIterator() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }

        @Override
        public boolean hasPrevious() {
            return false;
        }

        @Override
        public Object previous() {
            throw new NoSuchElementException();
        }

        @Override
        public int nextIndex() {
            return 0;
        }

        @Override
        public int previousIndex() {
            return -1;
        }
    };

    private final Object[] items;

    public UnmodifiableList(Object... items) {
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
