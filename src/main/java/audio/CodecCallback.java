package audio;

import android.media.MediaCodec;
import android.media.MediaFormat;

/** MediaCodec callbacks; kind 0 reports to an AudioEncoder. */
public final class CodecCallback extends MediaCodec.Callback {
    public final int kind;
    public final Object target;

    public CodecCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
        // The audio source fills free input buffers as PCM arrives.
        ((AudioEncoder) target).freeInputBuffers.add(index);
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        ((AudioEncoder) target).lastPresentationTimeUs = info.presentationTimeUs;
        codec.releaseOutputBuffer(index, false);
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
        ((AudioEncoder) target).onError(e);
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        ((AudioEncoder) target).outputFormat = format;
    }
}
