/*
 * Maps Android layout resource ids to the data binding classes for the 83 layouts listed here, and
 * answers the reverse lookups the data binding runtime asks of a mapper. A layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense local id from 1 to 83. getDataBinder
 * then splits that range at 50 between two switch methods, and each checks the root view's tag
 * string before constructing the matching binding class. getLayoutId goes the other way, from a
 * tag string to a layout id, and convertBrIdToString turns a BR index into its property name; both
 * read nested holder tables that are filled on first use. collectDependencies supplies two further
 * mappers, and all lookup state is static, written only in static initializers and read
 * afterwards.
 */
package com.quatato.xmini;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.databinding.ActivityBodycutBindingImpl;
import com.quatato.xmini.databinding.ActivityCutselectBindingImpl;
import com.quatato.xmini.databinding.ActivityEditBindingImpl;
import com.quatato.xmini.databinding.ActivityFreecutBindingImpl;
import com.quatato.xmini.databinding.ActivityMainBindingImpl;
import com.quatato.xmini.databinding.ActivityPictureclipBindingImpl;
import com.quatato.xmini.databinding.ActivityPictureselectBindingImpl;
import com.quatato.xmini.databinding.ActivitySplashBindingImpl;
import com.quatato.xmini.databinding.ActivityStoreBindingImpl;
import com.quatato.xmini.databinding.ActivityWebViewBindingImpl;
import com.quatato.xmini.databinding.AdapterBackgroundBindingImpl;
import com.quatato.xmini.databinding.AdapterBookItemBindingImpl;
import com.quatato.xmini.databinding.AdapterBrushBindingImpl;
import com.quatato.xmini.databinding.AdapterCommentItemBindingImpl;
import com.quatato.xmini.databinding.AdapterFindUserItemBindingImpl;
import com.quatato.xmini.databinding.AdapterHandBookDraftItemBindingImpl;
import com.quatato.xmini.databinding.AdapterHandBookStarItemBindingImpl;
import com.quatato.xmini.databinding.AdapterHandBookUserItemBindingImpl;
import com.quatato.xmini.databinding.AdapterHandbookFolderBindingImpl;
import com.quatato.xmini.databinding.AdapterMinBookItemBindingImpl;
import com.quatato.xmini.databinding.AdapterMsgCommentBindingImpl;
import com.quatato.xmini.databinding.AdapterMsgFansBindingImpl;
import com.quatato.xmini.databinding.AdapterMsgLikeOrCollectionBindingImpl;
import com.quatato.xmini.databinding.AdapterMsgMyBindingImpl;
import com.quatato.xmini.databinding.AdapterMsgSystemBindingImpl;
import com.quatato.xmini.databinding.AdapterRankItemBindingImpl;
import com.quatato.xmini.databinding.AdapterRewardItemBindingImpl;
import com.quatato.xmini.databinding.AdapterSignItemBindingImpl;
import com.quatato.xmini.databinding.AdapterStickerBindingImpl;
import com.quatato.xmini.databinding.AdapterStickerInfoItemBindingImpl;
import com.quatato.xmini.databinding.AdapterStoreTabBindingImpl;
import com.quatato.xmini.databinding.AdapterTaskItemBindingImpl;
import com.quatato.xmini.databinding.AdapterTemplateItemBindingImpl;
import com.quatato.xmini.databinding.AdapterTemplateItemHeadBindingImpl;
import com.quatato.xmini.databinding.AdapterUserFolderHandBookItemBindingImpl;
import com.quatato.xmini.databinding.AdapterUserFolderHandbookBindingImpl;
import com.quatato.xmini.databinding.AdapterUserItemBindingImpl;
import com.quatato.xmini.databinding.AdapterVipItemBindingImpl;
import com.quatato.xmini.databinding.AdapterVipTqBindingImpl;
import com.quatato.xmini.databinding.AdapterWorldItemBindingImpl;
import com.quatato.xmini.databinding.FragmentAtListBindingImpl;
import com.quatato.xmini.databinding.FragmentBookDetailBindingImpl;
import com.quatato.xmini.databinding.FragmentCommentBindingImpl;
import com.quatato.xmini.databinding.FragmentCreateBookBindingImpl;
import com.quatato.xmini.databinding.FragmentHandbookMouldBindingImpl;
import com.quatato.xmini.databinding.FragmentHomeBindingImpl;
import com.quatato.xmini.databinding.FragmentMainBindingImpl;
import com.quatato.xmini.databinding.FragmentMessageBindingImpl;
import com.quatato.xmini.databinding.FragmentMessagePageBindingImpl;
import com.quatato.xmini.databinding.FragmentMyMessageBindingImpl;
import com.quatato.xmini.databinding.FragmentMyMessagePageBindingImpl;
import com.quatato.xmini.databinding.FragmentOtherUserBindingImpl;
import com.quatato.xmini.databinding.FragmentOtherUserPageBindingImpl;
import com.quatato.xmini.databinding.FragmentPictureBindingImpl;
import com.quatato.xmini.databinding.FragmentRankBindingImpl;
import com.quatato.xmini.databinding.FragmentRankPageBindingImpl;
import com.quatato.xmini.databinding.FragmentSettingAccountBindingImpl;
import com.quatato.xmini.databinding.FragmentSettingUserInfoBindingImpl;
import com.quatato.xmini.databinding.FragmentSignInBindingImpl;
import com.quatato.xmini.databinding.FragmentStoreBindingImpl;
import com.quatato.xmini.databinding.FragmentStoreCommonPageBindingImpl;
import com.quatato.xmini.databinding.FragmentStoreDetailBindingImpl;
import com.quatato.xmini.databinding.FragmentTemplatePageBindingImpl;
import com.quatato.xmini.databinding.FragmentUserBindingImpl;
import com.quatato.xmini.databinding.FragmentUserHandbookListBindingImpl;
import com.quatato.xmini.databinding.FragmentUserListBindingImpl;
import com.quatato.xmini.databinding.FragmentUserPageBindingImpl;
import com.quatato.xmini.databinding.FragmentVipBindingImpl;
import com.quatato.xmini.databinding.FragmentWorldBindingImpl;
import com.quatato.xmini.databinding.FragmentWorldPageBindingImpl;
import com.quatato.xmini.databinding.LayoutChooseBarBindingImpl;
import com.quatato.xmini.databinding.PopupAtListBindingImpl;
import com.quatato.xmini.databinding.PopupBuyBindingImpl;
import com.quatato.xmini.databinding.PopupCommentSendBindingImpl;
import com.quatato.xmini.databinding.PopupLoginBindingImpl;
import com.quatato.xmini.databinding.PopupReportBindingImpl;
import com.quatato.xmini.databinding.PopupSettingBindingImpl;
import com.quatato.xmini.databinding.PopupSettingNameBindingImpl;
import com.quatato.xmini.databinding.PopupSettingSignBindingImpl;
import com.quatato.xmini.databinding.PopupSignConfirmBindingImpl;
import com.quatato.xmini.databinding.PopupStickerInfoBindingImpl;
import com.quatato.xmini.databinding.PopupTaskBindingImpl;
import com.quatato.xmini.databinding.PopupWorldMoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance answers identically and instances can be created
 * freely; all answers come from the static tables and the two switch methods below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run from 1 to 83 with no gaps and follow the alphabetical order of the layout file
     * names, not the order these constants are declared in. The value 0 is never used because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout
     * of this mapper".
     */
    private static final int LAYOUT_ACTIVITYBODYCUT = 1;

    private static final int LAYOUT_ACTIVITYCUTSELECT = 2;

    private static final int LAYOUT_ACTIVITYEDIT = 3;

    private static final int LAYOUT_ACTIVITYFREECUT = 4;

    private static final int LAYOUT_ACTIVITYMAIN = 5;

    private static final int LAYOUT_ACTIVITYPICTURECLIP = 6;

    private static final int LAYOUT_ACTIVITYPICTURESELECT = 7;

    private static final int LAYOUT_ACTIVITYSPLASH = 8;

    private static final int LAYOUT_ACTIVITYSTORE = 9;

    private static final int LAYOUT_ACTIVITYWEBVIEW = 10;

    /**
     * 11 starts the adapter_ layouts, after the ten activity_ layouts at 1 to 10.
     */
    private static final int LAYOUT_ADAPTERBACKGROUND = 11;

    private static final int LAYOUT_ADAPTERBOOKITEM = 12;

    private static final int LAYOUT_ADAPTERBRUSH = 13;

    private static final int LAYOUT_ADAPTERCOMMENTITEM = 14;

    private static final int LAYOUT_ADAPTERFINDUSERITEM = 15;

    private static final int LAYOUT_ADAPTERHANDBOOKDRAFTITEM = 16;

    /**
     * Takes 19 although declared before the 17 and 18 constants: file names compare "hand_book"
     * before "handbook" because '_' sorts below 'b', so adapter_handbook_folder is the last of the
     * four handbook adapter layouts.
     */
    private static final int LAYOUT_ADAPTERHANDBOOKFOLDER = 19;

    private static final int LAYOUT_ADAPTERHANDBOOKSTARITEM = 17;

    private static final int LAYOUT_ADAPTERHANDBOOKUSERITEM = 18;

    private static final int LAYOUT_ADAPTERMINBOOKITEM = 20;

    private static final int LAYOUT_ADAPTERMSGCOMMENT = 21;

    private static final int LAYOUT_ADAPTERMSGFANS = 22;

    private static final int LAYOUT_ADAPTERMSGLIKEORCOLLECTION = 23;

    private static final int LAYOUT_ADAPTERMSGMY = 24;

    private static final int LAYOUT_ADAPTERMSGSYSTEM = 25;

    private static final int LAYOUT_ADAPTERRANKITEM = 26;

    private static final int LAYOUT_ADAPTERREWARDITEM = 27;

    private static final int LAYOUT_ADAPTERSIGNITEM = 28;

    private static final int LAYOUT_ADAPTERSTICKER = 29;

    private static final int LAYOUT_ADAPTERSTICKERINFOITEM = 30;

    private static final int LAYOUT_ADAPTERSTORETAB = 31;

    private static final int LAYOUT_ADAPTERTASKITEM = 32;

    private static final int LAYOUT_ADAPTERTEMPLATEITEM = 33;

    private static final int LAYOUT_ADAPTERTEMPLATEITEMHEAD = 34;

    /**
     * 36 comes after 35 by file name, since adapter_user_folder_hand_book_item sorts before
     * adapter_user_folder_handbook for the same '_' before 'b' reason; declaration order and
     * numeric order differ here.
     */
    private static final int LAYOUT_ADAPTERUSERFOLDERHANDBOOK = 36;

    private static final int LAYOUT_ADAPTERUSERFOLDERHANDBOOKITEM = 35;

    private static final int LAYOUT_ADAPTERUSERITEM = 37;

    private static final int LAYOUT_ADAPTERVIPITEM = 38;

    private static final int LAYOUT_ADAPTERVIPTQ = 39;

    private static final int LAYOUT_ADAPTERWORLDITEM = 40;

    /**
     * 41 starts the fragment_ layouts, after the thirty adapter_ layouts at 11 to 40.
     */
    private static final int LAYOUT_FRAGMENTATLIST = 41;

    private static final int LAYOUT_FRAGMENTBOOKDETAIL = 42;

    private static final int LAYOUT_FRAGMENTCOMMENT = 43;

    private static final int LAYOUT_FRAGMENTCREATEBOOK = 44;

    private static final int LAYOUT_FRAGMENTHANDBOOKMOULD = 45;

    private static final int LAYOUT_FRAGMENTHOME = 46;

    private static final int LAYOUT_FRAGMENTMAIN = 47;

    private static final int LAYOUT_FRAGMENTMESSAGE = 48;

    private static final int LAYOUT_FRAGMENTMESSAGEPAGE = 49;

    /**
     * 50 is the highest id served by internalGetViewDataBinding0, since (50 - 1) / 50 is 0 in
     * getDataBinder.
     */
    private static final int LAYOUT_FRAGMENTMYMESSAGE = 50;

    /**
     * 51 is the lowest id routed to internalGetViewDataBinding1, since (51 - 1) / 50 is 1.
     */
    private static final int LAYOUT_FRAGMENTMYMESSAGEPAGE = 51;

    private static final int LAYOUT_FRAGMENTOTHERUSER = 52;

    private static final int LAYOUT_FRAGMENTOTHERUSERPAGE = 53;

    private static final int LAYOUT_FRAGMENTPICTURE = 54;

    private static final int LAYOUT_FRAGMENTRANK = 55;

    private static final int LAYOUT_FRAGMENTRANKPAGE = 56;

    private static final int LAYOUT_FRAGMENTSETTINGACCOUNT = 57;

    private static final int LAYOUT_FRAGMENTSETTINGUSERINFO = 58;

    private static final int LAYOUT_FRAGMENTSIGNIN = 59;

    private static final int LAYOUT_FRAGMENTSTORE = 60;

    private static final int LAYOUT_FRAGMENTSTORECOMMONPAGE = 61;

    private static final int LAYOUT_FRAGMENTSTOREDETAIL = 62;

    private static final int LAYOUT_FRAGMENTTEMPLATEPAGE = 63;

    private static final int LAYOUT_FRAGMENTUSER = 64;

    private static final int LAYOUT_FRAGMENTUSERHANDBOOKLIST = 65;

    private static final int LAYOUT_FRAGMENTUSERLIST = 66;

    private static final int LAYOUT_FRAGMENTUSERPAGE = 67;

    private static final int LAYOUT_FRAGMENTVIP = 68;

    private static final int LAYOUT_FRAGMENTWORLD = 69;

    private static final int LAYOUT_FRAGMENTWORLDPAGE = 70;

    /**
     * The only file name starting with layout_, which places it alphabetically between the
     * fragment_ ids and the popup_ ids.
     */
    private static final int LAYOUT_LAYOUTCHOOSEBAR = 71;

    /**
     * 72 to 83 are the twelve popup_ layouts.
     */
    private static final int LAYOUT_POPUPATLIST = 72;

    private static final int LAYOUT_POPUPBUY = 73;

    private static final int LAYOUT_POPUPCOMMENTSEND = 74;

    private static final int LAYOUT_POPUPLOGIN = 75;

    private static final int LAYOUT_POPUPREPORT = 76;

    private static final int LAYOUT_POPUPSETTING = 77;

    private static final int LAYOUT_POPUPSETTINGNAME = 78;

    private static final int LAYOUT_POPUPSETTINGSIGN = 79;

    private static final int LAYOUT_POPUPSIGNCONFIRM = 80;

    private static final int LAYOUT_POPUPSTICKERINFO = 81;

    private static final int LAYOUT_POPUPTASK = 82;

    /**
     * 83 is the top of the range and the size hint for both lookup tables. getDataBinder routes
     * ids 51 to 100 to internalGetViewDataBinding1; an id of 101 or more would compute bucket 2,
     * which has no case, and end in a null result.
     */
    private static final int LAYOUT_POPUPWORLDMORE = 83;

    /**
     * Keyed by R.layout resource id, valued by local id. A capacity of 83 fits every entry put
     * below without the arrays growing, and the static block fills it before any method of the
     * class can read it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

    static {
        // Each put pairs one resource id with its local id. A layout missing here makes
        // getDataBinder return null for it even if one of the switch methods has a case for its
        // local id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bodycut, LAYOUT_ACTIVITYBODYCUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cutselect, LAYOUT_ACTIVITYCUTSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit, LAYOUT_ACTIVITYEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_freecut, LAYOUT_ACTIVITYFREECUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pictureclip, LAYOUT_ACTIVITYPICTURECLIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pictureselect, LAYOUT_ACTIVITYPICTURESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store, LAYOUT_ACTIVITYSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_background, LAYOUT_ADAPTERBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_book_item, LAYOUT_ADAPTERBOOKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_brush, LAYOUT_ADAPTERBRUSH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_comment_item, LAYOUT_ADAPTERCOMMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_find_user_item, LAYOUT_ADAPTERFINDUSERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_hand_book_draft_item, LAYOUT_ADAPTERHANDBOOKDRAFTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_hand_book_star_item, LAYOUT_ADAPTERHANDBOOKSTARITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_hand_book_user_item, LAYOUT_ADAPTERHANDBOOKUSERITEM);
        // Stored after the local 17 and 18 entries, which has no effect on lookups: SparseIntArray
        // keeps its keys sorted by resource id, whatever the insertion order.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_handbook_folder, LAYOUT_ADAPTERHANDBOOKFOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_min_book_item, LAYOUT_ADAPTERMINBOOKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_msg_comment, LAYOUT_ADAPTERMSGCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_msg_fans, LAYOUT_ADAPTERMSGFANS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_msg_like_or_collection, LAYOUT_ADAPTERMSGLIKEORCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_msg_my, LAYOUT_ADAPTERMSGMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_msg_system, LAYOUT_ADAPTERMSGSYSTEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_rank_item, LAYOUT_ADAPTERRANKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reward_item, LAYOUT_ADAPTERREWARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sign_item, LAYOUT_ADAPTERSIGNITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sticker, LAYOUT_ADAPTERSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sticker_info_item, LAYOUT_ADAPTERSTICKERINFOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_store_tab, LAYOUT_ADAPTERSTORETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_task_item, LAYOUT_ADAPTERTASKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_template_item, LAYOUT_ADAPTERTEMPLATEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_template_item_head, LAYOUT_ADAPTERTEMPLATEITEMHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_user_folder_hand_book_item, LAYOUT_ADAPTERUSERFOLDERHANDBOOKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_user_folder_handbook, LAYOUT_ADAPTERUSERFOLDERHANDBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_user_item, LAYOUT_ADAPTERUSERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vip_item, LAYOUT_ADAPTERVIPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vip_tq, LAYOUT_ADAPTERVIPTQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_world_item, LAYOUT_ADAPTERWORLDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_at_list, LAYOUT_FRAGMENTATLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_detail, LAYOUT_FRAGMENTBOOKDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_book, LAYOUT_FRAGMENTCREATEBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_handbook_mould, LAYOUT_FRAGMENTHANDBOOKMOULD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_page, LAYOUT_FRAGMENTMESSAGEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_message, LAYOUT_FRAGMENTMYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_message_page, LAYOUT_FRAGMENTMYMESSAGEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_user, LAYOUT_FRAGMENTOTHERUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_user_page, LAYOUT_FRAGMENTOTHERUSERPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture, LAYOUT_FRAGMENTPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_page, LAYOUT_FRAGMENTRANKPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_account, LAYOUT_FRAGMENTSETTINGACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_user_info, LAYOUT_FRAGMENTSETTINGUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_common_page, LAYOUT_FRAGMENTSTORECOMMONPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_detail, LAYOUT_FRAGMENTSTOREDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_page, LAYOUT_FRAGMENTTEMPLATEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_handbook_list, LAYOUT_FRAGMENTUSERHANDBOOKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_list, LAYOUT_FRAGMENTUSERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_page, LAYOUT_FRAGMENTUSERPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_world, LAYOUT_FRAGMENTWORLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_world_page, LAYOUT_FRAGMENTWORLDPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_bar, LAYOUT_LAYOUTCHOOSEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_at_list, LAYOUT_POPUPATLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_buy, LAYOUT_POPUPBUY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_comment_send, LAYOUT_POPUPCOMMENTSEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_login, LAYOUT_POPUPLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_report, LAYOUT_POPUPREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_setting, LAYOUT_POPUPSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_setting_name, LAYOUT_POPUPSETTINGNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_setting_sign, LAYOUT_POPUPSETTINGSIGN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sign_confirm, LAYOUT_POPUPSIGNCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sticker_info, LAYOUT_POPUPSTICKERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_task, LAYOUT_POPUPTASK);
        // Last of the 83 entries. InnerLayoutIdLookup lists the same layouts, so a tag resolved by
        // getLayoutId leads back to a resource id that this table maps to a local id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_world_more, LAYOUT_POPUPWORLDMORE);
    }

    private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        // Every case either returns or throws, so no case falls through into the next one.
        switch(localizedLayoutId) {
            // Example: a view inflated from activity_bodycut arrives with local id 1; its tag
            // "layout/activity_bodycut_0" passes the equals check and an
            // ActivityBodycutBindingImpl is returned.
            case  LAYOUT_ACTIVITYBODYCUT: {
                // equals is called on the literal rather than on tag, so a tag that is not a
                // String simply fails the test instead of raising ClassCastException; a null tag
                // has already been rejected in getDataBinder.
                if ("layout/activity_bodycut_0".equals(tag)) {
                    return new ActivityBodycutBindingImpl(component, view);
                }
                // Any tag differing from that exact string ends here, including one with a suffix
                // other than _0; the message shows the tag's string form.
                throw new IllegalArgumentException("The tag for activity_bodycut is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCUTSELECT: {
                if ("layout/activity_cutselect_0".equals(tag)) {
                    return new ActivityCutselectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cutselect is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEDIT: {
                if ("layout/activity_edit_0".equals(tag)) {
                    return new ActivityEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFREECUT: {
                if ("layout/activity_freecut_0".equals(tag)) {
                    return new ActivityFreecutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_freecut is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPICTURECLIP: {
                if ("layout/activity_pictureclip_0".equals(tag)) {
                    return new ActivityPictureclipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pictureclip is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPICTURESELECT: {
                if ("layout/activity_pictureselect_0".equals(tag)) {
                    return new ActivityPictureselectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pictureselect is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSPLASH: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSTORE: {
                if ("layout/activity_store_0".equals(tag)) {
                    return new ActivityStoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
            }
            // The binding class name is the file name in camel case with BindingImpl appended, so
            // activity_web_view pairs with ActivityWebViewBindingImpl while the tag keeps the
            // underscores.
            case  LAYOUT_ACTIVITYWEBVIEW: {
                if ("layout/activity_web_view_0".equals(tag)) {
                    return new ActivityWebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERBACKGROUND: {
                if ("layout/adapter_background_0".equals(tag)) {
                    return new AdapterBackgroundBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_background is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERBOOKITEM: {
                if ("layout/adapter_book_item_0".equals(tag)) {
                    return new AdapterBookItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_book_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERBRUSH: {
                if ("layout/adapter_brush_0".equals(tag)) {
                    return new AdapterBrushBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_brush is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERCOMMENTITEM: {
                if ("layout/adapter_comment_item_0".equals(tag)) {
                    return new AdapterCommentItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_comment_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERFINDUSERITEM: {
                if ("layout/adapter_find_user_item_0".equals(tag)) {
                    return new AdapterFindUserItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_find_user_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERHANDBOOKDRAFTITEM: {
                if ("layout/adapter_hand_book_draft_item_0".equals(tag)) {
                    return new AdapterHandBookDraftItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_hand_book_draft_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERHANDBOOKSTARITEM: {
                if ("layout/adapter_hand_book_star_item_0".equals(tag)) {
                    return new AdapterHandBookStarItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_hand_book_star_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERHANDBOOKUSERITEM: {
                if ("layout/adapter_hand_book_user_item_0".equals(tag)) {
                    return new AdapterHandBookUserItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_hand_book_user_item is invalid. Received: " + tag);
            }
            // This local 19 case sits after the 17 and 18 cases because the cases follow the
            // constant declarations; a switch dispatches by value, so its position has no effect.
            case  LAYOUT_ADAPTERHANDBOOKFOLDER: {
                if ("layout/adapter_handbook_folder_0".equals(tag)) {
                    return new AdapterHandbookFolderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_handbook_folder is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERMINBOOKITEM: {
                if ("layout/adapter_min_book_item_0".equals(tag)) {
                    return new AdapterMinBookItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_min_book_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERMSGCOMMENT: {
                if ("layout/adapter_msg_comment_0".equals(tag)) {
                    return new AdapterMsgCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_msg_comment is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERMSGFANS: {
                if ("layout/adapter_msg_fans_0".equals(tag)) {
                    return new AdapterMsgFansBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_msg_fans is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERMSGLIKEORCOLLECTION: {
                if ("layout/adapter_msg_like_or_collection_0".equals(tag)) {
                    return new AdapterMsgLikeOrCollectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_msg_like_or_collection is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERMSGMY: {
                if ("layout/adapter_msg_my_0".equals(tag)) {
                    return new AdapterMsgMyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_msg_my is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERMSGSYSTEM: {
                if ("layout/adapter_msg_system_0".equals(tag)) {
                    return new AdapterMsgSystemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_msg_system is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERRANKITEM: {
                if ("layout/adapter_rank_item_0".equals(tag)) {
                    return new AdapterRankItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_rank_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERREWARDITEM: {
                if ("layout/adapter_reward_item_0".equals(tag)) {
                    return new AdapterRewardItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_reward_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERSIGNITEM: {
                if ("layout/adapter_sign_item_0".equals(tag)) {
                    return new AdapterSignItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_sign_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERSTICKER: {
                if ("layout/adapter_sticker_0".equals(tag)) {
                    return new AdapterStickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_sticker is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERSTICKERINFOITEM: {
                if ("layout/adapter_sticker_info_item_0".equals(tag)) {
                    return new AdapterStickerInfoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_sticker_info_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERSTORETAB: {
                if ("layout/adapter_store_tab_0".equals(tag)) {
                    return new AdapterStoreTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_store_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERTASKITEM: {
                if ("layout/adapter_task_item_0".equals(tag)) {
                    return new AdapterTaskItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_task_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERTEMPLATEITEM: {
                if ("layout/adapter_template_item_0".equals(tag)) {
                    return new AdapterTemplateItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_template_item is invalid. Received: " + tag);
            }
            // template_item_head is 34, one above template_item at 33, because a name that is a
            // prefix of another sorts first.
            case  LAYOUT_ADAPTERTEMPLATEITEMHEAD: {
                if ("layout/adapter_template_item_head_0".equals(tag)) {
                    return new AdapterTemplateItemHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_template_item_head is invalid. Received: " + tag);
            }
            // Local 35 appears before the 36 case, matching the constant declarations; as with 19,
            // position in the switch does not change dispatch.
            case  LAYOUT_ADAPTERUSERFOLDERHANDBOOKITEM: {
                if ("layout/adapter_user_folder_hand_book_item_0".equals(tag)) {
                    return new AdapterUserFolderHandBookItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_user_folder_hand_book_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERUSERFOLDERHANDBOOK: {
                if ("layout/adapter_user_folder_handbook_0".equals(tag)) {
                    return new AdapterUserFolderHandbookBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_user_folder_handbook is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERUSERITEM: {
                if ("layout/adapter_user_item_0".equals(tag)) {
                    return new AdapterUserItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_user_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERVIPITEM: {
                if ("layout/adapter_vip_item_0".equals(tag)) {
                    return new AdapterVipItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_vip_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERVIPTQ: {
                if ("layout/adapter_vip_tq_0".equals(tag)) {
                    return new AdapterVipTqBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_vip_tq is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERWORLDITEM: {
                if ("layout/adapter_world_item_0".equals(tag)) {
                    return new AdapterWorldItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_world_item is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTATLIST: {
                if ("layout/fragment_at_list_0".equals(tag)) {
                    return new FragmentAtListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_at_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBOOKDETAIL: {
                if ("layout/fragment_book_detail_0".equals(tag)) {
                    return new FragmentBookDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_book_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOMMENT: {
                if ("layout/fragment_comment_0".equals(tag)) {
                    return new FragmentCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATEBOOK: {
                if ("layout/fragment_create_book_0".equals(tag)) {
                    return new FragmentCreateBookBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_book is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHANDBOOKMOULD: {
                if ("layout/fragment_handbook_mould_0".equals(tag)) {
                    return new FragmentHandbookMouldBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_handbook_mould is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOME: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMAIN: {
                if ("layout/fragment_main_0".equals(tag)) {
                    return new FragmentMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMESSAGE: {
                if ("layout/fragment_message_0".equals(tag)) {
                    return new FragmentMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMESSAGEPAGE: {
                if ("layout/fragment_message_page_0".equals(tag)) {
                    return new FragmentMessagePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_message_page is invalid. Received: " + tag);
            }
            // Local id 50, the last case served here; id 51 and above go to
            // internalGetViewDataBinding1.
            case  LAYOUT_FRAGMENTMYMESSAGE: {
                if ("layout/fragment_my_message_0".equals(tag)) {
                    return new FragmentMyMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_message is invalid. Received: " + tag);
            }
        }
        // Reached only for an id with no case in this method.
        return null;
    }

    /**
     * Serves local ids 51 to 83 with the same pattern: an exact tag match builds the binding, any
     * other tag throws IllegalArgumentException, and an id without a case returns null.
     */
    private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Local id 51, the lowest this method serves; getDataBinder computes (51 - 1) / 50 = 1
            // and routes it here.
            case  LAYOUT_FRAGMENTMYMESSAGEPAGE: {
                if ("layout/fragment_my_message_page_0".equals(tag)) {
                    return new FragmentMyMessagePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_message_page is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTOTHERUSER: {
                if ("layout/fragment_other_user_0".equals(tag)) {
                    return new FragmentOtherUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_other_user is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTOTHERUSERPAGE: {
                if ("layout/fragment_other_user_page_0".equals(tag)) {
                    return new FragmentOtherUserPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_other_user_page is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPICTURE: {
                if ("layout/fragment_picture_0".equals(tag)) {
                    return new FragmentPictureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_picture is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRANK: {
                if ("layout/fragment_rank_0".equals(tag)) {
                    return new FragmentRankBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRANKPAGE: {
                if ("layout/fragment_rank_page_0".equals(tag)) {
                    return new FragmentRankPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rank_page is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSETTINGACCOUNT: {
                if ("layout/fragment_setting_account_0".equals(tag)) {
                    return new FragmentSettingAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting_account is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSETTINGUSERINFO: {
                if ("layout/fragment_setting_user_info_0".equals(tag)) {
                    return new FragmentSettingUserInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting_user_info is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIGNIN: {
                if ("layout/fragment_sign_in_0".equals(tag)) {
                    return new FragmentSignInBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSTORE: {
                if ("layout/fragment_store_0".equals(tag)) {
                    return new FragmentStoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSTORECOMMONPAGE: {
                if ("layout/fragment_store_common_page_0".equals(tag)) {
                    return new FragmentStoreCommonPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_store_common_page is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSTOREDETAIL: {
                if ("layout/fragment_store_detail_0".equals(tag)) {
                    return new FragmentStoreDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_store_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTEMPLATEPAGE: {
                if ("layout/fragment_template_page_0".equals(tag)) {
                    return new FragmentTemplatePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_page is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSER: {
                if ("layout/fragment_user_0".equals(tag)) {
                    return new FragmentUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSERHANDBOOKLIST: {
                if ("layout/fragment_user_handbook_list_0".equals(tag)) {
                    return new FragmentUserHandbookListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_handbook_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSERLIST: {
                if ("layout/fragment_user_list_0".equals(tag)) {
                    return new FragmentUserListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSERPAGE: {
                if ("layout/fragment_user_page_0".equals(tag)) {
                    return new FragmentUserPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_page is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIP: {
                if ("layout/fragment_vip_0".equals(tag)) {
                    return new FragmentVipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWORLD: {
                if ("layout/fragment_world_0".equals(tag)) {
                    return new FragmentWorldBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_world is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWORLDPAGE: {
                if ("layout/fragment_world_page_0".equals(tag)) {
                    return new FragmentWorldPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_world_page is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCHOOSEBAR: {
                if ("layout/layout_choose_bar_0".equals(tag)) {
                    return new LayoutChooseBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_choose_bar is invalid. Received: " + tag);
            }
            // Start of the twelve popup_ cases, ids 72 to 83, all handled in this second method.
            case  LAYOUT_POPUPATLIST: {
                if ("layout/popup_at_list_0".equals(tag)) {
                    return new PopupAtListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_at_list is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPBUY: {
                if ("layout/popup_buy_0".equals(tag)) {
                    return new PopupBuyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_buy is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPCOMMENTSEND: {
                if ("layout/popup_comment_send_0".equals(tag)) {
                    return new PopupCommentSendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_comment_send is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPLOGIN: {
                if ("layout/popup_login_0".equals(tag)) {
                    return new PopupLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_login is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPREPORT: {
                if ("layout/popup_report_0".equals(tag)) {
                    return new PopupReportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_report is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPSETTING: {
                if ("layout/popup_setting_0".equals(tag)) {
                    return new PopupSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPSETTINGNAME: {
                if ("layout/popup_setting_name_0".equals(tag)) {
                    return new PopupSettingNameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_setting_name is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPSETTINGSIGN: {
                if ("layout/popup_setting_sign_0".equals(tag)) {
                    return new PopupSettingSignBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_setting_sign is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPSIGNCONFIRM: {
                if ("layout/popup_sign_confirm_0".equals(tag)) {
                    return new PopupSignConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_sign_confirm is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPSTICKERINFO: {
                if ("layout/popup_sticker_info_0".equals(tag)) {
                    return new PopupStickerInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_sticker_info is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPTASK: {
                if ("layout/popup_task_0".equals(tag)) {
                    return new PopupTaskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_task is invalid. Received: " + tag);
            }
            // Local id 83, the highest id in the table; (83 - 1) / 50 = 1, so it stays in this
            // method.
            case  LAYOUT_POPUPWORLDMORE: {
                if ("layout/popup_world_more_0".equals(tag)) {
                    return new PopupWorldMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_world_more is invalid. Received: " + tag);
            }
        }
        // Reached only for an id with no case here; ids 51 to 83 all have one.
        return null;
    }

    /**
     * Resolves in three steps: resource id to local id, a null-tag guard, then a split into
     * buckets of 50 that picks one of the two switch methods. A resource id absent from
     * INTERNAL_LAYOUT_ID_LOOKUP gives local id 0 and a null result rather than an exception.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, which is why local ids start at 1 and
        // the test below is "> 0".
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong to this mapper; views of
            // other layouts are never inspected.
            final Object tag = view.getTag();
            // Without a tag no case in either switch method could match, so this throws a
            // RuntimeException before any of them is called.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Buckets of 50: ids 1 to 50 give 0 and 51 to 83 give 1. Example: local 46 gives 45 /
            // 50 = 0, and local 67 gives 66 / 50 = 1. An id above 100 would give 2, which has no
            // case and falls to the null return below.
            switch((localizedLayoutId - 1) / 50) {
                case 0: {
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for a resource id not in the lookup table, or for a bucket without a case.
        return null;
    }

    /**
     * Multi-view variant. It returns null for a null or empty array. For a layout listed here it
     * only checks that the first view has a tag and then returns null, so this mapper builds no
     * binding from a view array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Checked before views[0] is read, which would otherwise throw on an empty array or on a
        // null one.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the remaining views are not inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Same RuntimeException as the single-view overload when the first view has no
                // tag.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check in the switch methods: turns a tag such as "layout/fragment_home_0"
     * into R.layout.fragment_home. Returns 0 for a null or unknown tag, the same 0 that
     * INTERNAL_LAYOUT_ID_LOOKUP treats as absent.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get(null) would also yield null here; the guard returns 0 without touching
        // InnerLayoutIdLookup, so a null tag never triggers that class's initialization.
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys initializes the nested class and fills its
        // map; later calls reuse the filled map.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing, so an unknown tag returns 0 instead of throwing a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a BR index to its property name: indices 0 to 29 have names, and anything else gives
     * null because SparseArray.get returns null for a missing key. Example: 26 returns "user",
     * while 30 or -1 returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // As in getLayoutId, the first call initializes the nested holder class and fills its
        // table.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list and new mapper instances on every call, so a caller may modify the
     * returned list without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below. They are added in a fixed order:
        // the base adapters mapper first, then the mapper from com.quatato.libcom.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Fully qualified because its simple name, DataBinderMapperImpl, is the same as this
        // class's name.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Also fully qualified for the same name clash; this mapper keeps no reference to the
        // instance it returns.
        result.add(new com.quatato.libcom.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class: Java initializes it on first use, so the 30 names are built only when sKeys is
     * first read, which in this file happens in convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 30 equals the number of keys 0 to 29 put below, so the SparseArray does not
         * grow while being filled.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(30);

        static {
            // Index 0 holds "_all"; indices 1 to 29 follow the alphabetical order of the names,
            // from "atModel" at 1 to "vipTq" at 29.
            sKeys.put(0, "_all");
            sKeys.put(1, "atModel");
            sKeys.put(2, "bookInfo");
            sKeys.put(3, "buyItem");
            sKeys.put(4, "comment");
            sKeys.put(5, "detailInfo");
            sKeys.put(6, "itemInfo");
            sKeys.put(7, "loginModel");
            sKeys.put(8, "main");
            sKeys.put(9, "msg");
            sKeys.put(10, "myRank");
            sKeys.put(11, "otherModel");
            sKeys.put(12, "rank");
            // "rank", "rank1", "rank2" and "rank3" are four separate properties, at indices 12 to
            // 15.
            sKeys.put(13, "rank1");
            sKeys.put(14, "rank2");
            sKeys.put(15, "rank3");
            sKeys.put(16, "reportInfo");
            sKeys.put(17, "sendModel");
            sKeys.put(18, "showType");
            sKeys.put(19, "signDay");
            sKeys.put(20, "square");
            sKeys.put(21, "sticker");
            sKeys.put(22, "stickerInfo");
            sKeys.put(23, "tab");
            sKeys.put(24, "task");
            sKeys.put(25, "taskModel");
            sKeys.put(26, "user");
            sKeys.put(27, "viewModel");
            sKeys.put(28, "vipItem");
            sKeys.put(29, "vipTq");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the initial capacity of 83 up to 128 buckets; with the 0.75 load factor
         * the resize threshold is 96, so all 83 entries fit without a rehash.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

        static {
            // All keys are distinct, so no put overwrites another; each value is the R.layout id
            // of the file named in its key.
            sKeys.put("layout/activity_bodycut_0", R.layout.activity_bodycut);
            sKeys.put("layout/activity_cutselect_0", R.layout.activity_cutselect);
            sKeys.put("layout/activity_edit_0", R.layout.activity_edit);
            sKeys.put("layout/activity_freecut_0", R.layout.activity_freecut);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_pictureclip_0", R.layout.activity_pictureclip);
            sKeys.put("layout/activity_pictureselect_0", R.layout.activity_pictureselect);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_store_0", R.layout.activity_store);
            sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
            sKeys.put("layout/adapter_background_0", R.layout.adapter_background);
            sKeys.put("layout/adapter_book_item_0", R.layout.adapter_book_item);
            sKeys.put("layout/adapter_brush_0", R.layout.adapter_brush);
            sKeys.put("layout/adapter_comment_item_0", R.layout.adapter_comment_item);
            sKeys.put("layout/adapter_find_user_item_0", R.layout.adapter_find_user_item);
            sKeys.put("layout/adapter_hand_book_draft_item_0", R.layout.adapter_hand_book_draft_item);
            sKeys.put("layout/adapter_hand_book_star_item_0", R.layout.adapter_hand_book_star_item);
            sKeys.put("layout/adapter_hand_book_user_item_0", R.layout.adapter_hand_book_user_item);
            sKeys.put("layout/adapter_handbook_folder_0", R.layout.adapter_handbook_folder);
            sKeys.put("layout/adapter_min_book_item_0", R.layout.adapter_min_book_item);
            sKeys.put("layout/adapter_msg_comment_0", R.layout.adapter_msg_comment);
            sKeys.put("layout/adapter_msg_fans_0", R.layout.adapter_msg_fans);
            sKeys.put("layout/adapter_msg_like_or_collection_0", R.layout.adapter_msg_like_or_collection);
            sKeys.put("layout/adapter_msg_my_0", R.layout.adapter_msg_my);
            sKeys.put("layout/adapter_msg_system_0", R.layout.adapter_msg_system);
            sKeys.put("layout/adapter_rank_item_0", R.layout.adapter_rank_item);
            sKeys.put("layout/adapter_reward_item_0", R.layout.adapter_reward_item);
            sKeys.put("layout/adapter_sign_item_0", R.layout.adapter_sign_item);
            sKeys.put("layout/adapter_sticker_0", R.layout.adapter_sticker);
            sKeys.put("layout/adapter_sticker_info_item_0", R.layout.adapter_sticker_info_item);
            sKeys.put("layout/adapter_store_tab_0", R.layout.adapter_store_tab);
            sKeys.put("layout/adapter_task_item_0", R.layout.adapter_task_item);
            sKeys.put("layout/adapter_template_item_0", R.layout.adapter_template_item);
            sKeys.put("layout/adapter_template_item_head_0", R.layout.adapter_template_item_head);
            sKeys.put("layout/adapter_user_folder_hand_book_item_0", R.layout.adapter_user_folder_hand_book_item);
            sKeys.put("layout/adapter_user_folder_handbook_0", R.layout.adapter_user_folder_handbook);
            sKeys.put("layout/adapter_user_item_0", R.layout.adapter_user_item);
            sKeys.put("layout/adapter_vip_item_0", R.layout.adapter_vip_item);
            sKeys.put("layout/adapter_vip_tq_0", R.layout.adapter_vip_tq);
            sKeys.put("layout/adapter_world_item_0", R.layout.adapter_world_item);
            sKeys.put("layout/fragment_at_list_0", R.layout.fragment_at_list);
            sKeys.put("layout/fragment_book_detail_0", R.layout.fragment_book_detail);
            sKeys.put("layout/fragment_comment_0", R.layout.fragment_comment);
            sKeys.put("layout/fragment_create_book_0", R.layout.fragment_create_book);
            sKeys.put("layout/fragment_handbook_mould_0", R.layout.fragment_handbook_mould);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
            sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
            sKeys.put("layout/fragment_message_page_0", R.layout.fragment_message_page);
            sKeys.put("layout/fragment_my_message_0", R.layout.fragment_my_message);
            sKeys.put("layout/fragment_my_message_page_0", R.layout.fragment_my_message_page);
            sKeys.put("layout/fragment_other_user_0", R.layout.fragment_other_user);
            sKeys.put("layout/fragment_other_user_page_0", R.layout.fragment_other_user_page);
            sKeys.put("layout/fragment_picture_0", R.layout.fragment_picture);
            sKeys.put("layout/fragment_rank_0", R.layout.fragment_rank);
            sKeys.put("layout/fragment_rank_page_0", R.layout.fragment_rank_page);
            sKeys.put("layout/fragment_setting_account_0", R.layout.fragment_setting_account);
            sKeys.put("layout/fragment_setting_user_info_0", R.layout.fragment_setting_user_info);
            sKeys.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
            sKeys.put("layout/fragment_store_0", R.layout.fragment_store);
            sKeys.put("layout/fragment_store_common_page_0", R.layout.fragment_store_common_page);
            sKeys.put("layout/fragment_store_detail_0", R.layout.fragment_store_detail);
            sKeys.put("layout/fragment_template_page_0", R.layout.fragment_template_page);
            sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
            sKeys.put("layout/fragment_user_handbook_list_0", R.layout.fragment_user_handbook_list);
            sKeys.put("layout/fragment_user_list_0", R.layout.fragment_user_list);
            sKeys.put("layout/fragment_user_page_0", R.layout.fragment_user_page);
            sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
            sKeys.put("layout/fragment_world_0", R.layout.fragment_world);
            sKeys.put("layout/fragment_world_page_0", R.layout.fragment_world_page);
            sKeys.put("layout/layout_choose_bar_0", R.layout.layout_choose_bar);
            sKeys.put("layout/popup_at_list_0", R.layout.popup_at_list);
            sKeys.put("layout/popup_buy_0", R.layout.popup_buy);
            sKeys.put("layout/popup_comment_send_0", R.layout.popup_comment_send);
            sKeys.put("layout/popup_login_0", R.layout.popup_login);
            sKeys.put("layout/popup_report_0", R.layout.popup_report);
            sKeys.put("layout/popup_setting_0", R.layout.popup_setting);
            sKeys.put("layout/popup_setting_name_0", R.layout.popup_setting_name);
            sKeys.put("layout/popup_setting_sign_0", R.layout.popup_setting_sign);
            sKeys.put("layout/popup_sign_confirm_0", R.layout.popup_sign_confirm);
            sKeys.put("layout/popup_sticker_info_0", R.layout.popup_sticker_info);
            sKeys.put("layout/popup_task_0", R.layout.popup_task);
            // Last of 83 entries, the same count as INTERNAL_LAYOUT_ID_LOOKUP and as the binding
            // cases across the two switch methods.
            sKeys.put("layout/popup_world_more_0", R.layout.popup_world_more);
        }
    }
}
