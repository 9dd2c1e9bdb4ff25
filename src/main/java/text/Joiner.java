/*
 * Builds one string with the separator between each pair of items and none at the ends.
 */
package text;

/** Joins items with a separator; null items are written as "null". */
public final class Joiner {
    public final String separator;

    /**
     * kind is accepted but never stored or used.
     */
    public Joiner(String separator, int kind) {
        this.separator = separator;
    }

    public String join(Iterable<?> items) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(separator);
            }
            // An empty iterable gives "", and a single item gives that item with no separator.
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }
}
