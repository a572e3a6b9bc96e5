/*
 * Pins RegexUtil's phone-number and password checks with boundary cases. These cover accepted and
 * rejected lengths, the second digit of a phone number, and letter-only, digit-only or underscore
 * passwords.
 */
package com.miberio.online.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login, register and settings forms: "手机号码格式不正确" and "8-16位字母+数字组合". */
public class RegexUtilTest {

    @Test
    public void phoneNumberIsElevenDigitsStartingWith13To19() {
        assertTrue(RegexUtil.isPhoneNumber("13812345678"));
        assertTrue(RegexUtil.isPhoneNumber("19912345678"));
        // A second digit of 2 is outside the accepted 3 to 9.
        assertFalse(RegexUtil.isPhoneNumber("12812345678"));
        // Ten and twelve digits bracket the required eleven.
        assertFalse(RegexUtil.isPhoneNumber("1381234567"));
        assertFalse(RegexUtil.isPhoneNumber("138123456789"));
        assertFalse(RegexUtil.isPhoneNumber("1381234567a"));
        assertFalse(RegexUtil.isPhoneNumber(""));
    }

    @Test
    public void passwordAndIdAre8To16LettersPlusDigits() {
        assertTrue(RegexUtil.isPassword1("abc12345"));
        assertTrue(RegexUtil.isPassword1("Abcdefgh12345678"));
        // Seven and seventeen characters sit just outside the 8 to 16 range that the two accepted
        // cases reach.
        assertFalse(RegexUtil.isPassword1("abc1234"));
        assertFalse(RegexUtil.isPassword1("Abcdefgh123456789"));
        assertFalse(RegexUtil.isPassword1("abcdefgh"));
        assertFalse(RegexUtil.isPassword1("12345678"));
        // An underscore fails even at a valid length with both letters and digits.
        assertFalse(RegexUtil.isPassword1("abc_12345"));
    }
}
