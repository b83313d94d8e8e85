// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which is not served: a linked
// two-column options picker (the second column lists the options of the first column's choice).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> options1Items;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = addWheel();
        wheel2 = addWheel();
        // The second column goes back to its first item whenever the first column changes; by
        // default the library keeps its position, clamped to the new list.
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(newVal, 0));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        setLabels(wheel1, labels(options1Items));
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fillSecond(0, 0);
    }

    private void fillSecond(int first, int select) {
        if (options2Items == null || first >= options2Items.size()) return;
        List<T> second = options2Items.get(first);
        setLabels(wheel2, labels(second));
        wheel2.setValue(Math.max(0, Math.min(select, second == null ? 0 : second.size() - 1)));
    }

    private static String[] labels(List<?> items) {
        if (items == null) return new String[0];
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        return labels;
    }

    @Override
    public void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null && options1Items != null && !options1Items.isEmpty()) {
            int option2 = options2Items == null ? 0 : wheel2.getValue();
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), option2, 0, v);
        }
    }
}
