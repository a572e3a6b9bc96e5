/*
 * Supplies the two pages of a chat emote panel to ViewPager2. Page 0 is OnlineChatEmote1fragment,
 * and page 1 is OnlineChatEmote2fragment built with the conversation type and id. Created pages
 * are cached by position in fragmentHashMap and returned again on later requests.
 */
package com.miberio.online.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.miberio.online.base.BaseFragment;
import com.miberio.online.fragment.OnlineChatEmote1fragment;
import com.miberio.online.fragment.OnlineChatEmote2fragment;

import im.zego.zim.enums.ZIMConversationType;

import java.util.HashMap;

public class OnlineChatEmoteAdapter extends FragmentStateAdapter {
	public HashMap<Integer, BaseFragment> fragmentHashMap;
	/**
	 * The conversation id and type are only handed to the second page.
	 */
	String toConversationID;
	ZIMConversationType zimConversationType;
	public OnlineChatEmoteAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ZIMConversationType zimConversationType,String toConversationID) {
		super(fragmentManager, lifecycle);
		fragmentHashMap=new HashMap<>();
		this.zimConversationType=zimConversationType;
		this.toConversationID=toConversationID;
	}

	@Override
	public Fragment createFragment(int position) {
		if (fragmentHashMap.get(position) != null) {
			return fragmentHashMap.get(position);
		}
		BaseFragment fragment = null;
		switch (position) {
			case 0:
				fragment = new OnlineChatEmote1fragment();
				break;
			case 1:
				fragment = new OnlineChatEmote2fragment(zimConversationType,toConversationID);
				break;
		}
		fragmentHashMap.put(position, fragment);
		return fragment;
	}

	@Override
	public int getItemCount() {
		// Fixed at 2 to match the two cases in createFragment.
		return 2;
	}
}
