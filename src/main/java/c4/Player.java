package c4;

/** The player that owns a kind 14 BundleCreator. */
public interface Player {
}
