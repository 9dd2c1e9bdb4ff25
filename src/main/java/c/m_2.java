package c;

/** A component with one deferred action; a(component) runs it. The caller supplies b(). */
public interface m_2 {
    void b();

    static void a(m_2 component) {
        component.b();
    }
}
