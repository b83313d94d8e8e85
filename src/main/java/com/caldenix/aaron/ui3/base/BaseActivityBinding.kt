/*
 * Sets the activity's content through data binding: isBindingState inflates the bindLayout
 * resource into the activity and stores the binding, and loadData then calls initUI.
 */
package com.caldenix.aaron.ui3.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.caldenix.aaron.ui.base.BaseActivity

abstract class BaseActivityBinding<T : ViewDataBinding> : BaseActivity() {

    override fun initContentView() = 0

    /**
     * Set only by isBindingState; reading it before then throws.
     */
    lateinit var binding: T

    override fun isBindingState(): Boolean {
        binding = DataBindingUtil.setContentView<T>(this, bindLayout())
        return true
    }

    abstract fun bindLayout(): Int


    override fun loadData() {
        initUI()
    }

    open fun initUI() {

    }


}
