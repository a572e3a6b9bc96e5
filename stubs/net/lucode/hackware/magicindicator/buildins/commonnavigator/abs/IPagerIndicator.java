// Stand-in for MagicIndicator's IPagerIndicator: the mark under the titles, following page scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** The title views, in page order, laid out beside this indicator. */
    void onTitlesProvided(List<View> titles);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
