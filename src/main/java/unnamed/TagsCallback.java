/*
 * A Retrofit callback that, on a successful response with a body, logs the body and appends its
 * content list to both tag lists of an EventsActivity; failures are ignored.
 */
package unnamed;

import android.util.Log;

import com.beltenor.brigade.data.models.Tags;
import com.beltenor.brigade.data.models.TagsBody;
import com.beltenor.brigade.ui.events.EventsActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * TagsCallback Function for getting Tags List
 *
 * @property activity EventsActivity Context
 */
public final class TagsCallback implements Callback<TagsBody> {
    public final EventsActivity activity;

    public TagsCallback(EventsActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed call leaves the activity's lists untouched.
     */
    @Override
    public final void onFailure(Call<TagsBody> call, Throwable t) {
    }

    @Override
    public final void onResponse(Call<TagsBody> call, Response<TagsBody> response) {
        boolean successful = false;
        if (response != null && response.isSuccessful()) {
            successful = true;
        }

        if (successful && response.body() != null) {
            Log.d("Tags", String.valueOf(response.body()));
            List<Tags> content = response.body().getContent();
            if (content != null) {
                // addAll appends, so each response adds to whatever the lists already hold.
                activity.tagsTab0.addAll(content);
            }

            // The same content is read again and appended to the second list, so both lists
            // receive identical tags.
            content = response.body().getContent();
            if (content != null) {
                activity.tagsTab1.addAll(content);
            }
        }

    }
}
