/*
 * Collects a user's registration details into the shared IdolInfo.idolInfo object, which the
 * layout binds through info, while dialog exposes this activity's methods to it. The date and
 * location pickers write birthday and address into that object, then reassign binding.info so the
 * layout shows the new values. next() runs checkInfo() first. Only when every check passes does it
 * record the fields with Track.idol5, open IdolEducationActivity and finish this screen.
 */
package com.caldenix.aaron.ui3.idols

import android.content.Intent
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.welranix.adapter.utils._i
import com.caldenix.aaron.Npc
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.IdolDialogRegisterBinding
import com.caldenix.aaron.tools.LocationPickerView
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui3.base.BaseActivityTransformBinding
import com.caldenix.aaron.ui3.idols.bean.IdolInfo
import com.caldenix.utils.kt._toast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class IdolRegisterActivity : BaseActivityTransformBinding<IdolDialogRegisterBinding>() {
    override fun bindLayout(): Int = R.layout.idol_dialog_register
    override fun contentView(): View = binding.rootView
    /**
     * Built on first use by showDayDialog; picking a date calls setTime.
     */
    private val pickerDialog: TimePickerView by lazy {
        //时间选择器
        val data = Calendar.getInstance()
        // Calendar months are zero-based, so the selectable range runs from 1 February 1970 to 1
        // February 2010.
        data.set(1970, 1, 1)
        val endDate = Calendar.getInstance();
        endDate.set(2010, 1, 1)
        endDate.set(2010, 1, 1)
        TimePickerBuilder(context,
                OnTimeSelectListener { date, v -> setTime(date) }) //选中事件回调
                .setLineSpacingMultiplier(2f)
                .setSubCalSize(16)
                .setContentTextSize(16)
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(16)
                .setOutSideCancelable(true)
                .isCyclic(true)//是否循环滚动
                .setRangDate(data, endDate)//起始终止年月日设定
                .isDialog(false)//是否显示为对话框样式
                .build()
    }
    val locationPicker: LocationPickerView by lazy { LocationPickerView() }

    /**
     * Loads the location picker's data up front, before any showAddressDialog call.
     */
    override fun initUI() {
        binding.info = IdolInfo.idolInfo
        binding.dialog = this
        locationPicker.initData(context)
    }

    /**
     * Stops at the first failed check with a toast and returns false; it also returns false, with
     * no toast of its own, when Npc.loginTo() is true. Fields made only of spaces count as empty.
     */
    fun checkInfo(): Boolean {
        if (Npc.loginTo()) {
            return false
        }
        val info = IdolInfo.idolInfo
        if (info.realname.trim().isEmpty()) {
            _toast("请输入真实名字")
            return false
        }
        if (info.height.trim().isEmpty()) {
            _toast("请输入正确身高")
            return false
        }
        val heightInt = info.height.toInt()
        // Inclusive range: 81 and 220 pass, 80 and 221 are rejected.
        if (heightInt !in 81..220) {
            _toast("请输入正确身高")
            return false
        }

        if (info.birthday.trim().isEmpty()) {
            _toast("请选择出生年月日")
            return false
        }
        if (info.mobile.trim().isEmpty()) {
            _toast("请输入手机号")
            return false
        }
        if (info.address.trim().isEmpty()) {
            _toast("请选择地址")
            return false
        }
        return true
    }

    fun showAddressDialog() {
        locationPicker.showPickerView(context, LocationPickerView.PickerCallBack { p, c ->
            _i("$p   $c")
            // Stored as the two picked values joined by a dash, so p "X" and c "Y" give "X-Y".
            IdolInfo.idolInfo.address = "$p-$c"
            binding.info = IdolInfo.idolInfo
        })
    }

    fun changeGender() {
        IdolInfo.idolInfo.changeGender()
        binding.info = IdolInfo.idolInfo
    }

    fun showDayDialog() {
        KeyboardUtils.hideSoftInput(this)
        val data = Calendar.getInstance()
        // Month 1 is February, so the picker opens on 1 February 2000, inside the allowed range.
        data.set(2000, 1, 1)
        pickerDialog.setDate(data)
        pickerDialog.show(true)
        _i("showDayDialog")
    }

    private fun setTime(date: Date) {
        // A picked date of 5 March 1995 is stored as "1995-03-05".
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val currentBirthday = simpleDateFormat.format(date)
        _i("getTime()", "currentBirthday$currentBirthday")
        IdolInfo.idolInfo.birthday = currentBirthday
        binding.info = IdolInfo.idolInfo
    }


    fun next() {
        if (!checkInfo()) {
            return
        }
        val info = IdolInfo.idolInfo
        info?.let {
            Track.idol5(it.realname, it.sex(), it.height, it.birthday, it.mobile, it.address)
        }
        context.startActivity(Intent(context, IdolEducationActivity::class.java))
        // Finishing removes this screen from the back stack, so going back from the next screen
        // skips it.
        finish()

    }

    /**
     * Closes the screen directly instead of calling the default back handling.
     */
    override fun onBackPressed() {
        finish()

    }


}
