/*
 * Lets a user write a revenue post, attach uploaded images and publish it. Each image picked in
 * the grid is uploaded on its own, and the returned URL is stored in picMap under its local path.
 * getPicUrl then rebuilds both the grid's path list and the URL list from that map, always in
 * sorted path order. The image viewer can hand back an edited map, which replaces picMap and
 * triggers the same rebuild. Publishing checks the text and that at least one URL exists, then
 * sends the text with the URLs joined by commas; the screen closes once the progress dialog is
 * dismissed after success.
 */
package com.hz.aoe.app.moments.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hz.aoe.R;
import com.hz.aoe.app.moments.adapter.GridViewAdapter;
import com.hz.aoe.app.moments.dialog.SendMomentsDialog;
import com.hz.aoe.app.my.presenter.AboutPresenter;
import com.hz.aoe.base.BaseActivity;
import com.hz.aoe.bean.ArticleBean;
import com.hz.aoe.bean.UploadBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.Request.MemberPublishRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.Constants;
import com.hz.aoe.utils.Html2WebView;
import com.hz.aoe.utils.PictureSelectorConfig;
import com.hz.aoe.utils.ToastUtil;
import com.hz.aoe.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;

/**
 * Publishes a revenue post with text and images
 */

public class SendRevenueActivity extends BaseActivity {
    @BindView(R.id.et_send_revenue_context)
    EditText et_send_revenue_context;
    @BindView(R.id.gv_add_pic)
    GridView gv_add_pic;
    @BindView(R.id.web_send_revenue_hint1)
    WebView web_send_revenue_hint1;
    @BindView(R.id.tv_error_hint)
    TextView tv_error_hint;

