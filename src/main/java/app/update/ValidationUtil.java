/*
 * Regex checks for user-entered e-mail addresses, phone numbers and server addresses; each check
 * returns false for null.
 */
package app.update;

import java.util.regex.Pattern;

public class ValidationUtil {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * An optional leading plus, then 6 to 15 digits: "+1234567" passes and "12345" fails.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?\\d{6,15}$");
    /**
     * Port digits are only counted, not range-checked, so "host:99999" passes.
     */
    private static final Pattern ADDRESS = Pattern.compile("^[\\w.-]+(:\\d{1,5})?$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    /**
     * A host name or IP address, with an optional port.
     */
    public static boolean isValidAddress(String text) {
        return text != null && ADDRESS.matcher(text).matches();
    }
}
