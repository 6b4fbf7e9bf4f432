/*
 * RandomAccessFile that remembers the File it was opened from, so toString reports that path; both
 * constructors open through the superclass first and record the file only once opening succeeds.
 */
package app.fileutil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.Objects;

public final class NamedRandomAccessFile extends RandomAccessFile {

    public final File file;

    public NamedRandomAccessFile(File file, String mode) throws FileNotFoundException {
        super(file, mode);
        this.file = file;
    }


    @Override
    public String toString() {
        // Objects.toString renders a null file as "null" rather than throwing.
        return Objects.toString(this.file);
    }


    public NamedRandomAccessFile(String name, String mode) throws FileNotFoundException {
        super(name, mode);
        this.file = name != null ? new File(name) : null;
    }
}
