package unnamed

import com.beltenor.brigade.data.models.ProjectHeighlightsRecyclerData

/** Orders the nearby-place groups of a project by their title. */
class HighlightGroupComparator : Comparator<ProjectHeighlightsRecyclerData> {
    override fun compare(a: ProjectHeighlightsRecyclerData, b: ProjectHeighlightsRecyclerData): Int =
        a.title.orEmpty().compareTo(b.title.orEmpty(), ignoreCase = true)
}
