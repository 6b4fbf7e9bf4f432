/*
 * Drives the input screen's calculator keypad by editing state shared on InputActivity:
 * amountBuffer, firstOperandBuffer, secondOperandBuffer, expressionBuffer and lastCommand. While
 * lastCommand is NONE, keys edit the amount directly. After plus or minus, the amount is copied
 * into the first operand, and later keys build the second operand and the shown expression, with
 * InputActivity.applyPendingOperation called after each change to the second operand. After most
 * keys, and after all-clear, every BaseInputFragment in the pager is sent the current amount and
 * expression.
 */
package com.manager.money.activity;

import androidx.fragment.app.Fragment;

import com.manager.money.base.BaseInputFragment;
import com.manager.money.view.CalculatorView;

import app.analytics.AnalyticsLogger;

public final class CalculatorClickListener implements CalculatorView.OnCalculatorClickListener {
    public final InputActivity activity;

    public CalculatorClickListener(InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDigitClicked(int type, int digit) {
        InputActivity input = this.activity;
        // digit
        if (type == 0) {
            if (input.lastCommand == CalculatorView.LastCommand.NONE) {
                // A lone "0" is dropped before appending, so "0" then 5 gives "5" rather than
                // "05".
                if (input.amountBuffer.length() == 1 && input.amountBuffer.charAt(0) == '0') {
                    input.amountBuffer.delete(0, input.amountBuffer.length());
                }
                input.amountBuffer.append(digit);
            } else {
                // The leading zero is removed from both the operand and the expression's last
                // character, so "12+0" then 5 becomes "12+5".
                if (input.secondOperandBuffer.length() == 1 && input.secondOperandBuffer.charAt(0) == '0') {
                    input.secondOperandBuffer.delete(0, input.secondOperandBuffer.length());
                    input.expressionBuffer.delete(input.expressionBuffer.length() - 1, input.expressionBuffer.length());
                }
                input.secondOperandBuffer.append(digit);
                input.expressionBuffer.append(digit);
                InputActivity.applyPendingOperation(input);
            }
            // dot
        } else if (type == 1) {
            if (input.lastCommand == CalculatorView.LastCommand.NONE) {
                // Only one dot is allowed per number; a second dot press is ignored.
                if (input.amountBuffer.indexOf(".") == -1) {
                    input.amountBuffer.append('.');
                }
            } else if (input.secondOperandBuffer.indexOf(".") == -1) {
                // An empty second operand gets a "0" first, so "12+" then dot becomes "12+0."
                // rather than "12+.".
                if (input.secondOperandBuffer.length() == 0) {
                    input.expressionBuffer.append('0');
                    input.secondOperandBuffer.append('0');
                }
                input.expressionBuffer.append('.');
                input.secondOperandBuffer.append('.');
            }
            // plus
        } else if (type == 3) {
            input.lastCommand = CalculatorView.LastCommand.PLUS;
            // Plus always restarts from the current amount. The old operands are discarded and the
            // expression is rebuilt as the amount followed by '+', so amount "30" gives "30+".
            input.firstOperandBuffer.delete(0, input.firstOperandBuffer.length());
            input.firstOperandBuffer.append(input.amountBuffer);
            input.secondOperandBuffer.delete(0, input.secondOperandBuffer.length());
            input.expressionBuffer.delete(0, input.expressionBuffer.length());
            input.expressionBuffer.append(input.firstOperandBuffer).append('+');
            AnalyticsLogger.getInstance().logEvent("trans_plus");
            // minus
        } else if (type == 4) {
            input.lastCommand = CalculatorView.LastCommand.MINUS;
            // Same as plus, with '-' as the operator.
            input.firstOperandBuffer.delete(0, input.firstOperandBuffer.length());
            input.firstOperandBuffer.append(input.amountBuffer);
            input.secondOperandBuffer.delete(0, input.secondOperandBuffer.length());
            input.expressionBuffer.delete(0, input.expressionBuffer.length());
            input.expressionBuffer.append(input.firstOperandBuffer).append('-');
            AnalyticsLogger.getInstance().logEvent("trans_minus");
            // backspace
        } else if (type == 2) {
            if (input.lastCommand == CalculatorView.LastCommand.NONE) {
                // A single nonzero digit is reset to "0" rather than left empty, and "0" stays
                // "0". Longer text just loses its last character, so "125" becomes "12".
                if (input.amountBuffer.length() == 1) {
                    if (input.amountBuffer.charAt(0) != '0') {
                        input.amountBuffer.delete(0, input.amountBuffer.length());
                        input.amountBuffer.append('0');
                    }
                } else {
                    input.amountBuffer.delete(input.amountBuffer.length() - 1, input.amountBuffer.length());
                }
            } else if (input.secondOperandBuffer.length() == 0) {
                input.lastCommand = CalculatorView.LastCommand.NONE;
                input.expressionBuffer.delete(0, input.expressionBuffer.length());
                input.firstOperandBuffer.delete(0, input.firstOperandBuffer.length());
                input.secondOperandBuffer.delete(0, input.secondOperandBuffer.length());
            } else {
                // Removing the last character from both buffers keeps the expression and the
                // second operand in step.
                input.secondOperandBuffer.delete(input.secondOperandBuffer.length() - 1, input.secondOperandBuffer.length());
                input.expressionBuffer.delete(input.expressionBuffer.length() - 1, input.expressionBuffer.length());
                InputActivity.applyPendingOperation(input);
            }
            AnalyticsLogger.getInstance().logEvent("trans_del");
            // double 0
        } else if (type == 5) {
            if (input.lastCommand == CalculatorView.LastCommand.NONE) {
                // Double zero on a bare "0" returns early, which skips the analytics event and the
                // fragment update below.
                if (input.amountBuffer.length() == 1 && input.amountBuffer.charAt(0) == '0') {
                    return;
                }
                input.amountBuffer.append("00");
            } else {
                if (input.secondOperandBuffer.length() == 1 && input.secondOperandBuffer.charAt(0) == '0') {
                    return;
                }
                // An empty second operand gets only one zero, so the operand never starts with
                // "00".
                if (input.secondOperandBuffer.length() == 0) {
                    input.secondOperandBuffer.append("0");
                    input.expressionBuffer.append("0");
                } else {
                    input.secondOperandBuffer.append("00");
                    input.expressionBuffer.append("00");
                }
                InputActivity.applyPendingOperation(input);
            }
            AnalyticsLogger.getInstance().logEvent("trans_double_0");
            // done
        } else if (type == 6) {
            // Done clears the pending operator and operands but keeps amountBuffer, then asks the
            // activity to hide the calculator.
            input.lastCommand = CalculatorView.LastCommand.NONE;
            input.expressionBuffer.delete(0, input.expressionBuffer.length());
            input.firstOperandBuffer.delete(0, input.firstOperandBuffer.length());
            input.secondOperandBuffer.delete(0, input.secondOperandBuffer.length());
            input.onCalculatorShow(false);
            AnalyticsLogger.getInstance().logEvent("trans_done");
        }
        // Runs for every type, including values no branch handles; fragments that aren't
        // BaseInputFragment are skipped.
        if (input.pagerAdapter != null) {
            for (int i = 0; i < input.pagerAdapter.fragmentList.size(); i++) {
                Fragment fragment = input.pagerAdapter.getItem(i);
                if (fragment instanceof BaseInputFragment) {
                    ((BaseInputFragment)fragment).onDightChange(input.amountBuffer.toString(), input.expressionBuffer.toString());
                }
            }
        }
    }

    @Override
    public final void onAllClear() {
        // All clear resets every buffer and sets the amount to "0", then notifies the fragments
        // the same way onDigitClicked does.
        this.activity.lastCommand = CalculatorView.LastCommand.NONE;
        this.activity.expressionBuffer.delete(0, this.activity.expressionBuffer.length());
        this.activity.firstOperandBuffer.delete(0, this.activity.firstOperandBuffer.length());
        this.activity.secondOperandBuffer.delete(0, this.activity.secondOperandBuffer.length());
        this.activity.amountBuffer.delete(0, this.activity.amountBuffer.length());
        this.activity.amountBuffer.append('0');
        if (this.activity.pagerAdapter != null) {
            for (int i = 0; i < this.activity.pagerAdapter.fragmentList.size(); i++) {
                Fragment fragment = this.activity.pagerAdapter.getItem(i);
                if (fragment instanceof BaseInputFragment) {
                    ((BaseInputFragment)fragment).onDightChange(this.activity.amountBuffer.toString(), this.activity.expressionBuffer.toString());
                }
            }
        }
    }
}
