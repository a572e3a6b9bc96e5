// Stand-in for the AMap place search: searches a small built-in place table (no server) by keyword, category and distance from the bound centre, 20 per page; results arrive on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private static final int SUCCESS = 1000;
    private static final int PAGE_SIZE = 20;

    /**
     * Name, category, address, latitude, longitude.
     */
    private static final Object[][] PLACES = {
            {"人民广场", "风景名胜", "黄浦区人民大道", 31.2304, 121.4737},
            {"上海博物馆", "科教文化服务", "黄浦区人民大道201号", 31.2286, 121.4756},
            {"人民公园", "风景名胜", "黄浦区南京西路231号", 31.2326, 121.4712},
            {"上海大剧院", "科教文化服务", "黄浦区人民大道300号", 31.2298, 121.4704},
            {"来福士广场", "购物服务", "黄浦区西藏中路268号", 31.2337, 121.4765},
            {"人民广场地铁站", "交通设施服务", "黄浦区人民大道", 31.2317, 121.4751},
            {"广场小馆", "餐饮服务", "黄浦区福州路500号", 31.2332, 121.4790},
            {"南京路宾馆", "住宿服务", "黄浦区南京东路300号", 31.2357, 121.4803},
            {"黄浦区中心医院", "医疗保健服务", "黄浦区九江路500号", 31.2345, 121.4781},
            {"市政服务中心", "政府机构及社会团体", "黄浦区人民大道200号", 31.2293, 121.4741},
            {"西藏中路公寓", "商务住宅", "黄浦区西藏中路100号", 31.2276, 121.4780},
            {"外滩", "风景名胜", "黄浦区中山东一路", 31.2400, 121.4906},
            {"天安门广场", "风景名胜", "东城区东长安街", 39.9055, 116.3976},
            {"王府井百货", "购物服务", "东城区王府井大街255号", 39.9145, 116.4106},
    };

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (query == null) {
            throw new AMapException("query is null");
        }
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // The search runs at once on the calling thread, and only the result is posted to the main
        // thread, whereas AMap runs the search in the background.
        final PoiResult result = new PoiResult(search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<String> categories = TextUtils.isEmpty(query.category) ? null : Arrays.asList(query.category.split("\\|"));
        List<PoiItem> found = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            Object[] place = PLACES[i];
            String name = (String) place[0];
            String address = (String) place[2];
            // The query's city is kept but never used here, whereas AMap's place search limits
            // results to that city.
            if (!TextUtils.isEmpty(query.keyword) && !name.contains(query.keyword) && !address.contains(query.keyword)) {
                continue;
            }
            if (categories != null && !categories.contains((String) place[1])) {
                continue;
            }
            PoiItem item = new PoiItem(String.valueOf(i), new LatLonPoint((Double) place[3], (Double) place[4]), name, address);
            if (bound != null) {
                float[] meters = new float[1];
                Location.distanceBetween(bound.center.getLatitude(), bound.center.getLongitude(),
                        item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude(), meters);
                if (meters[0] > bound.radius) {
                    continue;
                }
                item.setDistance(Math.round(meters[0]));
            }
            found.add(item);
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return a.getDistance() - b.getDistance();
                }
            });
        }
        // Pages are counted from 1; 0 also means the first page.
        int from = (Math.max(query.pageNum, 1) - 1) * PAGE_SIZE;
        return new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + PAGE_SIZE, found.size())));
    }

    public static class Query {
        final String keyword;
        final String category;
        final String city;
        int pageNum = 1;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }
}
