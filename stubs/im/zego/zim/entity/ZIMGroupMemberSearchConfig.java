// Stand-in for the ZIM SDK member search filter.
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMGroupMemberSearchConfig {

    public int count;
    public int nextFlag;
    public boolean isAlsoMatchGroupMemberNickname;
    public ArrayList<String> keywords = new ArrayList<>();
}
