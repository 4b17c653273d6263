package unnamed

import android.content.Context
import com.beltenor.brigade.data.models.UserItem
import com.mixpanel.android.mpmetrics.MixpanelAPI

/** Mixpanel helpers of the profile screens. */
object Functions {
    /** After a profile change the CP is identified by id and the people profile takes the new name, e-mail and phone. */
    @JvmStatic
    fun updateMixpanelUser(mixpanel: MixpanelAPI?, user: UserItem) {
        mixpanel ?: return
        mixpanel.identify(user.cpId.toString())
        mixpanel.people.set("\$name", "${user.cpFirstName} ${user.cpLastName}".trim())
        mixpanel.people.set("\$email", user.cpEmailId.orEmpty())
        mixpanel.people.set("\$phone", user.cpPhone.orEmpty())
    }
}

/** Keeps the parts of the updated CP profile that the profile response's caller does not store itself: type and e-mail. */
fun saveUserInfo(context: Context, user: UserItem) {
    user.cpType?.let { UserPrefs.saveCpType(context, it) }
    UserPrefs.saveEmail(context, user.cpEmailId)
}
