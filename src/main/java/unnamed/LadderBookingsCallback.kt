package unnamed

import com.beltenor.brigade.data.models.LadderListResponse

/** Posts a page of a ladder's bookings. */
class LadderBookingsCallback(holder: IncentiveListViewModel) : PostStateCallback<LadderListResponse>(holder.liveData)
