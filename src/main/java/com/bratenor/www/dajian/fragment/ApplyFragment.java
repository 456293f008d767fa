/*
 * Shows one application's details in five non-scrolling lists: base info, escort plan, goods,
 * vehicle and photos. The application number comes from the REQ_NO extra of the hosting activity's
 * intent. onCreateView binds the views, initView gives each list a layout manager and adapter, and
 * initData then sends five separate GET requests. Each callback passes its parsed RequestBean to
 * the matching addData method, which fills that list and hides its progress bar. Tapping the
 * escort plan runs click(), which downloads the plan file into the dajian folder of external
 * storage if needed and opens it by its suffix.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.adapter.BaseInfoAdapter;
import com.bratenor.www.dajian.adapter.ConvoyAdapter;
import com.bratenor.www.dajian.adapter.PhotoItemAdapter;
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
 * Implements ConvoyAdapter.OnClickListener so the escort-plan adapter, which receives this
 * fragment in initView, can call back into click().
 */
public class ApplyFragment extends Fragment implements ConvoyAdapter.OnClickListener{
    @BindView(R.id.message_baseinfo_rv)
    RecyclerView messageBaseinfoRv;
    @BindView(R.id.message_goods_rv)
    RecyclerView messageGoodsRv;
    @BindView(R.id.message_vehicle_rv)
    RecyclerView messageVehicleRv;
    @BindView(R.id.message_photo_rv)
    RecyclerView messagePhotoRv;
    /**
     * One progress bar per section except photos, hidden once that section's data is shown or its
     * request fails.
     */
    @BindView(R.id.fg_apply_baseinfo)
    ProgressBar fgApplyBaseinfo;
    @BindView(R.id.fg_apply_goods)
    ProgressBar fgApplyGoods;
    @BindView(R.id.fg_apply_vehicle)
    ProgressBar fgApplyVehicle;
    @BindView(R.id.fg_apply_convoy)
    ProgressBar fgApplyConvoy;
    private BaseInfoAdapter adapterBase;
    private BaseInfoAdapter adapterGoods;
    private BaseInfoAdapter adapterVehicle;
    private PhotoItemAdapter adapterPhoto;



    private LinearLayoutManager managerBase;
    private LinearLayoutManager managerGoods;
    private LinearLayoutManager managerVehicle;
    private LinearLayoutManager managerPhoto;
    private HorizontalDividerItemDecoration itemDecoration;


    /**
     * Last successful response per section; convoydata is also read by click() to find the plan
     * file, so click() needs the escort request to have succeeded first.
     */
    private RequestBean basedata;
    private RequestBean goodsdata;
    private RequestBean vehicledata;
    private RequestBean photodata;
    /**
     * Sent as reqNo on every request and used as the prefix of the downloaded plan file's name.
     */
    private String req_no;
    @BindView(R.id.message_convoy_rv)
    RecyclerView messageConvoyRv;

