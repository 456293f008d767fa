/*
 * Shows one application's base information, looked up by the reqNo intent extra (not REQ_NO as in
 * ApplyFragment), in a single list with dividers. initData sets up the list and, when reqNo is
 * present, requests the data. A code of 1 fills the list through addData, any other code shows a
 * not-found text and dialog, and a failed request shows a network dialog. addData also reads the
 * END_PASS entry and makes the hosting Car activity show or hide its invalid image.
 */
package com.bratenor.www.dajian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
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
import com.bratenor.www.dajian.activity.Car;
import com.bratenor.www.dajian.adapter.BaseInfoAdapter;
import com.bratenor.www.dajian.bean.RequestBean;
import com.bratenor.www.dajian.utils.Constants;
import com.bratenor.www.dajian.utils.JsonUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class BaseInfoFragment        extends Fragment {
    @BindView(R.id.baseinfofragment_rv)
    RecyclerView rv;
    @BindView(R.id.fg_baseinfo_pb)
    ProgressBar pb;
    @BindView(R.id.fg_baseinfo_tv)
    RelativeLayout fgBaseinfoTv;
    @BindView(R.id.baseinfo_tv)
    TextView baseinfoTv;

    private HorizontalDividerItemDecoration itemDecoration;
    private LinearLayoutManager manager;
    private BaseInfoAdapter adapter;

    /**
     * Kept in the fragment instance, so if onCreateView runs again, initData refills the new
     * adapter from it before the new request returns.
     */
    private RequestBean data;
    /**
     * Each builder is built once with the first text it receives and then reused, so a later call
     * with different text still shows the first message.
     */
    private AlertDialog.Builder builder_net;
    private AlertDialog.Builder builder_noData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.baseinfofg_fragment,null);
        ButterKnife.bind(this,view);
        initData();
        return view;
    }

    private void initData() {
        if (itemDecoration==null) {
            itemDecoration = new HorizontalDividerItemDecoration.
                    Builder(getContext()).
                    color(R.color.divide_line).
                    size(1).
                    build();
        }
        manager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(manager);
        adapter = new BaseInfoAdapter(getContext());
        if (data!=null) {
            adapter.addData(data);
        }
        rv.addItemDecoration(itemDecoration);
        rv.setAdapter(adapter);

        String reqNo = getActivity().getIntent().getStringExtra("reqNo");
        // Without the extra no request is sent and the progress bar stays visible.
        if (reqNo!=null) {
            OkHttpUtils.get().url(Constants.SERVER_PATH + Constants.BASEINFO_PATH).addParams("reqNo", reqNo).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The response can come back after the fragment has left its activity;
                    // getActivity() is then null and nothing is touched.
                    if (getActivity() == null) {
                        return;
                    }
                    pb.setVisibility(View.GONE);
                    showAlertDialog_net("网络或服务器故障,请确认网络是否正常!");
                }
                @Override
                public void onResponse(String response, int id) {
                    if (getActivity() == null) {
                        return;
                    }
                    RequestBean requestBean = JsonUtil.parseObject(response, RequestBean.class);
                    if (requestBean.getCode()==1) {
                        addData(requestBean);
                        pb.setVisibility(View.GONE);
                    }else {
                        pb.setVisibility(View.GONE);
                        fgBaseinfoTv.setVisibility(View.VISIBLE);
                        baseinfoTv.setText("没有查询到该编号的相关信息。");
                        showAlertDialog_noData("不是有效申请编号");
                    }
                }
            });
        }
    }

    private void showAlertDialog_noData( String text ) {
        if (builder_noData==null) {
             builder_noData = new AlertDialog.Builder(getContext()).setTitle("信息提示:").setMessage(text).setPositiveButton("确定",null);
        }
        builder_noData.show();
    }
    private void showAlertDialog_net( String text ) {
        if (builder_net==null) {
             builder_net = new AlertDialog.Builder(getContext()).setTitle("信息提示:").setMessage(text).setPositiveButton("确定",null);
        }
         builder_net.show();
    }

    /**
     * checkInvalid runs before the null checks. It needs non-null data with a non-null result, and
     * it updates the activity's image even when the adapter is not ready.
     */
    public void addData(RequestBean data) {
        checkInvalid(data);
        if (adapter==null) {
            return ;
        }
        if (data==null) {
            return ;
        }
        this.data=data;
        adapter.addData(this.data);
        adapter.notifyDataSetChanged();
    }

    /**判断是否有效数据*/
    private void checkInvalid( RequestBean data ) {
        // Only the first END_PASS entry counts: 否 shows the Car activity's invalid image, and any
        // other value hides it. With no END_PASS entry, or an empty or null list, the image stays
        // as it was. The cast requires the host activity to be Car.
        List<RequestBean.ResultBean.DataBean> dataBeans = data.getResult().getData();
        if (dataBeans!=null && dataBeans.size()>0) {
            for (RequestBean.ResultBean.DataBean dataBean : dataBeans) {
                if ("END_PASS".equals(dataBean.getName())) {
                    if ("否"/*N*/.equals(dataBean.getValue())) {
                        ((Car) getActivity()).setImgInvalid(View.VISIBLE);
                    }else{
                        ((Car) getActivity()).setImgInvalid(View.GONE);
                    }
                    break;
                }
            }
        }
    }

}
