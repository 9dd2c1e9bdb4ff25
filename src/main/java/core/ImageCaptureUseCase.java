/*
 * Use case that reports IMAGE_CAPTURE as its capture type; toString prints ImageCapture.
 */
package core;

import featuregroup.UseCaseType;

/** The still image capture use case. */
public class ImageCaptureUseCase implements UseCase {

    @Override
    public UseCaseType getCaptureType() {
        return UseCaseType.IMAGE_CAPTURE;
    }

    @Override
    public String toString() {
        return "ImageCapture";
    }
}
