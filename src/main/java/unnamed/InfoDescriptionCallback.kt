package unnamed

import com.beltenor.brigade.data.models.InfoDescriptionResponse

/** Posts the info description text into the repository. */
class InfoDescriptionCallback(repository: SmInfoRepository) : PostStateCallback<InfoDescriptionResponse>(repository.infoDescriptionState)
