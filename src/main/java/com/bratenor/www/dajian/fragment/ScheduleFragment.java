/*
 * Shows the processing schedule for one request. The request number comes from the host activity's
 * "REQ_NO" extra. Once the layout is bound, initData sets up the list and adapter and always sends
 * a GET request for a ScheduleBean. A response is parsed and handed to addData, which keeps the
 * bean and pushes it into the adapter. A failure hides the progress bar, logs the error and shows
 * a network-error dialog. The data field lets a re-created view show the last bean before the new
 * request returns.
 */
package com.bratenor.www.dajian.fragment;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.adapter.ScheduleAdapter;
import com.bratenor.www.dajian.bean.ScheduleBean;
import com.bratenor.www.dajian.utils.Constants;
import com.bratenor.www.dajian.utils.JsonUtil;
import com.bratenor.www.dajian.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ScheduleFragment extends Fragment {

    @BindView(R.id.fg_schedule_pb)
    ProgressBar pb;
    @BindView(R.id.schedule_fg_tv)
    TextView scheduleFgTv;
    @BindView(R.id.schedule_rl)
    RecyclerView scheduleRl;
    private LinearLayoutManager manager;
    private ScheduleAdapter scheduleAdapter;
    private ScheduleBean data;
    private Context context;
    private AlertDialog.Builder builder_net;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before initData, which uses the bound RecyclerView and progress bar.
        View inflate = View.inflate(getContext(), R.layout.schedulefg, null);

        ButterKnife.bind(this, inflate);
        initData();
        return inflate;
    }

    private void initData() {
        Intent intent = getActivity().getIntent();
        context = getActivity();
        // The request is sent even when this extra is absent.
        String reqNo = intent.getStringExtra("REQ_NO");
        manager = new LinearLayoutManager(getActivity());
        scheduleRl.setLayoutManager(manager);
        scheduleAdapter = new ScheduleAdapter(getContext());

        // On view re-creation, the bean loaded earlier is shown at once.
        if (data != null) {
            scheduleAdapter.addData(data);
        }
        scheduleRl.setAdapter(scheduleAdapter);
        OkHttpUtils.get()
                .url(Constants.SERVER_PATH + Constants.SCHEDULE_PATH)
                .addParams("reqNo",reqNo)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A fragment no longer attached has no activity for the dialog, so the
                        // error is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        pb.setVisibility(View.GONE);
                        LogUtils.i("办理进度失败",e+"进度");
                        showAlertDialog_net("网络或服务器故障,请确认网络是否正常!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ScheduleBean scheduleBean = JsonUtil.parseObject(response, ScheduleBean.class);
                        // addData ignores a null bean, so a response that parses to nothing just
                        // hides the progress bar.
                        addData(scheduleBean);
                        pb.setVisibility(View.GONE);
                        LogUtils.i("办理进度",scheduleBean+"进度");
                    }
                });

    }

    /**
     * 网络异常提示弹窗
     */
    private void showAlertDialog_net(String text) {
        // The builder is kept after the first call, so later calls reuse the first message text.
        // Each show() still opens a new dialog.
        if (builder_net == null) {
            builder_net = new AlertDialog.Builder(getContext())
                    .setTitle("信息提示:")
                    .setMessage(text)
                    .setPositiveButton("确定", null);
        }
        builder_net.show();
    }


    /**
     * Has no effect before the adapter exists or for a null bean. Otherwise it stores the bean,
     * passes it to the adapter and redraws the list.
     */
    public void addData(ScheduleBean beans) {
        if (scheduleAdapter!=null&&beans!=null) {
            data = beans;
            scheduleAdapter.addData(data);
            scheduleAdapter.notifyDataSetChanged();
        }

    }

}
