/*
 * Shows vehicle details for one request number, using the same layout and adapter type as the
 * review screen. After the view is bound, initData sets up the list with a divider. If the host
 * activity's intent has a "reqNo" extra, it requests a RequestBean from the vehicle endpoint. A
 * bean with code 1 goes to addData, which keeps it and feeds the adapter. Other codes show a
 * not-found message. The stored bean refills a re-created view before the request completes.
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

public class VehicleFragment extends Fragment {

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
        // Binding must precede initData, which uses rv, pb and the message views.
        View view = View.inflate(getContext(), R.layout.baseinfofg_fragment, null);

        ButterKnife.bind(this,view);
        initData();
        return view;
    }



    private void initData() {
        // The divider is created once and reused on later view creations.
        if (itemDecoration==null)
            itemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())//分割线
                    .color(R.color.divide_line)
                    .size(1)
                    .build();

        manager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(manager);
        adapter = new BaseInfoAdapter(getContext());

        // A bean from an earlier load appears immediately on a rebuilt view.
        if (data!=null){
            adapter.addData(data);
        }
        rv.addItemDecoration(itemDecoration);
        rv.setAdapter(adapter);
        String reqNo = getActivity().getIntent().getStringExtra("reqNo");
        // Without the extra no request is made and the progress bar is left as laid out.
        if (reqNo!=null)
            OkHttpUtils.get()
                    .url(Constants.SERVER_PATH + Constants.VEHICLE_PATH)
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
                            // Only code 1 fills the list; other codes reveal the "no information
                            // found for this number" text.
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
     * Ignored until the adapter exists or when the bean is null. Otherwise it stores the bean,
     * adds it to the adapter and redraws the list.
     */
    public void addData(RequestBean beans) {
        if (adapter!=null&&beans!=null) {
            data = beans;
            adapter.addData(data);
            adapter.notifyDataSetChanged();
        }
    }
}
