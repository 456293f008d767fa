/*
 * Shows the records tied to one request number, which is read from the host activity's intent, in
 * four lists: base info, convoy plan, transport plan and photos. initData builds each list with
 * its adapter and then sends four independent GET requests carrying reqNo. Each response is parsed
 * into a RequestBean; on code 1 it goes to a matching add method, which stores the bean, refreshes
 * the adapter and hides that section's spinner or message. Clicking a convoy or transport row
 * finds a PLAN_DOC key in the stored bean and calls downFile, which reuses or downloads the file
 * under the dajian folder, and openFile then picks a viewer by extension.
 */
package com.bratenor.www.dajian.fragment;

import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.adapter.BaseInfoAdapter;
import com.bratenor.www.dajian.adapter.GoodsConvoyAdapter;
import com.bratenor.www.dajian.adapter.PhotoItemAdapter;
import com.bratenor.www.dajian.adapter.TransConvoyAdapter;
import com.bratenor.www.dajian.bean.RequestBean;
import com.bratenor.www.dajian.fragment.dialogFragment.PhotoDialog;
import com.bratenor.www.dajian.fragment.dialogFragment.UpdateDialog;
import com.bratenor.www.dajian.fragment.dialogFragment.UpdateTipDialog;
import com.bratenor.www.dajian.utils.Constants;
import com.bratenor.www.dajian.utils.JsonUtil;
import com.bratenor.www.dajian.utils.LogUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

/**
 * Serves as the convoy adapter's row-click listener, so a convoy row click arrives in
 * click(DataBean); transport clicks come through an anonymous listener instead.
 */
public class GoodsFragment extends Fragment implements GoodsConvoyAdapter.OnClickListener {

    @BindView(R.id.baseinfofragment_rv)
    RecyclerView rv;
    /**
     * One divider is shared by all four lists and is created only once, so a rebuilt view reuses
     * the existing instance.
     */
    private HorizontalDividerItemDecoration itemDecoration;
    private LinearLayoutManager manager;
    private BaseInfoAdapter adapter;
    @BindView(R.id.fg_baseinfo_pb)
    ProgressBar pb;
    @BindView(R.id.baseinfo_tv)
    TextView baseinfoTv;
    @BindView(R.id.fg_baseinfo_tv)
    RelativeLayout fgBaseinfoTv;

    @BindView(R.id.cardview_baseinfofgconvoy)
    CardView cardviewBaseinfofgconvoy;
    @BindView(R.id.baseinfo_tv_convoy)
    TextView baseinfoTvConvoy;
    @BindView(R.id.fg_apply_convoy_baseinfofg)
    ProgressBar fgApplyConvoyBaseinfofg;
    @BindView(R.id.fg_baseinfo_tv_convoy)
    RelativeLayout fgBaseinfoTvConvoy;
    @BindView(R.id.message_convoy_rv_baseinfofg)
    RecyclerView messageConvoyRvBaseinfofg;
    @BindView(R.id.fragment_message_convoy_baseinfofg)
    TextView fragmentMessageConvoyBaseinfofg;
    @BindView(R.id.convoy_view1_1_baseinfofg)
    View convoyView11Baseinfofg;
    @BindView(R.id.convoy_view2_1_baseinfofg)
    View convoyView21Baseinfofg;

