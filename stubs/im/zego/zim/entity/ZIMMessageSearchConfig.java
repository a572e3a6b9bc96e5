// Stand-in for the ZIM SDK local message search filter.
package im.zego.zim.entity;

import java.util.ArrayList;

import im.zego.zim.enums.ZIMMessageOrder;
import im.zego.zim.enums.ZIMMessageType;

public class ZIMMessageSearchConfig {

    public ZIMMessage nextMessage;
    public int count;
    public ZIMMessageOrder order = ZIMMessageOrder.DESCENDING;
    public ArrayList<String> keywords = new ArrayList<>();
    public ArrayList<ZIMMessageType> messageTypes = new ArrayList<>();
    public long startTime;
    public long endTime;
}
