// Stand-in for Google Analytics for Firebase's internal error reporter: reports an error event with its message.
package reporting;

import android.os.Bundle;

public interface EventReporter {
    void zza(String message, Bundle params);
}
