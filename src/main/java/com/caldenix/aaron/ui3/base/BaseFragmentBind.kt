/*
 * Inflates the fragment's view from layoutId through data binding, exposes it as binding, and
 * unbinds it when the view is destroyed.
 */
package com.caldenix.aaron.ui3.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 要继承dataBinding请继承这个
 */
abstract class BaseFragmentBind<T : ViewDataBinding>(private val layoutId: Int) : BaseFragment(0) {

    lateinit var binding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the returned root is attached by the fragment framework.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so subclasses can still use binding in their own onDestroyView.
        binding.unbind()
    }
}
