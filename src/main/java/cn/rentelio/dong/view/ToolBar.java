/*
 * A RelativeLayout that inflates the toolbar layout into itself, binds its left image, right text
 * and title views, and offers setters for their content and click listeners. Every constructor
 * ends in initView, so the bound fields are set before any setter can run.
 */
package cn.rentelio.dong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rentelio.dong.R;

public class ToolBar extends RelativeLayout {



    private Context context;

    @BindView(R.id.btn_toolbar_left) ImageView btnLeft;

    @BindView(R.id.btn_toolbar_right) TextView btnRight;

    @BindView(R.id.toolbar_title) TextView title;

    public ToolBar(Context context) {
        super(context);
        initView(context);
    }

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Passing this as root attaches the layout's views as children, so ButterKnife.bind can
        // find them by id on the next line.
        inflate(this.context, R.layout.layout_toolbar, this);
        ButterKnife.bind(this);
    }

    public void setTitle(String str) {
        title.setText(str);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void setLeftImage(int resId) {
        // -1 means no image: the button is hidden but keeps its space in the layout. Nothing here
        // makes it visible again, so a later valid id changes the image while the button stays
        // hidden.
        if (resId != -1) {
            btnLeft.setImageResource(resId);
        } else {
           btnLeft.setVisibility(INVISIBLE);
        }
    }

    public void setRightText(int resId) {
        // The same -1 rule as the left button applies to the right text.
        if (resId != -1) {
            btnRight.setText(resId);
        } else {
            btnRight.setVisibility(INVISIBLE);
        }

    }

    public void setLeftListener(View.OnClickListener listener) {
        btnLeft.setOnClickListener(listener);
    }

    public void setRightListener(View.OnClickListener listener) {
        btnRight.setOnClickListener(listener);
    }


}
