/*
 * Supplies the fixed bottom-menu entries for three chat screens, each as a fresh list of MenuBean
 * items with a type code, a drawable resource id and a label. getOneMenu returns all eight codes
 * in order. getGroupMenu and getVisitorMenu return subsets padded with type-9 entries, so both of
 * those lists have five items. No state is shared between calls. Each call builds new lists and
 * new items, so a caller can change what it gets back without affecting later calls.
 */
package com.miberio.online.bean;

import com.miberio.online.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部菜单
 */
public class OnlineChatBottomMenuBean implements Serializable {
    //1:相册；2:拍摄；3:语音电话；4:视频电话；5:收藏；6:发起交易；7:位置；8:个人名片
    public List<MenuBean> getOneMenu() {

        // Codes are added in ascending order 1 to 8, and list position matches that order, so
        // index i holds type i+1 in this list only.
        List<MenuBean> list = new ArrayList<>();

        list.add(new MenuBean(1, R.drawable.online_chat_bottom_menu1, "相册"));
        list.add(new MenuBean(2, R.drawable.online_chat_bottom_menu2, "拍摄"));
        list.add(new MenuBean(3, R.drawable.online_chat_bottom_menu3, "语音电话"));
        list.add(new MenuBean(4, R.drawable.online_chat_bottom_menu4, "视频电话"));
        list.add(new MenuBean(5, R.drawable.online_chat_bottom_menu5, "收藏"));
        list.add(new MenuBean(6, R.drawable.online_chat_bottom_menu6, "发起交易"));
        list.add(new MenuBean(7, R.drawable.online_chat_bottom_menu7, "位置"));
        list.add(new MenuBean(8, R.drawable.online_chat_bottom_menu8, "个人名片"));
        return list;
    }

    /**
     * 群聊底部菜单
     */
    public List<MenuBean> getGroupMenu() {
        // Only codes 1, 2, 5 and 7 appear here, then one type-9 entry with resource 0 and an empty
        // title, for five entries in total.
        List<MenuBean> list = new ArrayList<>();

        list.add(new MenuBean(1, R.drawable.online_chat_bottom_menu1, "相册"));
        list.add(new MenuBean(2, R.drawable.online_chat_bottom_menu2, "拍摄"));
        list.add(new MenuBean(5, R.drawable.online_chat_bottom_menu5, "收藏"));
        list.add(new MenuBean(7, R.drawable.online_chat_bottom_menu7, "位置"));
        // Type 9 is outside the 1–8 codes listed above and has no drawable (0) and no label, so
        // code that renders or handles clicks has to check for it.
        list.add(new MenuBean(9, 0, ""));
        return list;
    }

    public List<MenuBean> getVisitorMenu() {
        List<MenuBean> list = new ArrayList<>();

        list.add(new MenuBean(1, R.drawable.online_chat_bottom_menu1, "相册"));
        list.add(new MenuBean(2, R.drawable.online_chat_bottom_menu2, "拍摄"));
        list.add(new MenuBean(5, R.drawable.online_chat_bottom_menu5, "收藏"));
        // Two equal type-9 entries follow one another, so type codes are not unique in this list
        // and cannot serve as keys.
        list.add(new MenuBean(9, 0, ""));
        list.add(new MenuBean(9, 0, ""));
        return list;
    }

    /**
     * Non-static inner class: each MenuBean is tied to an enclosing OnlineChatBottomMenuBean,
     * which the three getters supply implicitly; outside code needs outer.new MenuBean(...).
     */
    public class MenuBean {
        private int type;

        public MenuBean(int type, int img, String title) {
            this.type = type;
            this.img = img;
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private int img;
        private String title;
    }
}
