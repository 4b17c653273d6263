package unnamed

import `in`.torvenor.sdk.esign.upiflow.TorvenorUpiTransactionDetails
import org.json.JSONArray
import org.json.JSONObject

/** The UPI apps the e-sign page may hand a mandate link to, and their JSON form for the page. */
object UpiApps {
    fun upiMandatePackages(): List<String> = listOf(
        "com.google.android.apps.nbu.paisa.user",
        "com.phonepe.app",
        "net.one97.paytm",
        "in.org.npci.upiapp",
        "in.amazon.mShop.android.shopping",
    )

    fun serialize(apps: Collection<AppInfo>): JSONArray {
        val array = JSONArray()
        for (app in apps) {
            array.put(
                JSONObject()
                    .put("packageName", app.packageName)
                    .put("appName", app.appName)
                    .put("versionName", app.versionName)
                    .put("versionCode", app.versionCode)
            )
        }
        return array
    }

    /**
     * Reads a UPI app's answer, "txnId=..&responseCode=..&ApprovalRefNo=..&Status=..&txnRef=..",
     * keys in any letter case; an unknown or missing Status counts as a failure.
     */
    fun parseResponse(response: String): TorvenorUpiTransactionDetails {
        val fields = response.split("&").mapNotNull {
            val pair = it.split("=", limit = 2)
            if (pair.size == 2) pair[0].lowercase() to pair[1] else null
        }.toMap()
        val status = when (fields["status"]?.uppercase()) {
            "SUCCESS" -> TransactionStatus.SUCCESS
            "SUBMITTED" -> TransactionStatus.SUBMITTED
            else -> TransactionStatus.FAILURE
        }
        return TorvenorUpiTransactionDetails(
            fields["txnid"], fields["responsecode"], fields["approvalrefno"],
            status, fields["txnref"], fields["amount"],
        )
    }
}
