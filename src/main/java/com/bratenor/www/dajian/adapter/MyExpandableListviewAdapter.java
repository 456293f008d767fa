/*
 * Feeds an ExpandableListView with contact groups: each group is a key in name, and its children
 * are the User list stored under that key in map. Every lookup first turns a group position into a
 * key through name, then fetches the list from map, so name must list the groups in display order
 * and each of its entries must be a key of map. Group and child rows are recycled through holder
 * objects kept in the view tag. Group rows swap an arrow icon by expansion state, and child rows
 * show the user's name.
 */
package com.bratenor.www.dajian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.bean.contact_bean.User;

import java.util.ArrayList;
import java.util.Map;

public class MyExpandableListviewAdapter extends BaseExpandableListAdapter {
    /**
     * Keys are group names; each value holds that group's users in display order.
     */
    private final Map<String, ArrayList<User>> map;
    private final Context context;
    private final ArrayList<String> name;

    public MyExpandableListviewAdapter(Map<String, ArrayList<User>> map, Context context, ArrayList<String> name) {
        //初始化数据
        this.map = map;
        this.context = context;
        this.name = name;
    }

    /**
     *  功能描述:返回父布局的个数
     */
    @Override
    public int getGroupCount() {
        // The count comes from the map's size while positions are resolved through name, so both
        // must hold the same number of groups.
        return map.size();
    }

    /**
     *  功能描述:获取指定父布局下的子布局个数
     */

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, with name = [A, B] and B mapped to three users, groupPosition 1 gives 3.
        return map.get(name.get(groupPosition)).size();
    }
    /**
     *  功能描述:获取父布局数据
     */

    @Override
    public Object getGroup(int groupPosition) {
        return map.get(name.get(groupPosition));
    }
    /**
     *  功能描述:获取子布局的数据
     */


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return map.get(name.get(groupPosition)).get(childPosition);
    }
    /**
     *  功能描述:获取父布局的ID
     */

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds reporting false.
        return groupPosition;
    }
    /**
     *  功能描述:获取子布局的Id
     */


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public boolean hasStableIds() {

        return false;
    }

    /**
     *  功能描述:绘制父布局中的View对象
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if(convertView==null){
           holder=new GroupHolder();
            convertView=View.inflate(context, R.layout.contact_parent_item,null);
            //当父布局没有被创建的时候
            holder.gp_tv= convertView.findViewById(R.id.parent_item_tv);
            holder.gp_iv= convertView.findViewById(R.id.parent_item_iv);
            //将holder保存在convertView中
            convertView.setTag(holder);
        }else{
            //父布局创建好了
            holder= (GroupHolder) convertView.getTag();
        }
        // The arrow is set on every call because a recycled row may still show the icon for the
        // other expansion state.
        if(isExpanded){
            holder.gp_iv.setImageResource(R.mipmap.arrow_down);
        }else{
            holder.gp_iv.setImageResource(R.mipmap.arrow_right);
        }
        holder.gp_tv.setText(name.get(groupPosition));
        return convertView;
    }

    /**
     *  功能描述:用来创建子条目的视图对象
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
         if(convertView==null){
            holder=new ChildHolder();
            convertView=View.inflate(context,R.layout.child_item,null);
             //当没有创建
             holder.child_iv= convertView.findViewById(R.id.child_iv);
             holder.child_tv= convertView.findViewById(R.id.child_tv);
             //将对象放入到view上
            convertView.setTag(holder);

        }else{
            //根据 view中的tag对象重新生成holder对象
             holder= (ChildHolder) convertView.getTag();
         }
        //将子布局的名称显示到子item中
        holder.child_tv.setText(map.get(name.get(groupPosition)).get(childPosition).getUserName());
        return convertView;
    }

    /**
     *  功能描述:设置子条目是否可点击
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events from the list.
        return true;
    }

    /**
     * 功能说明：父布局中用来存储布局的holder对象
     */
    class GroupHolder {
        TextView gp_tv;
        ImageView gp_iv;
    }

    /**
     * 功能说明：单元布局中用来存储布局的holder
     */
    class ChildHolder {
        TextView child_tv;
        ImageView child_iv;
    }
}
