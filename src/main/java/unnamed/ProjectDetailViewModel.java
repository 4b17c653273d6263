/*
 * Holds the LiveData behind a project detail screen and starts the network calls that fill it.
 * Brochure, collateral and share calls go through HomeCallsKt.postTo into their LiveData, while
 * getProjectDetail sets projectUiState to loading and hands the view model to a
 * ProjectDetailCallback. toProjectUiModel flattens a ProjectDetailRes into the ProjectUiModel the
 * screen draws, replacing most missing strings with empty ones and some missing lists with empty
 * lists.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.models.BulletPair;
import com.beltenor.brigade.data.models.ConstructionItem;
import com.beltenor.brigade.data.models.ConstructionProgressModel;
import com.beltenor.brigade.data.models.GalleryFragItem;
import com.beltenor.brigade.data.models.HighlightModel;
import com.beltenor.brigade.data.models.InfluencerLinkData;
import com.beltenor.brigade.data.models.LocationFragItem;
import com.beltenor.brigade.data.models.ProjectDetailFragItem;
import com.beltenor.brigade.data.models.ProjectDetailRes;
import com.beltenor.brigade.data.models.ProjectFaqs;
import com.beltenor.brigade.data.models.ProjectHighlights;
import com.beltenor.brigade.data.models.ProjectLocation;
import com.beltenor.brigade.data.models.ProjectMRP;
import com.beltenor.brigade.data.models.ProjectPlants;
import com.beltenor.brigade.data.models.ProjectUiModel;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.projectAdditionalHighlights;
import com.beltenor.brigade.data.models.projectBrochures;
import com.beltenor.brigade.data.models.projectGalleries;
import com.beltenor.brigade.data.models.projectIncentive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.collections.CollectionsKt;

public final class ProjectDetailViewModel extends AppUsageViewModel {
    /**
     * getProjectDetail sets this to loading before the detail request is sent.
     */
    public final MutableLiveData<ViewState<ProjectUiModel>> projectUiState = new MutableLiveData<>();
    public final MutableLiveData<ViewState<ArrayList<ProjectPlants>>> plantsState = new MutableLiveData<>();
    public final MutableLiveData<ViewState<Object>> sharedState = new MutableLiveData<>();
    public final MutableLiveData<ViewState<InfluencerLinkData>> influencerState = new MutableLiveData<>();

    /** The project's sales-kit brochures, and the result of a customised collateral request. */
    public final MutableLiveData<ViewState<com.beltenor.brigade.data.models.ProjectBrochureResponse>> images = new MutableLiveData<>();
    public final MutableLiveData<ViewState<com.beltenor.brigade.data.models.createCollateralPdfResponse>> collaterals = new MutableLiveData<>();

    public final void fetchProjectBrochures(int projectId) {
        // With the fixed arguments 0 and 100, the response is posted to images through an identity
        // mapper.
        HomeCallsKt.postTo(HomeCallsKt.homeApi().getProjectBrochures(projectId, 0, 100), images, response -> response);
    }

    /** Asks the server to stamp the user's collateral details on brochure [brochureId]. */
    public final void customizeCollateral(int brochureId, String number, String email, String website, String whatsApp) {
        // The request constructor takes email before number, unlike this method's parameter order.
        com.beltenor.brigade.data.models.CustomBrochureRequest request =
                new com.beltenor.brigade.data.models.CustomBrochureRequest(email, number, brochureId, website, whatsApp);
        HomeCallsKt.postTo(HomeCallsKt.homeApi().createCollateralPdf(request), collaterals, response -> response);
    }

    /** Counts one collateral share for the project. */
    public final void updateShareActivityCount(int projectId) {
        // The outcome goes into a new MutableLiveData that nothing keeps, so callers see no result
        // for this count.
        HomeCallsKt.postTo(HomeCallsKt.homeApi().appUsage("COLLATERAL_SHARED", 1, projectId), new MutableLiveData<>(), response -> response);
    }

    /** Requests the project's detail again; it arrives in projectUiState. */
    public final void getProjectDetail(int projectId) {
        // Loading is set before the request is queued, so it comes before any state the callback
        // may set; setValue must be called on the main thread.
        projectUiState.setValue(ViewState.Companion.loading());
        com.beltenor.brigade.utils.WingmanApp.ServiceLocator.INSTANCE.headerService().getProjectDetail(projectId).enqueue(new ProjectDetailCallback(this));
    }

    /**
     * Builds the screen model from a detail response. Strings missing from data become empty
     * strings, but plants, websiteUrl, tower and several lists keep null. The fallbacks before the
     * checkNotNull cover a null data as well as null fields, while every read after it uses data
     * directly.
     */
    public static final ProjectUiModel toProjectUiModel(ProjectDetailViewModel viewModel, ProjectDetailRes data) {
        // Four label-value rows for the summary, in this order: address, starting rate, possession
        // date and apartments; each missing value becomes an empty string.
        BulletPair[] pairs = new BulletPair[4];
        String pairAddress;
        if (data == null || (pairAddress = data.getAddress()) == null) {
            pairAddress = "";
        }
        pairs[0] = new BulletPair("Address", pairAddress);
        String pairRate;
        if (data == null || (pairRate = data.getRate()) == null) {
            pairRate = "";
        }
        pairs[1] = new BulletPair("Starting From", pairRate);
        String pairPossession;
        if (data == null || (pairPossession = data.getPossessionDate()) == null) {
            pairPossession = "";
        }
        pairs[2] = new BulletPair("Possession", pairPossession);
        String pairApartment;
        if (data == null || (pairApartment = data.getApartment()) == null) {
            pairApartment = "";
        }
        pairs[3] = new BulletPair("Apartments", pairApartment);
        ArrayList<BulletPair> bulletPair = CollectionsKt.arrayListOf(pairs);
        ArrayList<projectGalleries> arrayList;
        // Missing galleries become an empty list here, though the ProjectUiModel below gets the
        // raw, possibly null, list.
        if (data == null || (arrayList = data.getProjectGalleries()) == null) {
            arrayList = new ArrayList<>();
        }
        // Plants, websiteUrl and tower keep null instead of getting an empty default.
        ArrayList<ProjectPlants> arrayList2 = data != null ? data.getProjectPlants() : null;
        String projectLogo;
        if (data == null || (projectLogo = data.getProjectLogo()) == null) {
            projectLogo = "";
        }
        String reraNumber;
        if (data == null || (reraNumber = data.getReraNumber()) == null) {
            reraNumber = "";
        }
        String reraWebsite;
        if (data == null || (reraWebsite = data.getReraWebsite()) == null) {
            reraWebsite = "";
        }
        String websiteUrl = data != null ? data.getWebsiteUrl() : null;
        String projectTitle;
        if (data == null || (projectTitle = data.getProjectTitle()) == null) {
            projectTitle = "";
        }
        String projectDescription;
        if (data == null || (projectDescription = data.getProjectDescription()) == null) {
            projectDescription = "";
        }
        String projectName;
        if (data == null || (projectName = data.getProjectName()) == null) {
            projectName = "";
        }
        String disclaimer;
        if (data == null || (disclaimer = data.getDisclaimer()) == null) {
            disclaimer = "";
        }
        String projectBgImage;
        if (data == null || (projectBgImage = data.getProjectBgImage()) == null) {
            projectBgImage = "";
        }
        String rate;
        if (data == null || (rate = data.getRate()) == null) {
            rate = "";
        }
        String area;
        if (data == null || (area = data.getArea()) == null) {
            area = "";
        }
        String apartment;
        if (data == null || (apartment = data.getApartment()) == null) {
            apartment = "";
        }
        String apartmentTypeNames;
        if (data == null || (apartmentTypeNames = data.getApartmentTypeNames()) == null) {
            apartmentTypeNames = "";
        }
        String customApartmentTypes;
        if (data == null || (customApartmentTypes = data.getCustomApartmentTypes()) == null) {
            customApartmentTypes = "";
        }
        String address;
        if (data == null || (address = data.getAddress()) == null) {
            address = "";
        }
        String createdDate;
        if (data == null || (createdDate = data.getCreatedDate()) == null) {
            createdDate = "";
        }
        String possessionDate;
        if (data == null || (possessionDate = data.getPossessionDate()) == null) {
            possessionDate = "";
        }
        String tower = data != null ? data.getTower() : null;
        Integer constructionStatus;
        if (data == null || (constructionStatus = data.getConstructionStatus()) == null) {
            constructionStatus = 0;
        }
        // From here on, data is read without null guards.
        NullChecks.checkNotNull(data);
        // Rate, address, apartment and possession date go in both as fields and inside the bullet
        // pairs.
        ProjectDetailFragItem detailItem = new ProjectDetailFragItem(arrayList, arrayList2, bulletPair, projectLogo, reraNumber,
                reraWebsite, websiteUrl, projectTitle,
                projectDescription, projectName,
                disclaimer, projectBgImage, rate,
                area, apartment, apartmentTypeNames,
                customApartmentTypes, address,
                createdDate, possessionDate, tower,
                constructionStatus, data.getId(), data.getStatus());

        ArrayList<HighlightModel> highlights = new ArrayList<>();
        // A raw Iterable, so each element is cast to ProjectHighlights when it is read.
        Iterable projectHighlights = data.getProjectHighlights();
        if (projectHighlights != null) {
            // group highlights by title, keeping the order in which titles first appear
            LinkedHashMap<String, ArrayList> groupedHighlights = new LinkedHashMap<>();
            for (Object highlight : projectHighlights) {
                String title = ((ProjectHighlights) highlight).getTitle();
                ArrayList group = groupedHighlights.get(title);
                if (group == null) {
                    group = new ArrayList<>();
                    groupedHighlights.put(title, group);
                }
                group.add(highlight);
            }
            // For example, titles A, B, A, null give three models in order: A with the first and
            // third items, B with the second, and an empty title with the fourth, since null is a
            // valid LinkedHashMap key.
            for (ArrayList group : groupedHighlights.values()) {
                // Each group was created together with its first element, so get(0) always exists
                // and holds the group's title.
                String title = ((ProjectHighlights) group.get(0)).getTitle();
                if (title == null) {
                    title = "";
                }
                highlights.add(new HighlightModel(title, group));
            }
        }
        // Passed to the model empty; nothing in this method fills it.
        ArrayList<ConstructionProgressModel> constructionProgress = new ArrayList<>();

        ProjectLocation projectLocation = data.getProjectLocation();
        // With no location in data, one is built from two empty fields, the project id and the
        // project name, which NullChecks.checkNotNull guards.
        if (projectLocation == null) {
            ProjectLocation currentLocation = data.getProjectLocation();
            String googleLocation;
            if (currentLocation == null || (googleLocation = currentLocation.getGoogleLocation()) == null) {
                googleLocation = "";
            }
            Integer projectId = data.getProjectId();
            String locationProjectName = data.getProjectName();
            NullChecks.checkNotNull(locationProjectName);
            projectLocation = new ProjectLocation("", "", googleLocation, projectId, locationProjectName);
        }
        ArrayList<projectAdditionalHighlights> additionalHighlights = data.getProjectAdditionalHighlights();
        // Missing additional highlights become an empty list, so LocationFragItem always gets a
        // list.
        ArrayList<projectAdditionalHighlights> additionalHighlightList = additionalHighlights == null ? new ArrayList<>() : additionalHighlights;
        LocationFragItem locationItem = new LocationFragItem(projectLocation, highlights, additionalHighlightList,
                data.getProjectName() == null ? "" : data.getProjectName());

        // The gallery and construction items start with empty lists, and nothing in this method
        // fills them.
        GalleryFragItem galleryItem = new GalleryFragItem(new ArrayList<>(), new ArrayList<>());
        ConstructionItem constructionItem = new ConstructionItem(new ArrayList<>(), new ArrayList<>());
        // Each field of the MRP copy falls back on its own when data has no MRP: the id to 0 and
        // the rest to null.
        ProjectMRP projectMRP = new ProjectMRP(data.getProjectMRP() == null ? 0 : data.getProjectMRP().getId(),
                data.getProjectMRP() == null ? null : data.getProjectMRP().getUrl(),
                data.getProjectMRP() == null ? null : data.getProjectMRP().getDescription(),
                data.getProjectMRP() == null ? null : data.getProjectMRP().getActive(),
                data.getProjectMRP() == null ? null : data.getProjectMRP().getProjectName());
        ArrayList<projectGalleries> galleries = data.getProjectGalleries();
        ArrayList<projectBrochures> brochures = data.getProjectBrochures();
        ArrayList<ProjectFaqs> faqs = data.getProjectFaqs();
        projectIncentive incentive = data.getProjectIncentive();
        // The incentive image link is empty when there is no incentive or the incentive has no
        // link.
        String imageLink;
        if (incentive == null || (imageLink = incentive.getImageLink()) == null) {
            imageLink = "";
        }
        // Galleries, brochures and faqs are passed as read, possibly null, while the website,
        // about-developer text and logo default to empty strings.
        return new ProjectUiModel(detailItem,
                galleries, locationItem, brochures, galleryItem,
                faqs, imageLink, data.getWebsiteUrl() == null ? "" : data.getWebsiteUrl(),
                data.getAboutDeveloper() == null ? "" : data.getAboutDeveloper(),
                constructionItem,
                data.getAboutDeveloperLogo() == null ? "" : data.getAboutDeveloperLogo(), constructionProgress,
                projectMRP,
                data.getDigitalSalesKit());
    }
}
