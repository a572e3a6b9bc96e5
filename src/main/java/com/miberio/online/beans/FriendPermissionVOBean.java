/*
 * Holds one user–friend pair as two numeric ids plus three text fields, with plain getters and
 * setters. Only the setters change a field, and toString prints all five fields.
 */
package com.miberio.online.beans;

public class FriendPermissionVOBean {
   private long userId;
   private long friendId;
   /**
    * The three text fields are stored exactly as given and are not parsed here; each is null until
    * its setter runs.
    */
   private String momentsBlockedFriend;
   private String momentsIgnore;

    /**
     * Wraps each string field in single quotes. An unset string field prints as 'null' and an
     * unset id prints as 0.
     */
    @Override
    public String toString() {
        return "FriendPermissionVOBean{" +
                "userId=" + userId +
                ", friendId=" + friendId +
                ", momentsBlockedFriend='" + momentsBlockedFriend + '\'' +
                ", momentsIgnore='" + momentsIgnore + '\'' +
                ", shieldIds='" + shieldIds + '\'' +
                '}';
    }

    private String shieldIds;

    public long getUserId() {
       return userId;
   }

   public void setUserId(long userId) {
       this.userId = userId;
   }

   public long getFriendId() {
       return friendId;
   }

   public void setFriendId(long friendId) {
       this.friendId = friendId;
   }

   public String getMomentsBlockedFriend() {
       return momentsBlockedFriend;
   }

   public void setMomentsBlockedFriend(String momentsBlockedFriend) {
       this.momentsBlockedFriend = momentsBlockedFriend;
   }

   public String getMomentsIgnore() {
       return momentsIgnore;
   }

   public void setMomentsIgnore(String momentsIgnore) {
       this.momentsIgnore = momentsIgnore;
   }

   public String getShieldIds() {
       return shieldIds;
   }

   public void setShieldIds(String shieldIds) {
       this.shieldIds = shieldIds;
   }
}
