/*
 * Reads provinces and their cities from a JSON asset once into two parallel lists, where
 * cities.get(i) holds the second column for provinces.get(i). Both initData and showPickerView
 * call load, which does nothing once data is present. The picker checks the chosen indexes against
 * the lists, then reports the chosen names, not the indexes, to the caller's callback.
 */
package com.caldenix.aaron.tools;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caldenix.utils.pcclink.City;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市选择: 两列 (省, 市), 数据来自 assets/province.json, 第一次显示时读取.
 */
public class LocationPickerView {

    public interface PickerCallBack {
        void pickercallBack(String options1, String options2);
    }

    private static class Province {
        String name;
        List<City> city;
    }

    private final List<String> provinces = new ArrayList<>();
    private final List<List<String>> cities = new ArrayList<>();

    private void load(Context context) {
        // A failed read leaves the lists empty, so the next call tries again.
        if (!provinces.isEmpty()) return;
        List<Province> list = null;
        try (InputStream in = context.getAssets().open("province.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            list = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // With a missing or unreadable asset nothing is added and the picker will not open.
        if (list == null) return;
        for (Province province : list) {
            List<String> names = new ArrayList<>();
            if (province.city != null) {
                for (City city : province.city) names.add(city.name);
            }
            // A province without cities gets its own name as its only second-column entry, so
            // every province has a non-empty city list.
            if (names.isEmpty()) names.add(province.name);
            provinces.add(province.name);
            cities.add(names);
        }
    }

    /** Reads the province list ahead of the first showPickerView. */
    public void initData(Context context) {
        load(context);
    }

    public void showPickerView(Context context, final PickerCallBack callBack) {
        load(context);
        // With no data no picker is shown and the callback is never called.
        if (provinces.isEmpty()) return;
        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        options.context = context;
        options.optionsSelectListener = (options1, options2, options3, v) -> {
            if (callBack == null || options1 < 0 || options1 >= provinces.size()) return;
            List<String> second = cities.get(options1);
            // An out-of-range second index yields an empty city name instead of an exception.
            String city = options2 >= 0 && options2 < second.size() ? second.get(options2) : "";
            callBack.pickercallBack(provinces.get(options1), city);
        };
        OptionsPickerView<String> pickerView = new OptionsPickerView<>(options);
        pickerView.setPicker(provinces, cities);
        pickerView.show();
    }
}
