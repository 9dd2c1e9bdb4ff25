/*
 * Holds the audio source a recording reads from; the reference never changes after construction.
 */
package recorder;

import source.AudioSource;

/** A recording and the audio source it reads from. */
public final class RecordingOwner {
    public final AudioSource audioSource;

    public RecordingOwner(AudioSource audioSource) {
        this.audioSource = audioSource;
    }
}
