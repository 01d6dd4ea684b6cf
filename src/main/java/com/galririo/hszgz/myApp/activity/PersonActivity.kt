/*
 * Screen that only wires the back button to normal back navigation and gives the base activity its
 * bottom layout as the banner box.
 */
package com.galririo.hszgz.myApp.activity

import androidx.appcompat.widget.LinearLayoutCompat
import com.xdlm.basemodule.BaseViewBindingActivity
import com.galririo.hszgz.databinding.ActivityPersonAdBinding

class PersonActivity : BaseViewBindingActivity<ActivityPersonAdBinding>() {
    override fun init() {

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun getBannerAdBox(): LinearLayoutCompat {
        return binding.btmLinearCompat
    }
}
