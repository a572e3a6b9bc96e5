/*
 * Supplies ViewPager2 pages for the trading-center screen, one per CHANNELS entry. Each page is a
 * Main2TradingCenterfragment built from its position and the adapter-wide type. Pages are cached
 * by position in the public fragmentHashMap and reused on repeat requests.
 */
package com.miberio.online.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.miberio.online.base.BaseFragment;
import com.miberio.online.fragment.Main2TradingCenterfragment;

import java.util.HashMap;

public class Main2TradingCenter_vp_Adapter extends FragmentStateAdapter {
	String[] CHANNELS;
	public HashMap<Integer, BaseFragment> fragmentHashMap;
	/**
	 * Set once in the constructor and passed unchanged to every page.
	 */
	int type;

	public Main2TradingCenter_vp_Adapter(FragmentManager fragmentManager, Lifecycle lifecycle, String[] CHANNELS,int type) {
		super(fragmentManager, lifecycle);
		this.CHANNELS = CHANNELS;
		this.type=type;
		fragmentHashMap = new HashMap<>();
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
		// Pages share the type and differ only by position.
		BaseFragment fragment = new Main2TradingCenterfragment(position, type);
		fragmentHashMap.put(position, fragment);
		return fragment;
	}
}
