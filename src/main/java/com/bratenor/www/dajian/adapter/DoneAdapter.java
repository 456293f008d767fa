/*
 * Lists entries from a DoneBean, or a single placeholder row when there are none. getItemViewType
 * and getItemCount share one emptiness test: no data, no result, or an empty fls list gives one
 * row of type 1. That row inflates the placeholder layout and is left unbound. Otherwise each
 * position maps to the fls entry at that index, and tapping a row opens CarDetail with that
 * entry's REQ_NO. addData swaps the bean without notifying.
 */
package com.bratenor.www.dajian.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.activity.CarDetail;
import com.bratenor.www.dajian.bean.DoneBean;

public class DoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DoneBean data;

    private Context context;

    public DoneAdapter(Context context,DoneBean data){

        this.context = context;
        this.data = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType only in the empty case, so the placeholder holder
        // never reaches the cast in onBindViewHolder.
        if (viewType == 1) {
            // Inflating with a null parent means the root layout params from the row XML are not
            // applied.
            View view = View.inflate(context, R.layout.fragment_nodata_done_item, null);
            return new ViewHolderNodata(view);
        }
        View view =     View.inflate(context, R.layout.fragment_done_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Same emptiness test as getItemCount; when it fails, the only row is the placeholder,
        // which needs no binding.
        if (data != null && data.getResult() != null && data.getResult().getFls().size()>0){
        ViewHolder holder1=(ViewHolder)holder;
        holder1.bindData(data.getResult().getFls().get(position));
        //点击进入详情界面
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CarDetail.class);
                // data is read at click time, not bind time, so if addData swapped the bean in
                // between, REQ_NO comes from the new list at this position.
                intent.putExtra("REQ_NO", data.getResult().getFls().get(position).getREQ_NO());
                context.startActivity(intent);
            }
        });}

    }

    public void addData(DoneBean data) {
        this.data = data;
    }
    private class ViewHolderNodata extends RecyclerView.ViewHolder{

        public ViewHolderNodata(View itemView) {
            super(itemView);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example: with an empty fls list, getItemCount returns 1 and position 0 gets type 1; with
        // 3 entries, every position gets the default type.
        if (position == 0 && (data == null || data.getResult() == null || data.getResult().getFls().size() == 0)) {
            return 1;
        }

        // The default is 0, so ordinary rows never collide with the placeholder's type 1.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return (data != null && data.getResult() != null && data.getResult().getFls().size() > 0) ? data.getResult().getFls().size() : 1;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fg_do_applicationdate)
        TextView fgDoApplicationdate;
        @BindView(R.id.fg_do_start_end_date)
        TextView fgDoStartEndDate;
        @BindView(R.id.do_apply_info)
        TextView applyInfo;
        @BindView(R.id.do_fg_do_carrier)
        TextView fgDoCarrier;
        @BindView(R.id.do_if_start_province)
        TextView ifStartProvince;
        @BindView(R.id.do_start_province)
        TextView startProvince;
        @BindView(R.id.do_end_province)
        TextView endProvince;
        @BindView(R.id.fg_do_status1)
        TextView fgDoStatus;
        private DoneBean.ResultBean.FlsBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(DoneBean.ResultBean.FlsBean data) {
            this.bean = data;
            fgDoStatus.setText(bean.getSTATUS_NAME());
            fgDoApplicationdate.setText(bean.getSUBMIT_TIME());

            // Shown as the label string followed by the start date, "至" and the end date.
            fgDoStartEndDate.setText(context.getString(R.string.start_end_date)+bean.getSTART_DATE()+"至"+bean.getEND_DATE());
            applyInfo.setText(context.getString(R.string.apply_info)+bean.getCARGO_INFO());
            fgDoCarrier.setText(bean.getAPPLICANT_NAME());
            // Only the exact string "1" shows 是; any other value shows 否.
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
