/*
 * Lists the operation records held in a ScheduleBean's result as RecyclerView rows, each showing
 * outcome, time, name, by and description. The bean set by addData is read by both getItemCount
 * and onBindViewHolder; until it arrives, or while its result is null, the list is empty.
 */
package com.bratenor.www.dajian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.bean.ScheduleBean;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {
    private ScheduleBean data;
    private Context context;
    public ScheduleAdapter(Context context){
        this.context=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=View.inflate(context, R.layout.fragment_schedule_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(data.getResult().getMls().get(position));
    }
    public void addData(ScheduleBean data){
        this.data=data;
    }
    @Override
    public int getItemCount() {
        // Both the bean and its result are checked, so a response without a result shows zero
        // rows; getMls() itself must be non-null.
        return  data!=null&&data.getResult()!=null?data.getResult().getMls().size():0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.schedule_opt_result_value)
        TextView scheduleOptResultValue;
        @BindView(R.id.schedule_opt_time_value)
        TextView scheduleOptTimeValue;
        @BindView(R.id.schedule_opt_name_value)
        TextView scheduleOptNameValue;
        @BindView(R.id.schedule_opt_by_value)
        TextView scheduleOptByValue;
        @BindView(R.id.schedule_opt_desc_value)
        TextView scheduleOptDescValue;
        private ScheduleBean.ResultBean.MlsBean bean;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void bindData(ScheduleBean.ResultBean.MlsBean bean){
            this.bean=bean;
            // Only an OPT_RESULT of exactly "1" picks the first label in green, and any other
            // value picks the second in red; OPT_RESULT must not be null. Both branches set text
            // and colour, so a recycled row never keeps the previous record's state.
            if(bean.getOPT_RESULT().equals("1")){
                scheduleOptResultValue.setText("同意");
                scheduleOptResultValue.setTextColor(Color.GREEN);
            }else{

                scheduleOptResultValue.setText("不同意");
                scheduleOptResultValue.setTextColor(Color.RED);
            }
            scheduleOptTimeValue.setText(bean.getOPT_TIME());
            scheduleOptNameValue.setText(bean.getOPT_NAME());
            scheduleOptByValue.setText(bean.getOPT_BY());
            scheduleOptDescValue.setText(bean.getOPT_DESC());
        }
    }
}
