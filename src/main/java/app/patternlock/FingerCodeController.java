/*
 * Runs a pattern-lock screen as a small state machine. The screen passes each drawn dot list to
 * one of the on* handlers, which update message, verified, finished and the failure count; the
 * screen then reads them through the getters. A pattern is checked by turning its list into text
 * and deriving a value with PasswordUtil from that text and the cipher pair held in AccountPrefs.
 * To change a pattern, onPatternRetry first accepts the old pattern, then forwards later drawings
 * to onConfirmPattern, which needs the same new pattern twice before saveCode rewrites the stored
 * values.
 */
package app.patternlock;

import android.content.Context;
import android.text.TextUtils;

import app.security.AccountPrefs;
import app.update.ResourceUtil;
import app.util.PasswordUtil;

import com.sz.olym.ntls.R;
import com.sz.olym.ntls.base.OlymApplication;

import java.util.List;

public class FingerCodeController {

    /**
     * Number of failures tolerated: the check failedAttempts > 4 ends the flow on the fifth
     * failure, and isLocked reports true from then on.
     */
    private static final int MAX_FAILURE_TIMES = 4;

    /**
     * Each handler resets this to false first, so it reflects only the latest call.
     */
    private boolean verified;
    /**
     * Set once the old pattern is accepted; from then on onPatternRetry forwards to
     * onConfirmPattern. Nothing in this class clears it.
     */
    private boolean firstSet;
    private int failedAttempts;

    /**
     * Text form of the accepted old pattern, later passed to saveCode as its random argument.
     */
    private String pendingPattern;
    /**
     * First drawing of the new pattern, kept until a second drawing is compared with it; a short
     * or mismatching drawing clears it.
     */
    private String confirmPattern;
    private String message;

    private boolean finished;

    /**
     * Hashes the stored password with random, then turns that hash and code into the new password
     * cipher with PasswordUtil.updatePassword. The new fingerRandom is derived from code and the
     * stored fingerCipher, which is the same derivation verifyCode repeats later. A null code
     * switches the pattern lock off and uses the fixed placeholder text as code; any other code
     * switches it on.
     */
    private void saveCode(String random, String code) {
        AccountPrefs ac = AccountPrefs.getInstance();
        if (random == null) {
            random = "DEFAULT_RANDOM_PLACEHOLDER";
        }

        String nextCipher;
        if (code == null) {
            ac.setPatternLockerEnabled(false);
            code = "DEFAULT_RANDOM_PLACEHOLDER";
        } else {
            ac.setPatternLockerEnabled(true);
        }

        Context context = OlymApplication.getAppContext();
        String hashPassword = PasswordUtil.hashPassword(context, ac.getPassword(), random);
        nextCipher = PasswordUtil.updatePassword(context, hashPassword, code);

        String fingerCipher = ac.getFingerCipher();
        String nextFingerCipher = PasswordUtil.verifyPassword(context, code, fingerCipher);

        // Storage is written only when the new cipher is non-empty. The pattern-lock flag set
        // above has already changed in memory, but it is not saved in that case.
        if (!TextUtils.isEmpty(nextCipher)) {
            ac.setPassword(nextCipher);
            ac.setFingerRandom(nextFingerCipher);
            ac.saveAll();
        }
    }

    /**
     * Repeats the derivation saveCode and AccountPrefs.saveAccount used: it combines the pattern
     * text with the stored fingerCipher and compares the result with the stored fingerRandom. A
     * null fingerRandom always fails.
     */
    private boolean verifyCode(String code) {
        Context context = OlymApplication.getAppContext();
        AccountPrefs accountPrefs = AccountPrefs.getInstance();

        String fingerCipher = accountPrefs.getFingerCipher();
        String hashCode = accountPrefs.getFingerRandom();
        String nextFingerCipher = PasswordUtil.verifyPassword(context, code, fingerCipher);

        if (hashCode == null || !nextFingerCipher.equals(hashCode)) {
            return false;
        }

        return true;
    }

    private String messageVerified() {
        return ResourceUtil.getString2(R.string.modify_finger_code_3_string);
    }

    private String patternToString(List<Integer> pattern) {
        return pattern.toString();
    }

    private String messageMismatch() {
        return ResourceUtil.getString2(R.string.modify_finger_code_5_string);
    }

    private String messageDrawNewPattern() {
        return ResourceUtil.getString2(R.string.modify_finger_code_9_string);
    }

