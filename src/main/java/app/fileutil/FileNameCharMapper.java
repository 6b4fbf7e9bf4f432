/*
 * Adapts a FileSystem and a separator character into an IntUnaryOperator: each code point given to
 * applyAsInt is passed, with both stored values, to a static FileSystem helper, and that helper's
 * result is returned unchanged.
 */
package app.fileutil;

import java.util.function.IntUnaryOperator;

import org.apache.commons.io.FileSystem;

public final class FileNameCharMapper implements IntUnaryOperator {
    public final FileSystem fileSystem;
    public final char separator;

    public FileNameCharMapper(FileSystem fileSystem, char separator) {
        this.fileSystem = fileSystem;
        this.separator = separator;
    }

    @Override
    public int applyAsInt(final int unicode) {
        return org.apache.commons.io.FileSystem.a(this.fileSystem, this.separator, unicode);
    }
}
