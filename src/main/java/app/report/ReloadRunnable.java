package app.report;

import com.manager.money.fragment.TransFragment;

/** Mode 1: shows the new period label on the transactions tab. */
public final class ReloadRunnable implements Runnable {
    public final int mode;
    public final TransFragment fragment;
    public final String label;

    public ReloadRunnable(int mode, TransFragment fragment, String label) {
        this.mode = mode;
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void run() {
        if (fragment.calendarText != null) {
            fragment.calendarText.setText(label);
        }
    }
}
