/*
 * Resolves data-binding requests for this module's layouts: from a layout resource id and an
 * inflated root view it builds the matching binding class, and from a root-view tag it returns the
 * layout resource id. A lookup runs in two steps: INTERNAL_LAYOUT_ID_LOOKUP turns the resource id
 * into a local code from 1 to 34, then a switch on that code checks the root view's tag against
 * the one string that layout accepts. getLayoutId runs the reverse direction through
 * InnerLayoutIdLookup, and convertBrIdToString maps small integer ids to variable names. All
 * tables are static, filled in static initializers and afterwards only read.
 */
package de.brirevio.radioapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.brirevio.radioapp.databinding.ActivityTvTextDetailBindingImpl;
import de.brirevio.radioapp.databinding.DialogSleeptimerBindingImpl;
import de.brirevio.radioapp.databinding.FragmentChatBindingImpl;
import de.brirevio.radioapp.databinding.FragmentNewsDetailBindingImpl;
import de.brirevio.radioapp.databinding.FragmentUserSettingsBindingImpl;
import de.brirevio.radioapp.databinding.ItemChatBindingImpl;
import de.brirevio.radioapp.databinding.ItemMessengerAnswerBindingImpl;
import de.brirevio.radioapp.databinding.ItemMessengerAnswerErrorBindingImpl;
import de.brirevio.radioapp.databinding.ItemMessengerIntroBindingImpl;
import de.brirevio.radioapp.databinding.ItemMessengerSendAudioBindingImpl;
import de.brirevio.radioapp.databinding.ItemMessengerSendPictureBindingImpl;
import de.brirevio.radioapp.databinding.ItemMessengerSendTextBindingImpl;
import de.brirevio.radioapp.databinding.ItemNavigationMenuitemBindingImpl;
import de.brirevio.radioapp.databinding.ItemPlaylistBindingImpl;
import de.brirevio.radioapp.databinding.ItemPlaylistSelectionChannelItemBindingImpl;
import de.brirevio.radioapp.databinding.ItemRadioListCategoryItemBindingImpl;
import de.brirevio.radioapp.databinding.ItemRadioListCategoryListBindingImpl;
import de.brirevio.radioapp.databinding.ItemRadioListChannelItemBindingImpl;
import de.brirevio.radioapp.databinding.ItemRadioListStudioMessangerBindingImpl;
import de.brirevio.radioapp.databinding.ItemRadioListTagItemBindingImpl;
import de.brirevio.radioapp.databinding.ItemSettingsArtistSubscriptionButtonBindingImpl;
import de.brirevio.radioapp.databinding.ItemSettingsChatUsernameBindingImpl;
import de.brirevio.radioapp.databinding.ItemSettingsLinkBindingImpl;
import de.brirevio.radioapp.databinding.ItemSettingsSwitchBindingImpl;
import de.brirevio.radioapp.databinding.ItemToolbarRadioListChannelItemBindingImpl;
import de.brirevio.radioapp.databinding.TvItemChannelBindingImpl;
import de.brirevio.radioapp.databinding.TvItemMenuBindingImpl;
import de.brirevio.radioapp.databinding.TvItemNewsBindingImpl;
import de.brirevio.radioapp.databinding.TvMainItemNewsBindingImpl;
import de.brirevio.radioapp.databinding.TvMainItemPlayerBindingImpl;
import de.brirevio.radioapp.databinding.TvRowMainBindingImpl;
import de.brirevio.radioapp.databinding.ViewMessengerImageBindingImpl;
import de.brirevio.radioapp.databinding.ViewMessengerImagePickBindingImpl;
import de.brirevio.radioapp.databinding.ViewMessengerInputLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method answers "not mine" with null or 0 for an unknown layout id, tag or variable
 * id. It throws only when the layout id is known but the root view's tag is missing or is not the
 * exact string expected for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1, not 0, because SparseIntArray.get returns 0 for an absent key; 0
   * must stay free to mean "layout not in this table", which the check for a value greater than 0
   * in getDataBinder relies on.
   */
  private static final int LAYOUT_ACTIVITYTVTEXTDETAIL = 1;

  private static final int LAYOUT_DIALOGSLEEPTIMER = 2;

  private static final int LAYOUT_FRAGMENTCHAT = 3;

  private static final int LAYOUT_FRAGMENTNEWSDETAIL = 4;

  private static final int LAYOUT_FRAGMENTUSERSETTINGS = 5;

  private static final int LAYOUT_ITEMCHAT = 6;

  private static final int LAYOUT_ITEMMESSENGERANSWER = 7;

  private static final int LAYOUT_ITEMMESSENGERANSWERERROR = 8;

  private static final int LAYOUT_ITEMMESSENGERINTRO = 9;

  private static final int LAYOUT_ITEMMESSENGERSENDAUDIO = 10;

  private static final int LAYOUT_ITEMMESSENGERSENDPICTURE = 11;

  private static final int LAYOUT_ITEMMESSENGERSENDTEXT = 12;

  private static final int LAYOUT_ITEMNAVIGATIONMENUITEM = 13;

  private static final int LAYOUT_ITEMPLAYLIST = 14;

  private static final int LAYOUT_ITEMPLAYLISTSELECTIONCHANNELITEM = 15;

  private static final int LAYOUT_ITEMRADIOLISTCATEGORYITEM = 16;

  private static final int LAYOUT_ITEMRADIOLISTCATEGORYLIST = 17;

  private static final int LAYOUT_ITEMRADIOLISTCHANNELITEM = 18;

  private static final int LAYOUT_ITEMRADIOLISTSTUDIOMESSANGER = 19;

  private static final int LAYOUT_ITEMRADIOLISTTAGITEM = 20;

  private static final int LAYOUT_ITEMSETTINGSARTISTSUBSCRIPTIONBUTTON = 21;

  private static final int LAYOUT_ITEMSETTINGSCHATUSERNAME = 22;

  private static final int LAYOUT_ITEMSETTINGSLINK = 23;

  private static final int LAYOUT_ITEMSETTINGSSWITCH = 24;

  private static final int LAYOUT_ITEMTOOLBARRADIOLISTCHANNELITEM = 25;

  private static final int LAYOUT_TVITEMCHANNEL = 26;

  private static final int LAYOUT_TVITEMMENU = 27;

  private static final int LAYOUT_TVITEMNEWS = 28;

  private static final int LAYOUT_TVMAINITEMNEWS = 29;

  private static final int LAYOUT_TVMAINITEMPLAYER = 30;

  private static final int LAYOUT_TVROWMAIN = 31;

  private static final int LAYOUT_VIEWMESSENGERIMAGE = 32;

  private static final int LAYOUT_VIEWMESSENGERIMAGEPICK = 33;

  private static final int LAYOUT_VIEWMESSENGERINPUTLAYOUT = 34;

  /**
   * The capacity of 34 matches the 34 puts below. Adding a layout takes four matching edits: a new
   * local code, a put here, a case in the switch of getDataBinder, and a tag entry in
   * InnerLayoutIdLookup. With the put missing, getDataBinder returns null; with the case missing,
   * it also falls through to null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Keys are the resource ids from R.layout and values are the local codes; for example
    // R.layout.fragment_chat maps to 3, so a request with that id lands in case
    // LAYOUT_FRAGMENTCHAT.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tv_text_detail, LAYOUT_ACTIVITYTVTEXTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sleeptimer, LAYOUT_DIALOGSLEEPTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_detail, LAYOUT_FRAGMENTNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_settings, LAYOUT_FRAGMENTUSERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_messenger_answer, LAYOUT_ITEMMESSENGERANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_messenger_answer_error, LAYOUT_ITEMMESSENGERANSWERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_messenger_intro, LAYOUT_ITEMMESSENGERINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_messenger_send_audio, LAYOUT_ITEMMESSENGERSENDAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_messenger_send_picture, LAYOUT_ITEMMESSENGERSENDPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_messenger_send_text, LAYOUT_ITEMMESSENGERSENDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_navigation_menuitem, LAYOUT_ITEMNAVIGATIONMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist, LAYOUT_ITEMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist_selection_channel_item, LAYOUT_ITEMPLAYLISTSELECTIONCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio_list_category_item, LAYOUT_ITEMRADIOLISTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio_list_category_list, LAYOUT_ITEMRADIOLISTCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio_list_channel_item, LAYOUT_ITEMRADIOLISTCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio_list_studio_messanger, LAYOUT_ITEMRADIOLISTSTUDIOMESSANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio_list_tag_item, LAYOUT_ITEMRADIOLISTTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_artist_subscription_button, LAYOUT_ITEMSETTINGSARTISTSUBSCRIPTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_chat_username, LAYOUT_ITEMSETTINGSCHATUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_link, LAYOUT_ITEMSETTINGSLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_switch, LAYOUT_ITEMSETTINGSSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_toolbar_radio_list_channel_item, LAYOUT_ITEMTOOLBARRADIOLISTCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_item_channel, LAYOUT_TVITEMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_item_menu, LAYOUT_TVITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_item_news, LAYOUT_TVITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_main_item_news, LAYOUT_TVMAINITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_main_item_player, LAYOUT_TVMAINITEMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_row_main, LAYOUT_TVROWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_messenger_image, LAYOUT_VIEWMESSENGERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_messenger_image_pick, LAYOUT_VIEWMESSENGERIMAGEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_messenger_input_layout, LAYOUT_VIEWMESSENGERINPUTLAYOUT);
  }

  /**
   * Builds the binding for a single root view. The result is null only when the layout id is not
   * in INTERNAL_LAYOUT_ID_LOOKUP, because every one of the 34 cases either returns a binding or
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this mapper does not know yields 0 here and skips straight to the null return, without
    // touching the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be ours, so a known layout whose root
      // view carries no tag is reported as an error rather than passed on as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException, naming the
      // received tag, for any other. For example, the id of item_chat together with the tag
      // "layout/item_playlist_0" throws instead of building an ItemPlaylistBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTVTEXTDETAIL: {
          if("layout/activity_tv_text_detail_0".equals(tag)) {
            return new ActivityTvTextDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tv_text_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSLEEPTIMER: {
          if("layout/dialog_sleeptimer_0".equals(tag)) {
            return new DialogSleeptimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sleeptimer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDETAIL: {
          // This is the only tag that begins with "layout-television/" instead of "layout/"; a
          // fragment_news_detail root tagged "layout/fragment_news_detail_0" would throw here. The
          // same string appears in InnerLayoutIdLookup, so both must change together.
          if("layout-television/fragment_news_detail_0".equals(tag)) {
            return new FragmentNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSETTINGS: {
          if("layout/fragment_user_settings_0".equals(tag)) {
            return new FragmentUserSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAT: {
          if("layout/item_chat_0".equals(tag)) {
            return new ItemChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSENGERANSWER: {
          if("layout/item_messenger_answer_0".equals(tag)) {
            return new ItemMessengerAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_messenger_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSENGERANSWERERROR: {
          if("layout/item_messenger_answer_error_0".equals(tag)) {
            return new ItemMessengerAnswerErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_messenger_answer_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSENGERINTRO: {
          if("layout/item_messenger_intro_0".equals(tag)) {
            return new ItemMessengerIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_messenger_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSENGERSENDAUDIO: {
          if("layout/item_messenger_send_audio_0".equals(tag)) {
            return new ItemMessengerSendAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_messenger_send_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSENGERSENDPICTURE: {
          if("layout/item_messenger_send_picture_0".equals(tag)) {
            return new ItemMessengerSendPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_messenger_send_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSENGERSENDTEXT: {
          if("layout/item_messenger_send_text_0".equals(tag)) {
            return new ItemMessengerSendTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_messenger_send_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVIGATIONMENUITEM: {
          if("layout/item_navigation_menuitem_0".equals(tag)) {
            return new ItemNavigationMenuitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_navigation_menuitem is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLIST: {
          if("layout/item_playlist_0".equals(tag)) {
            return new ItemPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLISTSELECTIONCHANNELITEM: {
          if("layout/item_playlist_selection_channel_item_0".equals(tag)) {
            return new ItemPlaylistSelectionChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist_selection_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRADIOLISTCATEGORYITEM: {
          if("layout/item_radio_list_category_item_0".equals(tag)) {
            return new ItemRadioListCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_radio_list_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRADIOLISTCATEGORYLIST: {
          if("layout/item_radio_list_category_list_0".equals(tag)) {
            return new ItemRadioListCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_radio_list_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRADIOLISTCHANNELITEM: {
          if("layout/item_radio_list_channel_item_0".equals(tag)) {
            return new ItemRadioListChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_radio_list_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRADIOLISTSTUDIOMESSANGER: {
          if("layout/item_radio_list_studio_messanger_0".equals(tag)) {
            return new ItemRadioListStudioMessangerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_radio_list_studio_messanger is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRADIOLISTTAGITEM: {
          if("layout/item_radio_list_tag_item_0".equals(tag)) {
            return new ItemRadioListTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_radio_list_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSARTISTSUBSCRIPTIONBUTTON: {
          if("layout/item_settings_artist_subscription_button_0".equals(tag)) {
            return new ItemSettingsArtistSubscriptionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_artist_subscription_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSCHATUSERNAME: {
          if("layout/item_settings_chat_username_0".equals(tag)) {
            return new ItemSettingsChatUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_chat_username is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSLINK: {
          if("layout/item_settings_link_0".equals(tag)) {
            return new ItemSettingsLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSSWITCH: {
          if("layout/item_settings_switch_0".equals(tag)) {
            return new ItemSettingsSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLBARRADIOLISTCHANNELITEM: {
          if("layout/item_toolbar_radio_list_channel_item_0".equals(tag)) {
            return new ItemToolbarRadioListChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_toolbar_radio_list_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TVITEMCHANNEL: {
          if("layout/tv_item_channel_0".equals(tag)) {
            return new TvItemChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_item_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_TVITEMMENU: {
          if("layout/tv_item_menu_0".equals(tag)) {
            return new TvItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_TVITEMNEWS: {
          if("layout/tv_item_news_0".equals(tag)) {
            return new TvItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_TVMAINITEMNEWS: {
          if("layout/tv_main_item_news_0".equals(tag)) {
            return new TvMainItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_main_item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_TVMAINITEMPLAYER: {
          if("layout/tv_main_item_player_0".equals(tag)) {
            // TvMainItemPlayerBindingImpl is built from a View array, so the single root view is
            // wrapped in a one-element array; this is the same constructor the array overload
            // below calls.
            return new TvMainItemPlayerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for tv_main_item_player is invalid. Received: " + tag);
        }
        case  LAYOUT_TVROWMAIN: {
          if("layout/tv_row_main_0".equals(tag)) {
            return new TvRowMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_row_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMESSENGERIMAGE: {
          if("layout/view_messenger_image_0".equals(tag)) {
            return new ViewMessengerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_messenger_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMESSENGERIMAGEPICK: {
          if("layout/view_messenger_image_pick_0".equals(tag)) {
            return new ViewMessengerImagePickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_messenger_image_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMESSENGERINPUTLAYOUT: {
          if("layout/view_messenger_input_layout_0".equals(tag)) {
            return new ViewMessengerInputLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_messenger_input_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case in
    // the switch ends in a return or a throw.
    return null;
  }

  /**
   * Builds a binding for a layout whose content is handed over as several views.
   * tv_main_item_player is the only layout handled here; any other known layout falls out of the
   * switch and returns null, even though the single-view overload would build it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below from
    // indexing an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are passed to the constructor as
      // they are.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TVMAINITEMPLAYER: {
          if("layout/tv_main_item_player_0".equals(tag)) {
            return new TvMainItemPlayerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for tv_main_item_player is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id, returning 0 when the tag is null or not
   * listed. The keys are the same strings the switch cases compare, so the answer can be fed back
   * into getDataBinder: "layout/item_chat_0" gives R.layout.item_chat, and that id with the same
   * tag builds ItemChatBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, giving the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, so an unknown tag yields 0 instead of a
    // NullPointerException from converting a null Integer to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name through InnerBrLookup. SparseArray.get returns null for a
   * key it does not hold, so any id outside 0 to 16 comes back as null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and ids this one does not cover. The list holds two
   * fresh instances in this order and is rebuilt on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper shipped with the androidx data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the adapter module whose package is named here; its layouts are resolved
    // there, not in the tables of this class.
    result.add(new de.bralatix.adapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for variable ids 0 to 16. As a static nested class it is initialized only on
   * first access to sKeys, so this table is built when convertBrIdToString is first called, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Keys run without gaps from 0 to 16, matching the capacity of 17; id 0 is "_all", and the
      // remaining names follow in alphabetical order from 1 upward.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionHandler");
      sKeys.put(2, "channelItem");
      sKeys.put(3, "chatMessage");
      sKeys.put(4, "content");
      sKeys.put(5, "eventHandler");
      sKeys.put(6, "handler");
      sKeys.put(7, "iconResource");
      sKeys.put(8, "mainRow");
      sKeys.put(9, "menuItem");
      sKeys.put(10, "model");
      sKeys.put(11, "newsItem");
      sKeys.put(12, "playlistItem");
      sKeys.put(13, "radioListItem");
      sKeys.put(14, "selected");
      sKeys.put(15, "title");
      sKeys.put(16, "viewModel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key is the exact tag string a case accepts
   * and each value is that layout's resource id. Like InnerBrLookup it is initialized on first
   * use, here on the first non-null call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // The capacity of 34 matches the 34 entries below; a key that drifts from the string in its
      // switch case makes getLayoutId and getDataBinder disagree about the same tag.
      sKeys.put("layout/activity_tv_text_detail_0", R.layout.activity_tv_text_detail);
      sKeys.put("layout/dialog_sleeptimer_0", R.layout.dialog_sleeptimer);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      // The one key under "layout-television/", mirroring the tag that case
      // LAYOUT_FRAGMENTNEWSDETAIL requires.
      sKeys.put("layout-television/fragment_news_detail_0", R.layout.fragment_news_detail);
      sKeys.put("layout/fragment_user_settings_0", R.layout.fragment_user_settings);
      sKeys.put("layout/item_chat_0", R.layout.item_chat);
      sKeys.put("layout/item_messenger_answer_0", R.layout.item_messenger_answer);
      sKeys.put("layout/item_messenger_answer_error_0", R.layout.item_messenger_answer_error);
      sKeys.put("layout/item_messenger_intro_0", R.layout.item_messenger_intro);
      sKeys.put("layout/item_messenger_send_audio_0", R.layout.item_messenger_send_audio);
      sKeys.put("layout/item_messenger_send_picture_0", R.layout.item_messenger_send_picture);
      sKeys.put("layout/item_messenger_send_text_0", R.layout.item_messenger_send_text);
      sKeys.put("layout/item_navigation_menuitem_0", R.layout.item_navigation_menuitem);
      sKeys.put("layout/item_playlist_0", R.layout.item_playlist);
      sKeys.put("layout/item_playlist_selection_channel_item_0", R.layout.item_playlist_selection_channel_item);
      sKeys.put("layout/item_radio_list_category_item_0", R.layout.item_radio_list_category_item);
      sKeys.put("layout/item_radio_list_category_list_0", R.layout.item_radio_list_category_list);
      sKeys.put("layout/item_radio_list_channel_item_0", R.layout.item_radio_list_channel_item);
      sKeys.put("layout/item_radio_list_studio_messanger_0", R.layout.item_radio_list_studio_messanger);
      sKeys.put("layout/item_radio_list_tag_item_0", R.layout.item_radio_list_tag_item);
      sKeys.put("layout/item_settings_artist_subscription_button_0", R.layout.item_settings_artist_subscription_button);
      sKeys.put("layout/item_settings_chat_username_0", R.layout.item_settings_chat_username);
      sKeys.put("layout/item_settings_link_0", R.layout.item_settings_link);
      sKeys.put("layout/item_settings_switch_0", R.layout.item_settings_switch);
      sKeys.put("layout/item_toolbar_radio_list_channel_item_0", R.layout.item_toolbar_radio_list_channel_item);
      sKeys.put("layout/tv_item_channel_0", R.layout.tv_item_channel);
      sKeys.put("layout/tv_item_menu_0", R.layout.tv_item_menu);
      sKeys.put("layout/tv_item_news_0", R.layout.tv_item_news);
      sKeys.put("layout/tv_main_item_news_0", R.layout.tv_main_item_news);
      // tv_main_item_player is the one layout that the View array form of getDataBinder also
      // builds, so this tag is checked in both overloads.
      sKeys.put("layout/tv_main_item_player_0", R.layout.tv_main_item_player);
      sKeys.put("layout/tv_row_main_0", R.layout.tv_row_main);
      sKeys.put("layout/view_messenger_image_0", R.layout.view_messenger_image);
      sKeys.put("layout/view_messenger_image_pick_0", R.layout.view_messenger_image_pick);
      sKeys.put("layout/view_messenger_input_layout_0", R.layout.view_messenger_input_layout);
    }
  }
}
