// Stand-in for MagicIndicator's ViewPagerHelper: keeps an indicator in step with a ViewPager2.
package net.lucode.hackware.magicindicator;

import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerHelper {
    /**
     * Unlike the library, which binds a ViewPager and also forwards scroll-state changes.
     */
    public static void bind(final MagicIndicator indicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }
}
