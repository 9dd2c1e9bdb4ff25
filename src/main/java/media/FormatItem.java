/*
 * Exposes one shared BundleCreator constant; as an interface field it is implicitly public static
 * final, so every implementing format sees the same instance.
 */
package media;

import app.bundle.BundleCreator;

/**
 * A media format as a Bundle list item: CREATOR is the format creator (BundleCreator kind 17), so
 * the format class it builds (c4.Format) must implement this type.
 */
public interface FormatItem {
    BundleCreator CREATOR = new BundleCreator(17);
}
