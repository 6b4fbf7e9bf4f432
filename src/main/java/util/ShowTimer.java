package util;

import app.dialog.DialogHost;

/**
 * Spaces out a recurring show (an ad): isVisible() says whether it may show now, hide() records
 * that it just showed. The name the ad gates use for DialogHost.
 */
public interface ShowTimer extends DialogHost {
}