    //Images
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * URLs returned by uploads, kept index-aligned with mPicList; the publish check and the
     * request read only this list.
     */
    private List<String> pics = new ArrayList<>();
    /**
     * Local path to uploaded URL; the source both lists are rebuilt from, so a path uploaded twice
     * keeps only its latest URL.
     */
    private Map<String, String> picMap = new HashMap<>();
    private GridViewAdapter mGridViewAddImgAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOpenToolBar(false);
        setContentView(R.layout.activity_send_revenue);
        initView();
    }

    /**
     * The error hint starts hidden and empty and is only shown by the checks in onClick.
     */
    private void initView() {
        tv_error_hint.setVisibility(View.GONE);
        tv_error_hint.setText("");
        // The adapter is given mPicList itself, which is why getPicUrl clears and refills that
        // list in place rather than replacing it.
        mGridViewAddImgAdapter = new GridViewAdapter(this,mPicList);
        gv_add_pic.setAdapter(mGridViewAddImgAdapter);
        gv_add_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last cell of the grid opens the picker for the remaining slots, e.g. 3
                // images against a cap of 9 asks for 6. Once the cap is reached it opens the
                // viewer like any other cell.
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() == Constants.MAX_SELECT_PIC_NUM) {
                        viewPlusImg(position);
                    } else {
                        selectPic(Constants.MAX_SELECT_PIC_NUM-mPicList.size());
                    }
                } else {
                    viewPlusImg(position);
                }
            }
        });

        //web内容输入
        AboutPresenter aboutPresenter = new AboutPresenter(this);
        // Loads the hint text stored under the "ShowRevenue" keyword into the WebView; onError
        // does nothing, so on failure the WebView stays empty.
        aboutPresenter.getArticle("ShowRevenue", new HttpResultCallback<ArticleBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered in mDis like every other request on this screen.
                mDis.add(d);
            }

            @Override
            public void onNext(ArticleBean articleBean) {
                // Uses a null base URL, so the remark HTML is shown as inline markup with no page
                // origin.
                web_send_revenue_hint1.loadDataWithBaseURL(null, Html2WebView.html2WebView(articleBean.getRemark()), "text/html", "utf-8", null);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * REQUEST_CODE_MAIN pairs with RESULT_CODE_VIEW_IMG, which is handled in onActivityResult.
     */
    private void viewPlusImg(int position) {
        Intent intent = new Intent(this, PlusImageActivity.class);
        // A HashMap is Serializable, so the whole path-to-URL map goes to the viewer, which may
        // return an edited copy.
        intent.putExtra(Constants.IMG_LIST, (Serializable) picMap);
        intent.putExtra(Constants.POSITION, position);
        intent.putExtra("type", 1);
        startActivityForResult(intent, Constants.REQUEST_CODE_MAIN);
    }

    private void selectPic(int number) {
        PictureSelectorConfig.initSingleConfig(this);
    }

    private void refreshAdapter(List<LocalMedia> picList) {
        // Each file is checked and uploaded on its own, so one failure does not stop the rest of
        // the batch.
        for (LocalMedia localMedia : picList) {
            final String imagePath = localMedia.getRealPath();
            try{
                File file = new File(imagePath);
                long fileSize = file.length();
                // The limit is 2,097,152 bytes, and a file of exactly that size is rejected. A
                // missing file gives length 0 and is sent to upload.
                if(fileSize >= 1024*1024*2){
                    ToastUtil.showToastOfShort("Files must not be larger than 2 MB");
                }else{
                    upload(new File(imagePath),imagePath);
                }
            }catch (Exception e){
                // A null or bad path lands here; it is logged and skipped.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Picker results arrive only with RESULT_OK; cancelling the picker changes
                // nothing.
                case PictureConfig.CHOOSE_REQUEST://picture
                    List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    refreshAdapter(picList);
                    break;
            }
        }
        // The viewer returns its own result code rather than RESULT_OK, so this check sits outside
        // the switch.
        if (requestCode == Constants.REQUEST_CODE_MAIN && resultCode == Constants.RESULT_CODE_VIEW_IMG) {
            picMap.clear();
            picMap = (HashMap<String, String>) data.getSerializableExtra(Constants.IMG_LIST);
            getPicUrl();
        }
    }

    /**
     * Both lists are filled in the same pass over the map, so pics[i] stays the URL for
     * mPicList[i]. The order is the paths' sorted order, the one PlusImageActivity shows.
     */
    private void getPicUrl(){
        mPicList.clear();
        pics.clear();
        for (String key : new TreeSet<>(picMap.keySet())) {
            pics.add(picMap.get(key));
            mPicList.add(key);
        }
        // Every rebuild, whether from an upload or from the viewer, ends here so the grid matches
        // the new path order.
        mGridViewAddImgAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_send_revenue_back, R.id.tv_send_revenue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_send_revenue_back:
                finish();
                break;
            case R.id.tv_send_revenue:
                // Ignores a second tap in quick succession so one post is not sent twice.
                if(Utils.isFastDoubleClick()){
                    return;
                }
                String content = et_send_revenue_context.getText().toString().trim();
                // Checks run in order: text empty after trimming (e.g. "   "), then more than 500
                // characters (500 passes, 501 fails), then no uploaded URL yet. Only the first
                // failing check is shown.
                if (content.isEmpty()) {
                    tv_error_hint.setVisibility(View.VISIBLE);
                    tv_error_hint.setText(R.string.not_share_content);
                    return;
                } else if (content.length()>500) {
                    tv_error_hint.setVisibility(View.VISIBLE);
                    tv_error_hint.setText(R.string.big_munbers);
                    return;
                } else if (pics.size()<=0){
                    tv_error_hint.setVisibility(View.VISIBLE);
                    tv_error_hint.setText(R.string.upload_pictures);
                    return;
                }else {
                    Log.e("pics",new Gson().toJson(pics));
                    send();
                }
                break;
            default:
                break;
        }
    }

    private void send() {
        // The dialog is shown when the request subscribes, and stays up until its dismiss callback
        // runs.
        SendMomentsDialog dialog = new SendMomentsDialog(this);
        tv_error_hint.setVisibility(View.GONE);
        tv_error_hint.setText("");
        MemberPublishRequest request = new MemberPublishRequest();
        // The text is read and trimmed again, matching what onClick checked.
        request.setContent(et_send_revenue_context.getText().toString().trim());
        request.setImageUrl(formatPic(pics));
        RxApiService.MemberPublish(request, new ApiSubscriber<>(this, new HttpResultCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDis.add(d);
                dialog.show();
            }

            @Override
            public void onNext(String s) {
                // Success only installs the dismiss callback; when the dialog later calls it, the
                // dialog closes and the activity finishes.
                dialog.setSendDismissListener(new SendMomentsDialog.SendDismissListener() {
                    @Override
                    public void dismiss() {
                        dialog.dismiss();
                        SendRevenueActivity.this.finish();
                    }
                });
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastOfShort(e.getMessage());
            }
        }));
    }

    private String formatPic(List<String> pics) {
        // Joins in list order, e.g. ["u1","u2"] gives "u1,u2"; onClick ensures the list is never
        // empty here.
        return StringUtils.join(pics, ",");
    }

    /**
     * The path is final so the callback can record it. On success the path and the returned URL
     * go to picMap, and the grid and pics are rebuilt from it.
     */
    private void upload(File file,final String path){
        BaseRequest request = new BaseRequest();
        RxApiService.Upload(request, file, new ApiSubscriber<>(this, new HttpResultCallback<UploadBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDis.add(d);
            }

            @Override
            public void onNext(UploadBean uploadBean) {
                // Uploads can finish in any order; each one adds its entry and rebuilds the lists,
                // so the display order depends on paths, not on timing.
                picMap.put(path,uploadBean.getImageUrl());
                getPicUrl();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastOfShort(e.getMessage());
            }
        }));
    }
}