    private String messageAttemptsLeft() {
        return String.format(ResourceUtil.getString2(R.string.modify_finger_code_6_string), remainingAttempts());
    }

    private String messageConfirmPattern() {
        return ResourceUtil.getString2(R.string.modify_finger_code_1_string);
    }

    /**
     * Counts down from five and never goes below zero. For example, after 2 failures it reports 3;
     * after 6 failures it reports 0.
     */
    private int remainingAttempts() {
        return failedAttempts < MAX_FAILURE_TIMES + 1 ? MAX_FAILURE_TIMES + 1 - failedAttempts : 0;
    }

    private String messagePatternSaved() {
        return ResourceUtil.getString2(R.string.modify_finger_code_2_string);
    }

    private String messageTooShort() {
        // The 4 in the message matches the size check used by every handler.
        return String.format(ResourceUtil.getString2(R.string.modify_finger_code_4_string), 4);
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only checks the pattern. Success ends the flow, and a list shorter than 4 dots counts as a
     * failure without being compared.
     */
    public void onFirstPattern(List<Integer> pattern) {
        verified = false;

        if (pattern == null || pattern.size() < 4) {
            failedAttempts++;
            finished = failedAttempts > MAX_FAILURE_TIMES;
            message = messageAttemptsLeft();
            return;
        }

        if (verifyCode(patternToString(pattern))) {
            message = messageVerified();
            verified = true;
            finished = true;
        } else {
            failedAttempts++;
            finished = failedAttempts > MAX_FAILURE_TIMES;
            message = messageAttemptsLeft();
        }
    }

    public void onPatternSetup(List<Integer> pattern) {
        verified = false;

        if (pattern == null || pattern.size() < 4) {
            failedAttempts++;
            finished = failedAttempts > MAX_FAILURE_TIMES;
            message = messageAttemptsLeft();
            return;
        }

        // On a match, saveCode runs with a null code, so the pattern lock is turned off and the
        // stored values are re-keyed using the placeholder code.
        if (verifyCode(patternToString(pattern))) {
            message = messageVerified();
            pendingPattern = patternToString(pattern);
            saveCode(pendingPattern, null);
            firstSet = true;
            verified = true;
            finished = true;
        } else {
            failedAttempts++;
            finished = failedAttempts > MAX_FAILURE_TIMES;
            message = messageAttemptsLeft();
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * The first accepted call marks firstSet and keeps finished false so the screen continues.
     * Every later call goes to onConfirmPattern, whatever the pattern's length.
     */
    public void onPatternRetry(List<Integer> pattern) {
        verified = false;

        // Once firstSet is true, a short list is not counted as a failure here; onConfirmPattern
        // reports it as too short instead.
        if (!firstSet && (pattern == null || pattern.size() < 4)) {
            failedAttempts++;
            finished = failedAttempts > MAX_FAILURE_TIMES;
            message = messageAttemptsLeft();
            return;
        }

        if (firstSet) {
            onConfirmPattern(pattern);
        } else if (verifyCode(patternToString(pattern))) {
            message = messageDrawNewPattern();
            pendingPattern = patternToString(pattern);
            firstSet = true;
            verified = true;
            finished = false;
        } else {
            failedAttempts++;
            finished = failedAttempts > MAX_FAILURE_TIMES;
            message = messageAttemptsLeft();
        }
    }

    public boolean isLocked() {
        return failedAttempts >= MAX_FAILURE_TIMES + 1;
    }

    /**
     * Sets no failure count. The first valid drawing is kept and a matching second drawing saves
     * it, with pendingPattern as the old value and confirmPattern as the new code. A short or
     * different drawing starts the confirmation over.
     */
    public void onConfirmPattern(List<Integer> pattern) {
        finished = false;
        verified = false;

        if (pattern == null || pattern.size() < 4) {
            confirmPattern = null;
            message = messageTooShort();
            return;
        }

        // An empty confirmPattern means this is the first of the two drawings.
        if (TextUtils.isEmpty(confirmPattern)) {
            confirmPattern = patternToString(pattern);
            message = messageConfirmPattern();
            verified = true;
            return;
        }

        if (confirmPattern.equals(patternToString(pattern))) {
            message = messagePatternSaved();
            saveCode(pendingPattern, confirmPattern);
            verified = true;
            finished = true;
        } else {
            confirmPattern = null;
            message = messageMismatch();
        }
    }

    public boolean isVerified() {
        return verified;
    }
}
