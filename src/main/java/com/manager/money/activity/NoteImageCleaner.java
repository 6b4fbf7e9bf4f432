/*
 * Holds two InputActivity tasks, chosen by mode. Mode 0 turns off input highlighting on each
 * BaseInputFragment in the pager adapter, and does nothing if there is no adapter. Any other mode
 * deletes the transaction's note image file and clears its path.
 */
package com.manager.money.activity;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.manager.money.base.BaseInputFragment;
import com.manager.money.model.Trans;

import java.io.File;

public final class NoteImageCleaner implements Runnable {
    public final int mode;
    public final InputActivity activity;

    public NoteImageCleaner(InputActivity inputActivity, int i) {
        this.mode = i;
        this.activity = inputActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                InputActivity inputActivity = this.activity;
                if (inputActivity.pagerAdapter != null) {
                    // The loop bound comes from fragmentList, while the fragments themselves are
                    // fetched through getItem.
                    for (int i = 0; i < inputActivity.pagerAdapter.fragmentList.size(); i++) {
                        Fragment fragment = inputActivity.pagerAdapter.getItem(i);
                        if (fragment instanceof BaseInputFragment) {
                            ((BaseInputFragment) fragment).onInputHighlightChange(false);
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                InputActivity inputActivity2 = this.activity;
                Trans trans = inputActivity2.trans;
                if (trans != null) {
                    String noteImg = trans.getNoteImg();
                    // Only an existing regular file is deleted, and any exception is swallowed.
                    // The path is set to "" in every case where trans is non-null, even when
                    // nothing was deleted.
                    if (!TextUtils.isEmpty(noteImg)) {
                        try {
                            File file = new File(noteImg);
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        } catch (Exception unused) {
                        }
                    }
                    inputActivity2.trans.setNoteImg("");
                    return;
                }
                return;
            }
        }
    }
}
