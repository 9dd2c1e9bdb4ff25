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
    public float bytesPerMicrosecond;
    public MediaCodec codec;
    public EncoderOutput output;

    public AudioEncoder(String codecName, MediaFormat format, Config config, OutputProvider outputProvider, Looper looper) {
        this.codecName = codecName;
        this.format = format;
        this.config = config;
        this.outputProvider = outputProvider;
        this.looper = looper;
    }

    public Looper getLooper() {
        return looper;
    }

    /** Reports a failure to set up the codec (app.camera.TaskRunner kind 14); it is not kept. */
    public void onError(Exception e) {
    }
}
