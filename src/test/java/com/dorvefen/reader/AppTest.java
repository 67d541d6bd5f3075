/*
 * Base class for the Robolectric tests. The static BACKEND is created when the class loads, so
 * every subclass shares one server and its data. Helpers talk to it over HTTP directly, drive
 * views by setting text and clicking, and read results from Robolectric's shadows of toasts and
 * started activities. waitFor bridges the asynchronous replies.
 */
package com.dorvefen.reader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvefen.backend.MerchantBackend;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.manager.UserPrefManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Starts the backend stand-in once, points the app at it, and waits for its replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final MerchantBackend BACKEND = startBackend();

    private static MerchantBackend startBackend() {
        try {
            // Port 0 lets the server pick a free port, which port() reports and which is written
            // into the base.url property.
            MerchantBackend backend = MerchantBackend.start(0);
            System.setProperty("base.url", "http://127.0.0.1:" + backend.port());
            return backend;
        } catch (IOException e) {
            // A startup failure makes class loading fail for every subclass.
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, with the clock moving, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The wait is capped at twenty seconds of real time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round advances the paused main looper's clock by 50 ms, running posted and
            // delayed tasks. The 10 ms sleep gives other threads real time to deliver replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Checks once more after the loop, so a condition that came true at the deadline still
        // passes.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Signs a merchant in through the backend, as the login screen does, and stores the user. */
    protected static String signIn(String mobile) {
        post("api/sms/send", "mobile=" + mobile);
        // Uses the code the backend just recorded for this mobile, so sign-in needs no screen.
        JsonObject reply = post("api/login", "mobile=" + mobile + "&verificationCode=" + BACKEND.lastCode(mobile));
        // Parses the reply's data member into UserInfo, and the token returned is the one stored.
        UserInfo user = new Gson().fromJson(reply.get("data"), UserInfo.class);
        UserPrefManager.saveUserInfo(user);
        return user.getToken();
    }

    /** A form POST to the backend, as the app sends it; returns the reply envelope. */
    protected static JsonObject post(String path, String form) {
        try {
            // Opens a new connection per call. setDoOutput makes it a POST, and the form is sent
            // as UTF-8 bytes.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BACKEND.port() + "/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // An HTTP error status makes getInputStream throw an IOException, which is rethrown as
            // IllegalStateException.
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        // Pops the intent from Robolectric's queue, so a second call returns the next started
        // intent or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper so work posted by the click runs before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a person sees on the screen, in layout order. */
    protected static String shownTexts(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden or gone view returns nothing for itself and its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Empty texts are skipped. Each nonempty text ends in a newline, and children follow their
        // parent in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
