/*
 * Connects SignUpActivity's annotated fields and its click handler to views in the layout, in
 * ButterKnife style. The constructor looks up each required view by id, casts it to the field's
 * type and stores it on the target. The five clickable views get debouncing listeners that all
 * call target.onClick, and they are kept so unbind can detach them. unbind is the only teardown:
 * it clears the target's fields and listeners, and it may run once.
 */
package com.hz.aoe.app.login.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.aoe.R;
import com.hz.aoe.widget.VerificationSeekBar;

/**
 * The target is held only until unbind, which nulls it.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View picCodeView;
  private View smsBtnView;
  private View signUpView;
  private View agreeView;
  private View signUpBackView;

  /**
   * Uses the window's decor view as root, so every id is searched across the whole activity
   * window; it must run after setContentView, because a required id that is not found makes the
   * lookup throw.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, and the message
    // string names the field.
    target.et_signup_account = Utils.findRequiredViewAsType(source, R.id.et_signup_account, "field 'et_signup_account'", EditText.class);
    target.et_signup_password = Utils.findRequiredViewAsType(source, R.id.et_signup_password, "field 'et_signup_password'", EditText.class);
    target.et_signup_password_again = Utils.findRequiredViewAsType(source, R.id.et_signup_password_again, "field 'et_signup_password_again'", EditText.class);
    target.et_signup_invitation_code = Utils.findRequiredViewAsType(source, R.id.et_signup_invitation_code, "field 'et_signup_invitation_code'", EditText.class);
    target.et_signup_pic_code = Utils.findRequiredViewAsType(source, R.id.et_signup_pic_code, "field 'et_signup_pic_code'", EditText.class);
    target.et_signup_sms_code = Utils.findRequiredViewAsType(source, R.id.et_signup_sms_code, "field 'et_signup_sms_code'", EditText.class);
    // A view that has both a field and a click handler is found once, cast for the field, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_pic_code, "field 'tv_pic_code' and method 'onClick'");
    target.tv_pic_code = Utils.castView(view, R.id.tv_pic_code, "field 'tv_pic_code'", ImageView.class);
    picCodeView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_signup_sms_btn, "field 'tv_signup_sms_btn' and method 'onClick'");
    target.tv_signup_sms_btn = Utils.castView(view, R.id.tv_signup_sms_btn, "field 'tv_signup_sms_btn'", TextView.class);
    smsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_sms_open = Utils.findRequiredViewAsType(source, R.id.ll_sms_open, "field 'll_sms_open'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'seekBar'", VerificationSeekBar.class);
    target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up' and method 'onClick'");
    target.tv_sign_up = Utils.castView(view, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_agree and iv_signup_back get no field, only a listener.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_signup_back, "method 'onClick'");
    signUpBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_signup_account = null;
    target.et_signup_password = null;
    target.et_signup_password_again = null;
    target.et_signup_invitation_code = null;
    target.et_signup_pic_code = null;
    target.et_signup_sms_code = null;
    target.tv_pic_code = null;
    target.cbCheck = null;
    target.tv_signup_sms_btn = null;
    target.ll_sms_open = null;
    target.seekBar = null;
    target.tv_success = null;
    target.tv_sign_up = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    picCodeView.setOnClickListener(null);
    picCodeView = null;
    smsBtnView.setOnClickListener(null);
    smsBtnView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    signUpBackView.setOnClickListener(null);
    signUpBackView = null;
  }
}
