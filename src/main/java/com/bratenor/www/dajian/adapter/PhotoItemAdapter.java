/*
 * Shows titled images in a RecyclerView. addData replaces the rows with result.data from a
 * RequestBean. Each bound row shows its chiname and loads an image through Glide, using its value
 * as the key in the request URL.
 */
package com.bratenor.www.dajian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.bean.RequestBean;
import com.bratenor.www.dajian.utils.Constants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 证件图片列表:每行一个 DataBean,上面是它的中文名称(chiname),下面是以它的 value 为文件key取回的图片
 */
public class PhotoItemAdapter extends RecyclerView.Adapter<PhotoItemAdapter.ViewHolder> {

    private Context context;
    /**
     * Never null: it starts empty and addData always assigns a new list, so getItemCount works
     * before any data arrives.
     */
    private List<RequestBean.ResultBean.DataBean> data = new ArrayList<>();

    public PhotoItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * 换成 bean 中 result.data 的内容并刷新;bean 或其中的 result/data 为空时列表清空
     */
    public void addData(RequestBean bean) {
        // A new list instead of clear(): a null bean, result or data leaves zero rows, and the old
        // rows are dropped either way.
        data = new ArrayList<>();
        if (bean != null && bean.getResult() != null && bean.getResult().getData() != null) {
            data.addAll(bean.getResult().getData());
        }
        // A full refresh, since every row may have changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemPhotoTv;
        ImageView itemPhotoIv;

        public ViewHolder(View itemView) {
            super(itemView);
            itemPhotoTv = itemView.findViewById(R.id.item_photo_tv);
            itemPhotoIv = itemView.findViewById(R.id.item_photo_iv);
        }

        /**
         * Runs on every bind, so a recycled row gets fresh text and a new image request for its
         * ImageView.
         */
        public void bindData(RequestBean.ResultBean.DataBean bean) {
            itemPhotoTv.setText(bean.getChiname());
            // If the load fails, nodata_pic is shown instead.
            RequestOptions options = new RequestOptions().error(R.mipmap.nodata_pic);
            // The URL is SERVER_PATH + PHOTO_GET + "?key=" + value, e.g. key=abc; a null value is
            // joined as the text null.
            Glide.with(context)
                    .load(Constants.SERVER_PATH + Constants.PHOTO_GET + "?key=" + bean.getValue())
                    .apply(options)
                    .into(itemPhotoIv);
        }
    }
}
