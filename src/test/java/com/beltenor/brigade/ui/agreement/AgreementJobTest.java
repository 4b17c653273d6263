/*
 * Follows the e-sign flow for a partner's agreement from the documents screen through the Torvenor
 * SDK's screen against a stub server. sdkScreen signs in, opens the agreement row, taps agree and
 * builds the SDK activity from the intent the agreement screen started for a result; finished
 * waits for the SDK to finish and hands its result back, as the system would. The screen and
 * started fields carry state between the two helpers, so sdkScreen must run first, and outcomes
 * are read from the server's agreement entry.
 */
package com.beltenor.brigade.ui.agreement;

import static com.beltenor.brigade.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.beltenor.brigade.Backend;
import com.beltenor.brigade.ui.documents.DocListingActivity;
import com.beltenor.brigade.ui.documents.DocumentsJobTest;
import com.beltenor.winnre.larsentoubro.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import in.torvenor.sdk.esign.interfaces.AndroidListener;
import in.torvenor.sdk.gateway.TorvenorActivity;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StubServer;

/** The agreement e-signed from the documents screen: the SDK's screen loads the gateway page, the page signs, the server holds it signed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AgreementJobTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    /**
     * Finds the first document of type AGREEMENT in user 9000000003's cpMaster documents, read
     * from the server's current state on each call so it reflects signing; returns null when there
     * is none.
     */
    private JsonObject agreement() {
        for (JsonElement e : server.user("9000000003").getAsJsonObject("cpMaster").getAsJsonArray("documents")) {
            if ("AGREEMENT".equals(e.getAsJsonObject().get("type").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Joins name-value pairs into a form body, URL-encoding values but not names, so form("a", "x
     * y") gives a=x+y; the pairs must come in an even count.
     */
    private static String form(String... pairs) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            out.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        return out.toString();
    }

    /**
     * Set by sdkScreen to the agreement screen and read by finished to return the SDK's result to
     * it.
     */
    private Activity screen;
    /**
     * The for-result intent that started the SDK; finished passes it to receiveResult, which
     * matches the result to that request.
     */
    private ShadowActivity.IntentForResult started;

    /** From sign-in: the agreement's row on the documents screen, then "agree"; returns the SDK's screen. */
    private TorvenorActivity sdkScreen() throws Exception {
        DocListingActivity documents = (DocListingActivity) Backend.signIn("9000000003", "333333");
        await(() -> !DocumentsJobTest.rows(documents.findViewById(R.id.docsRV)).isEmpty());
        DocumentsJobTest.row(documents, "AGREEMENT").findViewById(R.id.docSelectLy).performClick();
        screen = Backend.next(documents);
        assertEquals(AccountAgreementActivity.class, screen.getClass());
        screen.findViewById(R.id.btn_agree).performClick();
        // started is assigned inside the wait, so the loop ends only once the agreement screen has
        // started the SDK's activity for a result.
        await(() -> (started = shadowOf(screen).getNextStartedActivityForResult()) != null
                && started.intent.getComponent() != null
                && TorvenorActivity.class.getName().equals(started.intent.getComponent().getClassName()));
        // Robolectric doesn't launch started activities, so the SDK screen is built here from the
        // captured intent.
        return Robolectric.buildActivity(TorvenorActivity.class, started.intent).setup().get();
    }

    /** The SDK's screen closed: its result goes back to the agreement screen, as the system hands it on. */
    private void finished(TorvenorActivity sdk) throws InterruptedException {
        // The SDK finishes after the bridge event or the cancel dialog, so this polls until it
        // does.
        await(sdk::isFinishing);
        shadowOf(screen).receiveResult(started.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        // Returning only once the server's agreement has a signingStatus lets callers assert on it
        // directly.
        await(() -> agreement().has("signingStatus"));
    }

    @Test
    public void theAgreementIsSignedThroughTheSdksGatewayPage() throws Exception {
        TorvenorActivity sdk = sdkScreen();

        // The SDK's screen loads the gateway page the stand-in serves at the gateway address.
        WebView page = sdk.findViewById(R.id.webView);
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        Uri url = Uri.parse(shadowOf(page).getLastLoadedUrl());
        // Dropping the fragment leaves the base URL; the fragment carries the signing route read
        // below.
        assertEquals(server.baseUrl(), url.buildUpon().fragment(null).build().toString());
        HttpClient http = HttpClient.newHttpClient();
        // Fetches the same page over HTTP, since the shadow WebView loads nothing, to check that
        // it posts to gateway/sign.
        String html = http.send(HttpRequest.newBuilder(URI.create(server.baseUrl())).build(), HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(html.contains("gateway/sign"));

        // What the page's script does on "Sign" (no JavaScript runs here): post the session, then call the SDK's bridge.
        Uri route = Uri.parse("x:" + url.getFragment());
        assertEquals(agreement().get("signingId").getAsString(), route.getPathSegments().get(2));
        HttpResponse<String> signed = http.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "gateway/sign"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form("document_id", route.getPathSegments().get(2),
                        "txn_id", route.getPathSegments().get(3), "customer_identifier", route.getPathSegments().get(4),
                        "token_id", route.getQueryParameter("token_id"))))
                .build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, signed.statusCode());
        ((AndroidListener) shadowOf(page).getJavascriptInterface("androidListener")).sendEvent("esign", "signed", signed.body());
        finished(sdk);

        // The SDK's code for a completed signing; the cancel test expects -1000 instead.
        assertEquals(1001, shadowOf(sdk).getResultCode());
        assertEquals("SIGNED", agreement().get("signingStatus").getAsString());
        assertEquals("PENDING_APPROVAL", agreement().get("status").getAsString());

        // The screen reloads the document and shows the signed copy, which "download" previews.
        String signedCopy = agreement().get("link").getAsString();
        // The request log holds paths relative to the base URL, so the signed copy's link is
        // trimmed before matching.
        await(() -> server.requestLog().contains("GET " + signedCopy.substring(server.baseUrl().length())));
        screen.findViewById(R.id.iv_download_agreement).performClick();
        FragmentManager fragments = ((AccountAgreementActivity) screen).getSupportFragmentManager();
        await(() -> fragments.findFragmentByTag("DocumentPreviewDialog") != null);
        DialogFragment preview = (DialogFragment) fragments.findFragmentByTag("DocumentPreviewDialog");
        assertNotNull("no preview of the signed copy", preview);
        // The preview's second child is its WebView, which should have loaded the signed copy's
        // link.
        assertEquals(signedCopy, shadowOf((WebView) ((ViewGroup) preview.requireView()).getChildAt(1)).getLastLoadedUrl());
    }

    @Test
    public void cancellingOnTheSdksScreenLeavesTheAgreementToSign() throws Exception {
        TorvenorActivity sdk = sdkScreen();
        // Back on the SDK screen raises a dialog instead of leaving; its negative button goes on
        // with the cancel.
        sdk.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog cancel = (AlertDialog) ShadowDialog.getLatestDialog();
        cancel.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        finished(sdk);

        // A FAILED signing leaves the agreement PENDING_SIGNATURE, so it can still be signed.
        assertEquals(-1000, shadowOf(sdk).getResultCode());
        assertEquals("FAILED", agreement().get("signingStatus").getAsString());
        assertEquals("PENDING_SIGNATURE", agreement().get("status").getAsString());
    }

    @Test
    public void afterTheSystemEndsThePagesRendererRetryLoadsTheGatewayPageAgain() throws Exception {
        TorvenorActivity sdk = sdkScreen();
        WebView page = sdk.findViewById(R.id.webView);
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The system ends the page's renderer to free memory and tells the page's client so.
        shadowOf(page).getWebViewClient().onRenderProcessGone(page, new RenderProcessGoneDetail() {
            @Override
            public boolean didCrash() {
                return false;
            }

            @Override
            public int rendererPriorityAtExit() {
                return WebView.RENDERER_PRIORITY_WAIVED;
            }
        });
        // The page whose renderer is gone can't show anything again: retry loads the gateway in the
        // page the screen shows, through a blank page whose start its client is told of.
        WebView shown = sdk.findViewById(R.id.webView);
        shadowOf(shown).performSuccessfulPageLoadClientCallbacks();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polled until a URL on the stub server shows, since the blank page loads first.
        await(() -> shadowOf(shown).getLastLoadedUrl() != null && shadowOf(shown).getLastLoadedUrl().startsWith(server.baseUrl()));
        assertNotSame(page, shown);
        assertEquals(server.baseUrl(), Uri.parse(shadowOf(shown).getLastLoadedUrl()).buildUpon().fragment(null).build().toString());
    }
}
