package com.calsanor.all.document.ui.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.binding.MainBinding
import com.calsanor.all.document.base.BaseActivity
import com.calsanor.all.document.base.GlobalApp
import com.calsanor.ms.office.document.R

/** The main screen: a toolbar, the Home and Settings tabs, and the containers the other screens open in. */
class MainActivity : BaseActivity() {
    lateinit var mBinding: MainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        GlobalApp.instance.currentActivity = this
    }

    override fun onResume() {
        super.onResume()
        GlobalApp.instance.currentActivity = this
    }

    override fun onDestroy() {
        if (GlobalApp.instance.currentActivity === this) GlobalApp.instance.currentActivity = null
        super.onDestroy()
    }
}
