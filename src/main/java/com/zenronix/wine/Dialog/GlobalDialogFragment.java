/*
 * Shows a configurable alert-style dialog whose image, texts and buttons are chosen by setting
 * public fields before show() is called. onCreateDialog() inflates the layout and binds the views,
 * then reveals each part only when its field is set, wires click listeners and finally applies the
 * buttonMode layout on top. Every instance shares the static isShowing flag: show() sets it and
 * refuses to add another dialog while it is true, and both dismissal paths clear it. Showing and
 * dismissing are both announced on the default EventBus.
 */
package com.zenronix.wine.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import org.greenrobot.eventbus.EventBus;
import com.zenronix.wine.View.CustomPicker;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.GeneralButton;

import core.wine.app.dialog.BottomButtonClickListener;
import core.wine.app.dialog.LeftButtonClickListener;
import core.wine.app.dialog.RightButtonClickListener;
import core.wine.app.dialog.TopButtonClickListener;
import core.wine.app.data.event.DialogDismissEvent;
import core.wine.app.data.event.ShowDialogEvent;
import app.wine.core.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

public class GlobalDialogFragment extends DialogFragment {
  /**
   * Static, so one open instance blocks show() on every other instance until it is dismissed; two
   * show() calls in a row add only the first fragment.
   */
  public static boolean isShowing = false;
  @BindView(R.id.ivTopImageFullWidth)           public ImageView ivTopImageFullWidth;
  @BindView(R.id.ivTopImageLogoWidth)           public ImageView ivTopImageLogoWidth;
  @BindView(R.id.tvTitle)                       public TextView tvTitle;
  @BindView(R.id.tvDesc)                        public TextView tvDesc;
  @BindView(R.id.etInputVox)                    public EditText etInputVox;
  @BindView(R.id.llLeftRightButton)             public LinearLayout llLeftRightButton;
  @BindView(R.id.gbButtonTop)                   public GeneralButton gbButtonTop;
  @BindView(R.id.gbButtonBottom)                public GeneralButton gbButtonBottom;
  @BindView(R.id.gbButtonLeft)                  public GeneralButton gbButtonLeft;
  @BindView(R.id.gbButtonRight)                 public GeneralButton gbButtonRight;
  @BindView(R.id.edtwhInput)                    public EditTextWithHeader edtwhInput;
  @BindView(R.id.customPk)                      public CustomPicker customPk;
  @BindView(R.id.edtwhInputWithCustomPk)        public EditTextWithHeader edtwhInputWithCustomPk;
  @BindView(R.id.llCustomWithInput)             public LinearLayout llCustomWithInput;
  @BindView(R.id.tvCustomWithInputTitle)        public TextView tvCustomWithInputTitle;
  @BindView(R.id.tvSubDesc)                     public TextView tvSubDesc;
  @BindView(R.id.line)                          public View line;

  public String title;
  public String desc;
  public String subDesc;
  /**
   * -1 means no image, and onCreateDialog() then leaves both top image views as the layout has
   * them.
   */
  public int    imageResId          = -1;
  /**
   * Color resource ids; any value below zero, such as this -1 default, keeps the layout's own
   * color. titleColor and titleTextSize below follow the same rule.
   */
  public int    descColor           = -1;
  public int    subDescColor        = -1;
  public boolean subDescBold        = false;
  public boolean showLine           = false;
  public String leftButtonText;
  public String rightButtonText;
  public String topButtonText;
  public String bottomButtonText;
  public boolean bottomButtonOutlined = false;
  public boolean bottomButtonStyled   = false;
  /**
   * Only 1, 2 and 3 change the button layout in onCreateDialog(); 0 or any other value leaves
   * visibility to the per-button text checks.
   */
  public int buttonMode               = 0;
  public boolean loadWithGlide;
  public boolean fullWidthImage       = false;
  public View.OnClickListener topClickListener;
  public View.OnClickListener bottomClickListener;
  public View.OnClickListener leftClickListener;
  public View.OnClickListener rightClickListener;
  public int  titleColor            = -1;
  public float titleTextSize        = -1f;
  /**
   * When true, show() adds the dialog without posting a ShowDialogEvent.
   */
  public boolean silent             = false;

