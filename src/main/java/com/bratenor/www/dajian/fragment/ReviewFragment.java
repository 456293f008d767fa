/*
 * Shows review details for one request number as a list. After the layout is inflated and its
 * views bound, the list gets a divider and an adapter. A GET request keyed by the host activity's
 * "reqNo" extra then fetches a RequestBean. A response with code 1 goes to addData, which keeps
 * the bean in the data field and pushes it into the adapter. Any other code hides the progress bar
 * and shows a not-found message. The cached data field lets a re-created view refill its new
 * adapter before the network answers.
 */
package com.bratenor.www.dajian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.bratenor.www.dajian.adapter.BaseInfoAdapter;
import com.bratenor.www.dajian.bean.RequestBean;
import com.bratenor.www.dajian.utils.Constants;
import com.bratenor.www.dajian.utils.JsonUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ReviewFragment extends Fragment{

    @BindView(R.id.baseinfofragment_rv)
    RecyclerView rv;
    @BindView(R.id.fg_baseinfo_pb)
    ProgressBar pb;
    @BindView(R.id.baseinfo_tv)
    TextView baseinfoTv;
    @BindView(R.id.fg_baseinfo_tv)
    RelativeLayout fgBaseinfoTv;
    private LinearLayoutManager manager;
    private BaseInfoAdapter adapter;
    private HorizontalDividerItemDecoration itemDecoration;
    private RequestBean data;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, so the layout's root layout attributes are not
        // resolved against a container. ButterKnife.bind must run before initData, because
        // initData uses the bound rv.
        View view = View.inflate(getContext(), R.layout.baseinfofg_fragment, null);

        ButterKnife.bind(this,view);
        initData();
        return view;
    }



    private void initData() {
        // The divider is built once per fragment instance and reused whenever the view is
        // re-created.
        if (itemDecoration==null)
            itemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())//分割线
                    .color(R.color.divide_line)
                    .size(1)
                    .build();
        manager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(manager);
        adapter = new BaseInfoAdapter(getContext());
        // If a bean was loaded for an earlier view, it is shown at once rather than waiting for
        // the request below.
        if (data!=null){
            adapter.addData(data);
        }
        rv.addItemDecoration(itemDecoration);
        rv.setAdapter(adapter);
        String reqNo = getActivity().getIntent().getStringExtra("reqNo");
        // Without a "reqNo" extra no request is sent, so the progress bar stays as the layout sets
        // it.
        if (reqNo!=null)
            OkHttpUtils.get()
                    .url(Constants.SERVER_PATH + Constants.REVIEW_PATH)
                    .addParams("reqNo",reqNo)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            pb.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            RequestBean requestBean = JsonUtil.parseObject(response, RequestBean.class);
                            // Code 1 is treated as success; any other code shows "没有查询到该编号的相关信息。"
                            // (no information found for this number).
                            if (requestBean.getCode()==1) {
                                addData(requestBean);
                                pb.setVisibility(View.GONE);
                            } else {
                                pb.setVisibility(View.GONE);
                                fgBaseinfoTv.setVisibility(View.VISIBLE);
                                baseinfoTv.setText("没有查询到该编号的相关信息。");
                            }
                        }
                    });
    }

    /**
     * Does nothing until initData has created the adapter, or when given null. Otherwise it stores
     * the bean, hands it to the adapter and redraws the whole list.
     */
    public void addData(RequestBean beans) {
        if (adapter!=null&&beans!=null) {
            data = beans;
            adapter.addData(data);
            adapter.notifyDataSetChanged();
        }
    }
}
