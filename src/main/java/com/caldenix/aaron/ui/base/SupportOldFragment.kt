/*
 * Fragment showing the activity_no_support layout; on UI setup it calls showContent(false), and it
 * loads no data.
 */
package com.caldenix.aaron.ui.base

import android.view.View

import com.caldenix.aaron.R

class SupportOldFragment : BaseFragment(){
     override fun initUI(rootView: View) {
         showContent(false)
     }

     override fun initData() {

     }

     override fun initContentView(): Int {
         return R.layout.activity_no_support
     }
 }
