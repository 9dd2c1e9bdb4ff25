package a9;

public final class d_2 {
    private d_2() {
    }

    /** A StringBuilder capacity: the count so far plus the length of the text. */
    public static int f(int count, String text) {
        return count + String.valueOf(text).length();
    }
}
