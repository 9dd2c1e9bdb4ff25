package media;

/** A value rebuilt from a Bundle by a BundleCreatorFactory. */
public interface BundleValue {
}
