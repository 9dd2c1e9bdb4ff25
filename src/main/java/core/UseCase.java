/*
 * Camera use case that reports its capture type as a UseCaseType.
 */
package core;

import featuregroup.UseCaseType;

/** A camera use case; its capture type says what it produces. */
public interface UseCase {

    UseCaseType getCaptureType();
}
