package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.viewmodel.home.moredetails.MoreSectionViewModel;

/**
 * Holds the header buttons, the scroll view and seventeen section rows, plus a
 * MoreSectionViewModel set through the subclass's setViewModel.
 */
public abstract class MoreSectionBinding3 extends ViewDataBinding {
  public final AppCompatImageView backButton;
  
  public final AppCompatImageView closeButton;
  
  public final RelativeLayout sectionAbout;
  
  public final RelativeLayout sectionCareer;
  
  public final RelativeLayout sectionContact;
  
  public final RelativeLayout sectionEducation;
  
  public final RelativeLayout sectionFamily;
  
  public final RelativeLayout sectionFooter;
  
  public final RelativeLayout sectionGallery;
  
  public final RelativeLayout sectionHeader;
  
  public final RelativeLayout sectionHobbies;
  
  public final RelativeLayout sectionHoroscope;
  
  public final RelativeLayout sectionInterests;
  
  public final RelativeLayout sectionLanguages;
  
  public final RelativeLayout sectionLifestyle;
  
  public final RelativeLayout sectionOther;
  
  public final RelativeLayout sectionPartner;
  
  public final RelativeLayout sectionReligion;
  
  public final RelativeLayout sectionSocial;
  
  public final NestedScrollView scrollView;
  
  public final AppCompatImageView shareButton;
  
  public final TextView titleText;
  
  protected MoreSectionViewModel viewModel;
  
  /**
   * All arguments are positional. The three AppCompatImageViews arrive as back, share, then close,
   * with the scroll view between share and close. The seventeen RelativeLayouts run header, about,
   * education through footer, not in field order. Because the types match, a swap compiles but
   * wires the wrong row.
   */
  protected MoreSectionBinding3(Object paramObject, View paramView, int paramInt, AppCompatImageView paramAppCompatImageView1, AppCompatImageView paramAppCompatImageView2, NestedScrollView paramNestedScrollView, AppCompatImageView paramAppCompatImageView3, RelativeLayout paramRelativeLayout1, RelativeLayout paramRelativeLayout2, RelativeLayout paramRelativeLayout3, RelativeLayout paramRelativeLayout4, RelativeLayout paramRelativeLayout5, RelativeLayout paramRelativeLayout6, RelativeLayout paramRelativeLayout7, RelativeLayout paramRelativeLayout8, RelativeLayout paramRelativeLayout9, RelativeLayout paramRelativeLayout10, RelativeLayout paramRelativeLayout11, RelativeLayout paramRelativeLayout12, RelativeLayout paramRelativeLayout13, RelativeLayout paramRelativeLayout14, RelativeLayout paramRelativeLayout15, RelativeLayout paramRelativeLayout16, RelativeLayout paramRelativeLayout17, TextView paramTextView) {
    super(paramObject, paramView, paramInt);
    this.backButton = paramAppCompatImageView1;
    this.shareButton = paramAppCompatImageView2;
    this.scrollView = paramNestedScrollView;
    this.closeButton = paramAppCompatImageView3;
    this.sectionHeader = paramRelativeLayout1;
    this.sectionAbout = paramRelativeLayout2;
    this.sectionEducation = paramRelativeLayout3;
    this.sectionCareer = paramRelativeLayout4;
    this.sectionFamily = paramRelativeLayout5;
    this.sectionLifestyle = paramRelativeLayout6;
    this.sectionHobbies = paramRelativeLayout7;
    this.sectionReligion = paramRelativeLayout8;
    this.sectionHoroscope = paramRelativeLayout9;
    this.sectionPartner = paramRelativeLayout10;
    this.sectionInterests = paramRelativeLayout11;
    this.sectionGallery = paramRelativeLayout12;
    this.sectionLanguages = paramRelativeLayout13;
    this.sectionSocial = paramRelativeLayout14;
    this.sectionContact = paramRelativeLayout15;
    this.sectionOther = paramRelativeLayout16;
    this.sectionFooter = paramRelativeLayout17;
    this.titleText = paramTextView;
  }
  
  public abstract void setViewModel(MoreSectionViewModel paramMoreSectionViewModel);
}
