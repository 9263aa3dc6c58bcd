/*
 * Shows a screen whose ViewPager pages come from a TopicAdapter. onCreate must set the layout
 * before ButterKnife.bind fills topicList, and only then attach the adapter. Since no items are
 * ever set here, the adapter reports zero pages.
 */
package cn.rentelio.dong.topic;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rentelio.dong.R;
import cn.rentelio.dong.topic.adapter.TopicAdapter;

public class TopicActivity extends AppCompatActivity {

    @BindView(R.id.topic_list)
    ViewPager topicList;

    private TopicAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        ButterKnife.bind(this);

        initAdapter();
    }

    private void initAdapter(){
        adapter = new TopicAdapter(this);

        topicList.setAdapter(adapter);
    }

}
