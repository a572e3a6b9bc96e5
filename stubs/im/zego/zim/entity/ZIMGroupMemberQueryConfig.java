// Stand-in for the ZIM SDK member list paging (nextFlag = start index, 0 = first page).
package im.zego.zim.entity;

public class ZIMGroupMemberQueryConfig {

    public int count;
    public int nextFlag;
}
