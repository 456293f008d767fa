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
import com.bratenor.www.dajian.utils.LogUtils;

/**
 * 类文件 : TransConvoyAdapter
 */
public class TransConvoyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnClickListener listener;
    private RequestBean data;

    public TransConvoyAdapter(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_baseinfo_item, parent, false);
        return new ConvoyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ConvoyViewHolder) holder).bindData(data.getResult().getData().get(position));
    }

    public void addData(RequestBean data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.getResult().getData().size() : 0;
    }

    public interface OnClickListener {
        void click();
    }

    class ConvoyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fragment_baseinfo_item_tv)
        TextView fragment_baseinfo_item_tv;
        @BindView(R.id.fragment_baseinfo_tv_contact)
        TextView fragmentBaseinfoTvContact;

        private RequestBean.ResultBean.DataBean bean;

        public ConvoyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(RequestBean.ResultBean.DataBean bean) {
            this.bean = bean;
            LogUtils.i("护送数据", this.bean.getValue() + "&个数");
            if (this.bean.getChiname().equals("文件名称")) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.docment);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                fragment_baseinfo_item_tv.setCompoundDrawables(drawable, null, null, null);
                fragment_baseinfo_item_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.click();
                        }
                    }
                });
            } else {
                // recycled holders must not keep the document icon and click handler
                fragment_baseinfo_item_tv.setCompoundDrawables(null, null, null, null);
                fragment_baseinfo_item_tv.setOnClickListener(null);
            }
            fragmentBaseinfoTvContact.setText(this.bean.getChiname());
            fragment_baseinfo_item_tv.setText(this.bean.getValue());
        }
    }
}
