/*
 * Nests an engine inside a loader inside a holder, so prefetching goes through
 * holder.loader.engine.prefetchDefaultFontManager(); each link is final and set once.
 */
package ia;

/** A loader whose native engine can prefetch the default font manager. */
public final class LoaderHolder {
    public interface Engine {
        void prefetchDefaultFontManager();
    }

    public static final class Loader {
        public final Engine engine;

        public Loader(Engine engine) {
            this.engine = engine;
        }
    }

    public final Loader loader;

    public LoaderHolder(Loader loader) {
        this.loader = loader;
    }
}
