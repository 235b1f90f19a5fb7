/*
 * Builds Android data binding objects for this module's layouts. A static table turns each layout
 * resource id into a small index from 1 to 35, and the single-view getDataBinder switches on that
 * index. It then checks the root view's tag against the string expected for that layout and
 * constructs the matching binding class. Layout ids missing from the table give null. The array
 * variant only checks that the first view has a tag and never builds a binding.
 * collectDependencies supplies one extra mapper, the base adapters one, alongside this one.
 */
package statussaver.statusdownloader.videodownloader.wastatus;

import app.ui.binding.LanguageItemBinding;
import app.ui.binding.FavoriteFontsBinding;
import app.ui.binding.SelectedMessageItemBinding;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.MediaItemBinding;
import app.ui.binding.PrivacyPolicyBinding;
import app.ui.binding.StatusesFragmentBinding;
import app.ui.binding.ChatItemBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.RecoverChatsFragmentBinding;
import app.ui.binding.ToolbarSelectionBindingImpl;
import app.ui.binding.MainActivityBindingImpl;
import app.ui.binding.StatusFragmentBindingImpl;
import app.ui.binding.ToolbarBindingImpl;
import app.ui.binding.StatusViewerBinding;
import app.ui.binding.StatusListBinding;
import app.ui.binding.DateHeaderBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.WhatsAppChooserBinding;
import app.ui.binding.DocItemBinding;
import app.ui.binding.RecoverTabsBinding;
import app.ui.binding.FileItemBinding;
import app.ui.binding.FontsBinding;
import app.ui.binding.AudioItemBinding;
import app.ui.binding.MainTabsBinding;
import app.ui.binding.PdfItemBinding;
import app.ui.binding.VideoViewerBinding;
import app.ui.binding.DateHeaderBinding2;
import app.ui.binding.VideoItemBinding;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.StatusImageBinding;
import app.ui.binding.ChatItemBinding2;
import app.ui.binding.StatusVideoBinding;
import app.ui.binding.FontListBinding;
import app.ui.binding.SplashBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is either static or stateless, so one instance can serve any number of lookups. The
 * only shared state is the layoutIds table, which is filled once when the class loads and is only
 * read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. Zero is therefore reserved to mean the layout is not handled here, and no constant may
   * take it.
   */
  private static final int LAYOUT_ACTIVITYLAUNCH = 1;
  private static final int LAYOUT_ACTIVITYMAINNEW = 2;
  private static final int LAYOUT_ACTIVITYMAINNEWBETA = 3;
  private static final int LAYOUT_ACTIVITYPICTUREVIEWER = 4;
  private static final int LAYOUT_ACTIVITYSETTING = 5;
  private static final int LAYOUT_ACTIVITYSPLASH = 6;
  private static final int LAYOUT_ACTIVITYSTYLISHFONTS = 7;
  private static final int LAYOUT_ACTIVITYVIDEOVIEW = 8;
  private static final int LAYOUT_ACTIVITYVIEWSTATUS = 9;
  private static final int LAYOUT_CHATUSERSITEMLIST = 10;
  private static final int LAYOUT_FRAGMENTALLFONTS = 11;
  private static final int LAYOUT_FRAGMENTFAVOURITEFONTS = 12;
  private static final int LAYOUT_FRAGMENTLIVESTATUS = 13;
  private static final int LAYOUT_FRAGMENTLIVESTATUSBETA = 14;
  private static final int LAYOUT_FRAGMENTRECOVERCHAT = 15;
  private static final int LAYOUT_FRAGMENTSAVEDSTATUSES = 16;
  private static final int LAYOUT_FRAGMENTSAVEDSTATUSESBETA = 17;
  private static final int LAYOUT_FRAGMENTWADIRECTMESSAGE = 18;
  private static final int LAYOUT_FRAGMENTWARECOVERYMAIN = 19;
  private static final int LAYOUT_FRAGMENTWASTATUSMAINBETA = 20;
  private static final int LAYOUT_ITEMHEADERLIST = 21;
  private static final int LAYOUT_ITEMWHATSAPPSTATUSLIST = 22;
  private static final int LAYOUT_ITEMWHATSAPPSTATUSLISTBETA = 23;
  private static final int LAYOUT_LANGUAGESITEM = 24;
  private static final int LAYOUT_LIINCOMMINGMESSAGELAYOUT = 25;
  private static final int LAYOUT_LIMEDIALAYOUT = 26;
  private static final int LAYOUT_LISENDREPLYLAYOUT = 27;
  private static final int LAYOUT_LITOOLBAR = 28;
  private static final int LAYOUT_LITOOLBARBETA = 29;
  private static final int LAYOUT_MEDIARECOVERYDATEITEM = 30;
  private static final int LAYOUT_MEDIARECOVERYDOCUMENTSITEM = 31;
  private static final int LAYOUT_MEDIARECOVERYIMAGESITEM = 32;
  private static final int LAYOUT_MEDIARECOVERYMUSICITEM = 33;
  private static final int LAYOUT_MEDIARECOVERYPDFFILESITEM = 34;
  /**
   * This is the highest index, and it matches the capacity of 35 given to layoutIds. A new layout
   * needs a new constant here, a put in the static block and a case in the single-view
   * getDataBinder. If the put is missing, lookups return null; if the case is missing, the switch
   * falls through to null as well.
   */
  private static final int LAYOUT_MEDIARECOVERYVIDEOSITEM = 35;

  // Maps layout resource ids to the internal layout indices used by getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(35);

  static {
    // Each put pairs a generated layout resource id with its constant, and each constant is used
    // by exactly one put. A duplicated resource id here would overwrite the earlier entry, leaving
    // that earlier index unreachable.
    layoutIds.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    layoutIds.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    layoutIds.put(R.layout.activity_main_new_beta, LAYOUT_ACTIVITYMAINNEWBETA);
    layoutIds.put(R.layout.activity_picture_viewer, LAYOUT_ACTIVITYPICTUREVIEWER);
    layoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.activity_stylish_fonts, LAYOUT_ACTIVITYSTYLISHFONTS);
    layoutIds.put(R.layout.activity_video_view, LAYOUT_ACTIVITYVIDEOVIEW);
    layoutIds.put(R.layout.activity_view_status, LAYOUT_ACTIVITYVIEWSTATUS);
    layoutIds.put(R.layout.chat_users_item_list, LAYOUT_CHATUSERSITEMLIST);
    layoutIds.put(R.layout.fragment_all_fonts, LAYOUT_FRAGMENTALLFONTS);
    layoutIds.put(R.layout.fragment_favourite_fonts, LAYOUT_FRAGMENTFAVOURITEFONTS);
    layoutIds.put(R.layout.fragment_live_status, LAYOUT_FRAGMENTLIVESTATUS);
    layoutIds.put(R.layout.fragment_live_status_beta, LAYOUT_FRAGMENTLIVESTATUSBETA);
    layoutIds.put(R.layout.fragment_recover_chat, LAYOUT_FRAGMENTRECOVERCHAT);
    layoutIds.put(R.layout.fragment_saved_statuses, LAYOUT_FRAGMENTSAVEDSTATUSES);
    layoutIds.put(R.layout.fragment_saved_statuses_beta, LAYOUT_FRAGMENTSAVEDSTATUSESBETA);
    layoutIds.put(R.layout.fragment_wa_direct_message, LAYOUT_FRAGMENTWADIRECTMESSAGE);
    layoutIds.put(R.layout.fragment_wa_recovery_main, LAYOUT_FRAGMENTWARECOVERYMAIN);
    layoutIds.put(R.layout.fragment_wa_status_main_beta, LAYOUT_FRAGMENTWASTATUSMAINBETA);
    layoutIds.put(R.layout.item_header_list, LAYOUT_ITEMHEADERLIST);
    layoutIds.put(R.layout.item_whatsapp_status_list, LAYOUT_ITEMWHATSAPPSTATUSLIST);
    layoutIds.put(R.layout.item_whatsapp_status_list_beta, LAYOUT_ITEMWHATSAPPSTATUSLISTBETA);
    layoutIds.put(R.layout.languages_item, LAYOUT_LANGUAGESITEM);
    layoutIds.put(R.layout.li_incomming_message_layout, LAYOUT_LIINCOMMINGMESSAGELAYOUT);
    layoutIds.put(R.layout.li_media_layout, LAYOUT_LIMEDIALAYOUT);
    layoutIds.put(R.layout.li_send_reply_layout, LAYOUT_LISENDREPLYLAYOUT);
    layoutIds.put(R.layout.li_toolbar, LAYOUT_LITOOLBAR);
    layoutIds.put(R.layout.li_toolbar_beta, LAYOUT_LITOOLBARBETA);
    layoutIds.put(R.layout.media_recovery_date_item, LAYOUT_MEDIARECOVERYDATEITEM);
    layoutIds.put(R.layout.media_recovery_documents_item, LAYOUT_MEDIARECOVERYDOCUMENTSITEM);
    layoutIds.put(R.layout.media_recovery_images_item, LAYOUT_MEDIARECOVERYIMAGESITEM);
    layoutIds.put(R.layout.media_recovery_music_item, LAYOUT_MEDIARECOVERYMUSICITEM);
    layoutIds.put(R.layout.media_recovery_pdf_files_item, LAYOUT_MEDIARECOVERYPDFFILESITEM);
    layoutIds.put(R.layout.media_recovery_videos_item, LAYOUT_MEDIARECOVERYVIDEOSITEM);
  }

  /**
   * The list returned here exposes the library's base adapters mapper next to this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The lookup turns the resource id into this class's own index. For example,
    // R.layout.activity_launch gives 1, while a layout id that was never put into the table gives
    // 0. A 0 skips the whole block and falls to the null at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check happens only after the layout is known to belong here. A foreign layout with
      // no tag still returns null quietly instead of throwing.
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag is a hard error, not a null result. Callers
      // must pass the view inflated from that exact layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the literal "layout/<layout name>_0" by calling equals on
      // the literal. A tag that is not a String, or that names another layout, simply fails to
      // match and ends in the IllegalArgumentException, which includes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            // Trace: R.layout.activity_launch maps to index 1, and a root tag of
            // "layout/activity_launch_0" then yields a PrivacyPolicyBinding bound to that view.
            // The constructors receive bindingComponent unchanged, so whatever component the
            // caller passes, null included, reaches them as is.
            return new PrivacyPolicyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        // The binding class cannot be worked out from the layout name. activity_main_new builds
        // MainActivityBindingImpl here, while activity_main_new_beta in the next case builds
        // MainActivityBinding. This switch is the only place that pairs layouts with classes.
        case  LAYOUT_ACTIVITYMAINNEW: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new MainActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNEWBETA: {
          if ("layout/activity_main_new_beta_0".equals(tag)) {
            return new MainActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new_beta is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREVIEWER: {
          if ("layout/activity_picture_viewer_0".equals(tag)) {
            return new StatusViewerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTYLISHFONTS: {
          if ("layout/activity_stylish_fonts_0".equals(tag)) {
            return new FontsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_stylish_fonts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOVIEW: {
          if ("layout/activity_video_view_0".equals(tag)) {
            return new VideoViewerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWSTATUS: {
          if ("layout/activity_view_status_0".equals(tag)) {
            return new MainScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_status is invalid. Received: " + tag);
        }
        // chat_users_item_list yields ChatItemBinding2, whereas li_send_reply_layout further down
        // yields ChatItemBinding. The two item layouts use different binding classes, and their
        // names must not be swapped when editing either case.
        case  LAYOUT_CHATUSERSITEMLIST: {
          if ("layout/chat_users_item_list_0".equals(tag)) {
            return new ChatItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chat_users_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLFONTS: {
          if ("layout/fragment_all_fonts_0".equals(tag)) {
            return new FontListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_fonts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITEFONTS: {
          if ("layout/fragment_favourite_fonts_0".equals(tag)) {
            return new FavoriteFontsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourite_fonts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVESTATUS: {
          if ("layout/fragment_live_status_0".equals(tag)) {
            return new StatusesFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVESTATUSBETA: {
          if ("layout/fragment_live_status_beta_0".equals(tag)) {
            return new HomeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_status_beta is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERCHAT: {
          if ("layout/fragment_recover_chat_0".equals(tag)) {
            return new RecoverChatsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recover_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDSTATUSES: {
          if ("layout/fragment_saved_statuses_0".equals(tag)) {
            return new StatusListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_statuses is invalid. Received: " + tag);
        }
        // The saved statuses pair splits the same way. fragment_saved_statuses builds
        // StatusListBinding, while this beta layout builds StatusFragmentBindingImpl, so a tag
        // from one of them can never satisfy the other case.
        case  LAYOUT_FRAGMENTSAVEDSTATUSESBETA: {
          if ("layout/fragment_saved_statuses_beta_0".equals(tag)) {
            return new StatusFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_statuses_beta is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWADIRECTMESSAGE: {
          if ("layout/fragment_wa_direct_message_0".equals(tag)) {
            return new WhatsAppChooserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wa_direct_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARECOVERYMAIN: {
          if ("layout/fragment_wa_recovery_main_0".equals(tag)) {
            return new RecoverTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wa_recovery_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWASTATUSMAINBETA: {
          if ("layout/fragment_wa_status_main_beta_0".equals(tag)) {
            return new MainTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wa_status_main_beta is invalid. Received: " + tag);
        }
        // item_header_list and media_recovery_date_item both produce date header bindings, but as
        // two separate classes. Here it is DateHeaderBinding2, and the later case is
        // DateHeaderBinding.
        case  LAYOUT_ITEMHEADERLIST: {
          if ("layout/item_header_list_0".equals(tag)) {
            return new DateHeaderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_header_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWHATSAPPSTATUSLIST: {
          if ("layout/item_whatsapp_status_list_0".equals(tag)) {
            return new StatusVideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_whatsapp_status_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWHATSAPPSTATUSLISTBETA: {
          if ("layout/item_whatsapp_status_list_beta_0".equals(tag)) {
            return new StatusImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_whatsapp_status_list_beta is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGESITEM: {
          if ("layout/languages_item_0".equals(tag)) {
            return new LanguageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for languages_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIINCOMMINGMESSAGELAYOUT: {
          if ("layout/li_incomming_message_layout_0".equals(tag)) {
            return new SelectedMessageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for li_incomming_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIMEDIALAYOUT: {
          if ("layout/li_media_layout_0".equals(tag)) {
            return new MediaItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for li_media_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISENDREPLYLAYOUT: {
          if ("layout/li_send_reply_layout_0".equals(tag)) {
            return new ChatItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for li_send_reply_layout is invalid. Received: " + tag);
        }
        // li_toolbar and li_toolbar_beta have separate indices 28 and 29. Each accepts only its
        // own tag, so a view inflated from one toolbar layout cannot be bound through the other's
        // id.
        case  LAYOUT_LITOOLBAR: {
          if ("layout/li_toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for li_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LITOOLBARBETA: {
          if ("layout/li_toolbar_beta_0".equals(tag)) {
            return new ToolbarSelectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for li_toolbar_beta is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIARECOVERYDATEITEM: {
          if ("layout/media_recovery_date_item_0".equals(tag)) {
            return new DateHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_recovery_date_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIARECOVERYDOCUMENTSITEM: {
          if ("layout/media_recovery_documents_item_0".equals(tag)) {
            return new DocItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_recovery_documents_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIARECOVERYIMAGESITEM: {
          if ("layout/media_recovery_images_item_0".equals(tag)) {
            return new FileItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_recovery_images_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIARECOVERYMUSICITEM: {
          if ("layout/media_recovery_music_item_0".equals(tag)) {
            return new AudioItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_recovery_music_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIARECOVERYPDFFILESITEM: {
          if ("layout/media_recovery_pdf_files_item_0".equals(tag)) {
            return new PdfItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_recovery_pdf_files_item is invalid. Received: " + tag);
        }
        // This case covers the last index, 35. Every index from 1 to 35 has a case that either
        // returns a binding or throws, so none of them reaches the null below.
        case  LAYOUT_MEDIARECOVERYVIDEOSITEM: {
          if ("layout/media_recovery_videos_item_0".equals(tag)) {
            return new VideoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_recovery_videos_item is invalid. Received: " + tag);
        }
      }
    }
    // The only way to get here is an index of 0, meaning the resource id is not in layoutIds. That
    // makes null the single signal that this mapper does not own the layout.
    return null;
  }

  /**
   * This is the variant for a layout with several root views. It takes the same resource id, and
   * the tag check uses only the first element of the array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before any lookup. Without this guard, reading views[0] below
    // would throw ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // The index is looked up the same way as in the single-view method, so unmapped ids skip the
    // tag check entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; later entries in the array are never examined. A null
      // element at position 0 would throw a NullPointerException on this call before the tag check
      // runs.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch in this method constructs a binding. Every path ends either in this null or in the
    // missing-tag RuntimeException, whether or not the layout id is mapped.
    return null;
  }
}
