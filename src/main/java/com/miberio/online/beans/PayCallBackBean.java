/*
 * Holds the server's answer for a started payment: a trade number, the payment mode, a body string
 * and, for WeChat, a nested set of pay request parameters. The nested bean is read-only here, and
 * its fields go out unchanged. Gson's SerializedName ties one field to a JSON key that cannot be a
 * Java name.
 */
package com.miberio.online.beans;

import com.google.gson.annotations.SerializedName;

/**
 * The started payment: transactionMode "0" WeChat (weChatPay holds the request), "1" Alipay (body
 * is the order string).
 */
public class PayCallBackBean {
    /**
     * Read-only here, with no setter.
     */
    private String outTradeNo;
    private String transactionMode;
    private String body;
    /**
     * Read this only after checking transactionMode, since the mode decides whether body or
     * weChatPay carries the request.
     */
    private WeChatPayBean weChatPay;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getTransactionMode() {
        return transactionMode;
    }

    public void setTransactionMode(String transactionMode) {
        this.transactionMode = transactionMode;
    }

    public String getBody() {
        return body;
    }

    public WeChatPayBean getWeChatPay() {
        return weChatPay;
    }

    /**
     * The WeChat pay request parameters.
     */
    public static class WeChatPayBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is packageValue and Gson maps it to the JSON key
         * "package"; the field can be renamed freely as long as the annotation stays.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        /**
         * A string, passed on as received rather than parsed into a number.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
