/*
 * About screen that opens the user agreement and privacy pages in YhxyShowActivity, with their
 * titles and values from BaseConstants. It also shows the app version and gives the base activity
 * the bottom layout as its banner box.
 */
package com.galririo.hszgz.myApp.activity

import android.content.pm.PackageManager
import androidx.appcompat.widget.LinearLayoutCompat
import com.xdlm.basemodule.BaseConstants
import com.xdlm.basemodule.BaseViewBindingActivity
import com.galririo.hszgz.databinding.ActivityAboutBinding

class AboutActivity : BaseViewBindingActivity<ActivityAboutBinding>() {

    override fun init() {
        binding.linearUserXieyi.setOnClickListener {
            YhxyShowActivity.start(this,"用户协议", BaseConstants.getYHXY());
        }
        binding.imgBack.setOnClickListener{
            onBackPressed()
        }
        binding.linearPrivacy.setOnClickListener{
            YhxyShowActivity.start(this,"隐私协议", BaseConstants.getYSZC());
        }
        binding.textView16.text ="版本号:v"+ getVersionName()

    }

    override fun getBannerAdBox(): LinearLayoutCompat {
        return binding.btmLinearCompat
    }

    /**
     * Looks up this app's own package with flags 0 and returns its versionName. If the lookup
     * throws NameNotFoundException, it returns an empty string, so the label reads just "版本号:v".
     */
    fun getVersionName(): String {
        val packageManager = applicationContext.packageManager
        try {
            val packageName = applicationContext.packageName
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            return packageInfo.versionName;
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }
}
