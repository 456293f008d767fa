package com.bratenor.www.dajian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

/**
 * 类文件 ： ToDoAdapter$ViewHolder_ViewBinding
 */
public class ToDoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ToDoAdapter.ViewHolder target;

    @UiThread
    public ToDoAdapter$ViewHolder_ViewBinding(ToDoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.fgTodoApplicationdate = Utils.findRequiredViewAsType(source, R.id.fg_todo_applicationdate, "field 'fgTodoApplicationdate'", TextView.class);
        target.fgTodoStartEndDate = Utils.findRequiredViewAsType(source, R.id.fg_todo_start_end_date, "field 'fgTodoStartEndDate'", TextView.class);
        target.fgTodoCurrentTask = Utils.findRequiredViewAsType(source, R.id.fg_todo_current_task, "field 'fgTodoCurrentTask'", TextView.class);
        target.applyInfo = Utils.findRequiredViewAsType(source, R.id.apply_info, "field 'applyInfo'", TextView.class);
        target.fgTodoCarrier = Utils.findRequiredViewAsType(source, R.id.fg_todo_carrier, "field 'fgTodoCarrier'", TextView.class);
        target.processState = Utils.findRequiredViewAsType(source, R.id.process_state, "field 'processState'", TextView.class);
        target.ifStartProvince = Utils.findRequiredViewAsType(source, R.id.if_start_province, "field 'ifStartProvince'", TextView.class);
        target.startProvince = Utils.findRequiredViewAsType(source, R.id.start_province, "field 'startProvince'", TextView.class);
        target.endProvince = Utils.findRequiredViewAsType(source, R.id.end_province, "field 'endProvince'", TextView.class);
        target.fgTodoStatus = Utils.findRequiredViewAsType(source, R.id.fg_todo_status1, "field 'fgTodoStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToDoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fgTodoApplicationdate = null;
        target.fgTodoStartEndDate = null;
        target.fgTodoCurrentTask = null;
        target.applyInfo = null;
        target.fgTodoCarrier = null;
        target.processState = null;
        target.ifStartProvince = null;
        target.startProvince = null;
        target.endProvince = null;
        target.fgTodoStatus = null;
    }
}
