// Stand-in for the province/city picker of the original app (com.mrwujay.cascade, a local module that
// was never published): a dialog with linked province and city wheels read from the app's
// assets/province_data.xml (<province name><city name>...); on confirm it hands the choice to the
// activity's setCity(String province, String city).
package com.mrwujay.cascade.service;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MyCaseacdeDialog extends Dialog {

    private static final String DATA_FILE = "province_data.xml";

    private final Activity activity;
    private final List<String> provinces = new ArrayList<String>();
    private final List<List<String>> cities = new ArrayList<List<String>>();
    private final NumberPicker provinceWheel;
    private final NumberPicker cityWheel;

    public MyCaseacdeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        loadData();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(activity);
        provinceWheel = new NumberPicker(activity);
        cityWheel = new NumberPicker(activity);
        wheels.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(wheels);
        Button confirm = new Button(activity);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            deliver();
            dismiss();
        });
        root.addView(confirm);
        setContentView(root);
        setLabels(provinceWheel, provinces);
        setLabels(cityWheel, cities.isEmpty() ? new ArrayList<String>() : cities.get(0));
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> setLabels(cityWheel, cities.get(newVal)));
    }

    private void loadData() {
        try (InputStream in = activity.getAssets().open(DATA_FILE)) {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if ("province".equals(parser.getName())) {
                    provinces.add(parser.getAttributeValue(null, "name"));
                    cities.add(new ArrayList<String>());
                } else if ("city".equals(parser.getName()) && !cities.isEmpty()) {
                    cities.get(cities.size() - 1).add(parser.getAttributeValue(null, "name"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setLabels(NumberPicker picker, List<String> labels) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, labels.size() - 1));
        picker.setDisplayedValues(labels.isEmpty() ? new String[]{""} : labels.toArray(new String[0]));
        picker.setValue(0);
    }

    private void deliver() {
        if (provinces.isEmpty()) return;
        String province = provinces.get(provinceWheel.getValue());
        List<String> cityList = cities.get(provinceWheel.getValue());
        String city = cityList.isEmpty() ? "" : cityList.get(cityWheel.getValue());
        try {
            Method setCity = activity.getClass().getMethod("setCity", String.class, String.class);
            setCity.invoke(activity, province, city);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
