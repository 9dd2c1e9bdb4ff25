/*
 * Holds two fixed counts; e.g. 88200 total samples at 44100 Hz make a two-second stream.
 */
package extractor;

/** An audio stream's sample rate (Hz) and its length in samples. */
public final class StreamInfo {
    public final long sampleRate;
    public final long totalSamples;

    public StreamInfo(long sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
