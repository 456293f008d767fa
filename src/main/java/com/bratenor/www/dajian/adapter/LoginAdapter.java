/*
 * Lists saved login users from a Realm query in a RecyclerView, one username per row with a delete
 * button. Taps go back to the LoginDialogFragment: the delete button sends the shown name to
 * click, and a tap on the name itself sends it to checkClick. addData swaps in the RealmResults
 * that getItemCount and onBindViewHolder read.
 */
package com.bratenor.www.dajian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.bean.LoginUserBean;
import com.bratenor.www.dajian.fragment.dialogFragment.LoginDialogFragment;

import io.realm.RealmResults;

public class LoginAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LoginDialogFragment listener;
    private RealmResults<LoginUserBean> data;
    public LoginAdapter(LoginDialogFragment listener,Context context){
        this.listener=listener;
        this.context=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=View.inflate(context, R.layout.login_user_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        // Null and empty results both give zero rows, so onBindViewHolder is not reached before
        // addData has supplied results.
        return  data!=null&&data.size()>0?data.size():0 ;
    }
    public void addData(RealmResults<LoginUserBean> data){
        this.data=data;
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.login_user_item)
        TextView loginUserItem;
        @BindView(R.id.login_user_delete)
        ImageButton loginUserDelete;
        private LoginUserBean data;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Listeners are set once per holder and read the name from the TextView at tap time,
            // so a recycled holder reports whichever user it currently shows.
            loginUserDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.click((String) loginUserItem.getText());
                    }
                }
            });
            loginUserItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.checkClick((String) loginUserItem.getText());
                    }
                }
            });
        }

        public void bindData(LoginUserBean data){
            this.data=data;
            loginUserItem.setText(data.getUserName());
        }
    }

    /**
     * Callback contract matching the click and checkClick calls made on the dialog fragment; both
     * receive the displayed username.
     */
    public interface OnClickListener{
        void click(String name);
        void checkClick(String name);
    }
}
