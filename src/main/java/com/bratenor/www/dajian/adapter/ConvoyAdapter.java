/*
 * Lists a RequestBean's result data as label/value rows, using the same row layout as
 * BaseInfoAdapter. Data arrives through addData, which only stores it, so a notify call must
 * follow. The 文件名称 row gets a document icon and a click that calls back into the ApplyFragment
 * given at construction. Every other row has both cleared.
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
import com.bratenor.www.dajian.fragment.ApplyFragment;
import com.bratenor.www.dajian.utils.LogUtils;

public class ConvoyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private RequestBean data;
    /**
     * May be null; the click handler checks for that before calling.
     */
    private ApplyFragment listener;

    public ConvoyAdapter(Context context, ApplyFragment listener) {
        this.context = context;
        this.listener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_baseinfo_item, parent, false);
        return new ConvoyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ConvoyViewHolder) holder).bindData(data.getResult().getData().get(position));

    }

    public void addData(RequestBean data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // Zero until addData supplies data, which keeps onBindViewHolder from running against a
        // null bean.
        return data != null ? data.getResult().getData().size() : 0;
    }


    class ConvoyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fragment_baseinfo_tv_contact)
        TextView fragmentBaseinfoTvContact;
        @BindView(R.id.fragment_baseinfo_item_tv)
        TextView fragment_baseinfo_item_tv;
        private RequestBean.ResultBean.DataBean bean;

        public ConvoyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(RequestBean.ResultBean.DataBean bean) {
            this.bean = bean;
            LogUtils.i("护送数据", this.bean.getValue() + "&个数");
            // Only the 文件名称 row gets the icon and the click listener here. Other rows clear both,
            // since a reused holder may still carry them.
            if (this.bean.getChiname().equals("文件名称")) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.docment);
                // A drawable loaded from resources starts with zero-size bounds, and
                // setCompoundDrawables uses the bounds as set, so they are fixed here to the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                fragment_baseinfo_item_tv.setCompoundDrawables(drawable, null, null, null);
                fragment_baseinfo_item_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null){
                            // No row position is passed, so the callback cannot tell which row was
                            // tapped; the listener is set only on the 文件名称 row.
                            listener.click();
                        }
                    }
                });
            } else {
                fragment_baseinfo_item_tv.setCompoundDrawables(null, null, null, null);
                fragment_baseinfo_item_tv.setOnClickListener(null);
            }
            fragmentBaseinfoTvContact.setText(this.bean.getChiname());
            fragment_baseinfo_item_tv.setText(this.bean.getValue());
        }
    }
    /**
     * Declares a single click() callback; the listener field itself is typed as ApplyFragment.
     */
    public interface OnClickListener{
        void click();
    }
}