    @BindView(R.id.cardview_transport)
    CardView cardviewTransport;
    @BindView(R.id.fg_transport_tv_convoy)
    RelativeLayout fgTransportTvConvoy;
    @BindView(R.id.transport_tv_convoy)
    TextView transportTvConvoy;
    @BindView(R.id.fg_apply_convoy_transport)
    ProgressBar fgApplyConvoyTransport;
    @BindView(R.id.baseinfo_fg_iv_convoy)
    ImageView baseinfoFgIvConvoy;
    @BindView(R.id.convoy_baseinfofg)
    RelativeLayout convoyBaseinfofg;
    @BindView(R.id.transport_fg_iv_convoy)
    ImageView transportFgIvConvoy;
    @BindView(R.id.message_convoy_rv_transport)
    RecyclerView messageConvoyRvTransport;
    @BindView(R.id.fragment_message_convoy_transport)
    TextView fragmentMessageConvoyTransport;
    @BindView(R.id.convoy_view1_1_transport)
    View convoyView11Transport;
    @BindView(R.id.convoy_view2_1_transport)
    View convoyView21Transport;
    @BindView(R.id.convoy_transport)
    RelativeLayout convoyTransport;
    /**
     * Holds the last base-info response; if the view is rebuilt, initData re-adds it to the new
     * adapter before the fresh request returns.
     */
    private RequestBean data;
    /**
     * Read by click to find the PLAN_DOC key, so it only has content after the convoy response has
     * arrived with code 1.
     */
    private RequestBean convoydata;
    private GoodsConvoyAdapter convoyAdapter;
    private LinearLayoutManager managerConvoy;
    /**
     * Taken from the intent's "reqNo" extra and sent with every request; it also prefixes the name
     * of every downloaded file.
     */
    private String reqNo;
    private LinearLayoutManager managerTrans;
    private TransConvoyAdapter convoyAdapterTrans;

    @BindView(R.id.iv_cards)
    ImageView ivCards;
    @BindView(R.id.tv_cards)
    TextView tvCards;
    @BindView(R.id.rl_cards)
    RelativeLayout rlCards;
    @BindView(R.id.view1_1_cards)
    View view11Cards;
    @BindView(R.id.fg_tv_cards)
    RelativeLayout fgTvCards;
    @BindView(R.id.view2_1_cards)
    View view21Cards;
    @BindView(R.id.message_rv_cards)
    RecyclerView messageRvCards;
    @BindView(R.id.fragment_message_cards)
    TextView fragmentMessageCards;
    @BindView(R.id.fg_apply_cards)
    ProgressBar fgApplyCards;
    @BindView(R.id.cardview_cards)
    CardView cardviewCards;
    private LinearLayoutManager managerPhoto;
    private PhotoItemAdapter adapterPhoto;
    private RequestBean photodata;
    /**
     * Read by clickTrans for the "name" and "PLAN_DOC" entries; set only in addDataTrans.
     */
    private RequestBean transdata;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view has no parent, and the container is not used. Binding must happen
        // before initData, because initData touches the bound views.
        View view = View.inflate(getContext(), R.layout.baseinfofgconvoy_fragment, null);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {

        if (itemDecoration == null) {
            itemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                    .color(R.color.divide_line).size(1).build();
        }

        // Vertical scrolling is turned off, so the list does not scroll on its own; the other
        // three managers below do the same.
        manager = new LinearLayoutManager(getContext()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv.setLayoutManager(manager);
        adapter = new BaseInfoAdapter(getContext());
        // Non-null only when an earlier response already arrived, as happens when the fragment's
        // view is recreated.
        if (data != null) {
            adapter.addData(data);
        }
        rv.addItemDecoration(itemDecoration);
        rv.setAdapter(adapter);

        managerConvoy = new LinearLayoutManager(getContext()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Passing this as the listener routes convoy row clicks to click(DataBean).
        convoyAdapter = new GoodsConvoyAdapter(getContext(), this);
        messageConvoyRvBaseinfofg.setLayoutManager(managerConvoy);
        messageConvoyRvBaseinfofg.addItemDecoration(itemDecoration);
        messageConvoyRvBaseinfofg.setAdapter(convoyAdapter);

        managerTrans = new LinearLayoutManager(getContext()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The transport adapter's click carries no row, so clickTrans finds the file entries
        // itself.
        convoyAdapterTrans = new TransConvoyAdapter(getContext(), new TransConvoyAdapter.OnClickListener() {
            @Override
            public void click() {
                clickTrans();
            }
        });
        messageConvoyRvTransport.setLayoutManager(managerTrans);
        messageConvoyRvTransport.addItemDecoration(itemDecoration);
        messageConvoyRvTransport.setAdapter(convoyAdapterTrans);

        managerPhoto = new LinearLayoutManager(getContext()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapterPhoto = new PhotoItemAdapter(getContext());

        messageRvCards.setLayoutManager(managerPhoto);
        messageRvCards.addItemDecoration(itemDecoration);
        messageRvCards.setAdapter(adapterPhoto);


        // With no reqNo extra, no request is sent and every section keeps the state its layout
        // gives it.
        reqNo = getActivity().getIntent().getStringExtra("reqNo");
        if (reqNo != null) {
            // The four requests run independently and may complete in any order; each callback
            // changes only its own section's views.
            OkHttpUtils.get().url(Constants.SERVER_PATH + Constants.GOODS_PATH).addParams("reqNo", reqNo)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    pb.setVisibility(View.GONE);
                    fgBaseinfoTv.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        RequestBean d = JsonUtil.parseObject(response, RequestBean.class);
                        // Only code 1 counts as data. Any other code shows the not-found text,
                        // while a parse error or null bean is caught below and shows the panel
                        // with its layout text.
                        if (d.getCode() == 1) {
                            addData(d);
                            pb.setVisibility(View.GONE);
                        } else {
                            pb.setVisibility(View.GONE);
                            fgBaseinfoTv.setVisibility(View.VISIBLE);
                            baseinfoTv.setText("没有查询到该编号的相关信息。");
                        }
                    } catch (Exception e) {
                        pb.setVisibility(View.GONE);
                        fgBaseinfoTv.setVisibility(View.VISIBLE);
                    }

                }
            });

            // On failure this section only hides its spinner; its message panel is hidden only by
            // addDataConvoy.
            OkHttpUtils.get().url(Constants.SERVER_PATH + Constants.CONVOY_PATH).addParams("reqNo", reqNo)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.i("申请护送方案信息失败", e + "信息");
                    fgApplyConvoyBaseinfofg.setVisibility(View.GONE);

                }

                @Override
                public void onResponse(String response, int id) {

                    LogUtils.i("申请护送方案信息成功", "信息");

                    try {
                        RequestBean d = JsonUtil.parseObject(response, RequestBean.class);
                        if (d.getCode() == 1) {    //有数据
                            addDataConvoy(d);
                        } else
                        {
                            fgApplyConvoyBaseinfofg.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        fgApplyConvoyBaseinfofg.setVisibility(View.GONE);
                    }

                }
            });

