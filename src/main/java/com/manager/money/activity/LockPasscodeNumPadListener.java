/*
 * Handles the lock screen's number pad. Each key edits the code in LockPasscodeActivity's password
 * input, and once four characters are present, passcodeType decides the next step. Type 0
 * relaunches the screen to confirm the new code, and 1 checks the confirmation before moving to
 * the security question. Type 3 checks the saved code before relaunching in type 0, and 4 checks
 * it to unlock.
 */
package com.manager.money.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.manager.money.view.NumPadView;
import app.dialog.LocaleUtils;

public final class LockPasscodeNumPadListener implements NumPadView.OnNumPadClickListener {
    public final LockPasscodeActivity activity;

    public LockPasscodeNumPadListener(LockPasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDigitClicked(int type, int digit) {
        LockPasscodeActivity input = this.activity;
        // With no password input view, key presses do nothing.
        if (input.passwordInput == null) {
            return;
        }
        String str = "";
        // Key type 1 enters the digit and type 2 deletes; any other type only clears the hint
        // below.
        if (type != 1) {
            if (type == 2) {
                input.passwordInput.deletePressed();
            }
        } else {
            input.passwordInput.setPassword(str + digit);
        }
        // The error text is cleared on every key, so an earlier mismatch message disappears as
        // soon as typing resumes.
        this.activity.errorHintView.setText(str);
        StringBuffer currentString = this.activity.passwordInput.getCurrentString();
        // Nothing is checked until exactly four characters are entered.
        if (currentString.length() != 4) {
            return;
        }
        int i = this.activity.passcodeType;
        if (i == 0) {
            // The first entry is passed as the "info" extra to a new type 1 screen, and this one
            // finishes.
            Intent intent0 = new Intent(this.activity, LockPasscodeActivity.class);
            intent0.putExtra("type", 1);
            intent0.putExtra("info", currentString.toString());
            this.activity.startActivity(intent0);
            this.activity.finish();
        } else if (i == 1) {
            // TextUtils.equals compares the String with the StringBuffer character by character,
            // so matching content is enough.
            if (TextUtils.equals(this.activity.infoText, currentString)) {
                Intent intent1 = new Intent(this.activity, LockQuestionActivity.class);
                intent1.putExtra("type", 0);
                intent1.putExtra("info", currentString.toString());
                this.activity.startActivity(intent1);
                this.activity.finish();
            } else {
                // On a mismatch the input shows its error state and the screen stays open for
                // another try.
                this.activity.passwordInput.setStateError();
                this.activity.errorHintView.setText(com.manager.money.StringIds.lock_set_passcode_error);
                LocaleUtils.onInputError();
            }
        } else if (i == 3) {
            if (TextUtils.equals(this.activity.savedPasscode, currentString)) {
                Intent intent2 = new Intent(this.activity, LockPasscodeActivity.class);
                intent2.putExtra("type", 0);
                this.activity.startActivity(intent2);
                this.activity.finish();
            } else {
                this.activity.passwordInput.setStateError();
                this.activity.errorHintView.setText(com.manager.money.StringIds.lock_set_passcode_error);
                LocaleUtils.onInputError();
            }
        } else if (i == 4) {
            if (TextUtils.equals(this.activity.savedPasscode, currentString)) {
                // notifyOnFinish is cleared before finish(), so a correct unlock finishes with
                // that flag off.
                this.activity.notifyOnFinish = false;
                this.activity.finish();
            } else {
                this.activity.passwordInput.setStateError();
                this.activity.errorHintView.setText(com.manager.money.StringIds.lock_set_passcode_error);
                LocaleUtils.onInputError();
            }
        }
    }

    @Override
    public final void onAllClear() {
        LockPasscodeActivity input = this.activity;
        if (input.passwordInput == null) {
            return;
        }
        // All clear resets the input's states and empties the hint text.
        input.passwordInput.initStates();
        this.activity.errorHintView.setText("");
    }
}
