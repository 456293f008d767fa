/*
 * Shows a carrier organisation's contact and registration details for the request number the host
 * activity was started with. onCreateView inflates the layout, binds the annotated TextViews, then
 * starts an asynchronous GET. The response is parsed into CarrierBean, and setText copies each
 * detail field into its view. Binding has to happen before the request so the views exist when the
 * callback writes into them. A failed request is only logged, so the layout's own text stays in
 * place.
 */
package com.bratenor.www.dajian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.bean.CarrierBean;
import com.bratenor.www.dajian.utils.Constants;
import com.bratenor.www.dajian.utils.JsonUtil;
import com.bratenor.www.dajian.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CarrierFragment extends Fragment {
    @BindView(R.id.carrier_tv_contact_value)
    TextView carrierTvContact;
    @BindView(R.id.carrier_tv_user_id_value)
    TextView carrierTvUserId;
    @BindView(R.id.carrier_tv_master_mail_value)
    TextView carrierTvMasterMail;
    @BindView(R.id.carrier_tv_mobile_value)
    TextView carrierTvMobile;
    @BindView(R.id.carrier_tv_infomation)
    TextView carrierTvInfomation;
    @BindView(R.id.carrier_tv_name_value)
    TextView carrierTvName;
    @BindView(R.id.carrier_tv_address_value)
    TextView carrierTvAddress;
    @BindView(R.id.carrier_tv_reg_address_value)
    TextView carrierTvRegAddress;
    @BindView(R.id.carrier_type_value)
    TextView carrierType;
    @BindView(R.id.carrier_master_value)
    TextView carrierMaster;
    @BindView(R.id.carrier_master_id_value)
    TextView carrierMasterId;
    @BindView(R.id.carrier_master_tel_value)
    TextView carrierMasterTel;
    @BindView(R.id.carrier_master_fax_value)
    TextView carrierMasterFax;
    @BindView(R.id.carrier_tv_reg_information)
    TextView carrierTvRegInformation;
    @BindView(R.id.carrier_reg_no_value)
    TextView carrierRegNo;
    @BindView(R.id.carrier_tv_org_cert_no_value)
    TextView carrierTvOrgCertNo;
    @BindView(R.id.carrier_tv_start_time_value)
    TextView carrierTvStartTime;
    @BindView(R.id.carrier_tv_end_time_value)
    TextView carrierTvEndTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so the container's layout params are not applied. The inflater
        // and container arguments go unused.
        View view = View.inflate(getContext(), R.layout.carrierfg, null);
        // Fills every @BindView field from the inflated view. An id that is missing or has the
        // wrong type fails here, not later inside setText.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // The request number comes from the host activity's intent. If the REQ_NO extra is absent,
        // reqNo is null.
        String reqNo = getActivity().getIntent().getStringExtra("REQ_NO");
        OkHttpUtils.get()
                .url(Constants.SERVER_PATH + Constants.CARRIER_PATH)
                .addParams("reqNo", reqNo)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only logs the failure. No view is changed, so the user sees the layout's
                        // default text.
                        LogUtils.i("承运单位失败", e + "进度");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // setText tolerates a null bean, so a reply that does not parse leaves the
                        // screen untouched.
                        CarrierBean carrierBean = JsonUtil.parseObject(response, CarrierBean.class);
                        LogUtils.i("承运单位", carrierBean + "进度");
                        setText(carrierBean);
                    }
                });
    }

    private void setText(CarrierBean carrierBean) {
        // Writes only when a bean arrived and its code equals 1; any other code leaves the views
        // unchanged. Inside this branch getResult() and getOrgDetail() are dereferenced without
        // checks, so a code-1 reply must carry both.
        if (carrierBean != null) {
            if (carrierBean.getCode() == 1){
                // Each of the sixteen value views receives its matching OrgDetail field.
                // carrierTvInfomation and carrierTvRegInformation are bound but not written here.
                carrierTvContact.setText(carrierBean.getResult().getOrgDetail().getCONTACT());
                carrierTvUserId.setText(carrierBean.getResult().getOrgDetail().getUSER_ID());
                carrierTvMasterMail.setText(carrierBean.getResult().getOrgDetail().getMASTER_MAIL());
                carrierTvMobile.setText(carrierBean.getResult().getOrgDetail().getMOBILE());
                carrierTvName.setText(carrierBean.getResult().getOrgDetail().getNAME());
                carrierTvAddress.setText(carrierBean.getResult().getOrgDetail().getADDRESS());
                carrierTvRegAddress.setText(carrierBean.getResult().getOrgDetail().getREG_ADDRESS());
                carrierType.setText(carrierBean.getResult().getOrgDetail().getTYPE());
                carrierMaster.setText(carrierBean.getResult().getOrgDetail().getMASTER());
                carrierMasterId.setText(carrierBean.getResult().getOrgDetail().getMASTER_ID());
                carrierMasterTel.setText(carrierBean.getResult().getOrgDetail().getMASTER_TEL());
                carrierMasterFax.setText(carrierBean.getResult().getOrgDetail().getMASTER_FAX());
                carrierRegNo.setText(carrierBean.getResult().getOrgDetail().getREG_NO());
                carrierTvOrgCertNo.setText(carrierBean.getResult().getOrgDetail().getORG_CERT_NO());
                carrierTvStartTime.setText(carrierBean.getResult().getOrgDetail().getSTART_TIME());
                carrierTvEndTime.setText(carrierBean.getResult().getOrgDetail().getEND_TIME());

            }
        }
    }
}
