/*
 * Shows a RequestBean's result data as label/value rows in a RecyclerView. addData only stores the
 * bean, so the caller must call a notify method afterwards. Each row's label decides its
 * visibility: a fixed set of labels hides the whole row. Three other labels get a one-shot
 * pre-draw check that lets the row grow when its value wraps.
 */
package com.bratenor.www.dajian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.bean.RequestBean;

public class BaseInfoAdapter extends RecyclerView.Adapter<BaseInfoAdapter.RvViewHolder> {

    private Context context;
    /**
     * Null until addData runs; getItemCount reports zero in that state, so onBindViewHolder is not
     * reached before data arrives.
     */
    private RequestBean data;

    public BaseInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_baseinfo_item, parent, false);
        return new RvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RvViewHolder holder, int position) {
        // Binding comes first because the label check below reads the text that bindData just set.
        holder.bindData(data.getResult().getData().get(position));
        // Only rows whose label is one of these three get the height check; all other rows keep
        // the height from the layout.
        if(holder.fragmentBaseinfoTvContact.getText().equals("通行路线")||holder.fragmentBaseinfoTvContact.getText().equals("通行桥涵")||holder.fragmentBaseinfoTvContact.getText().equals("审核意见")){

            ViewTreeObserver vto = holder.fragment_baseinfo_item_tv.getViewTreeObserver();
            //注册该事件 绘制前回调该监听接口。
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Example: a value that wraps to 2 lines switches the value view to
                    // WRAP_CONTENT; with 1 line, the layout's own heights stay.
                    if(holder.fragment_baseinfo_item_tv.getLineCount()>1){
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.fragment_baseinfo_item_tv.getLayoutParams();//取控件当前的布局参数
                        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;// 控件的高设为自适应内容
                        holder.fragment_baseinfo_item_tv.setLayoutParams(params);//使设置好的布局参数应用到控件上

                        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) holder.fragmentBaseinfoTvContact.getLayoutParams();//取控件当前的布局参数
                        // The label copies the value's WRAP_CONTENT height so that both sides of
                        // the row grow together.
                        params2.height = params.height;
                        holder.fragmentBaseinfoTvContact.setLayoutParams(params2);//使设置好的布局参数应用到控件上
                    }
                    // done once, wrapped or not: a listener left on would run every frame, and each bind adds one
                    holder.fragment_baseinfo_item_tv.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Returning true lets this frame draw; the new params take effect on the
                    // following layout pass.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Hidden rows still count here because they are only set to GONE, so the count equals the
        // data list size.
        return data != null ? data.getResult().getData().size() : 0;

    }

    /**
     * Holds one row's views plus the bean last bound to it.
     */
    class RvViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fragment_baseinfo_tv_contact)
        TextView fragmentBaseinfoTvContact;
        @BindView(R.id.fragment_baseinfo_item_tv)
        TextView fragment_baseinfo_item_tv;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        private RequestBean.ResultBean.DataBean bean;
        public RvViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(RequestBean.ResultBean.DataBean bean) {
            this.bean = bean;
            fragmentBaseinfoTvContact.setText(this.bean.getChiname());
            String chiname = this.bean.getChiname();
            // Rows with any of these six labels are collapsed with GONE rather than removed, so
            // positions still match the data list. The else branch skips setText, so a reused
            // holder keeps its old value text, which is hidden anyway.
            if(!chiname.equals("道路运输证号")&&!chiname.equals("挂车道路运输证号")&&!chiname.equals("经办人身份证")&&!chiname.equals("手机号码")&&!chiname.equals("经办人姓名")&&!chiname.equals("核载质量")){
                rl_item.setVisibility(View.VISIBLE);
                fragment_baseinfo_item_tv.setText(this.bean.getValue());
            }else{
                rl_item.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Replaces the whole data set; no notify call happens here.
     */
    public void addData(RequestBean data) {
        this.data = data;
    }
}
