package com.miberio.online.utils;

import java.util.regex.Pattern;

public class RegexUtil {

    /** 手机号: 11 digits, 1 then 3-9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 8-16位字母+数字组合: letters and digits only, at least one of each. */
    private static final Pattern PASSWORD1 = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,16}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+$");

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * The rule of the password and of the account ID: 8 to 16 letters plus digits.
     */
    public static boolean isPassword1(String pwd) {
        return pwd != null && PASSWORD1.matcher(pwd).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean containsChineseCharacters(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (Character.UnicodeScript.of(str.charAt(i)) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }
}
