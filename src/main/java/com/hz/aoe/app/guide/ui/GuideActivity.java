/*
 * Walks the user through three guide images with one button. Each tap slides the image left with
 * AnimUtils, swaps in the next picture and relabels the button, and the third tap closes the
 * screen; index tracks the step from 0 to 2.
 */
package com.hz.aoe.app.guide.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hz.aoe.R;
import com.hz.aoe.base.BaseActivity;
import com.hz.aoe.utils.AnimUtils;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.iv_guide)
    ImageView iv_guide;
    @BindView(R.id.tv_guide_btn)
    TextView tv_guide_btn;
    private int index=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        Window win = this.getWindow();
        // Stretches the window to fill the screen in both directions.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tv_guide_btn.setText("Next");
    }
    @OnClick(R.id.tv_guide_btn)
    public void onClick(View v){
        int part=v.getId();
        if (part==R.id.tv_guide_btn){
            if (index==0){
                AnimUtils.ToLeftTranslate(iv_guide);
                iv_guide.setImageResource(R.mipmap.guide2);
                tv_guide_btn.setText("Next");
                index++;
            }else if (index==1){
                AnimUtils.ToLeftTranslate(iv_guide);
                iv_guide.setImageResource(R.mipmap.guide3);
                tv_guide_btn.setText("I got it");
                index++;
            }else if (index==2){
                finish();
            }
        }
    }
}
