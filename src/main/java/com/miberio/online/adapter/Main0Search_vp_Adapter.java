/*
 * Supplies ViewPager2 pages for a search screen. The page count equals the length of CHANNELS, and
 * positions 0 to 3 map to fixed fragment classes. Each created fragment is cached by position in
 * fragmentHashMap, so a repeat request for a position returns the same instance.
 */
package com.miberio.online.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.miberio.online.base.BaseFragment;
import com.miberio.online.fragment.Main0Search1fragment;
import com.miberio.online.fragment.Main0Search2fragment;
import com.miberio.online.fragment.Main0Search3fragment;
import com.miberio.online.fragment.Main0Search4fragment;

import java.util.HashMap;

public class Main0Search_vp_Adapter extends FragmentStateAdapter {
String[] CHANNELS;
/**
 * Public so callers can reach a page's fragment by its position.
 */
public HashMap<Integer, BaseFragment> fragmentHashMap;
	public Main0Search_vp_Adapter(FragmentManager fragmentManager, Lifecycle lifecycle,String[] CHANNELS) {
		super(fragmentManager, lifecycle);
		this.CHANNELS=CHANNELS;
		fragmentHashMap=new HashMap<>();
	}

	@Override
	public int getItemCount() {
		return CHANNELS.length;
	}

	@Override
	public Fragment createFragment(int position) {
		if (fragmentHashMap.get(position) != null) {
			return fragmentHashMap.get(position);
		}
		BaseFragment fragment = null;
		// The order is not numeric by class name: 0 gives Search2, 1 gives Search3, 2 gives
		// Search4 and 3 gives Search1.
		switch (position) {
			case 0:
				fragment = new Main0Search2fragment();
				break;
			case 1:
				fragment = new Main0Search3fragment();
				break;
			case 2:
				fragment = new Main0Search4fragment();
				break;
			case 3:
				fragment = new Main0Search1fragment();
				break;
		}
		fragmentHashMap.put(position, fragment);
		return fragment;
	}
}
