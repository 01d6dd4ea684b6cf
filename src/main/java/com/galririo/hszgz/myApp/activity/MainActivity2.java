/*
 * Main screen that hosts four top-level navigation destinations behind a bottom bar. On start it
 * logs the user in and caches a successful result through SharedPrefUtil, and onDestroy() records
 * the app close.
 */
package com.galririo.hszgz.myApp.activity;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.mode.LoginBean;
import com.xdlm.basemodule.request.BaseObserver;
import com.xdlm.basemodule.utils.SharedPrefUtil;
import com.galririo.hszgz.R;
import com.galririo.hszgz.databinding.ActivityMain2Binding;
import com.galririo.hszgz.http.MyHttpRetrofit;
import com.galririo.hszgz.myApp.Util.AppUsageTimeUtil;
import com.xuexiang.xui.XUI;

public class MainActivity2 extends BaseViewBindingActivity<ActivityMain2Binding> {

    @Override
    public void init() {
        // The XUI theme is applied before any views are wired to the toolbar.
        XUI.initTheme(this) ;
        setSupportActionBar(binding.toolbar);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_kc, R.id.navigation_ly,R.id.navigation_wd)
                .build();
        // The controller is found through the host fragment's id, so the layout must contain that
        // container.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main2);
        // Because the four ids are top-level destinations, the action bar shows no up arrow on any
        // of them.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(binding.navView, navController);
        // Labels stay visible on every item, not just the selected one.
        binding.navView.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);

        MyHttpRetrofit.userLogin(new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                // 缓存存成功登录返回消息
                SharedPrefUtil.saveLoginInfo(loginBean);
            }
            // A failed login is ignored: nothing is cached and the user is not told.
            @Override
            public void onFailure(int code, Throwable e) {
            }
        });

    }
    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bottomLinearCompat;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUsageTimeUtil.recordAppClose(this);
    }
}
