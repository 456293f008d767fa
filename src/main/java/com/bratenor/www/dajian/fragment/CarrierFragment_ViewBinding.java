/*
 * Connects the carrier fragment's eighteen TextView fields to views in its inflated layout and
 * releases them again. The constructor looks each view up by resource id inside source, checks
 * that it is a TextView, and stores it straight into the fragment's package-visible field. unbind
 * nulls the same eighteen fields, so the fragment stops holding the old view hierarchy. unbind may
 * run only once per instance.
 */
package com.bratenor.www.dajian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class CarrierFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. The null state is what lets unbind detect a
     * second call.
     */
    private CarrierFragment target;

    @UiThread
    public CarrierFragment_ViewBinding(CarrierFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if its id is absent from source or the view is not a TextView.
        // A layout change that drops or retypes any of these ids therefore breaks the fragment at
        // bind time.
        target.carrierTvContact = Utils.findRequiredViewAsType(source, R.id.carrier_tv_contact_value, "field 'carrierTvContact'", TextView.class);
        target.carrierTvUserId = Utils.findRequiredViewAsType(source, R.id.carrier_tv_user_id_value, "field 'carrierTvUserId'", TextView.class);
        target.carrierTvMasterMail = Utils.findRequiredViewAsType(source, R.id.carrier_tv_master_mail_value, "field 'carrierTvMasterMail'", TextView.class);
        target.carrierTvMobile = Utils.findRequiredViewAsType(source, R.id.carrier_tv_mobile_value, "field 'carrierTvMobile'", TextView.class);
        // Bound like the value views, although CarrierFragment.setText never writes to this one.
        target.carrierTvInfomation = Utils.findRequiredViewAsType(source, R.id.carrier_tv_infomation, "field 'carrierTvInfomation'", TextView.class);
        target.carrierTvName = Utils.findRequiredViewAsType(source, R.id.carrier_tv_name_value, "field 'carrierTvName'", TextView.class);
        target.carrierTvAddress = Utils.findRequiredViewAsType(source, R.id.carrier_tv_address_value, "field 'carrierTvAddress'", TextView.class);
        target.carrierTvRegAddress = Utils.findRequiredViewAsType(source, R.id.carrier_tv_reg_address_value, "field 'carrierTvRegAddress'", TextView.class);
        target.carrierType = Utils.findRequiredViewAsType(source, R.id.carrier_type_value, "field 'carrierType'", TextView.class);
        target.carrierMaster = Utils.findRequiredViewAsType(source, R.id.carrier_master_value, "field 'carrierMaster'", TextView.class);
        target.carrierMasterId = Utils.findRequiredViewAsType(source, R.id.carrier_master_id_value, "field 'carrierMasterId'", TextView.class);
        target.carrierMasterTel = Utils.findRequiredViewAsType(source, R.id.carrier_master_tel_value, "field 'carrierMasterTel'", TextView.class);
        target.carrierMasterFax = Utils.findRequiredViewAsType(source, R.id.carrier_master_fax_value, "field 'carrierMasterFax'", TextView.class);
        // Also bound but never written by setText; the layout alone decides its text.
        target.carrierTvRegInformation = Utils.findRequiredViewAsType(source, R.id.carrier_tv_reg_information, "field 'carrierTvRegInformation'", TextView.class);
        target.carrierRegNo = Utils.findRequiredViewAsType(source, R.id.carrier_reg_no_value, "field 'carrierRegNo'", TextView.class);
        target.carrierTvOrgCertNo = Utils.findRequiredViewAsType(source, R.id.carrier_tv_org_cert_no_value, "field 'carrierTvOrgCertNo'", TextView.class);
        target.carrierTvStartTime = Utils.findRequiredViewAsType(source, R.id.carrier_tv_start_time_value, "field 'carrierTvStartTime'", TextView.class);
        target.carrierTvEndTime = Utils.findRequiredViewAsType(source, R.id.carrier_tv_end_time_value, "field 'carrierTvEndTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field. The fragment's fields are then
        // nulled through that local, after this binding has already marked itself released.
        CarrierFragment target = this.target;
        // A repeated call throws IllegalStateException rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set. Any binding added above needs a matching null
        // here, or the fragment keeps a reference to the old view.
        target.carrierTvContact = null;
        target.carrierTvUserId = null;
        target.carrierTvMasterMail = null;
        target.carrierTvMobile = null;
        target.carrierTvInfomation = null;
        target.carrierTvName = null;
        target.carrierTvAddress = null;
        target.carrierTvRegAddress = null;
        target.carrierType = null;
        target.carrierMaster = null;
        target.carrierMasterId = null;
        target.carrierMasterTel = null;
        target.carrierMasterFax = null;
        target.carrierTvRegInformation = null;
        target.carrierRegNo = null;
        target.carrierTvOrgCertNo = null;
        target.carrierTvStartTime = null;
        target.carrierTvEndTime = null;
    }
}
