/*
 * Reports whether a use case captures video; a null use case counts as not video rather than
 * throwing.
 */
package usecaseutil;

import core.UseCase;

import featuregroup.UseCaseType;

public final class UseCaseUtils {

    private UseCaseUtils() {}

    public static boolean isVideoCapture(UseCase useCase) {
        return useCase != null && useCase.getCaptureType() == UseCaseType.VIDEO_CAPTURE;
    }
}
