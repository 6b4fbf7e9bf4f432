/*
 * CheckedFunction that holds two other checked functions and, on apply, hands both plus the input
 * to one of two static CheckedFunctionUtils helpers chosen by mode.
 */
package app.functional;

import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;

public final class CombinedCheckedFunction implements CheckedFunction {

    public final CheckedFunction first;
    public final CheckedFunction second;

    public final int mode;

    public CombinedCheckedFunction(CheckedFunction first, CheckedFunction second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object input) throws Exception {
        // Only mode 0 selects helper b; every other value, including negatives, falls through to
        // helper a, and any exception either helper throws propagates out of apply.
        switch (mode) {
            case 0: {
                return CheckedFunctionUtils.b(first, second, input);
            }
            default: {
                return CheckedFunctionUtils.a(first, second, input);
            }
        }
    }
}
