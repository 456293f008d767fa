/*
 * Shows the entries of a RequestBean result as RecyclerView rows, each with a label and a value.
 * addData replaces the stored bean, and getItemCount and onBindViewHolder both read the same
 * result data list from it. The owning GoodsFragment acts as listener: rows whose label matches
 * the document name get an icon and pass taps to its click method.
 */
package com.bratenor.www.dajian.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.bean.RequestBean;
import com.bratenor.www.dajian.fragment.GoodsFragment;
import com.bratenor.www.dajian.utils.LogUtils;

/**
 *  功能说明：货物Fragment中货物信息护送数据
 */
public class GoodsConvoyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives taps on document rows; when null, those taps do nothing.
     */
    private GoodsFragment listener;

    private RequestBean data;
    private Context context;
    public GoodsConvoyAdapter(Context context, GoodsFragment listener){
        this.context=context;
        this.listener=listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params without adding it to the parent twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_baseinfo_item,parent,false);
        return new ConvoyViewHolder(view);
    }

    /**
     * position indexes result.data directly; data is non-null here because getItemCount returns 0
     * until addData has supplied a bean.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ConvoyViewHolder)holder).bindData(data.getResult().getData().get(position));
    }
    public void addData(RequestBean data){
        this.data=data;
    }
    @Override
    public int getItemCount() {
        // With no bean the list is empty; once a bean is set, getResult() and getData() must both
        // be non-null, e.g. a result holding 3 entries yields 3 rows.
        return  data!=null?data.getResult().getData().size():0;
    }

    class ConvoyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.fragment_baseinfo_item_tv)
        TextView fragment_baseinfo_item_tv;
        @BindView(R.id.fragment_baseinfo_tv_contact)
        TextView fragmentBaseinfoTvContact;
        private RequestBean.ResultBean.DataBean bean;

        public ConvoyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindData(final RequestBean.ResultBean.DataBean bean){
            this.bean=bean;
            LogUtils.i("护送数据",bean.getValue()+"&个数");
            // Only a row whose chiname is exactly "文件名称" gets the document icon and a click
            // handler; other rows clear both, since a reused holder may still carry them. Chiname
            // must not be null here.
            if(bean.getChiname().equals("文件名称")){
                Drawable drawable=context.getResources().getDrawable(R.drawable.docment);
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum width and height before it is placed left of the text.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                fragment_baseinfo_item_tv.setCompoundDrawables(drawable,null,null,null);
                fragment_baseinfo_item_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener!=null){
                            listener.click(bean);
                        }
                    }
                });
            }else{
                fragment_baseinfo_item_tv.setCompoundDrawables(null,null,null,null);
                fragment_baseinfo_item_tv.setOnClickListener(null);
            }
            LogUtils.i("护送数据",bean.getChiname()+"   "+bean.getValue());
            fragmentBaseinfoTvContact.setText(bean.getChiname());
            fragment_baseinfo_item_tv.setText(bean.getValue());
        }
    }


    /**
     * Declares the row-tap callback click(bean), the same signature the adapter calls on its
     * GoodsFragment listener.
     */
    public interface OnClickListener{
        void click(RequestBean.ResultBean.DataBean bean);
    }
}
