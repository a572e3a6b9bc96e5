/*
 * Builds a push identifier by packing a fixed two-byte header, a push type, the certificate
 * environment, a vendor code from the push source, three length fields, and then the UTF-8 bytes
 * of the region, app version and token into one byte array. That array is encoded as unwrapped
 * Base64. The result is also passed by reflection to setPushID on im.zego.zim.internal.ZIMImpl
 * when that class loads; any failure there is printed and the ID is still returned. toHH and toHH2
 * write the one-byte and two-byte big-endian length fields.
 */
package im.zego.zpns.internal.util;

import android.os.Build;
import android.util.Base64;

import im.zego.zpns.enums.ZPNsConstants;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PushIDGenerateTools {

    public static String getPushID(String token, boolean productionCertificate, ZPNsConstants.PushSource source, String appVersion) {
        // A null or empty token returns "" at once and skips the reflective call.
        if (token == null || token.length() <= 0) {
            return "";
        }

        byte envValue;
        byte vendorType;
        byte pushType = 0x01;
        // Production certificates are encoded as 1 and all others as 2.
        envValue = (byte) (productionCertificate ? 0x01 : 0x02);

        if (source == ZPNsConstants.PushSource.HUAWEI) {
            vendorType = 0x01;
        } else if (source == ZPNsConstants.PushSource.XIAOMI) {
            vendorType = 0x02;
        } else if (source == ZPNsConstants.PushSource.VIVO) {
            vendorType = 0x03;
        } else if (source == ZPNsConstants.PushSource.OPPO) {
            vendorType = 0x04;
        } else if (source == ZPNsConstants.PushSource.FCM) {
            vendorType = 0x06;
        } else {
            vendorType = 0x00;
        }


        int appVersionLength = appVersion.length();
        String region = Locale.getDefault().getCountry();
        // Only the length of the country code goes into the header; its text is appended after the
        // length fields.
        int regionID = region.length();

        // Example: token "abc", version "1.0", region "CN", production, HUAWEI gives AF 00 01 01
        // 01 02 03 00 03 followed by the bytes of "CN1.0abc", 17 bytes in all.
        List<Byte> pushIDList = new ArrayList<>();
        pushIDList.add((byte) 0xAF);
        pushIDList.add((byte) 0x00);
        pushIDList.add(pushType);
        pushIDList.add(envValue);
        pushIDList.add(vendorType);
        // The region and version lengths keep only their low 8 bits, while the token length takes
        // two bytes.
        byte[] regionByte = toHH((short) regionID);
        for (byte b : regionByte) {
            pushIDList.add(b);
        }
        byte[] appVersionLengthByte = toHH((short) appVersionLength);
        for (byte b : appVersionLengthByte) {
            pushIDList.add(b);
        }
        byte[] tokenLengthByte = toHH2((short) token.length());
        for (byte b : tokenLengthByte) {
            pushIDList.add(b);
        }
        // Both branches append the same bytes; the check only selects StandardCharsets where the
        // API level provides it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            byte[] regionValue = region.getBytes(StandardCharsets.UTF_8);
            for (byte b : regionValue) {
                pushIDList.add(b);
            }
            byte[] versionValue = appVersion.getBytes(StandardCharsets.UTF_8);
            for (byte b : versionValue) {
                pushIDList.add(b);
            }
            byte[] tokenValue = token.getBytes(StandardCharsets.UTF_8);
            for (byte b : tokenValue) {
                pushIDList.add(b);
            }
        } else {
            byte[] regionValue = region.getBytes(Charset.forName("UTF-8"));
            for (byte b : regionValue) {
                pushIDList.add(b);
            }
            byte[] versionValue = appVersion.getBytes(Charset.forName("UTF-8"));
            for (byte b : versionValue) {
                pushIDList.add(b);
            }
            byte[] tokenValue = token.getBytes(Charset.forName("UTF-8"));
            for (byte b : tokenValue) {
                pushIDList.add(b);
            }
        }

        byte[] pushIDByte = new byte[pushIDList.size()];
        for (int i = 0; i < pushIDList.size(); i++) {
            pushIDByte[i] = pushIDList.get(i);
        }


        String pushID = Base64.encodeToString(pushIDByte, Base64.NO_WRAP);


        try {
            Class<?> aClass = Class.forName("im.zego.zim.internal.ZIMImpl");
            Method method = aClass.getMethod("setPushID", new Class[]{String.class});
            method.invoke(aClass, pushID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pushID;
    }


    /**
     * Keeps only the low byte of n, so a length of 300 is written as 0x2C.
     */
    public static byte[] toHH(short n) {
        byte[] bytes = new byte[]{(byte) (n & 255)};
        return bytes;
    }

    public static byte[] toHH2(short n) {
        byte[] bytes = new byte[2];
        bytes[1] = (byte) (n & 255);
        // Writes n high byte first, so 300 (0x012C) becomes 01 2C.
        bytes[0] = (byte) (n >> 8 & 255);
        return bytes;
    }
}
