/*
 * Displays the others list of a Bean as RecyclerView rows, each showing an entry's name and
 * description. addData stores the bean, and getItemCount reports zero until then, so
 * onBindViewHolder is not reached while the bean is null.
 */
package com.bratenor.www.dajian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.bean.Bean;

public class RvAdapter extends RecyclerView.Adapter<RvAdapter.RvViewHolder> {
    private Bean data;
    private Context context;
    public RvAdapter(Context context){
        this.context=context;
    }
    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view=View.inflate(context, R.layout.item_info,null);

        return new RvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RvViewHolder holder, int position) {
        holder.bindData(data.getOthers().get(position));
    }

    @Override
    public int getItemCount() {
        // Once a bean is set, getOthers() must be non-null; a list of 5 entries gives 5 rows.
        return  data!=null?data.getOthers().size():0;
    }
    public void addData(Bean data){
        this.data=data;
    }
    class RvViewHolder extends RecyclerView.ViewHolder{
        private Bean.OthersBean others;
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.tv_item2)
        TextView tvItem2;
        public RvViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        /**
         * Name goes to the first text view and description to the second.
         */
        public void bindData(Bean.OthersBean others){
            this.others=others;
            tvItem.setText(this.others.getName());
            tvItem2.setText(this.others.getDescription());
        }
    }
}
