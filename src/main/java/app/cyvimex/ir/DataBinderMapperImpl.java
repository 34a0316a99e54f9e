/*
 * Turns an Android layout resource id plus the root view inflated from it into the matching typed
 * binding object, and turns a view's tag string back into a layout resource id. Two static tables
 * drive this. INTERNAL_LAYOUT_ID_LOOKUP maps each layout id to an index from 1 to 54, and that
 * index selects a case in getDataBinder. InnerLayoutIdLookup.sKeys maps each expected tag string
 * to its layout id, for getLayoutId. Before constructing a binding, getDataBinder requires the
 * view's tag to equal the one string that layout's case accepts, so a view from another layout is
 * rejected. collectDependencies supplies one more mapper, from the data binding base adapters
 * library.
 */
package app.cyvimex.ir;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.cyvimex.ir.databinding.ActivityMainPageBindingImpl;
import app.cyvimex.ir.databinding.ActivitySplashBindingImpl;
import app.cyvimex.ir.databinding.BottomNavigationViewBindingImpl;
import app.cyvimex.ir.databinding.ContentRoomDetailsBindingImpl;
import app.cyvimex.ir.databinding.DialogConfirmBindingImpl;
import app.cyvimex.ir.databinding.DialogConfirmationCodeBindingImpl;
import app.cyvimex.ir.databinding.DialogLoginBindingImpl;
import app.cyvimex.ir.databinding.DialogMainAuthBindingImpl;
import app.cyvimex.ir.databinding.DialogSignupBindingImpl;
import app.cyvimex.ir.databinding.FragmentBookingDetailsBindingImpl;
import app.cyvimex.ir.databinding.FragmentCheckoutCalendarBindingImpl;
import app.cyvimex.ir.databinding.FragmentCheckoutFieldsBindingImpl;
import app.cyvimex.ir.databinding.FragmentCheckoutInvoiceBindingImpl;
import app.cyvimex.ir.databinding.FragmentCheckoutPersonsBindingImpl;
import app.cyvimex.ir.databinding.FragmentConfirmationCodeBindingImpl;
import app.cyvimex.ir.databinding.FragmentExploreBindingImpl;
import app.cyvimex.ir.databinding.FragmentFavoriteListBindingImpl;
import app.cyvimex.ir.databinding.FragmentForgotPasswordBindingImpl;
import app.cyvimex.ir.databinding.FragmentGeneralPageBindingImpl;
import app.cyvimex.ir.databinding.FragmentLoginBindingImpl;
import app.cyvimex.ir.databinding.FragmentMainAuthBindingImpl;
import app.cyvimex.ir.databinding.FragmentMyBookingsBindingImpl;
import app.cyvimex.ir.databinding.FragmentCyvimexPlusBindingImpl;
import app.cyvimex.ir.databinding.FragmentProfileBindingImpl;
import app.cyvimex.ir.databinding.FragmentProfileEditBindingImpl;
import app.cyvimex.ir.databinding.FragmentReferralBindingImpl;
import app.cyvimex.ir.databinding.FragmentRoomDescriptionBindingImpl;
import app.cyvimex.ir.databinding.FragmentRoomDetailsBindingImpl;
import app.cyvimex.ir.databinding.FragmentRoomMapBindingImpl;
import app.cyvimex.ir.databinding.FragmentRoomPriceBindingImpl;
import app.cyvimex.ir.databinding.FragmentSearchFilterBindingImpl;
import app.cyvimex.ir.databinding.FragmentSearchResultBindingImpl;
import app.cyvimex.ir.databinding.FragmentSearchSortingBindingImpl;
import app.cyvimex.ir.databinding.FragmentSignupBindingImpl;
import app.cyvimex.ir.databinding.ItemAutoCompleteBindingImpl;
import app.cyvimex.ir.databinding.ItemBookingBindingImpl;
import app.cyvimex.ir.databinding.ItemCardSlideTitleCardBindingImpl;
import app.cyvimex.ir.databinding.ItemExploreRecentSearchBindingImpl;
import app.cyvimex.ir.databinding.ItemHomeMostPopularRecyclerBindingImpl;
import app.cyvimex.ir.databinding.ItemHomeRoomRecyclerBindingImpl;
import app.cyvimex.ir.databinding.ItemHomeSpecialRoomRecyclerBindingImpl;
import app.cyvimex.ir.databinding.ItemMostPopularRoomCardBindingImpl;
import app.cyvimex.ir.databinding.ItemProfileBindingImpl;
import app.cyvimex.ir.databinding.ItemProfileEditBindingImpl;
import app.cyvimex.ir.databinding.ItemRoomCardBindingImpl;
import app.cyvimex.ir.databinding.ItemRoomDetailsAllFacilitiesBindingImpl;
import app.cyvimex.ir.databinding.ItemRoomDetailsFacilitiesBindingImpl;
import app.cyvimex.ir.databinding.ItemRoomDetailsFacilitiesDetailsBindingImpl;
import app.cyvimex.ir.databinding.ItemRoomDetailsHostRulesBindingImpl;
import app.cyvimex.ir.databinding.ItemRoomDetailsSliderBindingImpl;
import app.cyvimex.ir.databinding.ItemSearchFilterBindingImpl;
import app.cyvimex.ir.databinding.ItemSpecialRoomCardBindingImpl;
import app.cyvimex.ir.databinding.LayoutErrorBindingImpl;
import app.cyvimex.ir.databinding.NumberPickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four parallel listings must agree for every layout: the index constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, its switch case with its tag string, and its sKeys entry. Adding a
 * layout means touching all four plus an import. Leaving one out yields a null binding, an
 * exception, or 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key. Index
   * 0 is therefore reserved for "layout not handled here", and the positive-index check in both
   * getDataBinder overloads depends on that.
   */
  private static final int LAYOUT_ACTIVITYMAINPAGE = 1;

  /**
   * Each constant serves only as a lookup value and a switch label. Values must be unique: two
   * constants with the same value used as case labels would not compile, since Java rejects
   * duplicate case labels.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_BOTTOMNAVIGATIONVIEW = 3;

  private static final int LAYOUT_CONTENTROOMDETAILS = 4;

  private static final int LAYOUT_DIALOGCONFIRM = 5;

  private static final int LAYOUT_DIALOGCONFIRMATIONCODE = 6;

  private static final int LAYOUT_DIALOGLOGIN = 7;

  private static final int LAYOUT_DIALOGMAINAUTH = 8;

  private static final int LAYOUT_DIALOGSIGNUP = 9;

  private static final int LAYOUT_FRAGMENTBOOKINGDETAILS = 10;

  private static final int LAYOUT_FRAGMENTCHECKOUTCALENDAR = 11;

  private static final int LAYOUT_FRAGMENTCHECKOUTFIELDS = 12;

  private static final int LAYOUT_FRAGMENTCHECKOUTINVOICE = 13;

  private static final int LAYOUT_FRAGMENTCHECKOUTPERSONS = 14;

  private static final int LAYOUT_FRAGMENTCONFIRMATIONCODE = 15;

  /**
   * Worked example of the chain: R.layout.fragment_explore is stored with 16, and 16 selects the
   * case that accepts only the tag "layout/fragment_explore_0".
   */
  private static final int LAYOUT_FRAGMENTEXPLORE = 16;

  private static final int LAYOUT_FRAGMENTFAVORITELIST = 17;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 18;

  private static final int LAYOUT_FRAGMENTGENERALPAGE = 19;

  private static final int LAYOUT_FRAGMENTLOGIN = 20;

  private static final int LAYOUT_FRAGMENTMAINAUTH = 21;

  private static final int LAYOUT_FRAGMENTMYBOOKINGS = 22;

  /**
   * This index is stored for R.layout.fragment_cyvimex_plus and selects the case that builds
   * FragmentCyvimexPlusBindingImpl. The constant's name appears only in that put and that case
   * label.
   */
  private static final int LAYOUT_FRAGMENTOTAGHAKPLUS = 23;

  private static final int LAYOUT_FRAGMENTPROFILE = 24;

  private static final int LAYOUT_FRAGMENTPROFILEEDIT = 25;

  private static final int LAYOUT_FRAGMENTREFERRAL = 26;

  private static final int LAYOUT_FRAGMENTROOMDESCRIPTION = 27;

  private static final int LAYOUT_FRAGMENTROOMDETAILS = 28;

  private static final int LAYOUT_FRAGMENTROOMMAP = 29;

  private static final int LAYOUT_FRAGMENTROOMPRICE = 30;

  private static final int LAYOUT_FRAGMENTSEARCHFILTER = 31;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 32;

  private static final int LAYOUT_FRAGMENTSEARCHSORTING = 33;

  private static final int LAYOUT_FRAGMENTSIGNUP = 34;

  private static final int LAYOUT_ITEMAUTOCOMPLETE = 35;

  /**
   * Index 36 belongs to item_booking, which is used below as the worked example for getDataBinder
   * and getLayoutId.
   */
  private static final int LAYOUT_ITEMBOOKING = 36;

  private static final int LAYOUT_ITEMCARDSLIDETITLECARD = 37;

  private static final int LAYOUT_ITEMEXPLORERECENTSEARCH = 38;

  private static final int LAYOUT_ITEMHOMEMOSTPOPULARRECYCLER = 39;

  private static final int LAYOUT_ITEMHOMEROOMRECYCLER = 40;

  private static final int LAYOUT_ITEMHOMESPECIALROOMRECYCLER = 41;

  private static final int LAYOUT_ITEMMOSTPOPULARROOMCARD = 42;

  private static final int LAYOUT_ITEMPROFILE = 43;

  private static final int LAYOUT_ITEMPROFILEEDIT = 44;

  private static final int LAYOUT_ITEMROOMCARD = 45;

  private static final int LAYOUT_ITEMROOMDETAILSALLFACILITIES = 46;

  private static final int LAYOUT_ITEMROOMDETAILSFACILITIES = 47;

  private static final int LAYOUT_ITEMROOMDETAILSFACILITIESDETAILS = 48;

  private static final int LAYOUT_ITEMROOMDETAILSHOSTRULES = 49;

  private static final int LAYOUT_ITEMROOMDETAILSSLIDER = 50;

  private static final int LAYOUT_ITEMSEARCHFILTER = 51;

  private static final int LAYOUT_ITEMSPECIALROOMCARD = 52;

  private static final int LAYOUT_LAYOUTERROR = 53;

  /**
   * The highest index, 54, equals the number of layouts. It is also the initial capacity passed to
   * both lookup tables.
   */
  private static final int LAYOUT_NUMBERPICKER = 54;

  // Maps layout resource ids to the internal layout indices above.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // This block runs once, when the class is initialized. Java runs static initializers in
    // textual order, so the field declaration must stay above this block or the reference to it
    // would be an illegal forward reference. The keys are R.layout resource ids and the values are
    // the indices above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_page, LAYOUT_ACTIVITYMAINPAGE);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_navigation_view, LAYOUT_BOTTOMNAVIGATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_room_details, LAYOUT_CONTENTROOMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirmation_code, LAYOUT_DIALOGCONFIRMATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_main_auth, LAYOUT_DIALOGMAINAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_signup, LAYOUT_DIALOGSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_details, LAYOUT_FRAGMENTBOOKINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_calendar, LAYOUT_FRAGMENTCHECKOUTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_fields, LAYOUT_FRAGMENTCHECKOUTFIELDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_invoice, LAYOUT_FRAGMENTCHECKOUTINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_persons, LAYOUT_FRAGMENTCHECKOUTPERSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirmation_code, LAYOUT_FRAGMENTCONFIRMATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_list, LAYOUT_FRAGMENTFAVORITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_page, LAYOUT_FRAGMENTGENERALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_auth, LAYOUT_FRAGMENTMAINAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_bookings, LAYOUT_FRAGMENTMYBOOKINGS);
    // The pairing of fragment_cyvimex_plus with index 23 must match the case for
    // LAYOUT_FRAGMENTOTAGHAKPLUS, which checks for the tag "layout/fragment_cyvimex_plus_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cyvimex_plus, LAYOUT_FRAGMENTOTAGHAKPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_edit, LAYOUT_FRAGMENTPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_referral, LAYOUT_FRAGMENTREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_description, LAYOUT_FRAGMENTROOMDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_details, LAYOUT_FRAGMENTROOMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_map, LAYOUT_FRAGMENTROOMMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_price, LAYOUT_FRAGMENTROOMPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_filter, LAYOUT_FRAGMENTSEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_sorting, LAYOUT_FRAGMENTSEARCHSORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_complete, LAYOUT_ITEMAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking, LAYOUT_ITEMBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_slide_title_card, LAYOUT_ITEMCARDSLIDETITLECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_recent_search, LAYOUT_ITEMEXPLORERECENTSEARCH);
    // Putting the same resource id twice would overwrite the earlier index, because the last put
    // for a key wins and leaves one entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_most_popular_recycler, LAYOUT_ITEMHOMEMOSTPOPULARRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_room_recycler, LAYOUT_ITEMHOMEROOMRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_special_room_recycler, LAYOUT_ITEMHOMESPECIALROOMRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_most_popular_room_card, LAYOUT_ITEMMOSTPOPULARROOMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_edit, LAYOUT_ITEMPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_card, LAYOUT_ITEMROOMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_details_all_facilities, LAYOUT_ITEMROOMDETAILSALLFACILITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_details_facilities, LAYOUT_ITEMROOMDETAILSFACILITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_details_facilities_details, LAYOUT_ITEMROOMDETAILSFACILITIESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_details_host_rules, LAYOUT_ITEMROOMDETAILSHOSTRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_details_slider, LAYOUT_ITEMROOMDETAILSSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_filter, LAYOUT_ITEMSEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_room_card, LAYOUT_ITEMSPECIALROOMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
    // This is the last of 54 entries. After this block the table is only read, by the two
    // getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.number_picker, LAYOUT_NUMBERPICKER);
  }

  /**
   * Returns a new binding for a root view inflated from layoutId, or null when layoutId is not one
   * of the 54 layouts here. Throws RuntimeException when the view has no tag, and
   * IllegalArgumentException when the tag differs from the string that layout accepts. Example:
   * R.layout.item_booking looks up 36, reaches LAYOUT_ITEMBOOKING, and succeeds only if the tag
   * equals "layout/item_booking_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table reads back as SparseIntArray's default of 0. That skips the
    // whole block and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view is dereferenced only after the layout is known. An unknown layout with a null
      // view therefore returns null, while a known layout with a null view throws
      // NullPointerException here.
      final Object tag = view.getTag();
      // A missing tag gets its own RuntimeException. This is kept apart from the per-layout
      // IllegalArgumentException raised for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the tag with the layout's expected string,
      // construct the binding on a match, and otherwise throw with the received tag in the
      // message. No case falls through, since each branch either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINPAGE: {
          // The literal is on the left of equals, so the test accepts a tag of any Object type. A
          // tag that is not a String fails, as does one with another suffix such as
          // "layout/activity_main_page_1"; both reach the throw.
          if ("layout/activity_main_page_0".equals(tag)) {
            return new ActivityMainPageBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the wrong value appears in the
          // exception message.
          throw new IllegalArgumentException("The tag for activity_main_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMNAVIGATIONVIEW: {
          if ("layout/bottom_navigation_view_0".equals(tag)) {
            return new BottomNavigationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_navigation_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTROOMDETAILS: {
          if ("layout/content_room_details_0".equals(tag)) {
            return new ContentRoomDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_room_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMATIONCODE: {
          if ("layout/dialog_confirmation_code_0".equals(tag)) {
            return new DialogConfirmationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirmation_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            // The component argument is forwarded unchanged to the binding constructor, in this
            // case and in every other case.
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAINAUTH: {
          if ("layout/dialog_main_auth_0".equals(tag)) {
            return new DialogMainAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_main_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNUP: {
          if ("layout/dialog_signup_0".equals(tag)) {
            return new DialogSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_signup is invalid. Received: " + tag);
        }
        // Index 10 reaches this case only through R.layout.fragment_booking_details, the one key
        // stored with that value.
        case  LAYOUT_FRAGMENTBOOKINGDETAILS: {
          if ("layout/fragment_booking_details_0".equals(tag)) {
            return new FragmentBookingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTCALENDAR: {
          if ("layout/fragment_checkout_calendar_0".equals(tag)) {
            return new FragmentCheckoutCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTFIELDS: {
          if ("layout/fragment_checkout_fields_0".equals(tag)) {
            return new FragmentCheckoutFieldsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_fields is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTINVOICE: {
          if ("layout/fragment_checkout_invoice_0".equals(tag)) {
            return new FragmentCheckoutInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKOUTPERSONS: {
          if ("layout/fragment_checkout_persons_0".equals(tag)) {
            return new FragmentCheckoutPersonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_persons is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMATIONCODE: {
          if ("layout/fragment_confirmation_code_0".equals(tag)) {
            return new FragmentConfirmationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirmation_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORE: {
          if ("layout/fragment_explore_0".equals(tag)) {
            return new FragmentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITELIST: {
          if ("layout/fragment_favorite_list_0".equals(tag)) {
            return new FragmentFavoriteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALPAGE: {
          if ("layout/fragment_general_page_0".equals(tag)) {
            return new FragmentGeneralPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_page is invalid. Received: " + tag);
        }
        // Worked example: getDataBinder(c, v, R.layout.fragment_login) looks up 20, and with tag
        // "layout/fragment_login_0" it returns a FragmentLoginBindingImpl. With any other non-null
        // tag it throws here.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINAUTH: {
          if ("layout/fragment_main_auth_0".equals(tag)) {
            return new FragmentMainAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBOOKINGS: {
          if ("layout/fragment_my_bookings_0".equals(tag)) {
            return new FragmentMyBookingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_bookings is invalid. Received: " + tag);
        }
        // For index 23 the accepted tag is "layout/fragment_cyvimex_plus_0" and the binding is
        // FragmentCyvimexPlusBindingImpl. This matches the pairing made in the static block.
        case  LAYOUT_FRAGMENTOTAGHAKPLUS: {
          if ("layout/fragment_cyvimex_plus_0".equals(tag)) {
            return new FragmentCyvimexPlusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cyvimex_plus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEEDIT: {
          if ("layout/fragment_profile_edit_0".equals(tag)) {
            return new FragmentProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERRAL: {
          if ("layout/fragment_referral_0".equals(tag)) {
            return new FragmentReferralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMDESCRIPTION: {
          if ("layout/fragment_room_description_0".equals(tag)) {
            return new FragmentRoomDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMDETAILS: {
          if ("layout/fragment_room_details_0".equals(tag)) {
            return new FragmentRoomDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMMAP: {
          if ("layout/fragment_room_map_0".equals(tag)) {
            return new FragmentRoomMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMPRICE: {
          if ("layout/fragment_room_price_0".equals(tag)) {
            return new FragmentRoomPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_price is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHFILTER: {
          if ("layout/fragment_search_filter_0".equals(tag)) {
            return new FragmentSearchFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHSORTING: {
          if ("layout/fragment_search_sorting_0".equals(tag)) {
            return new FragmentSearchSortingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_sorting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_signup_0".equals(tag)) {
            return new FragmentSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTOCOMPLETE: {
          if ("layout/item_auto_complete_0".equals(tag)) {
            return new ItemAutoCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_complete is invalid. Received: " + tag);
        }
        // For R.layout.item_booking, index 36 lands here. A view tagged "layout/item_booking_0"
        // becomes an ItemBookingBindingImpl.
        case  LAYOUT_ITEMBOOKING: {
          if ("layout/item_booking_0".equals(tag)) {
            return new ItemBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDSLIDETITLECARD: {
          if ("layout/item_card_slide_title_card_0".equals(tag)) {
            return new ItemCardSlideTitleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_slide_title_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLORERECENTSEARCH: {
          if ("layout/item_explore_recent_search_0".equals(tag)) {
            return new ItemExploreRecentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_recent_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMOSTPOPULARRECYCLER: {
          if ("layout/item_home_most_popular_recycler_0".equals(tag)) {
            return new ItemHomeMostPopularRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_most_popular_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEROOMRECYCLER: {
          if ("layout/item_home_room_recycler_0".equals(tag)) {
            return new ItemHomeRoomRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_room_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESPECIALROOMRECYCLER: {
          if ("layout/item_home_special_room_recycler_0".equals(tag)) {
            return new ItemHomeSpecialRoomRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_special_room_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOSTPOPULARROOMCARD: {
          if ("layout/item_most_popular_room_card_0".equals(tag)) {
            return new ItemMostPopularRoomCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_most_popular_room_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILE: {
          if ("layout/item_profile_0".equals(tag)) {
            return new ItemProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEEDIT: {
          if ("layout/item_profile_edit_0".equals(tag)) {
            return new ItemProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMCARD: {
          if ("layout/item_room_card_0".equals(tag)) {
            return new ItemRoomCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_card is invalid. Received: " + tag);
        }
        // The three room-details facilities layouts have separate indices 46, 47 and 48, each with
        // its own exact tag. A view from one of them never satisfies another's case, even though
        // their names share a prefix.
        case  LAYOUT_ITEMROOMDETAILSALLFACILITIES: {
          if ("layout/item_room_details_all_facilities_0".equals(tag)) {
            return new ItemRoomDetailsAllFacilitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_details_all_facilities is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMDETAILSFACILITIES: {
          if ("layout/item_room_details_facilities_0".equals(tag)) {
            return new ItemRoomDetailsFacilitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_details_facilities is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMDETAILSFACILITIESDETAILS: {
          if ("layout/item_room_details_facilities_details_0".equals(tag)) {
            return new ItemRoomDetailsFacilitiesDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_details_facilities_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMDETAILSHOSTRULES: {
          if ("layout/item_room_details_host_rules_0".equals(tag)) {
            return new ItemRoomDetailsHostRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_details_host_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMDETAILSSLIDER: {
          if ("layout/item_room_details_slider_0".equals(tag)) {
            return new ItemRoomDetailsSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_details_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHFILTER: {
          if ("layout/item_search_filter_0".equals(tag)) {
            return new ItemSearchFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECIALROOMCARD: {
          if ("layout/item_special_room_card_0".equals(tag)) {
            return new ItemSpecialRoomCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_special_room_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERROR: {
          if ("layout/layout_error_0".equals(tag)) {
            return new LayoutErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
        }
        // This is the last case, index 54. A positive index with no case would leave the switch
        // and return null, but the static block stores only these 54 values.
        case  LAYOUT_NUMBERPICKER: {
          if ("layout/number_picker_0".equals(tag)) {
            return new NumberPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for number_picker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every listed case
    // returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. A null or empty array returns null. For a
   * known layout it reads only the tag of views[0] and throws RuntimeException if that tag is
   * missing. In every other case it returns null, so this overload produces no binding for any of
   * these layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked first so that views[0] below cannot throw on a null array or an empty
    // one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same rule, 0 meaning unknown, as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other views in the array are never read, and
      // views[0] itself is assumed non-null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both when layoutId is unknown and when the first view of a known layout carries a
    // tag.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to a layout resource id, with 0 meaning no match.
   * Example: "layout/item_booking_0" yields R.layout.item_booking, while "layout/item_booking_1"
   * or any unlisted string yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before sKeys is touched, so this path does not initialize
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup and runs its static block, building
    // the map once. Later calls reuse that map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing: for a missing entry, get returns null, and
    // unboxing null throws NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps view tags to layout resource ids.
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings the switch cases test, so getLayoutId and getDataBinder
     * agree on which layout a tag denotes. With capacity 54 and HashMap's default 0.75 load
     * factor, the table starts at 64 buckets with a threshold of 48. The 49th of the 54 puts
     * therefore causes one resize, to 128.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Each key has the form "layout/" + layout name + "_0", which is exactly the string
      // getDataBinder demands for that layout.
      sKeys.put("layout/activity_main_page_0", R.layout.activity_main_page);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/bottom_navigation_view_0", R.layout.bottom_navigation_view);
      sKeys.put("layout/content_room_details_0", R.layout.content_room_details);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_confirmation_code_0", R.layout.dialog_confirmation_code);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_main_auth_0", R.layout.dialog_main_auth);
      sKeys.put("layout/dialog_signup_0", R.layout.dialog_signup);
      sKeys.put("layout/fragment_booking_details_0", R.layout.fragment_booking_details);
      sKeys.put("layout/fragment_checkout_calendar_0", R.layout.fragment_checkout_calendar);
      sKeys.put("layout/fragment_checkout_fields_0", R.layout.fragment_checkout_fields);
      sKeys.put("layout/fragment_checkout_invoice_0", R.layout.fragment_checkout_invoice);
      sKeys.put("layout/fragment_checkout_persons_0", R.layout.fragment_checkout_persons);
      sKeys.put("layout/fragment_confirmation_code_0", R.layout.fragment_confirmation_code);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout/fragment_favorite_list_0", R.layout.fragment_favorite_list);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_general_page_0", R.layout.fragment_general_page);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_auth_0", R.layout.fragment_main_auth);
      sKeys.put("layout/fragment_my_bookings_0", R.layout.fragment_my_bookings);
      // Pairs "layout/fragment_cyvimex_plus_0" with the same layout that index 23 is stored for,
      // keeping both directions consistent.
      sKeys.put("layout/fragment_cyvimex_plus_0", R.layout.fragment_cyvimex_plus);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_edit_0", R.layout.fragment_profile_edit);
      sKeys.put("layout/fragment_referral_0", R.layout.fragment_referral);
      sKeys.put("layout/fragment_room_description_0", R.layout.fragment_room_description);
      sKeys.put("layout/fragment_room_details_0", R.layout.fragment_room_details);
      sKeys.put("layout/fragment_room_map_0", R.layout.fragment_room_map);
      sKeys.put("layout/fragment_room_price_0", R.layout.fragment_room_price);
      sKeys.put("layout/fragment_search_filter_0", R.layout.fragment_search_filter);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_search_sorting_0", R.layout.fragment_search_sorting);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/item_auto_complete_0", R.layout.item_auto_complete);
      // This is the entry behind the getLayoutId example: "layout/item_booking_0" maps to
      // R.layout.item_booking.
      sKeys.put("layout/item_booking_0", R.layout.item_booking);
      sKeys.put("layout/item_card_slide_title_card_0", R.layout.item_card_slide_title_card);
      sKeys.put("layout/item_explore_recent_search_0", R.layout.item_explore_recent_search);
      sKeys.put("layout/item_home_most_popular_recycler_0", R.layout.item_home_most_popular_recycler);
      sKeys.put("layout/item_home_room_recycler_0", R.layout.item_home_room_recycler);
      sKeys.put("layout/item_home_special_room_recycler_0", R.layout.item_home_special_room_recycler);
      sKeys.put("layout/item_most_popular_room_card_0", R.layout.item_most_popular_room_card);
      sKeys.put("layout/item_profile_0", R.layout.item_profile);
      sKeys.put("layout/item_profile_edit_0", R.layout.item_profile_edit);
      sKeys.put("layout/item_room_card_0", R.layout.item_room_card);
      sKeys.put("layout/item_room_details_all_facilities_0", R.layout.item_room_details_all_facilities);
      sKeys.put("layout/item_room_details_facilities_0", R.layout.item_room_details_facilities);
      sKeys.put("layout/item_room_details_facilities_details_0", R.layout.item_room_details_facilities_details);
      sKeys.put("layout/item_room_details_host_rules_0", R.layout.item_room_details_host_rules);
      sKeys.put("layout/item_room_details_slider_0", R.layout.item_room_details_slider);
      sKeys.put("layout/item_search_filter_0", R.layout.item_search_filter);
      sKeys.put("layout/item_special_room_card_0", R.layout.item_special_room_card);
      sKeys.put("layout/layout_error_0", R.layout.layout_error);
      // This is the last of 54 entries. A tag listed here without a matching switch case would
      // give a layout id for which getDataBinder returns null.
      sKeys.put("layout/number_picker_0", R.layout.number_picker);
    }
  }

  /**
   * Each call returns a new list holding one freshly constructed mapper from
   * com.android.databinding.library.baseAdapters. No other mapper is listed.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class's simple name is also
    // DataBinderMapperImpl, so importing it would clash with this class.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList, and this class keeps no reference to it.
    return result;
  }
}