            OkHttpUtils.get().url(Constants.SERVER_PATH + Constants.TRANSPORT_PATH).addParams("reqNo", reqNo)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.i("运输计划信息失败", e + "信息");
                    fgApplyConvoyTransport.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.i("运输计划信息成功", "信息");

                    try {
                        RequestBean d = JsonUtil.parseObject(response, RequestBean.class);
                        if (d.getCode() == 1) {    //有数据
                            addDataTrans(d);
                        } else
                        {
                            fgApplyConvoyTransport.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        fgApplyConvoyTransport.setVisibility(View.GONE);
                    }
                }
            });

            // Unlike the base-info section, a parse failure here hides the message panel rather
            // than showing it.
            OkHttpUtils.get().url(Constants.SERVER_PATH + Constants.PHOTO_PATH).addParams("reqNo", reqNo)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    fgApplyCards.setVisibility(View.GONE);
                    fgTvCards.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        RequestBean d = JsonUtil.parseObject(response, RequestBean.class);
                        if (d.getCode() == 1) {
                            addDataPhoto(d);
                            fgTvCards.setVisibility(View.GONE);
                        } else {
                            fgTvCards.setVisibility(View.VISIBLE);
                            tvCards.setText("没有查询到该编号的相关信息。");
                        }
                    } catch (Exception e) {
                        fgTvCards.setVisibility(View.GONE);
                    }
                    // Runs after every outcome of onResponse, so the photo spinner never stays
                    // visible once a response arrives.
                    fgApplyCards.setVisibility(View.GONE);
                }
            });

        }

    }

    /**
     * A null adapter or bean is ignored; otherwise the bean is stored and the whole list is
     * redrawn.
     */
    private void addDataPhoto(RequestBean d) {
        if (adapterPhoto != null && d != null) {
            photodata = d;
            adapterPhoto.addData(photodata);
            adapterPhoto.notifyDataSetChanged();
        }
    }

    /**
     * Public, so code holding this fragment can push base info in; it does nothing before initData
     * has created the adapter.
     */
    public void addData(RequestBean d) {
        if (adapter != null && d != null) {
            data = d;
            adapter.addData(data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The clicked row's value becomes the file name, and the key comes from the convoy entry named
     * PLAN_DOC; with duplicates the last one wins, and with none the key stays empty. Example:
     * entries {PLAN_DOC: "k1"}, clicked value "plan.pdf" gives downFile("k1", "plan.pdf").
     */
    @Override
    public void click(RequestBean.ResultBean.DataBean dataBean) {
        String key = "";
        for (RequestBean.ResultBean.DataBean d : convoydata.getResult().getData()) {
            if ("PLAN_DOC".equals(d.getName())) key = d.getValue();
        }
        downFile(key, dataBean.getValue());

    }

    /**
     * Scans every transport entry once, keeping the last value seen for "name" and for "PLAN_DOC";
     * a missing entry leaves an empty string.
     */
    public void clickTrans() {
        String name = "";
        String key = "";
        for (int i = 0; i < transdata.getResult().getData().size(); i++) {

            if (transdata.getResult().getData().get(i).getName().equals("name")) {
                name = transdata.getResult().getData().get(i).getValue();
            }
            if (transdata.getResult().getData().get(i).getName().equals("PLAN_DOC")) {
                key = transdata.getResult().getData().get(i).getValue();
            }

        }
        downFile(key, name);

    }

    /**
     * The local name is reqNo + "_" + name. For example, reqNo "R12" and name "plan.pdf" give
     * "R12_plan.pdf" in the dajian folder, and a null reqNo becomes the text "null" through string
     * concatenation.
     */
    private void downFile(final String key, final String name) {
        final String filename = reqNo + "_" + name;
        final File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/dajian/" + filename);
        // Refuses any name that resolves outside the dajian folder: a name such as "../x" yields a
        // canonical path outside the base, so only the failure toast appears.
        if (!isInsideDir(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/dajian/"), file)) {
            if (getContext() != null) {
                Toast.makeText(getContext(), "下载失败。", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        LogUtils.i("位置2", file.getAbsolutePath() + "");
        // An existing file with the same name is opened as it is, so each name is downloaded only
        // once.
        if (file.exists()) {
            openFile(filename);
        } else {
            if (getActivity() != null) {
                // The download starts only when the user confirms through onTip; if the activity
                // is gone, nothing is shown at all.
                UpdateTipDialog updateTipDialog = new UpdateTipDialog(getActivity());
                updateTipDialog.setOnTipClickListener(new UpdateTipDialog.onTipClickListener() {
                    @Override
                    public void onTip() {
                        final UpdateDialog dialog = new UpdateDialog(getActivity());

                        dialog.show();
                        // The server is asked for the key with inline set to false, and the body
                        // is written to dajian/filename, the same path checked above.
                        OkHttpUtils.get().url(Constants.SERVER_PATH + Constants.PHOTO_GET).addParams("key", key)
                                .addParams("inline", "false").build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath() + "/dajian/", filename) {
                            @Override
                            public void inProgress(float progress, long total, int id) {

                                LogUtils.i("下载", progress + "多少" + id + "总数" + total);

                                // Progress arrives as a fraction and is scaled to a percentage
                                // with truncation, so 0.999 shows as 99% and only a full 1.0
                                // reaches 100.
                                dialog.progress_view.setProgress((int) (progress * 100));
                                dialog.tv_title.setText("正在下载..." + (int) (progress * 100) + "%");

                                // Opening is triggered here when progress reaches 100, not in
                                // onResponse, which only logs. The activity check avoids working
                                // with a detached fragment.
                                if (dialog.progress_view.getProgress() == 100) {
                                    if (getActivity() == null) { // the screen was left during the download
                                        return;
                                    }
                                    dialog.dismiss();
                                    openFile(filename);
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // The partial file is deleted so that the next attempt does not
                                // find it through file.exists and open a truncated copy.
                                file.delete();
                                if (getContext() != null) { // else the screen was left during the download, its dialog gone with it
                                    Toast.makeText(getContext(), "下载失败。", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onResponse(File response, int id) {

                                LogUtils.i("位置1", response.getAbsolutePath() + "");
                            }
                        });
                    }
                });
                updateTipDialog.show();
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. The trailing separator
     * stops a sibling such as "dajian2/f" from matching "dajian", and an IOException counts as
     * outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The type string "0" marks an unsupported extension. The suffix is whatever follows the last
     * dot and is matched case-sensitively, so "a.PDF" is rejected, and a name with no dot after
     * its first character does nothing at all.
     */
    private void openFile(String filename) {
        int pos = filename.lastIndexOf(".");
        String type = "0";

        if (pos > 0) {
            String suffix = filename.substring(pos + 1);

            if (suffix.equals("bmp")) {
                showPhoto(filename);
                return;
            }
            if (suffix.equals("doc")) {
                type = "application/msword";
            }
            if (suffix.equals("docx")) {
                type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            }
            if (suffix.equals("jpeg")) {
                showPhoto(filename);
                return;
            }
            if (suffix.equals("jpg")) {
                showPhoto(filename);
                return;
            }
            if (suffix.equals("pdf")) {
                type = "application/pdf";
            }
            if (suffix.equals("png")) {
                showPhoto(filename);
                return;
            }
            if (type.equals("0")) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "不是支持的文件类型,无法查看。", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Only doc, docx and pdf get this far; image suffixes were already sent to showPhoto.
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            // The authority is the package name plus ".fileprovider" and must match the provider
            // the app declares; the path rebuilt here is the same one downFile wrote to.
            Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/dajian/" + filename));
            // Without the read grant, the chosen viewer could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // the viewer reads it through the app's FileProvider
            intent.setDataAndType(uri, type);
            startActivity(intent);
        }
    }

    /**
     * Passes only the file name in the "filename" argument and shows the dialog through the
     * activity's platform android.app FragmentManager, not the support one.
     */
    private void showPhoto(String filename) {
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        PhotoDialog photoDialog = new PhotoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("filename", filename);
        photoDialog.setArguments(bundle);
        photoDialog.show(fragmentManager, "photo");
    }

    /**
     * Stores the convoy bean for click, then hides both the spinner and the message panel. The log
     * line reads result and data, so the bean must contain both.
     */
    private void addDataConvoy(RequestBean d) {
        if (convoyAdapter != null && d != null) {
            convoydata = d;
            convoyAdapter.addData(convoydata);
            LogUtils.i("护送数据", convoydata.getResult().getData().size() + "个数");
            convoyAdapter.notifyDataSetChanged();
            fgApplyConvoyBaseinfofg.setVisibility(View.GONE);
            fgBaseinfoTvConvoy.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors addDataConvoy for the transport section and stores the bean that clickTrans scans.
     */
    private void addDataTrans(RequestBean d) {
        if (convoyAdapterTrans != null && d != null) {
            transdata = d;
            convoyAdapterTrans.addData(transdata);
            convoyAdapterTrans.notifyDataSetChanged();
            fgApplyConvoyTransport.setVisibility(View.GONE);
            fgTransportTvConvoy.setVisibility(View.GONE);
        }
    }
}
