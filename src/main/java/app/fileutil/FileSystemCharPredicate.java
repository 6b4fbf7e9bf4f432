/*
 * Adapts a FileSystem into an IntPredicate: each code point given to test is passed, with the
 * stored file system, to a static FileSystem helper whose boolean is the answer.
 */
package app.fileutil;

import java.util.function.IntPredicate;

import org.apache.commons.io.FileSystem;

public final class FileSystemCharPredicate implements IntPredicate {
    public final FileSystem fileSystem;

    public FileSystemCharPredicate(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    @Override
    public boolean test(final int unicode) {
        return org.apache.commons.io.FileSystem.b(this.fileSystem, unicode);
    }
}
