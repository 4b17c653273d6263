package unnamed

import com.beltenor.brigade.data.models.CommonCPListForSMResponse

/** Posts the sales manager's channel partners into the repository. */
class SmCpListCallback(repository: SmInfoRepository) : PostStateCallback<CommonCPListForSMResponse>(repository.cpListState)
