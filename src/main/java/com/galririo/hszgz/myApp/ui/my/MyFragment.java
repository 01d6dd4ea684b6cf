/*
 * Shows the personal tab: `init` wires click listeners once, and each `onResume` refreshes the
 * cache size label and the user header. The listeners open the policy, agreement, feedback, about,
 * personal, collect and wrong screens, open an app market page, or clear the cache. The header
 * reads the pay switch from `BaseConstants` base settings and the login info held by
 * `SharedPrefUtil`. When the pay switch is on, login state decides the portrait, name and ID. When
 * it is off, the name and ID are shown whatever the login state.
 */
package com.galririo.hszgz.myApp.ui.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.BaseViewBindingFragment;
import com.xdlm.basemodule.utils.GlideUtils;
import com.xdlm.basemodule.utils.MarketManager;
import com.xdlm.basemodule.utils.SharedPrefUtil;
import com.xdlm.basemodule.utils.ToastUtil;
import com.galririo.hszgz.R;
import com.galririo.hszgz.databinding.FragmentMyBinding;
import com.galririo.hszgz.myApp.Util.CacheDataManager;
import com.galririo.hszgz.myApp.activity.AboutActivity;
import com.galririo.hszgz.myApp.activity.CollectActivity;
import com.galririo.hszgz.myApp.activity.PersonActivity;
import com.galririo.hszgz.myApp.activity.WrongActivity;
import com.galririo.hszgz.myApp.activity.YhxyFanKuiDetailActivity;
import com.galririo.hszgz.myApp.activity.YhxyShowActivity;

public class MyFragment extends BaseViewBindingFragment<FragmentMyBinding> {


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void init(View contentView) {
        // Listeners are attached once per view creation, while data-dependent UI is left to
        // onResume.
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume means the cache label and header pick up changes made while
        // another screen was in front.
        initCacheSize();
        UpdateLogin();
    }

    public void initListener() {
        binding.privacyPolicy.setOnClickListener(v -> {//隐私政策
            YhxyShowActivity.start(requireContext(), "隐私政策", BaseConstants.getYSZC());
        });
        binding.userProtocol.setOnClickListener(v -> {//用户协议
            YhxyShowActivity.start(requireContext(), "用户协议", BaseConstants.getYHXY());
        });
        binding.opinionReport.setOnClickListener(v -> {//意见反馈
            Intent intent = new Intent(requireContext(), YhxyFanKuiDetailActivity.class);
            startActivity(intent);
        });
        binding.aboutUs.setOnClickListener(v -> {//关于我们
            Intent intent = new Intent(requireContext(), AboutActivity.class);
            startActivity(intent);
        });
        binding.personalAd.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), PersonActivity.class);
            startActivity(intent);
        });

        binding.collect.setOnClickListener(view -> {
            Intent intent=new Intent(mContext,CollectActivity.class);
            startActivity(intent);
        });

        binding.wrong.setOnClickListener(view -> {
            Intent intent=new Intent(mContext,WrongActivity.class);
            startActivity(intent);
        });
        binding.wxhp.setOnClickListener(view -> {//应用市场好评
            // The market page is opened for this app's own package name.
            MarketManager.toAutoMarket(mActivity, mActivity.getPackageName());
        });
        binding.qkhc.setOnClickListener(view -> {
            // The toast is shown before clearing, and initCacheSize then re-reads the size so the
            // label reflects the cleared cache.
            ToastUtil.showToast("已清空缓存");
            CacheDataManager.clearAllCache(requireContext());
            initCacheSize();
        });
    }

    private void initCacheSize() {
        String totalCacheSize;
        try {
            totalCacheSize = CacheDataManager.getTotalCacheSize(requireContext());
        } catch (Exception e) {
            e.printStackTrace();
            totalCacheSize = "0.0M";
        }
        binding.tvHc.setText(totalCacheSize);
    }

    private void UpdateLogin() {
        // With the pay switch off, the else branch never touches the portrait, so the image view
        // keeps whatever it showed before.
        if (BaseConstants.getBaseSetInfo().getInfo().getInfo().isPaySwitch()) {
            if (SharedPrefUtil.getLoginInfo().isLogin()) {
                // TextUtils.isEmpty treats null and "" alike, so a missing image URL falls back to
                // the bundled icon_user.
                if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getImg())) {
                    GlideUtils.loadCircleBitmap(mContext, R.mipmap.icon_user, binding.imgPortrait);
                } else {
                    GlideUtils.loadCircleBitmap(mContext, SharedPrefUtil.getLoginInfo().getImg(), binding.imgPortrait);
                }
                if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getUserName())) {
                    // A missing user name falls back to the app name.
                    binding.textUserName.setText(getString(R.string.app_name));
                } else {
                    binding.textUserName.setText(SharedPrefUtil.getLoginInfo().getUserName());
                }
                binding.tvUserId.setText("ID：" + SharedPrefUtil.getLoginInfo().getUserAlia());
                binding.tvUserId.setVisibility(View.VISIBLE);
            } else {
                // Logged out: default portrait, a sign-in prompt as the name, and the ID row
                // removed from layout with GONE.
                GlideUtils.loadCircleBitmap(mContext, R.mipmap.icon_user, binding.imgPortrait);
                binding.textUserName.setText("登录/注册");
                binding.tvUserId.setVisibility(View.GONE);
            }
        } else {
            binding.tvUserId.setVisibility(View.VISIBLE);
            binding.tvUserId.setText("ID：" + SharedPrefUtil.getLoginInfo().getUserAlia());
            binding.textUserName.setText(getString(R.string.app_name));
        }
    }
}
