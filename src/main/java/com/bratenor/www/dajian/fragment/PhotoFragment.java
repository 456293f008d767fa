/*
 * Loads the photo records for one request number and lists them in a RecyclerView. The request
 * number comes from the intent that started the host activity. An asynchronous GET fetches the
 * data, and the JSON response is parsed into a RequestBean. A code of 1 fills the adapter; any
 * other code reveals a panel with a "not found" message. The progress bar is hidden in every
 * outcome, including request errors and parse failures.
 */
package com.bratenor.www.dajian.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.bratenor.www.dajian.adapter.PhotoItemAdapter;
import com.bratenor.www.dajian.bean.RequestBean;
import com.bratenor.www.dajian.utils.Constants;
import com.bratenor.www.dajian.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class PhotoFragment extends Fragment {

    @BindView(R.id.fragment_photo_rv)
    RecyclerView fragmentPhotoRv;
    @BindView(R.id.fg_baseinfo_photo_pb)
    ProgressBar pb;
    @BindView(R.id.fg_photo_tv)
    TextView fgPhotoTv;
    @BindView(R.id.fg_photo_rl)
    RelativeLayout fgPhotoRl;
    private PhotoItemAdapter adapterPhoto;
    private RequestBean photodata;
    /**
     * initData overwrites this field with the host activity each time it runs, so a value passed
     * to addContext before onCreateView does not last.
     */
    private Context context;


    private LinearLayoutManager managerPhoto;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_photo, null);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
//网络请求
        Intent intent = getActivity().getIntent();
        context = getActivity();
        // The request number is read from the host activity's launch intent, not from fragment
        // arguments.
        final String reqNo = intent.getStringExtra("reqNo");

        managerPhoto = new LinearLayoutManager(context);
        adapterPhoto = new PhotoItemAdapter(context);
        //创建布局管理器并设置方向
        fragmentPhotoRv.setLayoutManager(managerPhoto);
        //设置适配器
        fragmentPhotoRv.setAdapter(adapterPhoto);
        // The request runs asynchronously; the list is empty until onResponse adds the data.
        OkHttpUtils
                .get()
                .url(Constants.SERVER_PATH + Constants.PHOTO_PATH)
                .addParams("reqNo", reqNo)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error only the spinner is hidden; no message panel is shown.
                pb.setVisibility(View.GONE);

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    RequestBean bean = JsonUtil.parseObject(response, RequestBean.class);
                    // For example, a response with code 0 skips the adapter and shows the "no
                    // information for this number" text instead.
                    if (bean.getCode() == 1) {
                        addDataPhoto(bean);
                        pb.setVisibility(View.GONE);
                    } else {
                        pb.setVisibility(View.GONE);
                        fgPhotoRl.setVisibility(View.VISIBLE);
                        fgPhotoTv.setText("没有查询到该编号的相关信息。");
                    }
                } catch (Exception e) {
                    // A parse failure or a null bean lands here and only hides the spinner, so the
                    // screen stays blank.
                    pb.setVisibility(View.GONE);
                }
            }
        });
    }

    private void addDataPhoto(RequestBean bean) {
        // A null bean or a null adapter leaves the list unchanged.
        if (adapterPhoto != null && bean != null) {
            photodata = bean;
            adapterPhoto.addData(photodata);
            adapterPhoto.notifyDataSetChanged();
        }
    }

    /**
     * 给fragment添加上下文
     */
    public void addContext(Context context) {
        // This sets the context used by the adapter setup, but initData replaces it with
        // getActivity().
        this.context = context;
    }
}
