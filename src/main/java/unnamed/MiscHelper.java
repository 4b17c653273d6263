/*
 * Each method works only on its own arguments: integer source codes mapped to themselves or to
 * names, small string and hash builders, a trimmed-text length, and starting an activity with a
 * custom transition.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.widget.EditText;

import com.beltenor.brigade.ui.home.dashboard.DashboardActivity;

/**
 * Unrelated static helpers.
 */
public final class MiscHelper {

   public MiscHelper() {
   }

   /**
    * Codes 1 to 4 come back unchanged; any other value throws NullPointerException through throw
    * null.
    */
   public static int toSourceType(int i) {
      if (i == 1) {
         return 1;
      } else if (i == 2) {
         return 2;
      } else if (i == 3) {
         return 3;
      } else if (i != 4) {
         throw null;
      } else {
         return 4;
      }
   }

   /**
    * Example: offset 1 and multiplier 31 give (Double.hashCode(value) + 1) * 31, with int overflow
    * wrapping.
    */
   public static int hashScaled(double value, int offset, int multiplier) {
      return (Double.hashCode(value) + offset) * multiplier;
   }

   /**
    * checked is only tested for null, using message as the error text. The result is the length of
    * text after AppUtilsKt.getTrimmedText.
    */
   public static int compareTextLength(EditText checked, String message, EditText text) {
      Intrinsics.checkExpressionValueIsNotNull(checked, message);
      return AppUtilsKt.getTrimmedText(text).length();
   }

   public static String concatWithInt(String prefix, int value) {
      return new StringBuilder(prefix).append(value).toString();
   }

   /**
    * Appends to the caller's builder and returns its whole contents: a builder holding "x", true
    * and ';' give "xtrue;".
    */
   public static String appendBoolAndChar(StringBuilder builder, boolean value, char suffix) {
      return String.valueOf(builder.append(value).append(suffix));
   }

   public static StringBuilder buildString(String prefix, int value, String suffix) {
      return new StringBuilder(prefix).append(value).append(suffix);
   }

   /**
    * overridePendingTransition comes right after startActivity so that the animations apply to
    * that start.
    */
   public static void startActivityWithTransition(DashboardActivity activity, Class activityClass, int enterAnim, int exitAnim) {
      activity.startActivity(new Intent(activity, activityClass));
      activity.overridePendingTransition(enterAnim, exitAnim);
   }

   /**
    * Codes 1 to 5 map to names; any other value gives the text "null".
    */
   public static String formatSourceName(int source) {
      String name;
      if (source == 1) {
         name = "FROM_NUMBER_WITH_PLUS_SIGN";
      } else if (source == 2) {
         name = "FROM_NUMBER_WITH_IDD";
      } else if (source == 3) {
         name = "FROM_NUMBER_WITHOUT_PLUS_SIGN";
      } else if (source == 4) {
         name = "FROM_DEFAULT_COUNTRY";
      } else if (source == 5) {
         name = "UNSPECIFIED";
      } else {
         name = "null";
      }

      return name;
   }
}
