/*
 * Use case that reports PREVIEW as its capture type and prints as Preview; it adds no other state.
 */
package core;

import featuregroup.UseCaseType;

/** The preview use case: a session streaming frames for display. */
public class PreviewUseCase implements UseCase {

    @Override
    public UseCaseType getCaptureType() {
        return UseCaseType.PREVIEW;
    }

    @Override
    public String toString() {
        return "Preview";
    }
}
