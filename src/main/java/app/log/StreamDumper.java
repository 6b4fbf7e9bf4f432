/*
 * Writes a byte stream to a commons-logging Log at debug level, one debug call per LF-terminated
 * line, each shown as the prefix plus quoted text with CR, LF, control and non-ASCII bytes as
 * bracketed escapes.
 */
package app.log;

import java.io.ByteArrayInputStream;

import org.apache.commons.logging.Log;

public final class StreamDumper
{
    public final Log log;

    public StreamDumper(Log log)
    {
        this.log = log;
    }

    /**
     * Lets callers skip building the stream when debug is off, because logStream itself never
     * checks the level.
     */
    public final boolean isDebugEnabled()
    {
        return log.isDebugEnabled();
    }

    /** Logs the stream line by line, escaping CR, LF and non-printable bytes. */
    public final void logStream(String prefix, ByteArrayInputStream in)
    {
        StringBuilder sb = new StringBuilder();
        while (true)
        {
            int c = in.read();
            if (c == -1)
            {
                break;
            }
            if (c == '\r')
            {
                sb.append("[\\r]");
            }
            else
            {
                if (c == '\n')
                {
                    sb.append("[\\n]\"");
                    // Inserting the quote first and then the prefix, both at index 0, yields
                    // prefix, quote, text in that order.
                    sb.insert(0, "\"");
                    sb.insert(0, prefix);
                    this.log.debug(" " + sb.toString());
                    sb.setLength(0);
                }
                else
                {
                    // DEL (127) passes through as a character, and hex has no zero padding, so
                    // byte 0x05 prints as [0x5].
                    if ((c < 32) || (c > 127))
                    {
                        sb.append("[0x");
                        sb.append(Integer.toHexString(c));
                        sb.append("]");
                    }
                    else
                    {
                        sb.append((char)c);
                    }
                }
            }
        }
        // Flushes bytes after the last LF without a [\n] marker, and an empty stream logs nothing.
        if (sb.length() > 0)
        {
            sb.append('"');
            sb.insert(0, '"');
            sb.insert(0, prefix);
            this.log.debug(" " + sb.toString());
        }
    }
}
