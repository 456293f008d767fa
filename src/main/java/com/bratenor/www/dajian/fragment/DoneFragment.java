/*
 * Lists completed items in a pull-to-refresh RecyclerView backed by DoneAdapter. onCreateView
 * binds the views and takes the progress bar. initData then installs an adapter seeded with an
 * empty result, before initDoneData fetches the real list for the stored user id. The reply is
 * parsed into DoneBean and handed to addData, which feeds it to the adapter when it has a result
 * list. In every case addData hides the progress bar and shows the refresh layout. A swipe calls
 * onRefresh, which runs the same fetch again.
 */
package com.bratenor.www.dajian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.adapter.DoneAdapter;
import com.bratenor.www.dajian.bean.DoneBean;
import com.bratenor.www.dajian.utils.Constants;
import com.bratenor.www.dajian.utils.JsonUtil;
import com.bratenor.www.dajian.utils.SharedPreferencesTool;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 已办
 */

public class DoneFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.rv)
    RecyclerView rv;
    private TextView tvInfo;
    private LinearLayoutManager manager;
    private DoneAdapter rvAdapter;
    private String noData;
    private ProgressBar pb;
    @BindView(R.id.todo_refresh)
    SwipeRefreshLayout todoRefresh;
    private RelativeLayout tv;
    private float x1;
    private float y1;
    private float x2;
    private float y2;
    /**
     * The last accepted response. initData hands it to a new adapter when the view is created
     * again for the same fragment instance.
     */
    private DoneBean data;
    private boolean isrefresh = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment, null);
        ButterKnife.bind(this, view);
        // Taken before initData and initDoneData, because both the request callbacks and addData
        // change its visibility.
        pb = view.findViewById(R.id.fg_todo_pb);
        initData();
        initDoneData();
        return view;
    }

    /**
     * 获取已办数据list
     */
    public void initDoneData() {
        // The swipe spinner stops as soon as the request is sent, not when it completes.
        if (todoRefresh.isRefreshing()) {
            todoRefresh.setRefreshing(false);
        }
        OkHttpUtils.get()
                .url(Constants.SERVER_PATH + Constants.DONE_PATH)
                .addParams("userId", SharedPreferencesTool.getString_userName(getContext(), "userName", "jxxt_1"))
                .build()
                .execute(new StringCallback() {

                    // A failure only swaps the progress bar for the list. Whatever the adapter
                    // already held stays on screen.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        pb.setVisibility(View.GONE);
                        todoRefresh.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        data = JsonUtil.parseObject(response, DoneBean.class);
                        addData(data);
                    }
                });
    }

    private void initData() {
        // An empty fls list with code 1 gives the adapter a valid, empty starting bean, so the
        // list can show before the network reply.
        noData = "{\"result\":{\"fls\":[]},\"code\":1,\"message\":\"获取成功\"}";
        DoneBean doneBean = JsonUtil.parseObject(noData, DoneBean.class);
        manager = new LinearLayoutManager(getContext());

        rv.setLayoutManager(manager);
        rvAdapter = new DoneAdapter(getContext(), doneBean);
        if (data != null) {
            rvAdapter.addData(data);
        }
        rv.setAdapter(rvAdapter);
        todoRefresh.setOnRefreshListener(this);
        todoRefresh.setColorSchemeResources(R.color.colorPrimary);
    }

    /**
     * 给Adapter中添加已办List
     */
    public void addData(DoneBean data) {
        // All four must be non-null for the data to reach the adapter. this.data changes only in
        // that case, so a bad reply keeps the earlier data for a later view recreation.
        if (rvAdapter != null && data != null && data.getResult() != null && data.getResult().getFls() != null) {
            this.data = data;
            rvAdapter.addData(this.data);
            pb.setVisibility(View.GONE);
            todoRefresh.setVisibility(View.VISIBLE);
            rvAdapter.notifyDataSetChanged();
        } else {
            pb.setVisibility(View.GONE);
            todoRefresh.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onRefresh() {
        isrefresh = true;
        initDoneData();
    }
}
