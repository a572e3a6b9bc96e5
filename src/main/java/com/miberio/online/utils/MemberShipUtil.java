package com.miberio.online.utils;

import com.miberio.online.R;

public class MemberShipUtil {

    /**
     * The badge of membership levels 1 to 4, -1 for any other id (no badge).
     */
    public static int getMemberShipDrawable(int membershipLevelId) {
        switch (membershipLevelId) {
            case 1:
                return R.drawable.me_member1;
            case 2:
                return R.drawable.me_member2;
            case 3:
                return R.drawable.me_member3;
            case 4:
                return R.drawable.me_member4;
            default:
                return -1;
        }
    }
}
