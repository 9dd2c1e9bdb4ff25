package c;

/** A component with one deferred action; a(component) runs it. The caller supplies b(). */
public interface DeferredActionComponent {
    void runDeferredAction();

    static void run(DeferredActionComponent component) {
        component.runDeferredAction();
    }
}
