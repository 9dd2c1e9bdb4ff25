/*
 * Carries what an audio encoder needs: the codec name, format, config, output provider, looper and
 * error listener. The MediaCodec and output start null and are filled in by the setup task. Errors
 * from setup and from the codec's callbacks all reach errorListener through onError.
 */
package audio;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Looper;

import encoder.EncoderOutput;

/** An audio encoder whose MediaCodec is created and started by app.camera.TaskRunner kind 14. */
public final class AudioEncoder {
    public interface OutputProvider {
        EncoderOutput obtain(int id);
    }

    public interface ErrorListener {
        void onError(Exception e);
    }

    public static final class Config {
        public final int id;

        public Config(int id) {
            this.id = id;
        }
    }

    public final String codecName;
    public final MediaFormat format;
    public final Config config;
    public final OutputProvider outputProvider;
    private final Looper looper;
    private final ErrorListener errorListener;
    public float bytesPerMicrosecond;
    /**
     * Null until the setup task creates it; public so that task can assign it.
     */
    public MediaCodec codec;
    public EncoderOutput output;

    public AudioEncoder(String codecName, MediaFormat format, Config config, OutputProvider outputProvider, Looper looper,
            ErrorListener errorListener) {
        this.codecName = codecName;
        this.format = format;
        this.config = config;
        this.outputProvider = outputProvider;
        this.looper = looper;
        this.errorListener = errorListener;
    }

    public Looper getLooper() {
        return looper;
    }

    /** Hands a failure to set up or run the codec (app.camera.TaskRunner kind 14) to the error listener. */
    public void onError(Exception e) {
        errorListener.onError(e);
    }
}
