/*
 * A relative layout that fills itself from a header layout and exposes its banner pager. All three
 * constructors share initView, so the view is set up the same way whether it is created in code or
 * from XML.
 */
package cn.rentelio.dong.home.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rentelio.dong.R;

public class DiscoveryHeader extends RelativeLayout {
    private Context context;
    @BindView(R.id.banner)
    ViewPager banner;

    public DiscoveryHeader(Context context) {
        super(context);
        initView(context);
    }

    public DiscoveryHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DiscoveryHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(this.context, R.layout.layout_discovery_header, this);
        // Binding must come after inflate, because banner is looked up among the children that
        // inflate just added.
        ButterKnife.bind(this);
    }

}
