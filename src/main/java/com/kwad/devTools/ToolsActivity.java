/*
 * Hosts the developer tools screen: three fragments, for basic info, global config and ad-position
 * config, are paged by a ViewPager and labelled by a custom tab strip. onCreate builds the
 * fragment list and wraps it in FragmentListAdapter. It then checks that the title array matches
 * the page count and wires the tab layout to the pager. Last, it shows a toast when the SDK's
 * reported API version differs from the one this tool expects.
 */
package com.kwad.devTools;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.kwad.devTools.fragment.BasicInfoFragment;
import com.kwad.devTools.fragment.GlobalConfigFragment;
import com.kwad.devTools.fragment.PosConfigFragment;
import com.kwad.devTools.widget.KsTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ToolsActivity extends FragmentActivity {
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Title i labels the fragment added i-th in onCreate, so this order must follow the add calls.
     */
    private final String[] titles = new String[]{"基础信息", "全局配置", "广告位配置"};

    private void checkVersion() {
        // A null version also fails the equals check and triggers the warning.
        final String apiVersion = SdkHelper.getApiVersion();
        if (!"3.3.74".equals(apiVersion)) {
            Toast.makeText(this, "测试工具版本与广告sdk版本不匹配，建议改用版本匹配的调试工具", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ksad_activity_tools);
        findViewById(R.id.ksad_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ViewPager viewPager = findViewById(R.id.ksad_view_pager);
        KsTabLayout tabLayout = findViewById(R.id.ksad_tab_layout);
        fragments.add(new BasicInfoFragment());
        fragments.add(new GlobalConfigFragment());
        fragments.add(new PosConfigFragment());
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("viewPager or viewPager adapter cannot be null");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("titles cannot be empty");
        }
        if (titles.length != viewPager.getAdapter().getCount()) {
            throw new IllegalStateException("titles length must be the same as page count");
        }
        // 将标签栏与ViewPager绑定
        tabLayout.viewPager = viewPager;
        tabLayout.titles.clear();
        Collections.addAll(tabLayout.titles, titles);
        // Removing before adding keeps the tab layout registered only once if this binding runs
        // again on the same pager.
        tabLayout.viewPager.removeOnPageChangeListener(tabLayout);
        tabLayout.viewPager.addOnPageChangeListener(tabLayout);
        tabLayout.refreshTabs();

        checkVersion();
    }
}
