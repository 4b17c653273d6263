package `in`.torvenor.sdk.gateway.ui

import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** Base of the SDK's fragments: a Fragment with its content layout. */
@Keep
open class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId)