    /**
     * Set by click() from the NAME and PLAN_DOC entries of the escort data: the name to save the
     * file under and the key sent to the download request.
     */
    private LinearLayoutManager managerConvoy;
    private ConvoyAdapter convoyAdapter;
    private RequestBean convoydata;
    private String convoyFile;
    private String convoyKey;
    private long length;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.apply_fragment, null);
        // Binding has to come before initView, which uses the bound RecyclerViews and
        // ProgressBars.
        ButterKnife.bind(this,view);
        initView();
        initData();
        return view;
    }


    private void initView() {
        // A single divider decoration is shared by the base, convoy, goods and vehicle lists; the
        // photo list gets none.
        if (itemDecoration==null) {
            itemDecoration = new HorizontalDividerItemDecoration.
                    Builder(getContext()).
                    color(R.color.divide_line).
                    size(1).
                    build();
        }
        //设置RecyclerView不能滚动
        managerBase = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // With canScrollVertically returning false, each list takes no vertical drags itself.
        messageBaseinfoRv.setLayoutManager(managerBase);
        //设置RecyclerView不能滚动
        managerConvoy = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        messageConvoyRv.setLayoutManager(managerConvoy);


        //设置RecyclerView不能滚动
        managerGoods = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        messageGoodsRv.setLayoutManager(managerGoods);

        //设置RecyclerView不能滚动
        managerVehicle = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        messageVehicleRv.setLayoutManager(managerVehicle);

        //图片不能滑动
        managerPhoto = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        messagePhotoRv.setLayoutManager(managerPhoto);

        // Adapters are created here, before initData starts any request, because each addData
        // method does nothing while its adapter is still null.
        convoyAdapter = new ConvoyAdapter(getContext(),this);
        adapterPhoto = new PhotoItemAdapter(getContext());
        adapterBase = new BaseInfoAdapter(getContext());
        adapterGoods = new BaseInfoAdapter(getContext());
        adapterVehicle = new BaseInfoAdapter(getContext());

        messageBaseinfoRv.addItemDecoration(itemDecoration);
        messageGoodsRv.addItemDecoration(itemDecoration);
        messageVehicleRv.addItemDecoration(itemDecoration);
        messageConvoyRv.addItemDecoration(itemDecoration);
        messageConvoyRv.setAdapter(convoyAdapter);
        messageBaseinfoRv.setAdapter(adapterBase);
        messageGoodsRv.setAdapter(adapterGoods);
        messageVehicleRv.setAdapter(adapterVehicle);
        messagePhotoRv.setAdapter(adapterPhoto);


    }

    private void initData() {
        // getStringExtra returns null when the REQ_NO extra is missing, and that value is then
        // used for every request and for the file name.
        req_no = getActivity().getIntent().getStringExtra("REQ_NO");
        LogUtils.i("申请编码",req_no+"信息");
        // The five requests run independently and may finish in any order; each callback touches
        // only its own adapter and progress bar, so no ordering between them is needed.
        OkHttpUtils.get().url(Constants.SERVER_PATH + Constants.BASEINFO_PATH).addParams("reqNo", req_no).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("申请编码基础信息失败",e+"信息");
                fgApplyBaseinfo.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                // Base info goes to addDataBase without a code check; addDataBase hides this
                // progress bar.
                RequestBean requestBean = JsonUtil.parseObject(response, RequestBean.class);
                addDataBase(requestBean);
                LogUtils.i("申请编码基础信息",requestBean.toString()+"信息");
            }
        });


        OkHttpUtils.get().url(Constants.SERVER_PATH + Constants.CONVOY_PATH).addParams("reqNo", req_no).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("申请护送方案信息失败",e+"信息");
                fgApplyConvoy.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
            RequestBean requestBean = JsonUtil.parseObject(response, RequestBean.class);
                // A code of 1 marks data found; any other code leaves the escort list empty and
                // only hides its progress bar.
                if (requestBean.getCode()==1) {
                    addDataConvoy(requestBean);
                } else {
                    fgApplyConvoy.setVisibility(View.GONE);
                }
            }
        });


        OkHttpUtils.get().url(Constants.SERVER_PATH + Constants.GOODS_PATH).addParams("reqNo", req_no).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                fgApplyGoods.setVisibility(View.GONE);
            }
            @Override
            public void onResponse(String response, int id) {
                // A malformed response or missing field is treated like a failed request: the
                // progress bar is hidden and the goods list stays empty.
                try {
                    RequestBean requestBean = JsonUtil.parseObject(response, RequestBean.class);
                    if (requestBean.getCode()==1) {
                        addDataGoods(requestBean);
                    } else {
                        fgApplyGoods.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    fgApplyGoods.setVisibility(View.GONE);
                }
            }
        });
        OkHttpUtils.get().url(Constants.SERVER_PATH + Constants.VEHICLE_PATH).addParams("reqNo", req_no).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            fgApplyVehicle.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                RequestBean requestBean = JsonUtil.parseObject(response, RequestBean.class);
                if (requestBean.getCode()==1) {
                    addDataVehicle(requestBean);
                } else {
                    fgApplyVehicle.setVisibility(View.GONE);
                }
            }
        });
        OkHttpUtils.get().url(Constants.SERVER_PATH + Constants.PHOTO_PATH).addParams("reqNo", req_no).build().execute(new StringCallback() {
            // Photos have no progress bar, so a failed request just leaves the photo list empty.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    RequestBean requestBean = JsonUtil.parseObject(response, RequestBean.class);
                    if (requestBean.getCode()==1) {
                        addDataPhoto(requestBean);
                    }
                } catch (Exception e) {
                    // as on a failed request: no photos
                }
            }
        });
    }

    /**
     * Besides showing the data, this stores it in convoydata for click(). A null adapter or null
     * response returns early and leaves the progress bar showing.
     */
    private void addDataConvoy(RequestBean convoydata) {
        if (convoyAdapter==null) {
            return ;
        }
        if (convoydata==null) {
            return;
        }
        this.convoydata=convoydata;
        convoyAdapter.addData(this.convoydata);
        LogUtils.i("护送数据",this.convoydata.getResult().getData().size()+"个数");
        convoyAdapter.notifyDataSetChanged();
        fgApplyConvoy.setVisibility(View.GONE);
    }

    /**
     * Same steps as the other addData methods, but with no progress bar to hide.
     */
    private void addDataPhoto(RequestBean photodata) {
        if (adapterPhoto==null) {
            return ;
        }
        if (photodata==null) {
            return ;
        }
        this.photodata=photodata;
        adapterPhoto.addData(this.photodata);
        adapterPhoto.notifyDataSetChanged();
    }

    private void addDataVehicle(RequestBean vehicledata) {
        if (adapterVehicle==null) {
            return ;
        }
        if (vehicledata==null) {
            return ;
        }
        this.vehicledata=vehicledata;
        adapterVehicle.addData(this.vehicledata);
        adapterVehicle.notifyDataSetChanged();
        fgApplyVehicle.setVisibility(View.GONE);
    }

    private void addDataGoods(RequestBean goodsdata) {
        if (adapterGoods==null) {
            return ;
        }
        if (goodsdata==null) {
            return;
        }
        this.goodsdata=goodsdata;
        adapterGoods.addData(this.goodsdata);
        adapterGoods.notifyDataSetChanged();
        fgApplyGoods.setVisibility(View.GONE);
    }

    /**
     * Public, unlike the other four, but with the same steps: store, pass to the adapter, refresh,
     * hide the progress bar.
     */
    public void addDataBase(RequestBean basedata) {
        if (adapterBase==null) {
            return ;
        }
        if (basedata==null) {
            return;
        }
        this.basedata=basedata;
        adapterBase.addData(this.basedata);
        adapterBase.notifyDataSetChanged();
        fgApplyBaseinfo.setVisibility(View.GONE);
    }

    @Override
    public void click() {
        // Scans every entry without stopping, so a repeated NAME or PLAN_DOC takes its last value.
        // A missing one keeps the value from an earlier tap, or stays null.
        for (int i = 0; i <convoydata.getResult().getData().size() ; i++) {
            if (convoydata.getResult().getData().get(i).getName().equals("NAME")) {
                convoyFile = convoydata.getResult().getData().get(i).getValue();
            }
            if (convoydata.getResult().getData().get(i).getName().equals("PLAN_DOC")) {
                convoyKey = convoydata.getResult().getData().get(i).getValue();
            }
        }
        // Example: req_no A12 and NAME plan.pdf give A12_plan.pdf; a null part is concatenated as
        // the text null.
        final String filename = req_no + "_" + convoyFile;
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/dajian/"+filename);
        // The name comes from server data, so it is resolved and must stay under the dajian
        // folder; a NAME such as ../x lands outside it and gets the download-failed toast.
        if (!isInsideDir(new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/dajian"), file)) {
            if (getContext()!=null) {
                Toast.makeText(getContext(), "下载失败。", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        LogUtils.i("位置2",file.getAbsolutePath()+"");
        // A file already on disk opens at once; otherwise UpdateTipDialog asks first, and the
        // download starts only from its onTip callback.
        if (!file.exists()) {
            if (getActivity()!=null) {
                UpdateTipDialog updateTipDialog = new UpdateTipDialog(getActivity());
                updateTipDialog.setOnTipClickListener(new UpdateTipDialog.onTipClickListener() {
                    @Override
                    public void onTip() {
                        final UpdateDialog updateDialog = new UpdateDialog(getActivity());
                        updateDialog.show();
                        // Saves into the same dajian folder and filename that passed the check
                        // above, passing the PLAN_DOC key and inline=false.
                        OkHttpUtils.get().url(Constants.SERVER_PATH + Constants.PHOTO_GET).addParams("key", convoyKey).addParams("inline", "false").build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath() + "/dajian/", filename) {
                            @Override
                            public void inProgress(float progress, long total, int id) {
                                LogUtils.i("下载",progress+"多少"+id+"总数"+total);
                                // progress is a 0-to-1 fraction turned into a percent; 0.456
                                // becomes 45 after the int cast, so only a full 1.0 reaches 100.
                                updateDialog.progress_view.setProgress((int) (progress * 100));
                                updateDialog.tv_title.setText("正在下载..." + (int) (progress * 100) + "%");
                                // The file is opened once the bar reaches 100, not from
                                // onResponse, which only logs the saved path.
                                if (updateDialog.progress_view.getProgress() == 100) {
                                    if (getActivity() == null) { // the screen was left during the download
                                        return;
                                    }
                                    updateDialog.dismiss();
                                    openFile(filename);
                                }
                            }
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Removes the partial file so the exists() check in click() does
                                // not open it on the next tap.
                                file.delete();
                                if (getContext()!=null) { // else the screen was left during the download, its dialog gone with it
                                    Toast.makeText(getContext(), "下载失败。", Toast.LENGTH_SHORT).show();
                                    updateDialog.dismiss();
                                }
                            }

                            @Override
                            public void onResponse(File response, int id) {
                                LogUtils.i("位置1",response.getAbsolutePath()+"");
                            }
                        });
                    }
                });
                updateTipDialog.show();
            }

        }else {
            openFile(filename);
        }
    }
    /**
     * Chooses a handler from the text after the last dot, matched case-sensitively. doc, docx and
     * pdf go to an outside viewer; jpg, png, bmp and jpeg go to PhotoDialog; anything else gets an
     * unsupported-type toast. A name with no dot, or whose only dot is its first character, does
     * nothing. Example: A12_plan.PDF has suffix PDF, matches nothing and gets the toast.
     */
    private void openFile(String filename) {
        int pos = filename.lastIndexOf(".");
        // "0" means no MIME type chosen yet.
        String type="0";
        if (pos > 0) {
            String suffix = filename.substring(pos + 1);
            if (suffix.equals("doc")) {
                type = "application/msword";
            }
            if (suffix.equals("docx")) {
                type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            }
            if (suffix.equals("jpg")) {
                showPhoto(filename);
                return;
            }
            if (suffix.equals("png")) {
                showPhoto(filename);
                return;
            }
            if (suffix.equals("bmp")) {
                showPhoto(filename);
                return;
            }
            if (suffix.equals("jpeg")) {
                showPhoto(filename);
                return;
            }
            if (suffix.equals("pdf")) {
                type = "application/pdf";
            }
            if (type.equals("0")) {
                if (getContext()!=null) {
                    Toast.makeText(getContext(), "不是支持的文件类型,无法查看。", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            // The URI comes from the FileProvider under the authority package name plus
            // .fileprovider, whose configured paths have to include the dajian folder, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/dajian/"+filename));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // the viewer reads it through the app's FileProvider
        intent.setDataAndType(uri, type);
        startActivity(intent);
        }
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first. The trailing
     * separator keeps a sibling such as dajian2 from counting as inside dajian. The folder itself
     * does not count as inside, and an IOException counts as outside.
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
     * Sends only the file name, under the filename key, and shows PhotoDialog through the
     * activity's platform FragmentManager, not the support one this fragment belongs to.
     */
    private void showPhoto(String fileName) {
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        PhotoDialog photoFragment = new PhotoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("filename", fileName);
        photoFragment  .setArguments(bundle);
        photoFragment.show(fragmentManager, "photo");
    }



}
