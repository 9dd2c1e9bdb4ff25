package text;

/** Joins items with a separator. Kind 0 writes null items as "null", any other kind skips them. */
public final class Joiner {
    public final String separator;
    public final int kind;

    public Joiner(String separator, int kind) {
        this.separator = separator;
        this.kind = kind;
    }

    public String join(Iterable<?> items) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (item == null && kind != 0) {
                continue;
            }
            if (!first) {
                sb.append(separator);
            }
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }
}
