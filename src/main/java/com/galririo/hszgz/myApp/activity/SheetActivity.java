/*
 * Shows the answer sheet for a finished set of questions. init reads a BannerBean list and a title
 * from the launching intent's extras and lays the items out in a five-column grid through SheetRy.
 * It passes the int array extra "an" to the adapter's constructor, then counts the correct and
 * wrong answers into two labels. onDestroy records the app close time through AppUsageTimeUtil.
 */
package com.galririo.hszgz.myApp.activity;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.xdlm.basemodule.BaseViewBindingActivity;
import com.galririo.hszgz.databinding.ActivitySheetBinding;
import com.galririo.hszgz.myApp.Util.AppUsageTimeUtil;
import com.galririo.hszgz.myApp.adapter.SheetRy;
import com.galririo.hszgz.myApp.entitys.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class SheetActivity extends BaseViewBindingActivity<ActivitySheetBinding> {

    @Override
    public void init() {
        binding.toolbar.setLeftClickListener(v -> onBackPressed());
        // The launching intent must carry extras with a "data" list; without them this line or the
        // counting loop throws a NullPointerException.
        List<BannerBean> data = getIntent().getExtras().getParcelableArrayList("data");
        String title = getIntent().getExtras().getString("title");

        binding.textView9.setText(title);

        // A pool size of zero for view type 0 keeps no recycled holders of that type, so every
        // cell is created and bound fresh.
        binding.ry.getRecycledViewPool().setMaxRecycledViews(0, 0);
        binding.ry.setLayoutManager(new GridLayoutManager(mContext, 5));
        SheetRy sheetRy = new SheetRy(getIntent().getIntArrayExtra("an"));
        binding.ry.setAdapter(sheetRy);
        sheetRy.addData(data);

        // The right count sums the items whose isCorrect() is true, and the wrong count is the
        // remainder: for example, 20 items with 14 right show 14 and 6.
        int ok = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCorrect()) {
                ok += 1;
            }
        }
        binding.textView34.setText("答对(" + ok + ")");
        int no = data.size() - ok;
        binding.textView35.setText("答错(" + no + ")");
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bottomLinearCompat;
    }



    /**
     * Maps each index 0–4 to A–E and any other value to "no", keeping the input's order and
     * length; for example, {2, 0, 7} gives ["C", "A", "no"].
     */
    public List<String> mapIntegersToListString(int[] answer) {
        List<String> letters = new ArrayList<>();
        for (int i : answer) {
            if (i == 0) letters.add("A");
            else if(i == 1) letters.add("B");
            else if(i == 2) letters.add("C");
            else if(i == 3) letters.add("D");
            else if(i == 4) letters.add("E");
            else letters.add("no");
        }
        return letters;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUsageTimeUtil.recordAppClose(this);
    }
}
