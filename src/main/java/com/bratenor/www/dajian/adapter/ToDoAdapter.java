package com.bratenor.www.dajian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.bean.ToDoBean;
import com.bratenor.www.dajian.fragment.TodoFragment;
import com.bratenor.www.dajian.utils.LogUtils;
import com.bratenor.www.dajian.utils.SpUtils;

/**
 * 类文件 ： ToDoAdapter
 */
public class ToDoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private TodoFragment listener;
    private Context context;

    private ToDoBean data;


    public ToDoAdapter(TodoFragment listener, Context context, ToDoBean data) {
        this.listener = listener;
        this.context = context;
        this.data = data;
    }

    public interface OnClickListener {
        void click(String reqNo);
    }

    //    布局选择
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = View.inflate(context, R.layout.fragment_nodata_item, null);
            return new ViewHolderNodata(view);
        } else {
            View view = View.inflate(context, R.layout.fragment_todo_item, null);
            return new ViewHolder(view);
        }
    }

    //    布局绑定
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (data != null && data.getResult() != null && data.getResult().getCls().size() > 0) {
            ((ViewHolder) holder).bindData(data.getResult().getCls().get(position));
        }
    }

    //    itemType设置
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && (data == null || data.getResult() == null || data.getResult().getCls().size() == 0)) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    //    数据添加
    public void addData(ToDoBean data) {
        this.data = data;
    }

    //    数据个数
    @Override
    public int getItemCount() {
        if (data == null || data.getResult() == null) return 1;
        return data.getResult().getCls().size() > 0 ? data.getResult().getCls().size() : 1;
    }

    //    ViewHolder无数据
    private class ViewHolderNodata extends RecyclerView.ViewHolder {
        public ViewHolderNodata(View view) {
            super(view);
        }
    }

    //    ViewHolder布局
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fg_todo_applicationdate)
        TextView fgTodoApplicationdate;
        @BindView(R.id.fg_todo_start_end_date)
        TextView fgTodoStartEndDate;
        @BindView(R.id.fg_todo_current_task)
        TextView fgTodoCurrentTask;
        @BindView(R.id.apply_info)
        TextView applyInfo;
        @BindView(R.id.fg_todo_carrier)
        TextView fgTodoCarrier;
        @BindView(R.id.process_state)
        TextView processState;
        @BindView(R.id.if_start_province)
        TextView ifStartProvince;
        @BindView(R.id.start_province)
        TextView startProvince;
        @BindView(R.id.end_province)
        TextView endProvince;

        @BindView(R.id.fg_todo_status1)
        TextView fgTodoStatus;

        RelativeLayout rl;

        private ToDoBean.ResultBean.ClsBean bean;
        private TextView isread;
        private TextView noread;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rl = view.findViewById(R.id.fg_todo_item_rl);
            isread = view.findViewById(R.id.todo_list_tag_isread);
            noread = view.findViewById(R.id.todo_list_tag_noread);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.i("点击1", "true");
                    if (listener != null) {
                        listener.click(bean.getREQ_NO());
                        SpUtils.setIsRead(context, bean.getREQ_NO(), true);
                        LogUtils.i("点击2", "true");
                        notifyDataSetChanged();
                    } else {
                        LogUtils.i("点击3", "true");
                    }
                }
            });
        }

        public void bindData(ToDoBean.ResultBean.ClsBean bean) {
            this.bean = bean;

            fgTodoStatus.setText(bean.getSTATUS_NAME());
            fgTodoApplicationdate.setText(bean.getSUBMIT_TIME());
            fgTodoStartEndDate.setText(context.getString(R.string.start_end_date) + bean.getSTART_DATE() + "至" + bean.getEND_DATE());
            fgTodoCurrentTask.setText(context.getString(R.string.current_task) + bean.getTASK_NAME());
            applyInfo.setText(context.getString(R.string.apply_info) + bean.getCARGO_INFO());
            fgTodoCarrier.setText(bean.getAPPLICANT_NAME());

            if (SpUtils.getIsRead(context, bean.getREQ_NO())) {
                isread.setVisibility(View.VISIBLE);
                noread.setVisibility(View.GONE);
            } else {
                isread.setVisibility(View.GONE);
                noread.setVisibility(View.VISIBLE);
            }

            if (bean.getREQ_TYPE().equals("1")) {
                processState.setText(context.getText(R.string.process_state) + "正常");
            } else {
                processState.setText(context.getText(R.string.process_state) + "异常");
            }
            if (bean.getIS_START().equals("1")) {
                ifStartProvince.setText(context.getText(R.string.if_start_province) + "是");
            } else {
                ifStartProvince.setText(context.getText(R.string.if_start_province) + "否");
            }
            startProvince.setText(bean.getDEPARTURE());
            endProvince.setText(bean.getDESTINATION());
        }
    }
}
