/*
 * Home screen. It inflates activity_main, binds views through ButterKnife, then builds three tabs
 * in a fragment tab host: discovery, an iconless middle slot and personal. The middle slot reuses
 * DiscoverFragment, and its click listener does nothing, so selecting it by tap never switches
 * content. The separate live button opens LoginActivity. TabInfo resolves its icon from resources
 * as it is built.
 */
package cn.rentelio.dong.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.common.view.MainFragmentTabHost;
import cn.rentelio.dong.R;
import cn.rentelio.dong.home.fragment.DiscoverFragment;
import cn.rentelio.dong.home.fragment.PersonalFragment;
import cn.rentelio.dong.user.LoginActivity;

/**
 * 首页
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Filled by setupTabs; its order is the tab order, so index 1 is the slot whose click is
     * replaced.
     */
    TabInfo[] tabs;

    /**
     * Package-private so the generated MainActivity$$ViewBinder in the same package can assign it.
     */
    @BindView(R.id.index_layout) MainFragmentTabHost tabHost;

    @BindView(R.id.btn_living) ImageView mBtnLiving;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView so the views exist, and must precede setupTabs, which uses
        // tabHost.
        ButterKnife.bind(this);
        setupTabs();
    }

    private void setupTabs() {
        tabs = new TabInfo[3];

        tabs[0] = new TabInfo("discovery",R.string.text_home_indicator_discovery,
                R.drawable.home_tab_dicovery, DiscoverFragment.class);
        // An iconRes of -1 fails TabInfo's iconRes > 0 check, so icon stays null and only the
        // label is set. The label reuses the discovery string.
        tabs[1] = new TabInfo("empty",R.string.text_home_indicator_discovery,
                -1, DiscoverFragment.class);
        tabs[2] = new TabInfo("personal", R.string.text_home_indicator_persional,
                R.drawable.home_tab_user, PersonalFragment.class);

        // setup must run before any addTab; tab fragments are shown in the realtabcontent
        // container.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (TabInfo tab : tabs) {
            addTab(tab);
        }

        // 中间的占位标签，点击不切换
        tabHost.getTabWidget().getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    /**
     * Package-private so the binder's click listener can call it.
     */
    @OnClick(R.id.btn_living)
    void doLiving(){
        startActivity(new Intent(this, LoginActivity.class));
    }

    private void addTab(TabInfo tabInfo) {
       // The key becomes the tab's tag that the tab host uses to tell tabs apart.
       TabHost.TabSpec spec = tabHost.newTabSpec(tabInfo.key);

        // Inflated with no parent, so layout params on the indicator layout's root are not
        // applied.
        View indicator = LayoutInflater.from(this).inflate(
                R.layout.layout_home_indicator, null);

        TextView textView = (TextView) indicator.findViewById(R.id.indicator_text);
        ImageView imageView = (ImageView) indicator.findViewById(R.id.indicator_icon);

        textView.setText(tabInfo.labelRes);
        // Skipped for the middle tab, whose icon is null, leaving the image view as the layout
        // defines it.
        if (tabInfo.icon != null) {
            imageView.setImageDrawable(tabInfo.icon);
        }

        spec.setIndicator(indicator);

        // Passes no argument bundle to the tab's fragment.
        tabHost.addTab(spec, tabInfo.fragmentClass, null);
    }

    /**
     * Non-static so its constructor can call the activity's getResources; it can only be built
     * from an activity instance.
     */
    class TabInfo {
        String key;
        int labelRes;
        Drawable icon;
        Class fragmentClass;

        public TabInfo(String key, int labelRes, int iconRes, Class fragmentClass) {
            this.key = key;
            this.labelRes = labelRes;
            // Resource ids are positive, so any value of 0 or below, such as -1, means no icon.
            if (iconRes > 0) {
                this.icon = getResources().getDrawable(iconRes);
            }
            this.fragmentClass = fragmentClass;
        }
    }

}
