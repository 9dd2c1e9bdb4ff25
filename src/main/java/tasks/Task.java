package tasks;

/** Work that finishes once, with a result, an exception or a cancellation. */
public abstract class Task {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract Object getResult();

    public abstract Exception getException();
}
