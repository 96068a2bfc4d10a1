/*
 * Connects the fields of CurriculumVitaeVIPActivity to the views of its form layout by resource
 * id, and clears them in unbind. The fields mix EditText inputs, TextView labels, ImageViews,
 * RelativeLayout and LinearLayout containers, a RadioButton pair, a CropImageView from uCrop and a
 * Button. The two-argument constructor performs every lookup. unbind nulls exactly the fields the
 * constructor assigned, in the same order, after dropping its reference to the activity.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.yalantis.ucrop.view.CropImageView;

public class CurriculumVitaeVIPActivity_ViewBinding implements Unbinder {
  private CurriculumVitaeVIPActivity target;

  @UiThread
  public CurriculumVitaeVIPActivity_ViewBinding(CurriculumVitaeVIPActivity target) {
    // The whole window is the search root, so the content view must be set before this runs or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurriculumVitaeVIPActivity_ViewBinding(CurriculumVitaeVIPActivity target, View source) {
    // Kept so that unbind can reach the same activity. It is the only state this binding holds.
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field name in the message, if the
    // id is missing under source or the view is not the requested class. The view found may be a
    // subclass of that class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
    // The head image is requested as uCrop's CropImageView, so the layout must declare that class,
    // or a subclass of it, at this id rather than a plain ImageView.
    target.mCurriculumVitaeHeadImage = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_head_image, "field 'mCurriculumVitaeHeadImage'", CropImageView.class);
    target.mCunrriculumVitaeReturn = Utils.findRequiredViewAsType(source, R.id.cunrriculum_vitae_return, "field 'mCunrriculumVitaeReturn'", ImageView.class);
    target.mCunrriculumVitaeHeadRelattivelayout = Utils.findRequiredViewAsType(source, R.id.cunrriculum_vitae_head_relattivelayout, "field 'mCunrriculumVitaeHeadRelattivelayout'", RelativeLayout.class);
    // Name, nation, height and phone are bound as EditText. The other value fields in this form
    // are bound as plain TextViews.
    target.mCurriculumVitaeName = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_name, "field 'mCurriculumVitaeName'", EditText.class);
    target.mCurriculumVitaeNationText = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_nation_text, "field 'mCurriculumVitaeNationText'", EditText.class);
    target.mCurriculumVitaeNation = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_nation, "field 'mCurriculumVitaeNation'", RelativeLayout.class);
    // No RadioGroup is bound, so the activity reaches the choice only through these two buttons
    // and the gender RelativeLayout.
    target.mCurriculumVitaeWoman = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_woman, "field 'mCurriculumVitaeWoman'", RadioButton.class);
    target.mCurriculumVitaeMan = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_man, "field 'mCurriculumVitaeMan'", RadioButton.class);
    target.mCurriculumVitaeGender = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_gender, "field 'mCurriculumVitaeGender'", RelativeLayout.class);
    target.mCurriculumVitaeHeightText = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_height_text, "field 'mCurriculumVitaeHeightText'", EditText.class);
    target.mCurriculumVitaeHeight = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_height, "field 'mCurriculumVitaeHeight'", RelativeLayout.class);
    target.mTvGanbu = Utils.findRequiredViewAsType(source, R.id.tv_ganbu, "field 'mTvGanbu'", TextView.class);
    target.mTvShiguan = Utils.findRequiredViewAsType(source, R.id.tv_shiguan, "field 'mTvShiguan'", TextView.class);
    target.mTvShibing = Utils.findRequiredViewAsType(source, R.id.tv_shibing, "field 'mTvShibing'", TextView.class);
    // Start, separator and end are three separate TextViews. mHorizontalLine is requested as a
    // TextView, so the view at horizontal_line must be one.
    target.mCurriculumVitaeServiceTimeTextStart = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_service_time_text_start, "field 'mCurriculumVitaeServiceTimeTextStart'", TextView.class);
    target.mHorizontalLine = Utils.findRequiredViewAsType(source, R.id.horizontal_line, "field 'mHorizontalLine'", TextView.class);
    target.mCurriculumVitaeServiceTimeTextEnd = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_service_time_text_end, "field 'mCurriculumVitaeServiceTimeTextEnd'", TextView.class);
    target.mCurriculumVitaeServiceTimeReturn = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_service_time_return, "field 'mCurriculumVitaeServiceTimeReturn'", ImageView.class);
    target.mCurriculumVitaeServiceTime = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_service_time, "field 'mCurriculumVitaeServiceTime'", RelativeLayout.class);
    target.mCurriculumVitaeBirthName = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_birth_name, "field 'mCurriculumVitaeBirthName'", TextView.class);
    target.mCurriculumVitaeBirthReturn = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_birth_return, "field 'mCurriculumVitaeBirthReturn'", ImageView.class);
    target.mCurriculumVitaeBirth = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_birth, "field 'mCurriculumVitaeBirth'", RelativeLayout.class);
    // Marital status binds only its name TextView. Birth, address and education each bind a name
    // view, a return ImageView and a RelativeLayout.
    target.mCurriculumVitaeMaritalName = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_marital_name, "field 'mCurriculumVitaeMaritalName'", TextView.class);
    target.mCurriculumVitaePhoneReturn = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_phone_return, "field 'mCurriculumVitaePhoneReturn'", ImageView.class);
    target.mCurriculumVitaePhoneName = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_phone_name, "field 'mCurriculumVitaePhoneName'", EditText.class);
    target.mCurriculumVitaeAddressName = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_address_name, "field 'mCurriculumVitaeAddressName'", TextView.class);
    target.mCurriculumVitaeAddressReturn = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_address_return, "field 'mCurriculumVitaeAddressReturn'", ImageView.class);
    target.mCurriculumVitaeEducationName = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_education_name, "field 'mCurriculumVitaeEducationName'", TextView.class);
    target.mCurriculumVitaeEducationReturn = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_education_return, "field 'mCurriculumVitaeEducationReturn'", ImageView.class);
    target.mCurriculumVitaeSociologyName = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_sociology_name, "field 'mCurriculumVitaeSociologyName'", TextView.class);
    target.mCurriculumVitaeSociologyReturn = Utils.findRequiredViewAsType(source, R.id.curriculum_vitae_sociology_return, "field 'mCurriculumVitaeSociologyReturn'", ImageView.class);
    // The address and education rows use rl_ ids, while the birth row uses curriculum_vitae_birth.
    // A layout rename must follow each id exactly as written here.
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    target.mRlEducation = Utils.findRequiredViewAsType(source, R.id.rl_education, "field 'mRlEducation'", RelativeLayout.class);
    target.mRlWorkTime = Utils.findRequiredViewAsType(source, R.id.rl_work_time, "field 'mRlWorkTime'", RelativeLayout.class);
    // These are the last two lookups. If either id is absent, every field above is already
    // assigned when the constructor throws.
    target.mLlFirstShow = Utils.findRequiredViewAsType(source, R.id.ll_first_show, "field 'mLlFirstShow'", LinearLayout.class);
    target.mBtnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'mBtnGo'", Button.class);
  }

  /**
   * Call at most once per binding. A second call throws, and after the first call every field
   * listed below reads null in the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CurriculumVitaeVIPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects any later call.
    this.target = null;

    // Fields are cleared in the order they were assigned. A field added to the constructor needs a
    // matching line here, or it keeps its view after unbind.
    target.mTitle = null;
    target.mCurriculumVitaeHeadImage = null;
    target.mCunrriculumVitaeReturn = null;
    target.mCunrriculumVitaeHeadRelattivelayout = null;
    target.mCurriculumVitaeName = null;
    target.mCurriculumVitaeNationText = null;
    target.mCurriculumVitaeNation = null;
    target.mCurriculumVitaeWoman = null;
    target.mCurriculumVitaeMan = null;
    target.mCurriculumVitaeGender = null;
    target.mCurriculumVitaeHeightText = null;
    target.mCurriculumVitaeHeight = null;
    target.mTvGanbu = null;
    target.mTvShiguan = null;
    target.mTvShibing = null;
    target.mCurriculumVitaeServiceTimeTextStart = null;
    target.mHorizontalLine = null;
    target.mCurriculumVitaeServiceTimeTextEnd = null;
    target.mCurriculumVitaeServiceTimeReturn = null;
    target.mCurriculumVitaeServiceTime = null;
    target.mCurriculumVitaeBirthName = null;
    target.mCurriculumVitaeBirthReturn = null;
    target.mCurriculumVitaeBirth = null;
    target.mCurriculumVitaeMaritalName = null;
    target.mCurriculumVitaePhoneReturn = null;
    target.mCurriculumVitaePhoneName = null;
    target.mCurriculumVitaeAddressName = null;
    target.mCurriculumVitaeAddressReturn = null;
    target.mCurriculumVitaeEducationName = null;
    target.mCurriculumVitaeEducationReturn = null;
    target.mCurriculumVitaeSociologyName = null;
    target.mCurriculumVitaeSociologyReturn = null;
    target.mRlAddress = null;
    target.mRlEducation = null;
    target.mRlWorkTime = null;
    target.mLlFirstShow = null;
    target.mBtnGo = null;
  }
}
