package `in`.torvenor.sdk.esign.model

import androidx.annotation.Keep

/** The latest event the e-sign page sent through its JS bridge. */
@Keep
class EsignEvent(
    val eventType: String?,
    val message: String?,
    val imgUrl: String?,
    val errorCode: String?,
    val errorMsg: String?,
    val data: String?,
)
