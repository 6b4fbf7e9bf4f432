package util;

/**
 * Spaces out a recurring show (an ad): isVisible() says whether it may show now, hide() records
 * that it just showed.
 */
public interface ShowTimer {
    boolean isVisible();

    void hide();
}
