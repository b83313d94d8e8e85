/*
 * A bottom dialog for tipping offers three preset amounts, a custom-amount option and a cancel
 * button. One of the bindData overloads must run with a non-null item before show() will display
 * anything. Binding fills the ids that startPayAdmire passes to RouterApp.startPayAdmireAty. The
 * custom option instead opens Admire.show for whichever item was bound.
 */
package com.caldenix.aaron.ui.pay

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.mode.circle.CircleDetails
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.widget.FullDialog
import kotlinx.android.synthetic.main.layout_admire_one.*

class AdmireOne : FullDialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener)

    // toAdmire checks course before circle, so if both were ever bound, the course wins.
    private var circle: CircleDetails? = null
    private var course: CourseDetail? = null

    // This becomes true on the first non-null bindData and nothing here resets it; show() checks
    // it, which also keeps the lateinit ids from being read before they are set.
    var canShow = false

    lateinit var id: String
    lateinit var type: String
    lateinit var typeId: String
    lateinit var upuid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_admire_one)
        // Each preset button sends its fixed amount, for example 5f for tv_5, with the bound ids
        // to the payment screen, then closes the dialog.
        tv_2.setOnClickListener {
            startPayAdmire(2f)
        }
        tv_5.setOnClickListener {
            startPayAdmire(5f)
        }
        tv_10.setOnClickListener {
            startPayAdmire(10f)
        }
        tv_other.setOnClickListener {
            toAdmire()
            dismiss()
        }
        btn_cancel.setOnClickListener { dismiss() }
        setCanceledOnTouchOutside(true)
    }

    fun toAdmire() {
        if (course != null) {
            Admire.show(context, course!!)
        } else if (circle != null) {
            Admire.show(context, circle!!)
        }
    }

    fun startPayAdmire(money: Float) {
        RouterApp.startPayAdmireAty(context, money, id, type, typeId, upuid)
        dismiss()
    }

    // A null argument clears the stored circle but leaves the earlier ids and canShow untouched.
    fun bindData(c: CircleDetails?) {
        circle = c
        if (c != null) {
            id = c.id
            type = "elegant"
            typeId = c.type_id
            upuid = c.uid
            canShow = true
        }
    }

    fun bindData(c: CourseDetail?) {
        this.course = c
        if (c != null) {
            id = c.id
            type = "school"
            typeId = c.type_id
            // Course uid comes from a getter, unlike CircleDetails, which exposes uid as a
            // property.
            upuid = c.getUid()
            canShow = true
        }
    }

    // This skips the call when the dialog is already visible or nothing has been bound.
    override fun show() {
        if (!isShowing && canShow) {
            super.show()
        }
    }
}
