/*
 * Computes the total byte size of a directory tree: sizeOf first validates its argument with
 * requireDirectory, then walks the tree with a counting visitor and returns the bytes that visitor
 * accumulated. Validation failures and I/O errors during the walk are each passed to a helper and
 * rethrown from sizeOf, which declares no checked exceptions.
 */
package app.fileutil;

import errors.Exceptions;
import files.FileTrees;
import filewalk.CountingVisitor;
import filewalk.CountingVisitorBuilder;
import filewalk.PathCounters;
import filewalk.WalkOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.util.Objects;
import java.util.function.UnaryOperator;

import org.apache.commons.io.filefilter.SymbolicLinkFileFilter;
import org.apache.commons.io.filefilter.TrueFileFilter;

public abstract class DirectorySizeUtils {
    /**
     * Shared zero-length array, assigned in the static initializer below.
     */
    public static final File[] EMPTY_FILE_ARRAY;

    static {
        BigInteger unit = BigInteger.valueOf(1024L);
        unit.multiply(unit.multiply(unit.multiply(unit.multiply(unit.multiply(unit)))));
        unit.multiply(BigInteger.valueOf(1024L).multiply(BigInteger.valueOf(1152921504606846976L)));
        EMPTY_FILE_ARRAY = new File[0];
    }

    public DirectorySizeUtils() {
        super();
    }

    /**
     * There are three failures: null gives a NullPointerException naming "directory", an existing
     * non-directory gives IllegalArgumentException, and a missing path gives
     * FileNotFoundException. isDirectory is checked first, so exists only runs when validation is
     * already failing.
     */
    public static void requireDirectory(File dir) throws FileNotFoundException {
        Objects.requireNonNull(dir, "directory");
        if (!dir.isDirectory()) {
            if (dir.exists()) {
                throw new IllegalArgumentException("Parameter \'directory\' is not a directory: \'" + dir + "\'");
            }
            throw new FileNotFoundException("Directory \'" + dir + "\' does not exist.");
        }
    }



    public static long sizeOf(File directory) {
        try {
            requireDirectory(directory);
        }
        catch (FileNotFoundException e) {
            throw Exceptions.propagate(e);
        }

        try {
            Path path = directory.toPath();
            int defaultOptions = WalkOptions.DEFAULT;
            int visitorOptions = CountingVisitor.DEFAULT_OPTIONS;
            CountingVisitorBuilder builder = new CountingVisitorBuilder();
            builder.counters = new PathCounters();
            // Symbolic links are reported as TERMINATE and other files as CONTINUE, while
            // TrueFileFilter admits every directory into the walk.
            builder.fileFilter = new SymbolicLinkFileFilter(FileVisitResult.TERMINATE, FileVisitResult.CONTINUE);
            builder.directoryFilter = TrueFileFilter.INSTANCE;
            builder.failureHandler = UnaryOperator.identity();
            builder.counters = new PathCounters();
            CountingVisitor visitor = new CountingVisitor(builder);
            FileTrees.walk(path, visitor);
            // The byte counter is read only after FileTrees.walk has returned, so it reflects the
            // whole walk.
            return visitor.counters.byteCounter.value;
        }
        catch (IOException e) {
            throw org.apache.commons.io.monitor.b_2.e(e);
        }
    }
}
