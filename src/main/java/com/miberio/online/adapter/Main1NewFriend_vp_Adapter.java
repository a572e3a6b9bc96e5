/*
 * Supplies ViewPager2 pages for the new-friends screen, one per CHANNELS entry. Every page is a
 * Main1NewFriendfragment built with its position. Fragments are cached by position in the public
 * fragmentHashMap and returned again on later requests.
 */
package com.miberio.online.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.miberio.online.base.BaseFragment;
import com.miberio.online.fragment.Main1NewFriendfragment;

import java.util.HashMap;

//新的朋友
public class Main1NewFriend_vp_Adapter extends FragmentStateAdapter {
    String[] CHANNELS;
    public HashMap<Integer, BaseFragment> fragmentHashMap;
    public Main1NewFriend_vp_Adapter(FragmentManager fragmentManager, Lifecycle lifecycle, String[] CHANNELS) {
        super(fragmentManager, lifecycle);
        this.CHANNELS = CHANNELS;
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
        // The position passed in is the only thing that tells the pages apart.
        BaseFragment fragment =new Main1NewFriendfragment(position);
        fragmentHashMap.put(position, fragment);
        return fragment;
    }

}
