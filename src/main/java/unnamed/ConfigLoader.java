/*
 * Static helpers kept on one object, mostly reading and writing single keys in the private
 * SharedPreferences file named by the user_data string resource, so every getter sees what any
 * saver on the same key last stored. Savers all end in apply(), which updates the in-memory copy
 * at once and writes to disk later, so a read right after a save in the same process already sees
 * the new value. Until a key is saved, each getter returns its own fallback. Structured values go
 * through Gson as JSON strings, and lists as comma-joined text. The class also holds attribute-id
 * arrays, two binary searches, step alignment, a bounds check and a lazy factory.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.UserItem;
import com.beltenor.brigade.data.models.documents;
import com.beltenor.brigade.ui.profile.ProfileActivity;
import com.beltenor.brigade.ui.splash.SplashAct;
import com.beltenor.brigade.utils.BaseActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.concurrent.GuardedBy;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public class ConfigLoader {
   /**
    * The annotation names the SdkFlagFactory class lock as the guard for this field but does
    * nothing at runtime; only callers that synchronize on that lock keep the rule.
    */
   @GuardedBy("SdkFlagFactory.class")
   public static ConfigLoader flagFactoryInstance;
   /**
    * Shared zero-length arrays, so callers needing an empty array can reuse one instead of
    * allocating.
    */
   public static final int[] EMPTY_INTS = new int[0];
   public static final long[] EMPTY_LONGS = new long[0];
   public static final Object[] EMPTY_OBJECTS = new Object[0];
   /**
    * INSTANCE and DEFAULT_INSTANCE are two separate objects, so identity checks between them fail.
    */
   public static final ConfigLoader INSTANCE = new ConfigLoader();
   /**
    * Attribute-id arrays in styleable form: the position of each id is the index a TypedArray read
    * with that array would use, so reordering an entry shifts every later index.
    */
   public static final int[] RESIZE_MODE_ATTRS = {R.attr.resize_mode};
   public static final int[] TIME_BAR_ATTRS = {R.attr.ad_marker_color, R.attr.ad_marker_width, R.attr.bar_gravity,
         R.attr.bar_height, R.attr.buffered_color, R.attr.played_ad_marker_color, R.attr.played_color,
         R.attr.scrubber_color, R.attr.scrubber_disabled_size, R.attr.scrubber_dragged_size,
         R.attr.scrubber_drawable, R.attr.scrubber_enabled_size, R.attr.touch_target_height, R.attr.unplayed_color};
   public static final int[] CONTROLLER_ATTRS = {R.attr.ad_marker_color, R.attr.ad_marker_width, R.attr.bar_gravity,
         R.attr.bar_height, R.attr.buffered_color, R.attr.controller_layout_id, R.attr.played_ad_marker_color,
         R.attr.played_color, R.attr.repeat_toggle_modes, R.attr.scrubber_color, R.attr.scrubber_disabled_size,
         R.attr.scrubber_dragged_size, R.attr.scrubber_drawable, R.attr.scrubber_enabled_size,
         R.attr.show_fastforward_button, R.attr.show_next_button, R.attr.show_previous_button,
         R.attr.show_rewind_button, R.attr.show_shuffle_button, R.attr.show_timeout,
         R.attr.time_bar_min_update_interval, R.attr.touch_target_height, R.attr.unplayed_color};
   public static final int[] PLAYER_VIEW_ATTRS = {R.attr.ad_marker_color, R.attr.ad_marker_width, R.attr.auto_show, R.attr.bar_height,
         R.attr.buffered_color, R.attr.controller_layout_id, R.attr.default_artwork, R.attr.hide_during_ads,
         R.attr.hide_on_touch, R.attr.keep_content_on_player_reset, R.attr.played_ad_marker_color,
         R.attr.played_color, R.attr.player_layout_id, R.attr.repeat_toggle_modes, R.attr.resize_mode,
         R.attr.scrubber_color, R.attr.scrubber_disabled_size, R.attr.scrubber_dragged_size,
         R.attr.scrubber_drawable, R.attr.scrubber_enabled_size, R.attr.show_buffering, R.attr.show_shuffle_button,
         R.attr.show_timeout, R.attr.shutter_background_color, R.attr.surface_type,
         R.attr.time_bar_min_update_interval, R.attr.touch_target_height, R.attr.unplayed_color, R.attr.use_artwork,
         R.attr.use_controller};
   public static final int[] RATIO_TEXT_ATTRS = {R.attr.ucrop_artv_ratio_title, R.attr.ucrop_artv_ratio_x, R.attr.ucrop_artv_ratio_y};
   public static final int[] CROP_OVERLAY_ATTRS = {R.attr.ucrop_aspect_ratio_x, R.attr.ucrop_aspect_ratio_y,
         R.attr.ucrop_circle_dimmed_layer, R.attr.ucrop_dimmed_color, R.attr.ucrop_frame_color,
         R.attr.ucrop_frame_stroke_size, R.attr.ucrop_grid_color, R.attr.ucrop_grid_column_count,
         R.attr.ucrop_grid_row_count, R.attr.ucrop_grid_stroke_size, R.attr.ucrop_show_frame, R.attr.ucrop_show_grid,
         R.attr.ucrop_show_oval_crop_frame};
   /**
    * Mixes framework ids from android.R.attr with ids taken from the com.karumi.dexter R class;
    * the position rule above holds across both.
    */
   public static final int[] RECYCLER_ATTRS = {android.R.attr.orientation, android.R.attr.clipToPadding,
         android.R.attr.descendantFocusability, com.karumi.dexter.R.attr.fastScrollEnabled,
         com.karumi.dexter.R.attr.fastScrollHorizontalThumbDrawable,
         com.karumi.dexter.R.attr.fastScrollHorizontalTrackDrawable,
         com.karumi.dexter.R.attr.fastScrollVerticalThumbDrawable,
         com.karumi.dexter.R.attr.fastScrollVerticalTrackDrawable, com.karumi.dexter.R.attr.layoutManager,
         com.karumi.dexter.R.attr.reverseLayout, com.karumi.dexter.R.attr.spanCount,
         com.karumi.dexter.R.attr.stackFromEnd};
   public static final ConfigLoader DEFAULT_INSTANCE = new ConfigLoader();
   /**
    * Fallback is the four-letter text "null", not a null reference, so callers testing for a
    * missing link must compare against that string.
    */
   public static final String getDeeplinkUrl(Context context) {
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("deeplink_url_string", "null");
   }

   /**
    * Android treats putString with null as removing the key, so saving null here makes the getter
    * fall back to "null" again.
    */
   public static final void saveDeeplinkUrl(Context context, String deeplinkUrl) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("deeplink_url_string", deeplinkUrl);
      editor.apply();
   }

   /** The share text stored for the user (prefs "shareText"), or "" when none is stored. */
   public static final String getShareText(Context context) {
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("shareText", "");
   }

   /**
    * Reads the same "faq" key that saveFaq writes, but takes an AppCompatActivity rather than a
    * plain Context.
    */
   public static final String getFaq(androidx.appcompat.app.AppCompatActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      return activity.getSharedPreferences(activity.getString(R.string.user_data), 0).getString("faq", "");
   }

   public static final String getFcmToken(Context context) {
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("fcm_token", "");
   }

   public static final void saveFcmToken(Context context, String token) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(token, "token");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("fcm_token", token);
      editor.apply();
   }

   /**
    * Returns null when nothing is stored or the stored text is empty; otherwise Gson parses it,
    * and malformed JSON makes Gson throw rather than return null.
    */
   public static final UserItem getUserItem(SplashAct activity) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      SharedPreferences pref = activity.getSharedPreferences(activity.getString(R.string.user_data), 0);
      String userdata = pref.getString("MIX_PANEL_USER", "");
      // getString can still return null if the stored value was null, so it is folded into the
      // empty case before the length test.
      if (userdata == null) {
         userdata = "";
      }

      UserItem userItem;
      if (!(userdata.length() == 0)) {
         userItem = new Gson().fromJson(userdata, UserItem.class);
      } else {
         userItem = null;
      }

      return userItem;
   }

   /**
    * Reads the same BUTTON_COLOR key as getButtonColor; only the fallback differs, taken from the
    * toolbar colour resource.
    */
   public static final String getToolbarButtonColor(Context context) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      String color = context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("BUTTON_COLOR", context.getString(R.color.toolbar_color));
      if (color == null) {
         color = "";
      }

      return color;
   }

   // Last value reached from start towards end when moving by step
   public static final int alignToStep(int start, int end, int step) {
      if (step > 0) {
         if (start < end) {
            int endRem = end % step;
            int endMod = endRem < 0 ? endRem + step : endRem;
            int startRem = start % step;
            int diff = (endMod - (startRem < 0 ? startRem + step : startRem)) % step;
            end -= diff < 0 ? diff + step : diff;
         }
      } else {
         // Reached only for step <= 0, so this test singles out zero, which has no direction to
         // walk in.
         if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
         }
         if (start > end) {
            // Same idea mirrored for a falling walk: from 10 to 0 by -3, startMod 1 and endMod 0
            // give diff 1, so 0 is raised to 1, the last of 10, 7, 4, 1.
            int negStep = -step;
            int startRem = start % negStep;
            int startMod = startRem < 0 ? startRem + negStep : startRem;
            int endRem = end % negStep;
            int diff = (startMod - (endRem < 0 ? endRem + negStep : endRem)) % negStep;
            end += diff < 0 ? diff + negStep : diff;
         }
      }
      return end;
   }

   public static final String getRefreshToken(WingmanApp app) {
      return app.getSharedPreferences(app.getString(R.string.user_data), 0).getString("refresh_token", "");
   }

   /**
    * Folds a stored null into "", so callers always get a non-null string.
    */
   public static final String getReraNumber(Context context) {
      String reraNumber = context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("reraNumber", "");
      return reraNumber != null ? reraNumber : "";
   }

   public static final void saveReraNumber(Context context, String reraNumber) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      // Storing "" instead of null keeps the key present; a null put would remove it.
      editor.putString("reraNumber", reraNumber == null ? "" : reraNumber);
      editor.apply();
   }

   public static final String getTitleColor(Context context) {
      // The literal colour is only the fallback; a stored null still comes back as "".
      String titleColor = context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("TITLE_COLOR", "#1f1a17");
      return titleColor == null ? "" : titleColor;
   }

   public static final String getUserStatus(Context context) {
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("userStatus", "");
   }

   public static final void saveUserStatus(Context context, String userStatus) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("userStatus", userStatus);
      editor.apply();
   }

   public static final String getUserType(Context context) {
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("userType", "");
   }

   public static final String getVersionAndroid(Context context) {
      // The key is spelled "version_andorid", so any writer must use that exact spelling for this
      // getter to see it.
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("version_andorid", "");
   }

   /**
    * Gson turns a null document into the text "null", so the key then holds that literal rather
    * than being removed.
    */
   public static final void saveAadhaarFile(Context context, documents aadhaarFile) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      String json = new Gson().toJson(aadhaarFile);
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("aadhaarFile", json == null ? "" : json);
      editor.apply();
   }

   /**
    * 0 is returned both when the key is missing and when 0 was stored; the two cannot be told
    * apart here.
    */
   public static final int getEmpId(Context context) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getInt("empId", 0);
   }

   public static final void saveOtpCount(Context context, String otpCount) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(otpCount, "otpCount");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("otpCount", otpCount);
      editor.apply();
   }

   public static final String getCpFirstName(Context context) {
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("cpFirstName", "");
   }

   public static final void saveCpFirstName(Context context, String cpFirstName) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(cpFirstName, "cpFirstName");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("cpFirstName", cpFirstName);
      editor.apply();
   }

   public static final void saveCompanyName(BaseActivity activity, String companyName) {
      Intrinsics.checkNotNullParameter(companyName, "companyName");
      SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getString(R.string.user_data), 0).edit();
      editor.putString("company_name", companyName);
      editor.apply();
   }

   public static final void saveInvoice(BaseActivity activity, String invoice) {
      SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getString(R.string.user_data), 0).edit();
      editor.putString("invoice", invoice);
      editor.apply();
   }

   public static final void saveFaq(BaseActivity activity, String faq) {
      SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getString(R.string.user_data), 0).edit();
      editor.putString("faq", faq);
      editor.apply();
   }

   public static final void saveWebsite(ProfileActivity activity, String website) {
      Intrinsics.checkNotNullParameter(website, "website");
      SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getString(R.string.user_data), 0).edit();
      editor.putString("website", website);
      editor.apply();
   }

   public static final void saveAddress(ProfileActivity activity, String address) {
      Intrinsics.checkNotNullParameter(address, "address");
      SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getString(R.string.user_data), 0).edit();
      editor.putString("address", address);
      editor.apply();
   }

   public static final String getCapk(Context context) {
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("capk", "");
   }

   /**
    * Stores its parameter under "capk" despite the parameter's name; getCapk reads the same key
    * back.
    */
   public static final void saveCapk(Context context, String otpCount) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(otpCount, "otpCount");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("capk", otpCount);
      editor.apply();
   }

   /** Night mode on the login screen: the status bar takes the dark theme's button colour. */
   public static final void setDarkTheme(android.app.Activity activity) {
      // Color.parseColor throws IllegalArgumentException when the stored string is not a colour it
      // accepts.
      activity.getWindow().setStatusBarColor(android.graphics.Color.parseColor(UserPrefs.getDarkButtonColor(activity)));
   }

   /** Day mode on the login screen: the status bar takes the theme's button colour. */
   public static final void setLightTheme(android.app.Activity activity) {
      activity.getWindow().setStatusBarColor(android.graphics.Color.parseColor(UserPrefs.getButtonColor(activity)));
   }

   public static final void saveCapa(Context context, String capa) {
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("capa", capa);
      editor.apply();
   }

   public static final void saveCapm(Context context, String capm) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("capm", capm);
      editor.apply();
   }

   /**
    * Same pattern as saveCapk: the value lands under "capy" whatever the parameter is called.
    */
   public static final void saveCapy(Context context, String otpCount) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(otpCount, "otpCount");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("capy", otpCount);
      editor.apply();
   }

   /**
    * The value lands under "capr".
    */
   public static final void saveCapr(Context context, String otpCount) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(otpCount, "otpCount");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("capr", otpCount);
      editor.apply();
   }

   /**
    * Fallback is the button_color resource read as a string; a stored null becomes "".
    */
   public static final String getButtonColor(Context context) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      String color = context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("BUTTON_COLOR", context.getString(R.color.button_color));
      if (color == null) {
         color = "";
      }

      return color;
   }

   public static final String getApiToken(WingmanApp app) {
      return app.getSharedPreferences(app.getString(R.string.user_data), 0).getString("api_token", "");
   }

   /**
    * Written as a boolean, so isEmpType must read it with getBoolean; reading the key as a string
    * would throw ClassCastException.
    */
   public static final void saveEmpType(WingmanApp app, boolean empType) {
      SharedPreferences.Editor editor = app.getSharedPreferences(app.getString(R.string.user_data), 0).edit();
      editor.putBoolean("empType", empType);
      editor.apply();
   }

   public static final String getCpCreatedBy(Context context) {
      // Fallback is the text "0", not an empty string, so a missing value reads as "0".
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("cpCreatedBy", "0");
   }

   public static final void saveCpCreatedBy(Context context, String cpCreatedBy) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("cpCreatedBy", cpCreatedBy);
      editor.apply();
   }

   public static final String getEmail(Context context) {
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("email", "");
   }

   public static final void saveEmail(Context context, String email) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(email, "email");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("email", email);
      editor.apply();
   }

   /**
    * Reads a fixed string resource, not the preferences file, so no saver changes what it returns.
    */
   public static final String getHamaraKing(Context context) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      return context.getResources().getString(R.string.hamara_king);
   }

   public static final boolean isEmpType(Context context) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getBoolean("empType", false);
   }

   /**
    * Writes false rather than removing the key, so a getBoolean on "state" gives false whatever
    * default it passes.
    */
   public static final void clearState(Context context) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putBoolean("state", false);
      editor.apply();
   }

   public static final void saveCpType(Context context, int cpType) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      // getCpType reads this back and returns 0 when nothing was saved.
      editor.putInt("cp_type", cpType);
      editor.apply();
   }

   public static final int getCpType(Context context) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getInt("cp_type", 0);
   }

   public static final void saveLoginStatus(Context context, boolean loginStatus) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putBoolean("login_status", loginStatus);
      editor.apply();
   }

   public static final void saveActiveStatus(Context context, boolean activeStatus) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putBoolean("active_status", activeStatus);
      editor.apply();
   }

   public static final void saveApiToken(Context context, String apiToken) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("api_token", apiToken);
      editor.apply();
   }

   public static final void saveRefreshToken(Context context, String refreshToken) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("refresh_token", refreshToken);
      editor.apply();
   }

   /**
    * Stored as a boolean under "refresh_token_expired", separate from the token text itself.
    */
   public static final void saveRefreshTokenExpired(Context context, boolean activeStatus) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putBoolean("refresh_token_expired", activeStatus);
      editor.apply();
   }

   public static final String getBottomBarIconColor(Context context) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      String color = context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("BOTTOM_BAR_ICON", context.getString(R.color.bottom_bar_tint_color));
      if (color == null) {
         color = "";
      }

      return color;
   }

   /**
    * Reads the same BUTTON_COLOR key with the same fallback as getButtonColor, so both always
    * return the same value.
    */
   public static final String getButtonColorValue(Context context) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      String color = context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("BUTTON_COLOR", context.getString(R.color.button_color));
      if (color == null) {
         color = "";
      }

      return color;
   }

   public static final String getCpImage(Context context) {
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("cpImage", "");
   }

   public static final void saveCpImage(Context context, String cpImage) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("cpImage", cpImage);
      editor.apply();
   }

   public static final String getCpPhone(Context context) {
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("cpPhone", "");
   }

   public static final void saveCpPhone(Context context, String cpPhone) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(cpPhone, "cpPhone");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("cpPhone", cpPhone);
      editor.apply();
   }

   public static final void saveReraFile(Context context, documents reraFile) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      // Gson serialises the document to JSON; null becomes the text "null", as in saveAadhaarFile.
      String json = new Gson().toJson(reraFile);
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("reraFile", json == null ? "" : json);
      editor.apply();
   }

   public static final void savePanFile(Context context, documents panFile) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      String json = new Gson().toJson(panFile);
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("panFile", json == null ? "" : json);
      editor.apply();
   }

   public static final void saveGstFile(Context context, documents gstFile) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      String json = new Gson().toJson(gstFile);
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putString("gstFile", json == null ? "" : json);
      editor.apply();
   }

   public static final ConfigResponse getConfig(Context context) {
      // Fallback is null rather than "", so only a missing key skips parsing; a stored string goes
      // straight to Gson.
      String it = context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("config", (String) null);
      ConfigResponse config;
      if (it != null) {
         config = new Gson().fromJson(it, ConfigResponse.class);
      } else {
         config = null;
      }

      return config;
   }

   /**
    * Passes when toIndex equals size, which fits an exclusive end index: size 5 allows toIndex 5
    * but throws for 6. Negative values are not checked here.
    */
   public static final void checkToIndex(int toIndex, int size) {
      if (toIndex > size) {
         throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
      }
   }

   /**
    * The null check fails fast, before the lazy wrapper is built around the initializer.
    */
   public static final SynchronizedLazyImpl createDefaultLazy(kotlin.jvm.functions.Function0 initializer) {
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      return new SynchronizedLazyImpl<>(initializer);
   }

   // Searches the first length entries; returns the index, or ~insertionPoint when absent
   public static int binarySearchInts(int length, int key, int[] array) {
      int high = length - 1;
      int low = 0;
      while (low <= high) {
         int mid = low + high >>> 1;
         int midVal = array[mid];
         if (midVal < key) {
            low = mid + 1;
         } else {
            // midVal is not below key at this point, so <= key means equal: an exact match.
            if (midVal <= key) {
               return mid;
            }

            high = mid - 1;
         }
      }

      return ~low;
   }

   // Searches the first length entries; returns the index, or ~insertionPoint when absent
   public static int binarySearchLongs(long[] array, int length, long key) {
      int high = length - 1;
      int low = 0;
      while (low <= high) {
         int mid = low + high >>> 1;
         long midVal = array[mid];
         if (midVal < key) {
            low = mid + 1;
         } else {
            if (midVal <= key) {
               return mid;
            }

            high = mid - 1;
         }
      }

      return ~low;
   }

   public static final void saveCpSfdcId(Context context, String cpSfdcId) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      // The key is spelled "cpSfdcid" with a lower-case final d; any reader must use that exact
      // spelling.
      editor.putString("cpSfdcid", cpSfdcId);
      editor.apply();
   }

   public static final void saveCpId(Context context, int cpId) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      editor.putInt("cpId", cpId);
      editor.apply();
   }

   /**
    * As with getEmpId, 0 stands both for "not saved" and for a stored 0.
    */
   public static final int getCpId(Context context) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getInt("cpId", 0);
   }

   public static final String getCollateralEmail(Context context) {
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("collateral_email", "");
   }

   public static final String getCollateralLogo(Context context) {
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("collateral_logo", "");
   }

   public static final String getCollateralNum(Context context) {
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("collateral_num", "");
   }

   public static final String getCollateralWeb(Context context) {
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("collateral_web", "");
   }

   public static final String getCollateralWhatsappNum(Context context) {
      return context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("collateral_whatsapp_num", "");
   }

   /**
    * Splits on every comma with no limit, so the list saved as ["a", "b"] becomes "a,b" and reads
    * back as ["a", "b"]. A role that itself contains a comma comes back split in two. Returns
    * null, not an empty list, when nothing or "" is stored.
    */
   public static final List getEligibleRoles(Context context) {
      String roles = context.getSharedPreferences(context.getString(R.string.user_data), 0).getString("eligibleRoles", "");
      if (!(roles == null || roles.length() == 0)) {
         return kotlin.text.StringsKt.split(roles, new String[]{","}, false, 0);
      }
      return null;
   }

   public static final void saveEligibleRoles(Context context, List eligibleRoles) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.user_data), 0).edit();
      // An empty list joins to "", which the getter then reports as null.
      editor.putString("eligibleRoles", TextUtils.join(",", (Iterable) eligibleRoles));
      editor.apply();
   }
}
