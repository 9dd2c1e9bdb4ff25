package o;

public final class j0_2 {
    private j0_2() {
    }

    /** Rethrows the error unchecked, so a failure already logged still reaches the thread. */
    public static void g(Throwable error) {
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error instanceof Error) {
            throw (Error) error;
        }
        throw new RuntimeException(error);
    }
}