  /**
   * Sets the three image options together; they only take effect if set before onCreateDialog()
   * runs.
   */
  public void setImage(int imageResId, boolean fullWidthImage, boolean loadWithGlide){
    this.imageResId = imageResId;
    this.fullWidthImage = fullWidthImage;
    this.loadWithGlide  = loadWithGlide;
  }

  @Override
  public void dismiss() {
    // Routed through dismissAllowingStateLoss() so isShowing is reset on every dismiss() call and
    // dismissing after the host saved its state does not throw.
    dismissAllowingStateLoss();
  }

  @Override
  public void dismissAllowingStateLoss() {
    isShowing = false;
    super.dismissAllowingStateLoss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getArguments();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

    LayoutInflater inflater = getActivity().getLayoutInflater();
    final View dialogView = inflater.inflate(R.layout.global_dialog_fragment_layout, null);
    // Fills every field marked with BindView from dialogView; all view access below depends on
    // this running first.
    ButterKnife.bind(this, dialogView);

    if (imageResId != -1) {
      // fullWidthImage picks which of the two image views gets the drawable, and the other keeps
      // its layout state. With loadWithGlide the load runs through Glide tied to this fragment's
      // lifecycle; otherwise the resource is set directly.
      if(fullWidthImage) {
        //--- 按需加入ImageView
        if(loadWithGlide) {
          DrawableImageViewTarget viewTarget = new DrawableImageViewTarget(ivTopImageFullWidth);
          Glide.with(this).load(imageResId).into(viewTarget);
        } else {
          ivTopImageFullWidth.setImageResource(imageResId);
        }
        ivTopImageFullWidth.setVisibility(View.VISIBLE);
      } else {
        //--- 按需加入ImageView
        if(loadWithGlide) {
          DrawableImageViewTarget viewTarget = new DrawableImageViewTarget(ivTopImageLogoWidth);
          Glide.with(this).load(imageResId).into(viewTarget);
        } else {
          ivTopImageLogoWidth.setImageResource(imageResId);
        }
        ivTopImageLogoWidth.setVisibility(View.VISIBLE);
      }
    }

    //--- 處理標題呈現
    if (!TextUtils.isEmpty(title)) {
      tvTitle.setText(title);
      tvTitle.setVisibility(View.VISIBLE);
    }

    //--- 處理內容呈現
    if (!TextUtils.isEmpty(desc)) {
      tvDesc.setText(desc);
      tvDesc.setVisibility(View.VISIBLE);
    }

    //--- 處理補充說明的內容呈現
    if (!TextUtils.isEmpty(subDesc)) {
      // subDesc is parsed as HTML, so markup in it becomes styled text rather than being shown
      // literally.
      tvSubDesc.setText(Html.fromHtml(subDesc));
      tvSubDesc.setVisibility(View.VISIBLE);
    }

    //--- 處理內容顏色
    if (descColor >= 0) {
      tvDesc.setTextColor(getActivity().getColor(descColor));
    }

    //--- 處理補充說明的內容顏色
    if (subDescColor >= 0) {
      tvSubDesc.setTextColor(getActivity().getColor(subDescColor));
    }

    //--- 處理補充說明的內容粗體
    if (subDescBold) {
      tvSubDesc.setTypeface(null, Typeface.BOLD);
    }

    if (showLine) line.setVisibility(View.VISIBLE);

    //--- 處理左邊按鈕呈現與名稱
    if (!TextUtils.isEmpty(leftButtonText)) {
      gbButtonLeft.setText(leftButtonText);
      gbButtonLeft.setVisibility(View.VISIBLE);
    }

    //--- 處理右邊按鈕呈現與名稱
    if (!TextUtils.isEmpty(rightButtonText)) {
      gbButtonRight.setText(rightButtonText);
      gbButtonRight.setVisibility(View.VISIBLE);
    }

    //--- 處理上方按鈕呈現與名稱
    if (!TextUtils.isEmpty(topButtonText)) {
      gbButtonTop.setText(topButtonText);
      gbButtonTop.setVisibility(View.VISIBLE);
    }

    //--- 處理下方按鈕呈現與名稱
    if (bottomButtonStyled) {
      gbButtonBottom.setBackground(R.color.white);
      gbButtonBottom.setTextColor(getActivity().getColor(R.color.light_wine_gold));
      gbButtonBottom.setText(bottomButtonText);
      gbButtonBottom.setUnderLine();
      gbButtonBottom.setVisibility(View.VISIBLE);
      gbButtonBottom.setTextSize(ViewUtils.dpToPx(13, getContext()));
    }
    else if (!TextUtils.isEmpty(bottomButtonText)) {
      gbButtonBottom.setText(bottomButtonText);
      gbButtonBottom.setVisibility(View.VISIBLE);
    }

    //--- 處理標題文字顏色
    if(titleColor >= 0){
      tvTitle.setTextColor(getActivity().getColor(titleColor));
    }

    //--- 處理標題文字大小
    if(titleTextSize >= 0){
      // Scales the requested size by xdpi / 160 and rounds it; for example, xdpi 320 and
      // titleTextSize 14 give round(2.0 × 14) = 28, which is passed to setTextSize.
      tvTitle.setTextSize(Math.round(getActivity().getResources().getDisplayMetrics().xdpi / 160.0F * titleTextSize));
    }

    //--- top
    gbButtonTop.setOnClickListener(new TopButtonClickListener(this));

    //--- bottom
    gbButtonBottom.setOnClickListener(new BottomButtonClickListener(this));

    //--- left
    gbButtonLeft.setOnClickListener(new LeftButtonClickListener(this));

    //--- right
    gbButtonRight.setOnClickListener(new RightButtonClickListener(this));

    //--- 依照模式切換顯示
    //--- 1：僅上方按鈕
    //--- 2：左右按鈕
    //--- 3：上下按鈕
    switch (buttonMode) {
      // Mode 1 shows the top button even without topButtonText, and hides both the bottom button
      // and the left/right row.
      case 1:
        gbButtonTop.setVisibility(View.VISIBLE);
        gbButtonBottom.setVisibility(View.GONE);
        llLeftRightButton.setVisibility(View.GONE);
        break;

      // Mode 2 shows only the left/right row. A non-null leftClickListener or rightClickListener
      // replaces the default listener set just above; otherwise that default stays.
      case 2:
    	gbButtonTop.setVisibility(View.GONE);
        gbButtonBottom.setVisibility(View.GONE);

        llLeftRightButton.setVisibility(View.VISIBLE);
        gbButtonLeft.setVisibility(View.VISIBLE);
        gbButtonRight.setVisibility(View.VISIBLE);
        if(leftClickListener != null) gbButtonLeft.setOnClickListener(leftClickListener);
        if(rightClickListener != null) gbButtonRight.setOnClickListener(rightClickListener);
        break;

      // Mode 3 shows the top and bottom buttons and hides the left/right row; both buttons keep
      // their default listeners.
      case 3:
        gbButtonTop.setVisibility(View.VISIBLE);
        gbButtonBottom.setVisibility(View.VISIBLE);
        llLeftRightButton.setVisibility(View.GONE);
        break;
    }


    //--- 傳遞最後的Dialog
    dialogBuilder.setView(dialogView);
    Dialog dialog = dialogBuilder.create();
    // Dropping the title bar and making the window background transparent leave only the inflated
    // layout visible.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // 2: no-frame style
    setStyle(2, android.R.style.Theme);

    return dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    // The flag is also cleared here, because a dialog closed by back press or an outside touch
    // reaches onDismiss without passing through dismiss().
    isShowing = false;
    super.onDismiss(dialogInterface);

    DialogDismissEvent dismissEvent = new DialogDismissEvent();
    // Every dismissal posts this event with the same fixed fragmentName, whichever screen showed
    // the dialog.
    dismissEvent.fragmentName = "SettingChildFragment";
    EventBus.getDefault().post(dismissEvent);
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    // Returns without doing anything while any instance is marked as showing.
    if(isShowing) return;

    isShowing = true;
    // The fragment is added with a null tag instead of the tag argument. It is committed with
    // state loss allowed, so the call does not throw after the host has saved its state.
    manager.beginTransaction().add(this, null).commitAllowingStateLoss();

    // desc is passed as the event payload.
    if(!silent) EventBus.getDefault().post(new ShowDialogEvent(desc));
  }
}
