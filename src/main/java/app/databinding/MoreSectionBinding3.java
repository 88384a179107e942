/*
 * Abstract data-binding holder for a scrolling detail screen made of a header, a footer and many
 * titled profile sections, with back, close and share buttons and a title. It stores only view
 * references and a protected view model slot. A concrete subclass supplies setViewModel and the
 * binding logic that reads that slot. All views are handed in by position through one long
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.viewmodel.home.moredetails.MoreSectionViewModel;

public abstract class MoreSectionBinding3 extends ViewDataBinding {
  /**
   * Button and section fields are listed alphabetically here, not in the order the constructor
   * receives them.
   */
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
  
  /**
   * Protected so the concrete subclass can read it in its binding pass; nothing in this class
   * assigns it.
   */
  protected MoreSectionViewModel viewModel;
  
  /**
   * Argument order is positional and differs from field order. It runs back, share, scroll view
   * and close, then the sections header, about, education, career, family, lifestyle, hobbies,
   * religion, horoscope, partner, interests, gallery, languages, social, contact, other and
   * footer, and finally the title. Swapping two RelativeLayout arguments still compiles but binds
   * the wrong section.
   */
  protected MoreSectionBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton, AppCompatImageView shareButton, NestedScrollView scrollView, AppCompatImageView closeButton, RelativeLayout sectionHeader, RelativeLayout sectionAbout, RelativeLayout sectionEducation, RelativeLayout sectionCareer, RelativeLayout sectionFamily, RelativeLayout sectionLifestyle, RelativeLayout sectionHobbies, RelativeLayout sectionReligion, RelativeLayout sectionHoroscope, RelativeLayout sectionPartner, RelativeLayout sectionInterests, RelativeLayout sectionGallery, RelativeLayout sectionLanguages, RelativeLayout sectionSocial, RelativeLayout sectionContact, RelativeLayout sectionOther, RelativeLayout sectionFooter, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.scrollView = scrollView;
    this.closeButton = closeButton;
    this.sectionHeader = sectionHeader;
    this.sectionAbout = sectionAbout;
    this.sectionEducation = sectionEducation;
    this.sectionCareer = sectionCareer;
    this.sectionFamily = sectionFamily;
    this.sectionLifestyle = sectionLifestyle;
    this.sectionHobbies = sectionHobbies;
    this.sectionReligion = sectionReligion;
    this.sectionHoroscope = sectionHoroscope;
    this.sectionPartner = sectionPartner;
    this.sectionInterests = sectionInterests;
    this.sectionGallery = sectionGallery;
    this.sectionLanguages = sectionLanguages;
    this.sectionSocial = sectionSocial;
    this.sectionContact = sectionContact;
    this.sectionOther = sectionOther;
    this.sectionFooter = sectionFooter;
    this.titleText = titleText;
  }
  
  public abstract void setViewModel(MoreSectionViewModel viewModel);
}
