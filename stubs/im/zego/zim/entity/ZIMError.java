// Stand-in for the ZIM SDK error result.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMErrorCode;

public class ZIMError {

    public ZIMErrorCode code = ZIMErrorCode.SUCCESS;
    public String message = "";

    public ZIMError() {
    }

    public ZIMError(ZIMErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
