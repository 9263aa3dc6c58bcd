package cn.rentelio.dong.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.rentelio.dong.R;
import cn.rentelio.dong.home.adapter.DiscoverAdapter;
import cn.rentelio.dong.home.adapter.DiscoverItem;
import cn.rentelio.dong.home.view.DiscoveryHeader;

/**
 * 发现：banner 头部加发现列表，列表内容暂为示例数据。
 */
public class DiscoverFragment extends Fragment {

    public DiscoverFragment() {
        // Required empty public constructor; the tab host creates it from its class.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        ListView discoverList = (ListView) view.findViewById(R.id.discover_list);

        // The header must be added before setAdapter for older list views.
        discoverList.addHeaderView(new DiscoveryHeader(getContext()));

        DiscoverAdapter<DiscoverItem> adapter = new DiscoverAdapter<DiscoverItem>(getContext());
        adapter.setItems(DiscoverItem.createSamples());
        discoverList.setAdapter(adapter);
        return view;
    }

}
