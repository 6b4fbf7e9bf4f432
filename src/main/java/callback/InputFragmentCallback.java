package callback;

import android.net.Uri;

/**
 * What an input page reports to its screen. The screen stores each change on its transaction and
 * passes it on to every page.
 */
public interface InputFragmentCallback {
    void onCalculatorShow(boolean isShow);

    void onDateChanged(long createDate);

    void onLoopChanged(int loop);

    void onNoteChanged(int type, String text);

    void onNoteImgChanged(Uri uri);

    void onNoteImgClosed();

    void onNoteImgViewClicked();

    void onPayFromChanged(long payFrom);

    void onPayToChanged(long payTo);
}
