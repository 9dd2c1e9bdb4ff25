package ia;

/** A loader (b) whose native engine (f) can prefetch the default font manager. */
public final class b_2 {
    public interface Engine {
        void prefetchDefaultFontManager();
    }

    public static final class Loader {
        public final Engine f;

        public Loader(Engine engine) {
            this.f = engine;
        }
    }

    public final Loader b;

    public b_2(Loader loader) {
        this.b = loader;
    }
}
