/*
 * Lets the user pick at most one city, starting from the "mCityList" intent extra, and returns the
 * chosen list to the caller. On start, a background thread reads the location JSON asset, builds
 * parallel province, city and area lists, and then sets addressReady. The picker dialog will not
 * open until that flag is true. Cities picked in the province/city picker are added to datalist,
 * which the flexbox grid shows as removable tags. Confirming puts datalist under "data" with
 * "position" 1 and finishes with RESULT_OK.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.bean.address.Area;
import com.miberio.online.bean.address.City;
import com.miberio.online.bean.address.Province;
import com.miberio.online.databinding.ActivityMain2Choose1Binding;
import com.miberio.online.utils.ToastUtils;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Main2Choose1Activity extends BaseActivity {
    ActivityMain2Choose1Binding mBinding;
    /**
     * Shared by the grid adapter, its delete buttons, the picker listener and the confirm button.
     * Each of them reads or edits this one list, so a change shows in the grid after a notify and
     * also goes into the result.
     */
    List<City> datalist = new ArrayList<>();
    CommonAdapter mCommonAdapter;

    @Override
    protected View getView() {
        mBinding = ActivityMain2Choose1Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Parsing runs off the main thread. addressReady is written only after both steps, and
        // because it is volatile, a main-thread read that sees true also sees the filled lists. If
        // loading fails, jsonArray stays null and the first use inside initAddressData throws and
        // is caught. The lists then stay empty, but the flag is still set.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
                initAddressData();
                addressReady = true;
            }
        }).start();

        // This must run before the adapter below is created, because the adapter receives whatever
        // list reference datalist holds at that moment. Cities passed in here also count toward
        // the one-city limit and the duplicate check.
        List<City> mCityList = (List<City>) getIntent().getSerializableExtra("mCityList");
        if (mCityList != null) {
            datalist = mCityList;
        }
        mBinding.baseTitle.tvActionBar.setText("选择省市");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        mBinding.baseTitle.tvActionBarRightText.setVisibility(View.VISIBLE);
        mBinding.baseTitle.tvActionBarRightText.setText("确定");
        mCommonAdapter = new CommonAdapter<City>(context, R.layout.item_main2_choose1, datalist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                TextView view = (TextView) holder.getView(R.id.tv);
                LinearLayout deleteView = (LinearLayout) holder.getView(R.id.img);
                //给那个布局增加一个点击监听事件
                view.setText(datalist.get(position).getLabel());
                // position is the one captured at bind time. notifyDataSetChanged rebinds every
                // row, so after a removal each delete button gets its new index. Example: with two
                // tags, deleting index 0 leaves one tag, which is rebound at index 0.
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datalist.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new FlexboxLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mBinding.baseTitle.tvActionBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datalist != null) {
                    String valuesStr = "";
                    for (int i = 0; i < datalist.size(); i++) {
                        if (i == datalist.size() - 1) {
                            valuesStr += datalist.get(i);
                        } else {
                            valuesStr += datalist.get(i) + "/";
                        }
                    }
                }
                Intent intent = getIntent();
                intent.putExtra("position", 1);
                // The caller tells this result apart by position 1. The cast holds because
                // datalist is either the starting ArrayList or the object deserialized from the
                // intent extra.
                intent.putExtra("data", (Serializable) datalist);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mBinding.choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a limit of one, any chosen city blocks the picker, so the user must delete
                // the existing tag first. Example: size 1 shows the toast, and size 0 opens the
                // picker.
                if (datalist.size() >= 1) {
                    ToastUtils.showMidToast("最多可选择1个城市");
                } else {
                    showAddressView();
                }
            }
        });
    }

    /**
     * Province, city and area objects are indexed in parallel: citys.get(i) holds the cities of
     * provinces.get(i). This is what lets the picker's indexes be mapped back to City objects.
     */
    ArrayList<Province> provinces = new ArrayList<>();
    ArrayList<ArrayList<City>> citys = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<Area>>> areas = new ArrayList<ArrayList<ArrayList<Area>>>();
    private JSONArray jsonArray;
    private volatile boolean addressReady;

    private void initJsonData() {
        try {
            StringBuffer sb = new StringBuffer();
            // The asset is read in chunks until the stream ends, then parsed once as a JSON array
            // of provinces.
            InputStream inputStream = getAssets().open("localtions.json");
            byte[] bytes = new byte[inputStream.available()];
            int len;
            while ((len = inputStream.read(bytes)) != -1) {
                sb.append(new String(bytes, 0, len, "utf-8"));
            }
            inputStream.close();
            jsonArray = new JSONArray(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Label-only copies of the same nesting, in the string form the picker takes for display.
     */
    ArrayList<String> provincesStr = new ArrayList<>();
    ArrayList<ArrayList<String>> citysStr = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> areasStr = new ArrayList<ArrayList<ArrayList<String>>>();

    /**
     * Builds parallel lists. provincesStr[i] and citysStr[i] belong to the same province; one
     * without a "children" array gets empty lists. Each city adds an area list only if
     * it has its own "children". Any parse error stops the loop and keeps whatever was added so
     * far.
     */
    private void initAddressData() {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                if (jsonObject != null) {
                    Province province = new Province();
                    province.setLabel(jsonObject.getString("label"));
                    province.setValue(jsonObject.getInt("value"));
                    provinces.add(province);
                    provincesStr.add(province.getLabel());
                    if (jsonObject.has("children")) {
                        JSONArray jsonArray1 = jsonObject.getJSONArray("children");
                        if (jsonArray1 != null) {
                            ArrayList<City> citys2 = new ArrayList<City>();
                            ArrayList<String> cityStr = new ArrayList<String>();
                            ArrayList<ArrayList<Area>> areas2 = new ArrayList<ArrayList<Area>>();
                            ArrayList<ArrayList<String>> areaStr = new ArrayList<ArrayList<String>>();
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject1 = (JSONObject) jsonArray1.get(j);
                                if (jsonObject1 != null) {
                                    City city = new City();
                                    city.setLabel(jsonObject1.getString("label"));
                                    city.setValue(jsonObject1.getInt("value"));
                                    citys2.add(city);
                                    cityStr.add(city.getLabel());
                                    if (jsonObject1.has("children")) {
                                        JSONArray jsonArray2 = jsonObject1.getJSONArray("children");
                                        if (jsonArray2 != null) {
                                            ArrayList<Area> citys3 = new ArrayList<Area>();
                                            ArrayList<String> areaStr2 = new ArrayList<String>();
                                            for (int k = 0; k < jsonArray2.length(); k++) {
                                                JSONObject jsonObject2 = (JSONObject) jsonArray2.get(k);
                                                if (jsonObject2 != null) {
                                                    Area area = new Area();
                                                    area.setLabel(jsonObject2.getString("label"));
                                                    area.setValue(jsonObject2.getInt("value"));
                                                    citys3.add(area);
                                                    areaStr2.add(area.getLabel());
                                                }
                                            }
                                            areas2.add(citys3);
                                            areaStr.add(areaStr2);
                                        }
                                    }
                                }
                            }
                            citys.add(citys2);
                            areas.add(areas2);
                            citysStr.add(cityStr);
                            areasStr.add(areaStr);
                        }
                    } else {
                        citys.add(new ArrayList<City>());
                        areas.add(new ArrayList<ArrayList<Area>>());
                        citysStr.add(new ArrayList<String>());
                        areasStr.add(new ArrayList<ArrayList<String>>());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择地址弹出对话框
     */
    OptionsPickerView optionsPickerView;

    private void showAddressView() {
        // Returns without a message while the background parse is still running, so an early tap
        // on choose does nothing.
        if (!addressReady) {
            return;
        }
        // A new picker is built on every open, so the preselection below is applied each time.
        optionsPickerView = new OptionsPickerView<>(context);
        optionsPickerView.setTitle("选择所在地");
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                Province province = provinces.get(options1);
                // options1 and option2 index provincesStr and citysStr as shown. Those lists were
                // filled in the same pass as provinces and citys, so the same indexes give the
                // matching City object.
                City city = citys.get(options1).get(option2);
                boolean isExists = false;
                // A city already in the list, including one passed in through the intent, is found
                // by its value and reported instead of being added twice.
                for (City mCity : datalist){
                    if (mCity.value == city.value){
                        ToastUtils.showMidToast("该城市已选");
                        isExists = true;
                        break;
                    }
                }
                if (!isExists){
                    datalist.add(city);
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                }
            }
        });

        // Only the province and city label lists are passed, so a selection is read as a province
        // index plus a city index within that province.
        optionsPickerView.setPicker(provincesStr, citysStr, true);
        // The picker opens with the province at index 2 and its first city selected.
        optionsPickerView.setSelectOptions(2, 0, 0);
        optionsPickerView.show();
    }
}
