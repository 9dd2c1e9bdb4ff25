/*
 * Wraps the destination File in a nested OutputConfig, so callers reach it as outputConfig.file;
 * toString prints only that file.
 */
package video;

import java.io.File;

/** Recording output to a file. */
public final class FileOutputOptions {

    public static final class OutputConfig {

        public final File file;

        public OutputConfig(File file) {
            this.file = file;
        }
    }

    public final OutputConfig outputConfig;

    public FileOutputOptions(File file) {
        this.outputConfig = new OutputConfig(file);
    }

    @Override
    public String toString() {
        return "FileOutputOptions(" + outputConfig.file + ")";
    }
}
