package app.fileutil;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.io.IOCase;

public abstract class FileNameUtils {
    public static final String[] EMPTY_STRING_ARRAY;
    public static final char OTHER_SEPARATOR;
    public static final char SYSTEM_SEPARATOR;

    static {
        Character.toString('.');
        SYSTEM_SEPARATOR = File.separatorChar;
        char otherSeparator = ((char) 0x5C);
        char slash = ((char) 47);
        char unixSeparator = 0x2F  ;
        if (SYSTEM_SEPARATOR != unixSeparator) {
            if (SYSTEM_SEPARATOR != otherSeparator) {
                throw new IllegalArgumentException(String.valueOf(SYSTEM_SEPARATOR));
            }
            otherSeparator = ((char) slash);
        }
        OTHER_SEPARATOR = ((char) otherSeparator);
        Pattern.compile("^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$");
        Pattern.compile("^[a-zA-Z0-9][a-zA-Z0-9-]*$");
        EMPTY_STRING_ARRAY = new String[0];
    }

    public FileNameUtils() {
        super();
    }

    public static String getExtension(String fullPath) {
        if (fullPath == null) {
            return null;
        }
        if(SYSTEM_SEPARATOR == '\\'){
            int lastWindowsPos = fullPath.lastIndexOf(SYSTEM_SEPARATOR);
            int lastSeparator = fullPath.lastIndexOf(OTHER_SEPARATOR);
            int index = lastWindowsPos == -1 ? lastSeparator == -1 ? 0 : lastSeparator + 1 : lastSeparator == -1 ? lastWindowsPos + 1 : Math.max(lastWindowsPos, lastSeparator) + 1;
            if (fullPath.indexOf(0x3A, index) != -1) {
                throw new IllegalArgumentException("NTFS ADS separator (\':\') in file name is forbidden.");
            }

        }
        int extensionPos = fullPath.lastIndexOf('.');

        if (Math.max(fullPath.lastIndexOf(0x2F), fullPath.lastIndexOf(0x5C)) > extensionPos) {
            extensionPos = 0xFFFFFFFF;
        }
        if (extensionPos != 0xFFFFFFFF) {
            return fullPath.substring(extensionPos + 1);
        }
        return "";

    }

    public static boolean wildcardMatch(String filename, String wildcardMatcher, IOCase caseSensitivity) {
        if (filename == null && wildcardMatcher == null) {
            return true;
        }
        if (filename != null && wildcardMatcher != null) {
            caseSensitivity = IOCase.value(caseSensitivity, IOCase.SENSITIVE);
            String[] wcs;
            if (wildcardMatcher.indexOf(63) == -1 && wildcardMatcher.indexOf(42) == -1) {
                wcs = new String[]{wildcardMatcher};
            } else {
                char[] chars = wildcardMatcher.toCharArray();
                List<String> tokens = new ArrayList<>();
                StringBuilder buffer = new StringBuilder();
                int index = 0;
                char previous = '\u0000';
                while (index < chars.length) {
                    char ch = chars[index];
                    if (ch == 63 || ch == 42) {
                        if (buffer.length() != 0) {
                            tokens.add(buffer.toString());
                            buffer.setLength(0);
                        }
                        if (ch == 63) {
                            tokens.add("?");
                        } else if (previous != 42) {
                            tokens.add("*");
                        }
                    } else {
                        buffer.append(ch);
                    }
                    ++index;
                    previous = ch;
                }
                if (buffer.length() != 0) {
                    tokens.add(buffer.toString());
                }
                wcs = tokens.toArray(EMPTY_STRING_ARRAY);
            }

            // Pairs of (wildcard index, text index) to retry after a mismatch
            Deque<int[]> backtrack = new ArrayDeque<>(wcs.length);
            int i = 0;
            boolean anyChars = false;
            int textIdx = 0;
            do {
                if (!backtrack.isEmpty()) {
                    int[] state = backtrack.pop();
                    i = state[0];
                    textIdx = state[1];
                    anyChars = true;
                }
                while (i < wcs.length) {
                    if (wcs[i].equals("?")) {
                        ++textIdx;
                        if (textIdx > filename.length()) {
                            break;
                        }
                        anyChars = false;
                    } else if (wcs[i].equals("*")) {
                        if (i == wcs.length - 1) {
                            textIdx = filename.length();
                            anyChars = true;
                        }
                        anyChars = true;
                    } else {
                        int repeat = -1;
                        if (anyChars) {
                            textIdx = caseSensitivity.checkIndexOf(filename, textIdx, wcs[i]);
                            if (textIdx == -1) {
                                break;
                            }
                            repeat = caseSensitivity.checkIndexOf(filename, textIdx + 1, wcs[i]);
                            if (repeat >= 0) {
                                backtrack.push(new int[]{i, repeat});
                            }
                        } else {
                            boolean matches = caseSensitivity.checkRegionMatches(filename, textIdx, wcs[i]);
                            if (matches) {
                                anyChars = false;
                            } else {
                                break;
                            }
                        }
                        textIdx += wcs[i].length();
                        anyChars = false;
                    }
                    ++i;
                }
                if (i == wcs.length && textIdx == filename.length()) {
                    return true;
                }
            } while (!backtrack.isEmpty());

            return false;
        }

        return false;
    }
}
