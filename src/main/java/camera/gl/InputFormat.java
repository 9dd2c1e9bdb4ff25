/*
 * Selects whether the GL input surface reads default frames or YUV.
 */
package camera.gl;

/** The format the GL input surface reads frames in. */
public enum InputFormat {
    DEFAULT,
    YUV
}
