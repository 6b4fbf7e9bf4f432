// Stand-in for Smaato's ErrorReporter: sends error reports and logs their outcome.
package com.smaato.sdk.core.errorreport;

import com.smaato.sdk.core.log.Logger;

public class ErrorReporter {
    public final Logger logger;

    public ErrorReporter(Logger logger) {
        this.logger = logger;
    }
}
