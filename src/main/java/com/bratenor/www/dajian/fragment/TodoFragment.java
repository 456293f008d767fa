/*
 * Lists the signed-in user's to-do items, with swipe-to-refresh, and reports how many are unread
 * to the host activity. The host must be a MineActivity. initData sets up the list with an empty
 * placeholder bean, then initToDoData requests the items for the user name stored in shared
 * preferences. A usable response goes through addData, which stores it, feeds the adapter and
 * calls refresh. refresh counts items not marked read and passes that count to the activity;
 * onResume repeats this. Tapping an item opens CarDetail for its request number.
 */
package com.bratenor.www.dajian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.activity.CarDetail;
import com.bratenor.www.dajian.activity.MineActivity;
import com.bratenor.www.dajian.adapter.ToDoAdapter;
import com.bratenor.www.dajian.bean.ToDoBean;
import com.bratenor.www.dajian.utils.Constants;
import com.bratenor.www.dajian.utils.JsonUtil;
import com.bratenor.www.dajian.utils.LogUtils;
import com.bratenor.www.dajian.utils.SharedPreferencesTool;
import com.bratenor.www.dajian.utils.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class TodoFragment extends Fragment implements ToDoAdapter.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.todo_refresh)
    SwipeRefreshLayout todoRefresh;
    private ToDoAdapter rvAdapter;
    private LinearLayoutManager manager;
    private boolean isrefresh = true;
    private ToDoBean data;
    private MineActivity activity;
    private String noData;
    private ProgressBar pb;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment, null);
        ButterKnife.bind(this, view);
        // The progress bar is looked up by hand, since it is not one of the bound fields.
        pb = view.findViewById(R.id.fg_todo_pb);
        // initData must run first, so the adapter and refresh listener exist before any response
        // arrives.
        initData();
        initToDoData();
        return view;
    }

    /**
     * 获取网络数据
     */
    public void initToDoData() {
        // The pull-to-refresh spinner is stopped as soon as the request starts, not when it
        // finishes.
        if (todoRefresh.isRefreshing())
            todoRefresh.setRefreshing(false);//设置关闭刷新
        OkHttpUtils.get()
                .url(Constants.SERVER_PATH + Constants.TODO_PATH)
                .addParams("userId",SharedPreferencesTool.getString_userName(getContext(),"userName",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        pb.setVisibility(View.GONE);
                        // The dialog is shown only while the fragment has a context.
                        if (getContext()!= null) {
                            new AlertDialog.Builder(getContext())
                                    .setTitle("信息提示:")
                                    .setMessage("网络或服务器故障,请确认网络是否正常!")
                                    .setPositiveButton("确定", null)
                                    .show();
                        }
                        LogUtils.i("1获取已办数据失败1",e+"已办");
                        todoRefresh.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Responses arriving after the fragment is detached are ignored.
                        if (getActivity() == null) {
                            return;
                        }
                        ToDoBean toDoBean = JsonUtil.parseObject(response, ToDoBean.class);
                        LogUtils.i("1获取已办数据1",toDoBean+"已办");
                        // A bean is accepted only if it has a result and an item list, even an
                        // empty one. Anything else just hides the progress bar.
                        if (toDoBean != null && toDoBean.getResult() != null && toDoBean.getResult().getCls() != null) {
                            data = toDoBean;
                            addData(data);
                        } else {
                            pb.setVisibility(View.GONE);
                            todoRefresh.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    private void initData() {
        activity = ((MineActivity) getActivity());
        manager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(manager);
        // The placeholder is an empty item list with code 1 and message "获取成功" (retrieved
        // successfully). It gives the adapter a bean to render before the network answers.
        noData = "{\"result\":{\"cls\":[]},\"code\":1,\"message\":\"获取成功\"}";
        ToDoBean emptyBean = JsonUtil.parseObject(noData, ToDoBean.class);
        rvAdapter = new ToDoAdapter(this, getContext(),emptyBean);
        if (data != null) {
            rvAdapter.addData(data);
        }
        rv.setAdapter(rvAdapter);

        todoRefresh.setOnRefreshListener(this);
        //刷新填充颜色
        todoRefresh.setColorSchemeResources(R.color.colorPrimary);
    }

    /**
     * The bean must have a result and item list, because both are dereferenced here and in
     * refresh; onResponse checks this first. The list is made visible whether or not it has items.
     */
    public void addData(ToDoBean beans) {
        if (rvAdapter!=null&&beans!=null) {
            data = beans;
            rvAdapter.addData(data);
            refresh();
            if (data.getResult().getCls().size()>0){
                todoRefresh.setVisibility(View.VISIBLE);
            }else {
                todoRefresh.setVisibility(View.VISIBLE);
            }
            pb.setVisibility(View.GONE);
            rvAdapter.notifyDataSetChanged();
        }else {
            todoRefresh.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void click(String reqNo) {
        Intent intent = new Intent(getContext(), CarDetail.class);
        intent.putExtra("REQ_NO",reqNo);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounting on resume lets items marked read elsewhere lower the unread count passed to
        // the activity.
        refresh();
    }

    /**
     * 更新待办项目
     */
    public void refresh(){
        int readCount=0;
        if(data==null){
            return;
        }
        for (int i=0;i<data.getResult().getCls().size();i++){
            if(SpUtils.getIsRead(getContext(),data.getResult().getCls().get(i).getREQ_NO())){
                readCount=readCount+1;
            }
        }
        int unRead=data.getResult().getCls().size()-readCount;
        activity.refresh(unRead);
    }

    @Override
    public void onRefresh() {
        isrefresh = true;
        initToDoData();
    }
}
